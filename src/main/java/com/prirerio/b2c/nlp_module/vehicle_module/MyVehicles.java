/*
 * Fragment that shows the user's saved vehicles and a button that opens AddNewVehicle.
 * onCreateView inflates the layout and sets up the API service and preferences; onResume then
 * calls getVehicleList every time the fragment comes back, so the list reloads after a vehicle is
 * added or edited. getVehicleList shows a progress dialog and requests the list for the stored
 * mobile number and CU number. On status "1" it builds a new MyVehicleAdapter over the returned
 * list; any other status shows the server's message instead.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVehicles extends Fragment {
    View rootView;
    SharedPreference share;
    ApiInterface apiService;
    RecyclerView my_vehicles_recyclerview;
    LinearLayout btn_add_new_vehicle;
    MyVehicleAdapter myVehicleAdapter;
    Toolbar toolbar;
    /**
     * Filled from preferences at each request, just before the call is built.
     */
    String userName = "";
    String CUNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_vehicle_list, container, false);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        btn_add_new_vehicle = (LinearLayout) rootView.findViewById(R.id.btn_add_new_vehicle);
        my_vehicles_recyclerview = (RecyclerView) rootView.findViewById(R.id.my_vehicles_recyclerview);
        // Must be set here, because onResume, which runs after onCreateView, reads it through
        // getVehicleList.
        share = SharedPreference.getInstance(getActivity());
        btn_add_new_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddNewVehicle.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getVehicleList();

    }

    public void getVehicleList() {
        // When there is no connection, only a toast appears, and no progress dialog is shown.
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            userName = share.getValue(SharedPreference.NLP_USER_MOBILENO);
            CUNumber = share.getValue(SharedPreference.CU_NUMBER_NLP);
            Call<GetUserVehicle> call = apiService.getListOfAddedVehicles(userName, CUNumber);
            call.enqueue(new Callback<GetUserVehicle>() {

                @Override
                public void onResponse(Call<GetUserVehicle> call, Response<GetUserVehicle> response) {
                    if (response.body() != null) {
                        List<UserVehicleArray> details_list = response.body().getUserVehicleArray();
                        // The string "1" marks success; any other status leaves the old adapter,
                        // if there is one, in place.
                        if (response.body().getStatus().equalsIgnoreCase("1")) {

                            // A new adapter and layout manager replace the old ones on every
                            // successful load rather than updating the existing list.
                            myVehicleAdapter = new MyVehicleAdapter(getActivity(), details_list);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            my_vehicles_recyclerview.setLayoutManager(mLayoutManager);
                            my_vehicles_recyclerview.setItemAnimator(new DefaultItemAnimator());
                            my_vehicles_recyclerview.setAdapter(myVehicleAdapter);

                        } else {

                            // The reply can arrive after the fragment is detached, when
                            // getActivity returns null, so the toast is skipped then.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            DialogUtility.pauseProgressDialog();

                        }
                    } else {
                        DialogUtility.pauseProgressDialog();
                    }
                    // Runs on every path through onResponse, so the progress dialog is also closed
                    // after a successful load.
                    DialogUtility.pauseProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUserVehicle> call, Throwable t) {

                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "No Response", Toast.LENGTH_SHORT).show();
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
