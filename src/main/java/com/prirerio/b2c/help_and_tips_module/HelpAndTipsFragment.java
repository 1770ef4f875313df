/*
 * Builds the help-tips list screen. onCreateView inflates the layout, sets up the RecyclerView and
 * starts an asynchronous helpandTipsResponse call with the stored pincode. The callback later
 * either installs HelpAndTipsAdapter or shows the server's message.
 */
package com.prirerio.b2c.help_and_tips_module;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.SharedPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the help tips fetched from HelpAndTips; a tap on one opens HelpAndTipsDetails.
 */
public class HelpAndTipsFragment extends Fragment {

    /**
     * A field because the callback reaches it after onCreateView has returned.
     */
    RecyclerView help_LV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_and_tips_list, container, false);
        help_LV = (RecyclerView) view.findViewById(R.id.help_LV);
        help_LV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each view creation makes a new service instance.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The PINCODE saved in SharedPreference is sent as the first request argument.
        String pin = SharedPreference.getInstance(getActivity()).getValue(SharedPreference.PINCODE);
        apiService.helpandTipsResponse(pin, "1").enqueue(new Callback<HelpAndTipsResponseBean>() {
            @Override
            public void onResponse(Call<HelpAndTipsResponseBean> call, Response<HelpAndTipsResponseBean> response) {
                // Success means status "1", compared ignoring case.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                    help_LV.setAdapter(new HelpAndTipsAdapter(getActivity(), response.body().getHelpTipsArray()));
                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpAndTipsResponseBean> call, Throwable t) {
                // A failure is only logged, and the list stays empty.
                Log.e("HelpAndTips", t.toString());
            }
        });
        // Returned before the call finishes; the adapter is set later, from the callback.
        return view;
    }
}
