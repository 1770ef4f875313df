/*
 * Shows the logged-in user's add-on cards for one chosen status. onCreateView reads the login ID,
 * shows a progress dialog and starts an async Retrofit fetch. The response drops entries that have
 * both primary-card fields set, then is filtered to status code "4" (label "Active"). A
 * single-choice dialog of 14 labels lets the user pick another status; index plus one becomes the
 * code, and the full list is filtered again. srh_card_list holds the fetched set and filtered_list
 * the shown subset, so a status picked before the response arrives filters an empty list and shows
 * the empty-state label.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.SRHCardListAdapter;
import com.prirerio.b2c.nlp_module.bean.CardListForProcessProfile;
import com.prirerio.b2c.nlp_module.bean.SRHCardListRequest;
import com.prirerio.b2c.nlp_module.bean.SRHCardListResponse;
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

public class AddOnCardFragment extends Fragment {

    ApiInterface apiInterface;
    SharedPreference sharedPreference;
    /**
     * Read once in onCreateView and sent as the only field of the card-list request.
     */
    String loginID = "";
    RecyclerView rv_card;
    protected RecyclerView.LayoutManager layoutManager;
    SRHCardListAdapter srhCardListAdapter;
    /**
     * Replaced by the response body, then trimmed of primary cards. filterByStatus always reads
     * from this full set.
     */
    List<SRHCardListResponse> srh_card_list = new ArrayList<>();

    private List<CardListForProcessProfile> cardList = new ArrayList<>();

    /**
     * One reused instance, cleared and refilled by each filter and handed to the adapter.
     */
    private List<SRHCardListResponse> filtered_list = new ArrayList<>();
    TextView tv_no_cards_availbale,tv_change_status;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts at index 3 ("Active"), matching the initial label and the "4" filter applied after
     * loading.
     */
    int Status_Select = 3;
    /**
     * Index i maps to status code i + 1, e.g. index 13 "Closed" filters on "14".
     */
    String[] StatusString = new String[14];
    String currentStatus ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_add_on_card_fragment, container, false);

        sharedPreference = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);

        // Each of the success, exception, failure and offline paths of getSRHCardList dismisses
        // this dialog.
        DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");

        rv_card = view.findViewById(R.id.rv_card_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_card.setLayoutManager((layoutManager));
        tv_no_cards_availbale = (TextView) view.findViewById(R.id.tv_no_cards_availbale);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tv_change_status = (TextView) view.findViewById(R.id.tv_change_status);
        tv_no_cards_availbale.setVisibility(View.GONE);

        tv_change_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCardStatusDialog();;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pulling to refresh only hides the spinner; it does not fetch the list
                        // again.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        tv_change_status.setText("Active");

        StatusString[0] = "Card Generated";
        StatusString[1] = "Card Pin is block";
        StatusString[2] = "Inactive";
        StatusString[3] = "Active";
        StatusString[4] = "Deactivated (KYC Not Done)";
        StatusString[5] = "Blocked";
        StatusString[6] = "Hotlisted";
        StatusString[7] = "Reissued";
        StatusString[8] = "Suspended";
        StatusString[9] = "Lost";
        StatusString[10] = "Dormant";
        StatusString[11] = "Expired";
        StatusString[12] = "Terminated";
        StatusString[13] = "Closed";

        getSRHCardList();
        return view;
    }

    public void showCardStatusDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Card Status")
                .setSingleChoiceItems(StatusString, Status_Select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String state = StatusString[which];
                        // Saved so the dialog reopens with the current choice checked, e.g.
                        // picking "Blocked" at index 5 stores 5 and filters on "6".
                        Status_Select = which;
                        // status codes are 1-based
                        currentStatus =  String.valueOf(which + 1);
                        tv_change_status.setText(state);
                        filterByStatus(currentStatus);
                        dialog.dismiss();
                    }
                }).show();
    }


    public void getSRHCardList() {

        if (NetworkUtility.checkInternetConn(getActivity())) {

            // Retrofit on Android runs these callbacks on the main thread, so the views can be
            // updated in them directly.
            apiInterface.srhCardList(new SRHCardListRequest(loginID)).enqueue(new Callback<List<SRHCardListResponse>>() {
                @Override
                public void onResponse(Call<List<SRHCardListResponse>> call, Response<List<SRHCardListResponse>> response) {

                    if (response != null) {

                        try {
                            srh_card_list = new ArrayList<>();
                            // body() is null for a non-2xx response. The size() call then throws,
                            // and the catch still dismisses the dialog.
                            srh_card_list = response.body();

                            // drop primary cards, keep only add-on cards
                            for (int i = 0; i <srh_card_list.size() ; i++) {

                                // After remove(i) the next element shifts into slot i, so i--
                                // makes the loop check it instead of skipping it. For example,
                                // with primary cards at 0 and 1, both are removed.
                                if(srh_card_list.get(i).getPrimaryAccountNo() != null && srh_card_list.get(i).getPrimaryCardStatus() != null){
                                    srh_card_list.remove(i);
                                    i--;
                                }

                            }

                            System.out.println("srhlist size"+srh_card_list.size());
                                 // "4" is the code for index 3, so the first view agrees with the
                                 // "Active" label and Status_Select.
                                 filterByStatus("4");
                            DialogUtility.pauseProgressDialog();

                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SRHCardListResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            // Offline, no request is sent and the screen keeps its empty list.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            DialogUtility.pauseProgressDialog();
        }
    }

    public void showList() {

        if (srh_card_list.size() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_cards_availbale.setVisibility(View.GONE);
            srhCardListAdapter = new SRHCardListAdapter(getActivity(),srh_card_list);
            rv_card.setAdapter(srhCardListAdapter);

        } else {
            tv_no_cards_availbale.setVisibility(View.VISIBLE);
            rv_card.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds filtered_list from the full srh_card_list on every call, so successive filters
     * never narrow each other. Matching is on the code string, ignoring case; a card without an
     * add-on status matches no code.
     */
    public void filterByStatus(String status) {
        // Clearing first is what lets each call start from the full list.
        if(filtered_list.size() > 0){
            filtered_list.clear();
        }

            for (int i = 0; i < srh_card_list.size() ; i++) {

                if(status.equalsIgnoreCase(srh_card_list.get(i).getAddOnCardStatus())){
                    filtered_list.add(srh_card_list.get(i));
                }
            }

            if (filtered_list.size() > 0) {
                rv_card.setVisibility(View.VISIBLE);
                tv_no_cards_availbale.setVisibility(View.GONE);
                // The adapter gets the shared filtered_list, which the next filter clears and
                // refills before a new adapter replaces this one.
                srhCardListAdapter = new SRHCardListAdapter(getActivity(),filtered_list);
                rv_card.setAdapter(srhCardListAdapter);

            } else {
                tv_no_cards_availbale.setVisibility(View.VISIBLE);
                rv_card.setVisibility(View.GONE);
            }

    }

}
