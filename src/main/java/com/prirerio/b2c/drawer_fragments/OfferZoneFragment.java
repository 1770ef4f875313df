/*
 * Shows the list of offers fetched from the server as a vertical list. onCreateView binds the list
 * and the empty-state view, then getofferresponse starts an asynchronous request while a progress
 * dialog is shown. The callback either fills the RecyclerView or shows the no-offers message, and
 * it dismisses the dialog on every path. The offers and the adapter are kept in fields once the
 * response arrives.
 */
package com.prirerio.b2c.drawer_fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.offers_zone_module.GetOffersResponse;
import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.prirerio.b2c.offers_zone_module.OffersAdapter;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferZoneFragment extends Fragment {

    OffersAdapter offersAdapter;
    RecyclerView offers_LV;
    ApiInterface apiService;
    TextView data_not_found, tv_no_offers_available;
    RelativeLayout offer1;
    List<OfferArrayBean> offers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_zone_recyclerview, container, false);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        offers_LV = (RecyclerView) view.findViewById(R.id.offers_LV);
        data_not_found = (TextView) view.findViewById(R.id.data_not_found);
        tv_no_offers_available = (TextView) view.findViewById(R.id.tv_no_offers_available);
        // The request starts before the view is returned, so the callback may run after the view
        // is attached; it updates the views bound just above.
        getofferresponse();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getofferresponse() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), false, "please wait...");
            // The three arguments are fixed "1" values, so every visit asks for the same offer
            // list.
            Call<GetOffersResponse> call = apiService.getofferresponse("1", "1", "1");
            call.enqueue(new Callback<GetOffersResponse>() {
                @Override
                public void onResponse(Call<GetOffersResponse> call, Response<GetOffersResponse> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, only dismisses the
                    // dialog and shows no message.
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            offers = response.body().getOfferArray();
                            // A status of "1" with a non-empty list builds a new adapter and
                            // layout manager on each response. With zero offers, only the
                            // no-offers text is shown.
                            if (offers.size() > 0) {
                                tv_no_offers_available.setVisibility(View.GONE);
                                offersAdapter = new OffersAdapter(getActivity(), offers);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                offers_LV.setLayoutManager(mLayoutManager);
                                offers_LV.setItemAnimator(new DefaultItemAnimator());
                                offers_LV.setAdapter(offersAdapter);
                            } else {
                                tv_no_offers_available.setVisibility(View.VISIBLE);
                            }
                            DialogUtility.pauseProgressDialog();
                        } else {
                            // Other statuses show the server message, but only while the fragment
                            // is still attached, because getActivity returns null after detaching.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            DialogUtility.pauseProgressDialog();
                        }

                    } else {
                        DialogUtility.pauseProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetOffersResponse> call, Throwable t) {
                    // Network failures are logged with the throwable's text and only dismiss the
                    // dialog.
                    Log.e("ContentValues", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            // Without a connection no request or dialog is started; only the no-internet toast is
            // shown.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
