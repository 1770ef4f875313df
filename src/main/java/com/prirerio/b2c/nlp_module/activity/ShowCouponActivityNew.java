/*
 * Coupon list screen. onCreate binds the views and the toolbar, then getCouponList asks the NLP
 * API for the stored customer's coupons. The callback either installs CouponListAdapter or reveals
 * the no-coupons text. The fetch runs once per creation, and nothing refreshes it.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.adapter.CouponListAdapter;
import com.prirerio.b2c.nlp_module.bean.CouponList;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The coupons screen its dashboard tile opens: lists the logged-in customer's coupons, or a
 * no-coupons text when there are none.
 */
public class ShowCouponActivityNew extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rv_coupons;
    TextView tv_no_coupons;
    /**
     * Created in onCreate before getCouponList, which depends on it.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_coupon);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        rv_coupons = (RecyclerView) findViewById(R.id.rv_coupons);
        rv_coupons.setLayoutManager(new LinearLayoutManager(this));
        tv_no_coupons = (TextView) findViewById(R.id.tv_no_coupons);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Called last, after the RecyclerView and the text view are bound, because the callback
        // writes to both.
        getCouponList(SharedPreference.getInstance(this).getValue(SharedPreference.CU_NUMBER_NLP));
    }

    /**
     * Public, so it can be called again; each call starts a new request and a new progress dialog.
     */
    public void getCouponList(String loginID) {
        if (NetworkUtility.checkInternetConn(this)) {
            DialogUtility.showProgressDialog(this, false, "Please wait...");
            // The DashboardConstRequest carries only the login ID.
            apiInterface.getCouponList(new DashboardConstRequest(loginID)).enqueue(new Callback<List<CouponList>>() {
                @Override
                public void onResponse(Call<List<CouponList>> call, Response<List<CouponList>> response) {
                    List<CouponList> coupons = response.body();
                    // A null body, as Retrofit gives for an HTTP error status, and an empty list
                    // are handled alike.
                    if (coupons != null && coupons.size() > 0) {
                        rv_coupons.setAdapter(new CouponListAdapter(coupons));
                    } else {
                        tv_no_coupons.setVisibility(View.VISIBLE);
                    }
                    // Runs after the UI update in both branches.
                    DialogUtility.pauseProgressDialog();
                }

                @Override
                public void onFailure(Call<List<CouponList>> call, Throwable t) {
                    // On failure only a log line appears; neither the list nor the no-coupons text
                    // is shown.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            // When offline, a toast is the only result, and the request is not retried.
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
