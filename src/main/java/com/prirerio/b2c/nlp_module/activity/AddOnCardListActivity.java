/*
 * Shows the logged-in user's add-on cards in a vertical list, loaded through the NLP service's
 * profile-list call. Each reply replaces list_addOn_cards, and the card numbers from it are saved
 * to shared preferences. showList then chooses between the list and an empty-state message. A
 * pull-to-refresh gesture repeats the request with the same login id, which is read once in
 * onCreate.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.AddOnCardListAdapter;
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

public class AddOnCardListActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView rv_card;
    protected RecyclerView.LayoutManager layoutManager;
    AddOnCardListAdapter addOnCardListAdapter;
    ApiInterface apiInterface;
    SharedPreference share;
    String loginID = "";
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tv_no_cards_availbale;

    /**
     * Holds the latest reply. The network callback writes it and showList reads it. It becomes
     * null if a reply arrives with no body.
     */
    public List<GetProfileListResponse> list_addOn_cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_add_on_card_list);
        share = SharedPreference.getInstance(AddOnCardListActivity.this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_card = (RecyclerView) findViewById(R.id.rv_card_list);
        layoutManager = new LinearLayoutManager(AddOnCardListActivity.this);
        rv_card.setLayoutManager(layoutManager);
        tv_no_cards_availbale = (TextView)findViewById(R.id.tv_no_cards_availbale);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);
        // Starts hidden. In this screen, only showList makes it visible.
        tv_no_cards_availbale.setVisibility(View.GONE);
        getChildCardList(loginID);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem notification = menu.findItem(R.id.notification_icon);
        notification.setVisible(false);
        return true;
    }

    /**
     * getChildCardList only enqueues the call, so onItemsLoadComplete runs at once. showList
     * redraws the previous data and the spinner stops before the new reply arrives. The callback's
     * own showList call redraws again once the reply does arrive.
     */
    void refreshItems() {
        // Load items
        getChildCardList(loginID);
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        // Update the list
        showList();

        // Stop refresh animation
        mSwipeRefreshLayout.setRefreshing(false);
    }


    public void getChildCardList(final String loginID) {

        if (NetworkUtility.checkInternetConn(AddOnCardListActivity.this)) {
            DialogUtility.showProgressDialog(AddOnCardListActivity.this, true, "Please wait...");
            Call<List<GetProfileListResponse>> call1 = apiInterface.getProfileList(new GetProfileListRequest(loginID));
            call1.enqueue(new Callback<List<GetProfileListResponse>>() {
                @Override
                public void onResponse(Call<List<GetProfileListResponse>> call, Response<List<GetProfileListResponse>> response) {

                    if (response != null) {
                        try {
                            // The reply replaces the whole list. A null body leaves the field null
                            // and makes the loop below throw, which is caught, so nothing is saved
                            // or redrawn.
                            list_addOn_cards = response.body();

                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < list_addOn_cards.size(); i++) {
                                list.add(list_addOn_cards.get(i).getAddOnCardNo());
                            }

                            // Saves one card number per reply element, in reply order.
                            share.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, list);
                            showList();
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<GetProfileListResponse>> call, Throwable t) {
                    // On failure the list on screen stays as it was.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            Toast.makeText(AddOnCardListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void showList() {
        // A null list and an empty list both show the message. Otherwise each call builds a fresh
        // adapter over the current list rather than updating the previous one.
        if (list_addOn_cards != null && list_addOn_cards.size() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_cards_availbale.setVisibility(View.GONE);
            addOnCardListAdapter = new AddOnCardListAdapter(AddOnCardListActivity.this, list_addOn_cards);
            rv_card.setAdapter(addOnCardListAdapter);
        } else {
            tv_no_cards_availbale.setVisibility(View.VISIBLE);
            rv_card.setVisibility(View.GONE);
        }
    }

}
