/*
 * Collects a rating for a service chosen under a rating type and submits it to the server through
 * Retrofit. The type list is read from a SharedPreference cache, and it is fetched and cached in
 * the background only when the cache is empty. Choosing a type in the first dialog builds the
 * service names the second dialog shows, so a type must be chosen before a service. Submitting
 * checks the fields, sends the user name or "Guest", and clears the form when the server returns
 * status "1".
 */
package com.prirerio.b2c.other_services_module.rating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.other_services_module.feedback.GetFeedbackTitle;
import com.prirerio.b2c.other_services_module.feedback.TitleArray;
import com.prirerio.b2c.other_services_module.feedback.TitleTypeArray;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.webviews.GetAllBpclRating;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherServicesRating extends Fragment implements View.OnClickListener
{
	private int  i ;
	Toolbar  toolbar;
	String[] typeList;
	/**
	 * Index of the last chosen type, checked in advance when the type dialog opens again.
	 */
	private int typeSelect=0;
	TextView tv_type,tv_services,tv_count;
	EditText et_comment;
	EditText et_phone_no;
	LinearLayout btn_submit;
	SharedPreference share;
	/**
	 * Rating types, each holding its own list of services; it feeds both pickers.
	 */
	ArrayList<TitleTypeArray> RatingList = new ArrayList<TitleTypeArray>();
	/**
	 * Stays 0 in this class, so the service dialog always opens with its first item checked.
	 */
	int ManufactureSelect =0;
	TextView view_all_rating_txt;
	RatingBar ratingBar,ratingBar_default;
	TextView txtRatingValue,rate_tv;
	/**
	 * Values sent with the rating: the star value as text, the chosen service name and the chosen
	 * type name.
	 */
	String ratingval,titileid,title_type_selected;
	/**
	 * Service names of the chosen type, rebuilt each time a type is picked.
	 */
	String[] ManufactureString;
	/**
	 * Stays empty until a type with services is picked; Select_OutletServices uses its size as a
	 * gate.
	 */
	ArrayList<TitleArray> service_value = new ArrayList<TitleArray>();
	String mphonenumber="",comment="",username="";
	ApiInterface apiService;




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.other_service_rating, container, false);
		setUp(view);
		return view;
	}
	private void setUp(View v) {
		// The client must exist before get_rating_data runs below, because that method uses it.
		apiService = ApiClient.getClient().create(ApiInterface.class);
		share = SharedPreference.getInstance(getActivity());
		view_all_rating_txt=(TextView)v.findViewById(R.id.view_all_rating_txt);
		tv_type=(TextView)v.findViewById(R.id.tv_type);
		tv_services=(TextView)v.findViewById(R.id.tv_services);
		tv_count=(TextView)v.findViewById(R.id.tv_count);
		et_phone_no=(EditText)v.findViewById(R.id.et_phone_no);
		et_comment=(EditText)v.findViewById(R.id.et_comment);
		btn_submit=(LinearLayout)v.findViewById(R.id.btn_submit);
		tv_type.setOnClickListener(this);
		tv_services.setOnClickListener(this);
		view_all_rating_txt.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		RatingList= share.getFeedbackTitleList(SharedPreference.RATING_TITLE_LIST);
		// The fetch is asynchronous, so the type dialog shows no items until the callback has
		// stored the result.
		if (RatingList.size()==0) {
			get_rating_data();
		}
		et_comment.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				i++;
				// Shows the comment length against 1000, e.g. 12 characters gives "12/1000".
				tv_count.setText(String.valueOf((s.length() + "/1000")));
			}
			public void  beforeTextChanged(CharSequence s, int start,
										   int count, int after) {}
			public void  onTextChanged(CharSequence s, int start,
									   int before, int count) {}
		});

		ratingBar=(RatingBar)v.findViewById(R.id.ratingBar);
		txtRatingValue = (TextView)v.findViewById(R.id.txtRatingValue);
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				txtRatingValue.setText("Rating : " + String.valueOf(rating));
				if(fromUser){
					// Stored as the float's text, e.g. 4.0 becomes "4.0", and sent later as the
					// rating value.
					ratingval=  String.valueOf(rating);
					txtRatingValue.setText(String.valueOf(rating));
				}else{
					txtRatingValue.setText(String.valueOf(rating));
					ratingval=  String.valueOf(rating);

				}
			}
		});
	}


	private void get_rating_data() 
	{



		apiService.getBpclFeedbackRatingTitle().enqueue(new Callback<GetFeedbackTitle>() {
			@Override
			public void onResponse(Call<GetFeedbackTitle> call, Response<GetFeedbackTitle> response) {

				if (response!=null)
				{
					try {
						// Replaces the list and caches it. An exception while reading the body is
						// caught, so the list stays as it was.
						RatingList= (ArrayList<TitleTypeArray>) response.body().getTitleTypeArray();
						share.setFeedbackTitleList(SharedPreference.RATING_TITLE_LIST,RatingList);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}



				}

			}

			@Override
			public void onFailure(Call<GetFeedbackTitle> call, Throwable t) {
				Log.e("DataMap",t.toString());

			}
		});









		
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		
		
		case R.id.tv_type:
			Select_OutletType();
			break;
		case R.id.tv_services:
			Select_OutletServices();
			break;
		case R.id.view_all_rating_txt:
			startActivity(new Intent(getActivity(),GetAllBpclRating.class));
			break;
		case R.id.btn_submit:
			Send_Rating();
			break;

		default:
			break;
		}
		
		
	}

	/**
	 * Checks run in order: network, then the type, service and star rating, then an empty phone
	 * number, then the phone length. Only the first failing check shows its message.
	 */
	private void Send_Rating() {
		if (NetworkUtility.checkInternetConn(getActivity())) {
			// A type, a service and a rating must all be chosen; the picker fields stay empty until
			// a dialog item is clicked.
			if (tv_services.getText().toString().length() ==0 || tv_type.getText().toString().length() ==0 || ratingBar.getRating() ==0) {
				Toast.makeText(getActivity(), "Please enter all field.", Toast.LENGTH_SHORT).show();
			}

			else if (et_phone_no.getText().toString().length() ==0) {
				Toast.makeText(getActivity(), "Please enter phone number.", Toast.LENGTH_SHORT).show();
			} else if(et_phone_no.getText().toString().length() >=10 && et_phone_no.getText().toString().length() <=10)
			{
				comment = et_comment.getText().toString();
				mphonenumber=et_phone_no.getText().toString();
				send_rating();
			} else{
				Toast.makeText(getActivity(), "Please enter valid phone number.", Toast.LENGTH_SHORT).show();

			}
		}
		else
		{
			Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}

	}

	private void send_rating() {
		
		// The login flag is stored as text and compared without regard to case.
		if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
			username=share.getValue(SharedPreference.USER_NAME);
		}
		else
		{
			username="Guest";
		}


		// The progress dialog is closed on every callback path: success, any other status, an
		// exception and a network failure.
		DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");
		

		apiService.sendBpclRating(username,mphonenumber,ratingval,titileid,title_type_selected,comment).enqueue(new Callback<SendBpclRating>() {
			@Override
			public void onResponse(Call<SendBpclRating> call, Response<SendBpclRating> response) {

				try
				{
					// Only status "1" counts as success. Any other status closes the dialog and
					// keeps the form filled in, so the user can submit again.
					if (response!=null && response.body().getStatus().equalsIgnoreCase("1")) {
						Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
						// Clears the inputs, so the next submit again needs a type, a service, a
						// rating and a phone number.
						et_phone_no.setText("");
						et_comment.setText("");
						tv_services.setText("");
						tv_type.setText("");
						txtRatingValue.setText("5.0");
						ratingBar.setProgress(0);

						DialogUtility.pauseProgressDialog();
					}
					else
					{
						DialogUtility.pauseProgressDialog();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					DialogUtility.pauseProgressDialog();
				}


			}

			@Override
			public void onFailure(Call<SendBpclRating> call, Throwable t) {
				Log.e("DataMap",t.toString());
				DialogUtility.pauseProgressDialog();
			}
		});




	}

	private void Select_OutletType() {

		try
		{
			// The type is cleared before the dialog opens. If the dialog is dismissed without a
			// choice, the type stays empty and submit reports missing fields.
			tv_type.setText("");
			// The array is rebuilt from the current list each time, so it picks up types that
			// arrived after the screen opened.
			typeList= new  String[RatingList.size()];
			for (int i = 0; i < RatingList.size(); i++) {

				typeList[i]=RatingList.get(i).getTitleType();
			}
			ShowtypeList();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}




	}
	private void Select_OutletServices() 
	{
		// Without a chosen type there are no services, so the user is asked to pick a type first.
		if (service_value.size()>0) 
		{
			new AlertDialog.Builder(getActivity()).setTitle("Select Service").setSingleChoiceItems(ManufactureString, ManufactureSelect, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					// The chosen service name itself, not an id, is what the request sends as
					// titileid.
					titileid=ManufactureString[which];
					tv_services.setText(ManufactureString[which]);

				}
			}).show();
		}

		else 
		{
			Toast.makeText(getActivity(), "Please Select type", Toast.LENGTH_SHORT).show();
		}




	}

	private void ShowtypeList()
	{
		new AlertDialog.Builder(getActivity()).setTitle("Select Type").setSingleChoiceItems(typeList, typeSelect, new DialogInterface.OnClickListener() 
		{

			@Override
			public void onClick(DialogInterface dialog, int type) 
			{

				dialog.cancel();
				title_type_selected= typeList[type];
				tv_type.setText(title_type_selected);
				// A service of the type chosen before no longer fits, so it must be picked again.
				tv_services.setText("");
				// Kept so the same type is checked in advance when the dialog opens again.
				typeSelect = type;
				RatingList.get(type).getTitleTypeId();
				// The service list of the chosen index becomes the source for the service dialog,
				// and its names fill ManufactureString below.
				service_value=(ArrayList<TitleArray>) RatingList.get(type).getTitleArray();
				ManufactureString= new String[service_value.size()];
				for (int i = 0; i<service_value.size(); i++)
				{
					ManufactureString[i]= service_value.get(i).getTitleType();
				}

			}
		}).show();




	}

}
