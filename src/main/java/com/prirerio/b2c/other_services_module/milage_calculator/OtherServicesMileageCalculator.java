/*
 * Runs a mileage calculator screen: the user types an initial and final reading, the fuel consumed
 * and the fuel price, and a dialog shows distance per unit of fuel and the fuel cost. On creation
 * the activity wires its views and toolbar. When the stored login value is "true", it fetches the
 * user's vehicles through Retrofit and fills the spinner with them. The submit button checks the
 * four fields in order and hands off to calculate, which parses the values, requires the final
 * reading to exceed the initial one and shows the result through alertdialog. A separate picker
 * dialog built from vehicle_list can prefill the initial reading with a chosen vehicle's stored
 * final reading.
 */
package com.prirerio.b2c.other_services_module.milage_calculator;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.vehicle_module.GetUserVehicle;
import com.prirerio.b2c.nlp_module.vehicle_module.UserVehicleArray;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherServicesMileageCalculator extends AppCompatActivity {
	 Spinner sp_select_vehical;
	 /**
	  * The four numeric inputs; they are read as text and parsed as doubles by calculate.
	  */
	 EditText sp_initial_reading,sp_fuel_consumption,sp_final_reading,sp_cost_fuel;
	 LinearLayout ll_submit;
	 
	 String initial,finalread;
	 String[] vehiclelist;
	 Toolbar toolbar;
	 SharedPreference share;
	private String modelname;
	String roundvalue;
	public String conid;
	private LinearLayout back_arrow;
	/**
	 * Source for the picker built by onclickstate; entry i of this list matches entry i of
	 * vehiclelist, which is how a choice maps back to a bean. The spinner filled by getVehicleList
	 * uses its own UserVehicleArray list, not this one.
	 */
	ArrayList<VehicleManagementBean> vehicle_list = new ArrayList<VehicleManagementBean>();
	 /**
	  * These hold the values from the last parse in calculate. Each field is assigned before the
	  * next one is parsed, so if a later field fails to parse, the earlier ones already hold new
	  * values.
	  */
	 double fuelConsumed = 0;
	 double finalReading = 0;
	 double initialReading = 0;
	 double mileage =0;
	 /**
	  * Price per unit of fuel; it is multiplied by fuelConsumed for the cost shown in the result
	  * dialog.
	  */
	 double fuelPrice =0;
	 ApiInterface apiService;

	 /**
	  * Request parameters for getListOfAddedVehicles, read again from shared preferences each time
	  * getVehicleList runs.
	  */
	 String userName="",CUNumber="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherservices_mileage_calculator);
		// Created before the login check below, because that check may call getVehicleList, which
		// needs it.
		apiService = ApiClient.getClient().create(ApiInterface.class);
		share=SharedPreference.getInstance(OtherServicesMileageCalculator.this);

		sp_select_vehical=(Spinner) findViewById(R.id.sp_select_vehical);
		sp_initial_reading=(EditText) findViewById(R.id.sp_initial_reading);
		sp_final_reading=(EditText)findViewById(R.id.sp_final_reading);
		sp_fuel_consumption=(EditText) findViewById(R.id.sp_fuel_consumption);
		sp_cost_fuel=(EditText) findViewById(R.id.sp_cost_fuel);

		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setLogo(R.drawable.smartdrive);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Vehicles are requested only when the stored login value equals "true", ignoring case;
		// otherwise this screen sends no request and sets no adapter on the spinner.
		if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
			getVehicleList();
		}
		ll_submit=(LinearLayout) findViewById(R.id.ll_submit);
		
		ll_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fields are checked in on-screen order and only the first empty one (after
				// trimming) is reported. For example, with both readings blank only "Please Enter
				// Initial Reading" appears.
				if (v == ll_submit) {
					if (sp_initial_reading.getText().toString().trim().length() == 0) { 
									Toast.makeText(OtherServicesMileageCalculator.this, "Please Enter Initial Reading", Toast.LENGTH_SHORT).show();
								 
								} else if (sp_final_reading.getText().toString().trim().length() == 0) { 
									 Toast.makeText(OtherServicesMileageCalculator.this, "Please Enter Final Reading", Toast.LENGTH_SHORT).show();
								} else if (sp_fuel_consumption.getText().toString().trim().length() == 0) { 
								 Toast.makeText(OtherServicesMileageCalculator.this, "Please Enter Fuel Consumed", Toast.LENGTH_SHORT).show();
								 } 
								else if (sp_cost_fuel.getText().toString().trim().length() == 0) { 
								 Toast.makeText(OtherServicesMileageCalculator.this, "Please Enter Cost of Fuel", Toast.LENGTH_SHORT).show();
								 } else {
								 // calculate reads the input fields again itself and does not use
								 // these strings.
								 initial= sp_initial_reading.getText().toString();
								 finalread= sp_final_reading.getText().toString();
								 calculate();
									}
					}
				
				if (v == sp_select_vehical) {
					onclickstate();
				}
			}
		});
	}
	private void onclickstate() {
		
		// Rebuilt on every call, so the dialog lists the current contents of vehicle_list in the
		// same order.
		vehiclelist = new String[vehicle_list.size()];
		
		for (int i = 0; i < vehicle_list.size(); i++) {
			
			vehiclelist[i] = vehicle_list.get(i).getVehiclemodel();
	

		}
		
		ShowStateList();
		
	}
	private void ShowStateList() {
		
		// With no vehicles, a placeholder "None" item is shown, and choosing it only closes the
		// dialog.
		if (vehiclelist.length == 0) {
			String[] nostates = { "None" };
			new AlertDialog.Builder(this).setTitle("Select Vehicle")
			.setSingleChoiceItems(nostates, 0, 
			 
			new DialogInterface.OnClickListener() {
			

				@Override
			public void onClick(DialogInterface dialog, int which) {
				
					dialog.cancel();

				}
			}).show();

		} else {
			
			new AlertDialog.Builder(this).setTitle("Select Vehicle")
			.setSingleChoiceItems(vehiclelist, 0, 
			 new DialogInterface.OnClickListener() {

				@Override
			public void onClick(DialogInterface dialog, int which) {
				
					dialog.cancel();
						// which is an index into vehiclelist; onclickstate built that array in
						// vehicle_list order, so it also indexes the matching bean. That bean's
						// final reading becomes the new trip's initial reading.
						sp_initial_reading.setText(vehicle_list.get(which).getFinalreading());


					
					
				}
			}).show();
		}

	}
	
	/**
	 * Double.parseDouble ignores surrounding whitespace; text that is not a number, such as a lone
	 * ".", is refused with a toast.
	 */
	private void calculate() {
		
		try {
			finalReading=	Double.parseDouble(sp_final_reading.getText().toString());
			initialReading=	Double.parseDouble(sp_initial_reading.getText().toString());
			fuelConsumed=	Double.parseDouble(sp_fuel_consumption.getText().toString());
			fuelPrice=	Double.parseDouble(sp_cost_fuel.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(OtherServicesMileageCalculator.this, "Please Enter Valid Values", Toast.LENGTH_SHORT).show();
			return;
		}
		// Equal readings are refused as well, so the distance used below is always positive.
		if(finalReading<=initialReading){
			Toast.makeText(OtherServicesMileageCalculator.this, "enter correct final reading value", Toast.LENGTH_SHORT).show();
		}else{
			// Distance over fuel: readings 1000 and 1300 with 20 consumed give 300 / 20 = 15. A
			// fuel value of 0 does not throw with doubles; it yields Infinity, which the dialog
			// then shows.
			mileage=(finalReading-initialReading)/fuelConsumed;
			alertdialog();
		}
		
	}
	
	/**
	 * Resets the four inputs to empty text, which the submit check treats as missing.
	 */
	private void cleartext() {
		
		sp_final_reading.setText("");
		sp_initial_reading.setText("");
		sp_fuel_consumption.setText("");
		sp_cost_fuel.setText("");
		
	}
	private void alertdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Mileage!");
        // Mileage is rounded to two places in the default locale. The cost fuelConsumed * fuelPrice
        // is printed unformatted, so 20 * 100 shows as 2000.0.
        builder.setMessage("The calculated mileage for this vehicle is :  " + String.format("%.2f", mileage) + " KM/L." + "\nCost of Fuel Consumed is: " + fuelConsumed * fuelPrice);
        // Cancelable, so Back also closes the dialog, not only the OK button.
        builder.setCancelable(true);
        builder.setNeutralButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


        AlertDialog alert11 = builder.create();
        alert11.show();
    }

	public void getVehicleList() {
		// Without a connection only a toast is shown and the spinner is left unchanged.
		if (NetworkUtility.checkInternetConn(OtherServicesMileageCalculator.this)) {
			DialogUtility.showProgressDialog(OtherServicesMileageCalculator.this, false, "Please wait...");

			userName = share.getValue(SharedPreference.NLP_USER_MOBILENO);
			CUNumber = share.getValue(SharedPreference.CU_NUMBER_NLP);


			// enqueue sends the request asynchronously and the result arrives in onResponse or
			// onFailure. The spinner is therefore filled some time after onCreate returns.
			apiService.getListOfAddedVehicles(userName,CUNumber).enqueue(new Callback<GetUserVehicle>() {
				@Override
				public void onResponse(Call<GetUserVehicle> call, Response<GetUserVehicle> response) {
					if (response.body() != null) {
						// Only status "1" yields vehicles; any other status shows the server's
						// message instead.
						if (response.body().getStatus().equalsIgnoreCase("1")) {
							final List<UserVehicleArray> getusers = response.body().getUserVehicleArray();
							// The adapter stores a reference to the response list rather than a
							// copy.
							VehicleListAdapter adapter = new VehicleListAdapter(OtherServicesMileageCalculator.this, getusers);
							sp_select_vehical.setAdapter(adapter);
						} else {
							Toast.makeText(OtherServicesMileageCalculator.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
							DialogUtility.pauseProgressDialog();
						}
					}
					else {
						DialogUtility.pauseProgressDialog();
					}

					// Reached by every onResponse path, including the successful one, which has no
					// earlier pause call.
					DialogUtility.pauseProgressDialog();
				}

				@Override
				public void onFailure(Call<GetUserVehicle> call, Throwable t) {
					// Retrofit calls this on network errors and on failures while building the
					// request or reading the response; the progress dialog is closed here too.
					Toast.makeText(OtherServicesMileageCalculator.this, "No Response", Toast.LENGTH_SHORT).show();
					DialogUtility.pauseProgressDialog();
				}
			});
		} else {
			Toast.makeText(OtherServicesMileageCalculator.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Spinner adapter over UserVehicleArray items; each row shows the item's model name, and each
	 * item's id is its position.
	 */
	public class VehicleListAdapter extends BaseAdapter {
		private List<UserVehicleArray> vehiclesList;
		private Context mContext;
		Boolean field_vehicle_type = false;
		public VehicleListAdapter(Context context, List<UserVehicleArray> getStateList) {
			mContext = context;
			this.vehiclesList = getStateList;
		}

		@Override
		public int getCount() {
			return vehiclesList.size();
		}

		@Override
		public UserVehicleArray getItem(int i) {
			return vehiclesList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {

			try {
				if (view == null) {
					// A row is inflated only when no recycled view is passed in. The cast requires
					// mContext to be an Activity, which the caller supplies.
					view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.state_tv_layout, viewGroup, false);
				}
				TextView tv_name = view.findViewById(R.id.state_tv_adp);

				tv_name.setText(vehiclesList.get(position).getVehicleModel());


			} catch (Exception e) {
				e.printStackTrace();
			}

			return view;
		}
	}

	    	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// This item is consumed with no action, so selecting it does nothing.
		if (id == R.id.toolbar_bpcl_icon) {
			
			return true;
		}
		if (id == R.id.notification_icon) {
			startActivity(new Intent(OtherServicesMileageCalculator.this,NotificationActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
   
}
