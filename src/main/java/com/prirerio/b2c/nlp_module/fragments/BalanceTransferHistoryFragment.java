/*
 * Shows the signed-in customer's balance transfer history as a scrolling list, with a text view
 * for the empty and error states. onCreateView wires the views, reads the customer number from
 * shared preferences and starts the first load. A pull-to-refresh gesture and an "UpdateBalance"
 * broadcast both reload through getBalanceHistory. That method posts the request with Retrofit
 * and, when the reply has no error status, swaps list_history for the reply and hands it to
 * showList, which builds a new adapter each time.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.BalanceTransferHistoryAdapter;
import com.prirerio.b2c.nlp_module.bean.BalanceTransferHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.BalanceTransferHistoryResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceTransferHistoryFragment extends Fragment {
    View view;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rv_balance_transfer_history;
    /**
     * Replaced, not filled in place, by each successful reply; showList reads its size to choose
     * between the list and the empty-state text. It starts empty, so showList works before any
     * reply has arrived.
     */
    public List<BalanceTransferHistoryResponse> list_history = new ArrayList<>();
    BalanceTransferHistoryAdapter balanceTransferAdapter;

    protected RecyclerView.LayoutManager layoutManager;
    ApiInterface apiInterface;
    BroadcastReceiver broadcastReceiver;

    SharedPreference share;
    /**
     * Read once in onCreateView from CU_NUMBER_NLP and sent as the request's only field, so every
     * later refresh reuses this value.
     */
    String loginID = "";
    TextView tv_no_transfer_history;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ui_balance_transfer_history_fragment,container,false);
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        tv_no_transfer_history = (TextView) view.findViewById(R.id.tv_no_transfer_history);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        rv_balance_transfer_history = (RecyclerView) view.findViewById(R.id.rv_balance_transfer_history);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_balance_transfer_history.setLayoutManager(layoutManager);

        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);
        // Stays hidden until a reply shows the list is empty or carries an error status.
        tv_no_transfer_history.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
        // The first load starts as soon as the view exists, before any refresh or broadcast can
        // occur.
        getBalanceHistory();
        return view;
    }

    /**
     * The request is asynchronous, so onItemsLoadComplete runs at once and redraws whatever list
     * is held before the reply arrives; the reply then calls showList again with the new data.
     */
    void refreshItems() {
        getBalanceHistory();
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        showList();
        // Stops the swipe spinner straight away, separately from the progress dialog that the
        // request opens.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void getBalanceHistory(){
        // With no connection, only a toast is shown and the list already on screen stays.
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");

            BalanceTransferHistoryRequest balanceTransferHistoryRequest = new BalanceTransferHistoryRequest(loginID);
            Call<List<BalanceTransferHistoryResponse>> call = apiInterface.getBalanceTransferHistory( balanceTransferHistoryRequest);
            call.enqueue(new Callback<List<BalanceTransferHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<BalanceTransferHistoryResponse>> call, Response<List<BalanceTransferHistoryResponse>> response) {
                    if (response != null) {
                        try {
                            // A null error status on the first entry marks the whole reply as
                            // data. A null or empty body makes get(0) throw, and the catch then
                            // only hides the dialog, so the old list stays shown.
                            if (response.body().get(0).getErrorStatus()==null) {
                                // The old list is cleared before the field is pointed at the reply
                                // list, so the adapter still built on it sees an empty list until
                                // showList sets a new adapter.
                                if (list_history.size() > 0) {
                                    list_history.clear();
                                }
                                list_history = response.body();
                                showList();
                                DialogUtility.pauseProgressDialog();
                            } else if (!response.body().get(0).getErrorStatus().equalsIgnoreCase(null)) {
                                tv_no_transfer_history.setVisibility(View.VISIBLE);
                                tv_no_transfer_history.setText(response.body().get(0).getErrorStatus());
                                DialogUtility.pauseProgressDialog();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                DialogUtility.pauseProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<BalanceTransferHistoryResponse>> call, Throwable t) {
                    // Network and parsing failures only log the error and close the dialog; the
                    // list on screen is left as it was.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }

            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    public void showList(){
        // An empty list shows the empty-state text but leaves the previous adapter in the
        // RecyclerView.
        if (list_history.size()>0){
            tv_no_transfer_history.setVisibility(View.GONE);
            balanceTransferAdapter = new BalanceTransferHistoryAdapter(getActivity(), list_history);
            rv_balance_transfer_history.setAdapter(balanceTransferAdapter);
        }else{
            tv_no_transfer_history.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history whenever an "UpdateBalance" broadcast reaches this registration,
        // made once on the first resume and removed in onDestroy.
        if (broadcastReceiver != null) return;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intentIs) {
                getBalanceHistory();
            }
        };
        IntentFilter intentFilter = new IntentFilter("UpdateBalance");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a receiver that onResume registered is removed; if the fragment never resumed,
        // there is nothing to unregister.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }
}
