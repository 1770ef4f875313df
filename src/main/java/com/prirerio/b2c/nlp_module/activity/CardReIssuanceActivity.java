/*
 * Lists the logged-in customer's cards that can be reissued and reloads them on a swipe. onCreate
 * reads the customer number from shared preferences and starts getListofCardsForReissuance, whose
 * reply replaces list_cards. showList then shows either the list, through a new
 * CardsForReissuanceAdapter, or the empty-state text. A swipe calls refreshItems, which sends the
 * same request, redraws at once from the list already held and stops the spinner; the reply
 * redraws again when it arrives.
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
import com.prirerio.b2c.nlp_module.adapter.CardsForReissuanceAdapter;
import com.prirerio.b2c.nlp_module.bean.ReIssuedCardListRequest;
import com.prirerio.b2c.nlp_module.bean.ReIssuedCardListResponse;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardReIssuanceActivity extends AppCompatActivity {
    ApiInterface apiInterface;
    RecyclerView rv_card;
    TextView tv_no_cards_availbale;
    SwipeRefreshLayout mSwipeRefreshLayout;
    CardsForReissuanceAdapter cardsForReissuanceAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    SharedPreference share;
    String loginID = "";
    Toolbar toolbar;
    /**
     * Starts empty and is replaced as a whole only by a non-null reply body, so showList can read
     * its size without a null check.
     */
    public List<ReIssuedCardListResponse> list_cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_list_of_cards_for_reissuance);
        share = SharedPreference.getInstance(this);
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
        rv_card = findViewById(R.id.rv_card_list);
        layoutManager = new LinearLayoutManager(CardReIssuanceActivity.this);
        rv_card.setLayoutManager(layoutManager);
        tv_no_cards_availbale = findViewById(R.id.tv_no_cards_availbale);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);
        // The empty-state text starts hidden and stays so until showList runs, which decides
        // visibility once a reply arrives.
        tv_no_cards_availbale.setVisibility(View.GONE);
        getListofCardsForReissuance(loginID);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem notification = menu.findItem(R.id.notification_icon);
        notification.setVisible(false);
        return true;
    }

    /**
     * The request is asynchronous, so onItemsLoadComplete runs before its reply: the spinner stops
     * at once, and the list from before the swipe stays on screen until the reply redraws it.
     */
    void refreshItems() {
        getListofCardsForReissuance(loginID);
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        showList();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * With no connection only a toast shows and list_cards keeps its previous contents; during a
     * swipe refreshItems still stops the spinner.
     */
    public void getListofCardsForReissuance(final String loginID) {
        if (NetworkUtility.checkInternetConn(CardReIssuanceActivity.this)) {
            apiInterface.getReissuedCardList(new ReIssuedCardListRequest(loginID)).enqueue(new Callback<List<ReIssuedCardListResponse>>() {
                @Override
                public void onResponse(Call<List<ReIssuedCardListResponse>> call, Response<List<ReIssuedCardListResponse>> response) {
                    if (response != null) {
                        try {
                            // The field is replaced by the body, not appended to, so each load
                            // shows only the latest result. An error reply has no body and keeps
                            // the list held.
                            if (response.body() != null) list_cards = response.body();
                            showList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ReIssuedCardListResponse>> call, Throwable t) {
                    // A failed call is only logged, and the screen keeps what it showed before.
                    Log.e("DataMap", t.toString());
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses between the list and the empty text by list size. A new adapter is built on each
     * call with the list_cards object current at that moment, so the view follows the most recent
     * replacement of the field.
     */
    public void showList() {
        if (list_cards.size() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_cards_availbale.setVisibility(View.GONE);
            cardsForReissuanceAdapter = new CardsForReissuanceAdapter(CardReIssuanceActivity.this, list_cards);
            rv_card.setAdapter(cardsForReissuanceAdapter);
        } else {
            tv_no_cards_availbale.setVisibility(View.VISIBLE);
            rv_card.setVisibility(View.GONE);
        }
    }
}
