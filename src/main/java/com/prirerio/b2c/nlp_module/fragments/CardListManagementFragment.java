/*
 * Lists the customer's cards and saves card numbers in shared preferences for other screens to
 * read. onCreateView starts two independent requests. getChildCardList saves the add-on card
 * numbers under MY_ADD_ON_CARDS_NUMBER_LIST. getCardList replaces list_my_cards, redraws it
 * through showList, and saves all card numbers plus the primary card's number and status.
 * Pull-to-refresh and the "UpdatePrimaryCardStatus" broadcast reload only the main card list, and
 * the two replies may arrive in either order because they write different preference keys.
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
import com.prirerio.b2c.nlp_module.adapter.CardListAdapter;
import com.prirerio.b2c.nlp_module.bean.CardListRequest;
import com.prirerio.b2c.nlp_module.bean.CardListResponse;
import com.prirerio.b2c.nlp_module.bean.GetProfileListRequest;
import com.prirerio.b2c.nlp_module.bean.GetProfileListResponse;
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

public class CardListManagementFragment extends Fragment {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rv_card;
    protected RecyclerView.LayoutManager layoutManager;
    ApiInterface apiInterface;
    SharedPreference share;
    /**
     * The customer number, read once from CU_NUMBER_NLP in onCreateView and passed to both
     * requests.
     */
    String loginID = "";
    public List<CardListResponse> list_my_cards = new ArrayList<>();
    /**
     * Filled from the add-on reply only so the saved number list can be built from it; nothing on
     * this screen displays it.
     */
    public List<GetProfileListResponse> list_addOn_cards = new ArrayList<>();
    CardListAdapter cardListAdapter;
    TextView tv_no_cards_availbale;
    BroadcastReceiver broadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ui_card_management_list, container, false);
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        rv_card = (RecyclerView) v.findViewById(R.id.rv_card_list);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_card.setLayoutManager(layoutManager);
        tv_no_cards_availbale = (TextView) v.findViewById(R.id.tv_no_cards_availbale);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);
        tv_no_cards_availbale.setVisibility(View.GONE);
        // Both calls are queued back to back. Only getCardList shows the progress dialog, so the
        // add-on request runs without one.
        getChildCardList(loginID);
        getCardList(loginID);


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
        return v;
    }

    /**
     * Only the main card list is reloaded here, not the add-on numbers. Because the request is
     * asynchronous, onItemsLoadComplete redraws the current list at once and the reply redraws it
     * again.
     */
    void refreshItems() {
        getCardList(loginID);
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        showList();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void getCardList(String id) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            CardListRequest cardListRequest = new CardListRequest(id);
            Call<List<CardListResponse>> call = apiInterface.getCardList(cardListRequest);
            call.enqueue(new Callback<List<CardListResponse>>() {
                @Override
                public void onResponse(Call<List<CardListResponse>> call, Response<List<CardListResponse>> response) {
                    if (response != null) {
                        try {
                            // An error reply has no body and keeps the list held, which is shown
                            // and stored again.
                            if (response.body() != null) list_my_cards = response.body();
                            showList();
                            // Rebuilt from the whole held list on every reply, so the saved
                            // ALL_CARD_NUMBERS list is replaced rather than added to.
                            List<String> allCardNumbers_cardList = new ArrayList<>();
                            for (int i = 0; i < list_my_cards.size(); i++) {
                                allCardNumbers_cardList.add(list_my_cards.get(i).getCaNo());
                                // A parent flag of "P", in either case, marks the primary card,
                                // and a null flag simply fails the check. With several matches the
                                // last one wins: for cards A, B and C flagged C, P and P, C is
                                // saved as primary. If nothing matches, the earlier primary values
                                // stay in preferences.
                                if ("P".equalsIgnoreCase(list_my_cards.get(i).getParentFlag())) {
                                    share.setValue(SharedPreference.PRIMARY_CARD_STATUS, list_my_cards.get(i).getCurrStatus());
                                    share.setValue(SharedPreference.PRIMARY_CARD_NUMBER, list_my_cards.get(i).getCaNo());
                                }
                            }
                            share.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS, allCardNumbers_cardList);

                            // Reached only after the preferences are written. An exception earlier
                            // skips any writes still pending, and the catch closes the dialog
                            // instead.
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<CardListResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }

            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    public void showList() {
        // The RecyclerView itself is hidden when there are no cards and shown again once cards
        // arrive.
        if (list_my_cards.size() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_cards_availbale.setVisibility(View.GONE);
            cardListAdapter = new CardListAdapter(getActivity(), list_my_cards);
            rv_card.setAdapter(cardListAdapter);
        } else {
            tv_no_cards_availbale.setVisibility(View.VISIBLE);
            rv_card.setVisibility(View.GONE);
        }
    }

    public void getChildCardList(String loginId){
        if (NetworkUtility.checkInternetConn(getActivity())) {
            GetProfileListRequest getProfileListRequest = new GetProfileListRequest(loginId);
            Call<List<GetProfileListResponse>> call = apiInterface.getProfileList(getProfileListRequest);
            call.enqueue(new Callback<List<GetProfileListResponse>>() {
                @Override
                public void onResponse(Call<List<GetProfileListResponse>> call, Response<List<GetProfileListResponse>> response) {
                    if (response != null) {
                        try {
                            // A null body makes size() throw below; the catch then leaves the
                            // previously saved add-on numbers as they were.
                            list_addOn_cards = response.body();
                            List<String> addCardList_Numbers = new ArrayList<>();
                            for (int i = 0; i < list_addOn_cards.size(); i++) {
                                addCardList_Numbers.add(list_addOn_cards.get(i).getAddOnCardNo());
                            }
                            share.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, addCardList_Numbers);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<GetProfileListResponse>> call, Throwable t) {
                    // Failures are only logged; this request opened no dialog, so none is closed.
                    Log.e("DataMap", t.toString());
                }

            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A primary card status change made elsewhere shows up here through the
        // "UpdatePrimaryCardStatus" broadcast. Registered once, on the first resume, so that it
        // also hears changes made while another screen is on top; onDestroy unregisters it.
        if (broadcastReceiver != null) return;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intentIs) {
                getCardList(loginID);
            }
        };
        IntentFilter intentFilter = new IntentFilter("UpdatePrimaryCardStatus");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from the same activity context that onResume registered it on; it
        // is skipped if onResume never ran.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }
}
