/*
 * Shows a searchable list of tyre pressures for vehicle models, chosen through three cascading
 * spinners for vehicle type, brand and model. On create the activity wires up the views, attaches
 * an empty list adapter and requests the data with Retrofit. A successful reply is stored in
 * al_vehical_type and passed to setDataToSpinners, which builds a type to brand to model-list map
 * and installs the spinner adapters and listeners. Each spinner choice replaces the RecyclerView's
 * adapter with one built over a fresh list narrowed by the chosen type, brand or model. The type,
 * brand and model fields carry each choice on to the next spinner's listener, so the spinners work
 * only in that order, and text typed in etBrands filters whichever list adapter is current by
 * model name.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherServicesTyrePressure extends AppCompatActivity {

    Spinner sp_type, sp_brand, sp_model;
    RecyclerView rvPressure;
    Toolbar toolbar;
    EditText etBrands;
    private SharedPreference share;
    ApiInterface apiService;

    /**
     * Raw vehicle type list from the reply, set only when the status is "1"; setDataToSpinners
     * reads it to build vehiclesModelList.
     */
    List<VehicleTypeArray_Bean> al_vehical_type;
    HashMap<Integer,HashMap<String, ArrayList<String>>> hm_tyre_pressure = new HashMap<>();
    /**
     * Filled in place by setDataToSpinners and read by every spinner adapter and listener, so all
     * of them share one lookup.
     */
    HashMap<String, HashMap<String,List<ModelArray_Bean>>>  vehiclesModelList = new HashMap<>();
    /**
     * Last choice made in each spinner; the brand and model listeners look up the map with type,
     * and with type and brand, saved by earlier selections.
     */
    String type,brand,model;
    /**
     * List behind the current list adapter; each selection assigns a new list here instead of
     * changing the old one.
     */
    List<ModelArray_Bean> tyrePressureList;
    /**
     * Current list adapter; the etBrands watcher reads this field on each keystroke, so it always
     * filters the adapter installed last.
     */
    TypePressureListAdapter typePressureListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otherservices_tyre_pressure);

        apiService = ApiClient.getClient().create(ApiInterface.class);
        share = SharedPreference.getInstance(this);

        sp_type = (Spinner) findViewById(R.id.sp_type);
        sp_brand = (Spinner) findViewById(R.id.sp_brand);
        sp_model = (Spinner) findViewById(R.id.sp_model);
        rvPressure = (RecyclerView) findViewById(R.id.rvPressure);
        etBrands = (EditText) findViewById(R.id.etBrands);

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
                OtherServicesTyrePressure.this.finish();
            }
        });

        // An empty list lets the RecyclerView have an adapter before the reply arrives.
        tyrePressureList = new ArrayList<>();
        typePressureListAdapter  = new TypePressureListAdapter(OtherServicesTyrePressure.this,tyrePressureList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvPressure.setLayoutManager(mLayoutManager);
        rvPressure.setItemAnimator(new DefaultItemAnimator());
        rvPressure.setAdapter(typePressureListAdapter);

        etBrands.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs asynchronously and swaps the rows the adapter shows once it is
                // done; empty text brings back its full list.
                typePressureListAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The spinners stay without entries until this request's reply has been handled.
        tyrePressureResponse();
    }

    /**
     * Fetches the tyre pressure data when a connection is present, showing a progress dialog that
     * the callback closes on failure, on a status other than "1", on an exception or after the
     * spinners are filled. With no connection it only shows a toast and sends no request.
     */
    public void tyrePressureResponse() {

        if (NetworkUtility.checkInternetConn(this)) {
            DialogUtility.showProgressDialog(this, false, "Loading...");

            String cust_id = "1";
            Call<TyrePressureResponse> call = apiService.getTyrePressure(cust_id);

            // Retrofit runs the call in the background and delivers this callback on the main
            // thread, so the views can be updated here.
            call.enqueue(new Callback<TyrePressureResponse>() {
                @Override
                public void onResponse(Call<TyrePressureResponse> call, Response<TyrePressureResponse> response) {
                    if (response == null) {

                    } else {
                        try {
                            // Status "1" counts as success; any other status shows the server's
                            // message. Any exception while reading the reply, such as a missing
                            // body, goes to the catch below, which only closes the dialog.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {

                                al_vehical_type = response.body().getVehicleTypeArray();

                                setDataToSpinners();
                                DialogUtility.pauseProgressDialog();

                            } else {
                                DialogUtility.pauseProgressDialog();
                                Toast.makeText(OtherServicesTyrePressure.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TyrePressureResponse> call, Throwable t) {
                    // Network or parsing failures only close the dialog; no message is shown.
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {

            Toast.makeText(OtherServicesTyrePressure.this, this.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns al_vehical_type into vehiclesModelList, then installs the three spinner adapters and
     * their selection listeners, so it must run after al_vehical_type is set. Any exception, such
     * as a null list in the reply, is printed and closes the dialog, leaving the spinners as far
     * as they got.
     */
    public void setDataToSpinners() {

        int i, j;
        try {
            // vehicle type -> brand name -> models of that brand
            for (i = 0; i < al_vehical_type.size(); i++) {
                HashMap<String, List<ModelArray_Bean>> model = new HashMap<>();
                for (j = 0; j < al_vehical_type.get(i).getVehicleBrand().size(); j++) {
                    // Within one type, a repeated brand name keeps only the last brand's model
                    // list, because put replaces the earlier entry; a brand with no model array
                    // stores null.
                    model.put(al_vehical_type.get(i).getVehicleBrand().get(j).getBrandName(),al_vehical_type.get(i).getVehicleBrand().get(j).getModelArray());

                }
                // A repeated vehicle type likewise replaces the earlier brand map.
                vehiclesModelList.put(al_vehical_type.get(i).getVehicleType(), model);

            }
            System.out.println(vehiclesModelList);
            DialogUtility.pauseProgressDialog();
            // Type entries follow the HashMap's key order, after the placeholder at position 0.
            TyrePressureAdapter typeadp = new TyrePressureAdapter(OtherServicesTyrePressure.this, "TYPE",null,null,vehiclesModelList);
            sp_type.setAdapter(typeadp);

            // The type spinner still shows its placeholder here, so the lookup finds no entry and
            // the brand adapter holds only "Select Brand"; the model adapter below likewise holds
            // only its placeholder.
            TyrePressureAdapter brandadp = new TyrePressureAdapter(OtherServicesTyrePressure.this,"BRAND" ,
                    sp_type.getSelectedItem().toString(),null,vehiclesModelList);
            sp_brand.setAdapter(brandadp);

            TyrePressureAdapter modeladp = new TyrePressureAdapter(OtherServicesTyrePressure.this,"MODEL" ,
                    sp_type.getSelectedItem().toString(),sp_brand.getSelectedItem().toString(),vehiclesModelList);
            sp_model.setAdapter(modeladp);


            // Position 0 is the placeholder, which the spinner also reports when it is first laid
            // out, so it is ignored and the list on screen stays as it was.
            sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position!=0) {

                        TyrePressureAdapter brandadp = new TyrePressureAdapter(OtherServicesTyrePressure.this,"BRAND" ,
                                sp_type.getSelectedItem().toString(),null,vehiclesModelList);
                        // Setting new adapters returns the brand and model spinners to their
                        // placeholders, so brand and model must be picked again.
                        sp_brand.setAdapter(brandadp);
                        sp_model.setAdapter(new TyrePressureAdapter(OtherServicesTyrePressure.this,"MODEL" ,null,null,vehiclesModelList));

                        // Saved for the brand and model listeners, which read it instead of the
                        // spinner.
                        type = sp_type.getSelectedItem().toString();
                        tyrePressureList = new ArrayList<>();

                        // Gathers every model of every brand of the chosen type; for example,
                        // brands with 2 and 3 models give a list of 5 rows.
                        for (String s : vehiclesModelList.get(type).keySet()) {
                            List<ModelArray_Bean> tempList;
                            tempList = vehiclesModelList.get(type).get(s);
                            tyrePressureList.addAll(tempList);

                        }
                        // A new adapter over the new list replaces the old one; the etBrands
                        // watcher reaches it through the field.
                        typePressureListAdapter  = new TypePressureListAdapter(OtherServicesTyrePressure.this,tyrePressureList);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rvPressure.setLayoutManager(mLayoutManager);
                        rvPressure.setItemAnimator(new DefaultItemAnimator());
                        rvPressure.setAdapter(typePressureListAdapter);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Depends on type set by the type listener; since a type change resets this spinner to
            // its placeholder, a brand can be picked only after a type.
            sp_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position!=0) {

                        TyrePressureAdapter modeladp = new TyrePressureAdapter(OtherServicesTyrePressure.this,"MODEL" ,
                                sp_type.getSelectedItem().toString(),sp_brand.getSelectedItem().toString(),vehiclesModelList);
                        sp_model.setAdapter(modeladp);

                        tyrePressureList = new ArrayList<>();
                        // Saved for the model listener; only this brand's models are shown.
                        brand = sp_brand.getSelectedItem().toString();
                        List<ModelArray_Bean> tempList;
                        tempList = vehiclesModelList.get(type).get(brand);
                            tyrePressureList.addAll(tempList);

                        typePressureListAdapter  = new TypePressureListAdapter(OtherServicesTyrePressure.this,tyrePressureList);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        rvPressure.setLayoutManager(mLayoutManager);
                        rvPressure.setItemAnimator(new DefaultItemAnimator());
                        rvPressure.setAdapter(typePressureListAdapter);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Keeps only the rows of the saved type and brand whose model name equals the chosen
            // one exactly, so rows sharing a name are all shown.
            sp_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position!=0) {
                    model = sp_model.getSelectedItem().toString();
                    tyrePressureList = new ArrayList<>();

                        List<ModelArray_Bean> listResult = new ArrayList<>();

                        // type and brand come from the earlier listeners, which reset this spinner
                        // whenever they change.
                        List<ModelArray_Bean> modelList = vehiclesModelList.get(type).get(brand);

                        for (int i = 0; i < modelList.size(); i++) {

                            if (modelList.get(i).getModelName().equals(model)) {
                                listResult.add(modelList.get(i));
                            }
                        }

                        tyrePressureList.addAll(listResult);

                    typePressureListAdapter = new TypePressureListAdapter(OtherServicesTyrePressure.this, tyrePressureList);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rvPressure.setLayoutManager(mLayoutManager);
                    rvPressure.setItemAnimator(new DefaultItemAnimator());
                    rvPressure.setAdapter(typePressureListAdapter);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            DialogUtility.pauseProgressDialog();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The logo item is consumed without any action.
        if(id == R.id.toolbar_bpcl_icon){
            return true;
        }
        if(id == R.id.notification_icon){
            // Opens the notifications screen on top of this one.
            Intent notification = new Intent(OtherServicesTyrePressure.this, NotificationActivity.class);
            startActivity(notification);
            return true;
        }
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

}
