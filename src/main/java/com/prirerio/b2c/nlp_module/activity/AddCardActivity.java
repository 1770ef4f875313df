/*
 * Collects a new card holder's details, validates them and submits them to the NLP service as an
 * add-card request. On start it reads the login id from shared preferences and asks the service
 * about the user's existing cards, then shows the server's reply in a dialog. Typing a
 * six-character pincode triggers a lookup that fills the state, city and district fields; tapping
 * those fields only shows a hint to enter the pincode. submitData then reads every field, checks
 * the phone, email, pincode and required names, and passes a request to addCard. A reply that
 * carries a card preference shows a success dialog, and its OK button closes the screen.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.AddNewCardRequest;
import com.prirerio.b2c.nlp_module.bean.AddNewCardResponse;
import com.prirerio.b2c.nlp_module.bean.CheckNoOfCradsRequest;
import com.prirerio.b2c.nlp_module.bean.CheckNoOfCradsResponse;
import com.prirerio.b2c.nlp_module.bean.GeoLocationRequest;
import com.prirerio.b2c.nlp_module.bean.GeoLocationResponse;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    EditText et_nameoncard, et_firstname, et_middlename, et_lastname, et_mobileno,
            et_dob, et_emailId, et_pincode, et_city, et_District, et_state, et_address;
    LinearLayout ll_btn_next;
    /**
     * Starting date for the date-of-birth picker. showDate sets these before each dialog, and
     * mMonth is zero-based as DatePickerDialog expects.
     */
    private int mYear, mMonth, mDay;
    AlertDialog alertDialog;
    SharedPreference share;
    /**
     * The pincode lookup, the card-count check and the add-card call all go through
     * apiInterface_NLP.
     */
    ApiInterface apiInterface, apiInterface_NLP;
    /**
     * Snapshot of the form, taken by submitData on each submit. gender starts as "Male" and only
     * the radio-button handlers change it. A successful pincode lookup also writes pinCode, but
     * submitData overwrites it from the field before sending.
     */
    String loginId = "", nameoncard = "", firstName = "", middileName = "", lastName = "",
            mobileNumber = "", emailId = "", pinCode = "", cityName = "", districtName = "",
            stateName = "", gender = "Male", dob = "", address = "";
    RadioButton rb_male, rb_female;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_add_card);
        share = SharedPreference.getInstance(AddCardActivity.this);
        apiInterface_NLP = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Login id used by both the card-count check and the add-card request. It is read once
        // here, so a change in preferences after onCreate is not seen.
        loginId = share.getValue(SharedPreference.CU_NUMBER_NLP);
        et_nameoncard = (EditText) findViewById(R.id.et_nameoncard);
        et_firstname = (EditText) findViewById(R.id.et_firstname);
        et_middlename = (EditText) findViewById(R.id.et_middlename);
        et_lastname = (EditText) findViewById(R.id.et_lastname);
        et_mobileno = (EditText) findViewById(R.id.et_mobileno);
        et_emailId = (EditText) findViewById(R.id.et_emailId);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        et_address = (EditText) findViewById(R.id.et_address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_dob = (EditText) findViewById(R.id.et_dob);
        et_state = (EditText) findViewById(R.id.et_state);
        et_District = (EditText) findViewById(R.id.et_District);
        ll_btn_next = (LinearLayout) findViewById(R.id.ll_btn_next);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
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
        // The date field opens a picker. The state, city and district fields get click handlers
        // only to remind the user that these fields are filled from the pincode.
        et_dob.setOnClickListener(this);
        et_District.setOnClickListener(this);
        et_state.setOnClickListener(this);
        et_city.setOnClickListener(this);
        ll_btn_next.setOnClickListener(this);
        et_pincode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Look up state, city and district once a full pincode is entered
                if (s.length() == 6) {
                    // Runs on every edit that leaves exactly six characters, so retyping the same
                    // pincode triggers another lookup. The length check counts any spaces, and the
                    // trim happens only afterwards.
                    getStateCityByPincode(s.toString().trim());
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Started after all views and listeners are set up, because its reply is shown in a dialog
        // over this screen.
        checkNoOfCards();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused here with the notification icon hidden.
        MenuItem notification = menu.findItem(R.id.notification_icon);
        notification.setVisible(false);
        return true;
    }

    public void getStateCityByPincode(final String pincode) {

        // Hides the keyboard before the progress dialog appears for the lookup.
        Utils.hideKeyboard(AddCardActivity.this);
        if (NetworkUtility.checkInternetConn(AddCardActivity.this)) {
            DialogUtility.showProgressDialog(AddCardActivity.this, false, "Please wait");
            Call<List<GeoLocationResponse>> call1 = apiInterface_NLP.getStateCityByPincode(new GeoLocationRequest(pincode));
            call1.enqueue(new Callback<List<GeoLocationResponse>>() {
                @Override
                public void onResponse(Call<List<GeoLocationResponse>> call, Response<List<GeoLocationResponse>> response) {

                    if (response != null) {
                        try {
                            // Only the first element of the reply list is read. An error status
                            // clears the three location fields, and those empty fields keep
                            // submitData from sending until a pincode resolves. A null body or an
                            // empty list throws inside the try and is caught, which leaves the
                            // fields unchanged and only closes the progress dialog.
                            if (response.body().get(0).getErrorStatus() != null) {
                                et_state.setText("");
                                et_city.setText("");
                                et_District.setText("");
                                Toast.makeText(AddCardActivity.this, response.body().get(0).getErrorStatus(), Toast.LENGTH_SHORT).show();
                                DialogUtility.pauseProgressDialog();
                            } else {
                                String city = response.body().get(0).getCity();
                                String state = response.body().get(0).getState();
                                String district = response.body().get(0).getDistrict();
                                et_state.setText(state);
                                et_city.setText(city);
                                et_District.setText(district);
                                // Remembered here, although submitData rereads the pincode from
                                // the field before sending.
                                pinCode = pincode;
                                DialogUtility.pauseProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<GeoLocationResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    // On a network failure the location fields keep whatever they held before, and
                    // the user sees nothing beyond the log entry.
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            // With no connection no lookup is made, and the location fields stay as they were.
            Toast.makeText(AddCardActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Taps on state, city and district only show a hint, because those
        // fields are filled by the pincode lookup.
        switch (v.getId()) {
            case R.id.et_District:
                Toast.makeText(AddCardActivity.this, getResources().getString(R.string.enter_pincode), Toast.LENGTH_SHORT).show();
                break;
            case R.id.et_city:
                Toast.makeText(AddCardActivity.this, getResources().getString(R.string.enter_pincode), Toast.LENGTH_SHORT).show();
                break;
            case R.id.et_dob:
                showDate(et_dob);
                break;
            case R.id.et_state:
                Toast.makeText(AddCardActivity.this, getResources().getString(R.string.enter_pincode), Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_btn_next:
                submitData();
                break;
            case R.id.rb_female:
                onclick_rb_female();
                break;
            case R.id.rb_male:
                onclick_rb_male();
                break;
        }

    }

    public void showDate(final TextView tv_DOB) {
        final Calendar c = Calendar.getInstance();
        // The picker opens on 1 May 1980 each time, not on the date chosen before. Month 4 is May
        // in the zero-based numbering that DatePickerDialog uses.
        mYear = 1980;
        mMonth = 4;
        mDay = 1;

        DatePickerDialog datePickerDialog = new DatePickerDialog(AddCardActivity.this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking 15 August 1990 gives 7 and writes
                        // "15-8-1990". Day and month are not zero-padded, and formatDate still
                        // parses them.
                        tv_DOB.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay);

        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    /**
     * Keeps the two buttons mutually exclusive and gender in step with them. If male ends up
     * unchecked, female is checked instead, so one gender is always selected.
     */
    private void onclick_rb_male() {
        if (rb_male.isChecked()) {
            rb_female.setChecked(false);
            gender = "Male";
        } else {
            rb_female.setChecked(true);
            gender = "Female";
        }
    }

    /**
     * Mirror of onclick_rb_male for the female button. If female ends up unchecked, male is
     * checked and gender goes back to "Male".
     */
    private void onclick_rb_female() {
        if (rb_female.isChecked()) {
            rb_male.setChecked(false);
            gender = "Female";


        } else {
            rb_male.setChecked(true);
            gender = "Male";

        }
    }

    /**
     * Reads every field, then checks them in this order: valid phone, valid email, a six-character
     * pincode, and finally that first name, last name, name on card, city, state and district are
     * all non-empty. Each failing check except the last shows a toast. If only the last check
     * fails, nothing is shown and no request is sent. Middle name, address and date of birth are
     * not checked.
     */
    public void submitData() {
        nameoncard = et_nameoncard.getText().toString().trim();
        firstName = et_firstname.getText().toString().trim();
        middileName = et_middlename.getText().toString().trim();
        lastName = et_lastname.getText().toString().trim();
        mobileNumber = et_mobileno.getText().toString().trim();
        dob = et_dob.getText().toString().trim();
        emailId = et_emailId.getText().toString().trim();
        pinCode = et_pincode.getText().toString().trim();
        cityName = et_city.getText().toString().trim();
        districtName = et_District.getText().toString().trim();
        stateName = et_state.getText().toString().trim();
        address = et_address.getText().toString().trim();

        if (!Utils.isPhoneNumberValid(mobileNumber)) {
            Toast.makeText(this, "Please Enter Valid Number.", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isEmailValid(emailId)) {
            Toast.makeText(this, "Please Enter Valid Email.", Toast.LENGTH_SHORT).show();
        } else if (pinCode.length() != 6) {
            Toast.makeText(this, getResources().getString(R.string.pincode_error), Toast.LENGTH_SHORT).show();
        } else if (firstName.length() != 0 && lastName.length() != 0 && nameoncard.length() != 0 && cityName.length() != 0 && stateName.length() != 0 && districtName.length() != 0) {
            AddNewCardRequest request = new AddNewCardRequest();
            request.setLoginId(loginId);
            request.setFirstName(firstName);
            request.setMiddleName(middileName);
            request.setLastName(lastName);
            request.setNameOnCard(nameoncard);
            // An empty or unparsable date becomes null through formatDate, and the request is
            // still sent without a date of birth.
            request.setDob(formatDate(dob));
            request.setGender(gender);
            request.setMobile(mobileNumber);
            request.setEmail(emailId);
            // These four values are the same for every request and do not come from the form.
            request.setMaritalStatus("1");
            request.setOrgName("");
            request.setRelation("Brother");
            request.setCardReq("N");
            // The single address, city, district, state and pincode entered are sent for both the
            // C-prefixed and the D-prefixed address groups.
            request.setCAdd1(address);
            request.setCpState(stateName);
            request.setCCity(cityName);
            request.setCDistrict(districtName);
            request.setCPincode(pinCode);
            request.setDAdd1(address);
            request.setDCity(cityName);
            request.setDPincode(pinCode);
            request.setDDistrict(districtName);
            request.setDpState(stateName);
            // More fixed values, the same for every request.
            request.setAadharNo("");
            request.setSelPmtMtd("pay");
            request.setTotAmt("0");
            request.setSelPmMod("0");
            request.setAppNo("");
            addCard(request);
        }
    }

    /**
     * Sends the request and reports the outcome in a dialog. Only the success dialog, tag 1,
     * closes the screen when dismissed.
     */
    public void addCard(final AddNewCardRequest addNewCardRequest) {
        if (NetworkUtility.checkInternetConn(AddCardActivity.this)) {
            DialogUtility.showProgressDialog(AddCardActivity.this, false, "Please wait");
            Call<List<AddNewCardResponse>> call1 = apiInterface_NLP.addNewCard(addNewCardRequest);
            call1.enqueue(new Callback<List<AddNewCardResponse>>() {
                @Override
                public void onResponse(Call<List<AddNewCardResponse>> call, Response<List<AddNewCardResponse>> response) {

                    if (response != null) {
                        try {
                            Log.e("DataMap", response.body().get(0).toString());
                            AddNewCardResponse response1 = response.body().get(0);

                            // Checks the first reply element in priority order. A non-null card
                            // preference counts as success even if error fields are also set;
                            // after it come errorMsg, then errorStatus, then a generic message. A
                            // null body or an empty list is caught below and only closes the
                            // progress dialog, without a message.
                            if (response1.getCardPreference() != null) {
                                showdialog("Card Added Successfully", 1);
                                DialogUtility.pauseProgressDialog();
                            } else if (response1.getErrorMsg() != null) {
                                showdialog(response1.getErrorMsg(), 0);
                                DialogUtility.pauseProgressDialog();
                            } else if (response1.getErrorStatus() != null) {
                                showdialog(response1.getErrorStatus(), 0);
                                DialogUtility.pauseProgressDialog();
                            } else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                                DialogUtility.pauseProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<AddNewCardResponse>> call, Throwable t) {
                    // A failed call shows no dialog, so the user stays on the filled form and can
                    // submit again.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            Toast.makeText(AddCardActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    // Converts a "dd-MM-yyyy" date to "dd-MMM-yyyy"; returns null if it can't be parsed
    public String formatDate(String date) {
        // Example: "5-3-1990" parses to 5 March 1990 and formats as "05-Mar-1990". No Locale is
        // passed, so the month abbreviation follows the device's default locale.
        try {
            DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date d = originalFormat.parse(date);
            DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy");
            date = targetFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            // Catches both a ParseException, such as on an empty string, and any other failure; in
            // either case the caller receives null.
            date = null;
        }
        return date;
    }

    public void showdialog(String message, final int tag) {
        // Each call builds a new dialog and stores it in alertDialog, which the OK handler then
        // dismisses.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Add New Card");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // tag 1 means the card was added, so leave the screen
                if (tag == 1) {
                    alertDialog.dismiss();
                    finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Runs once from onCreate. The server's errorMsg or succMsg is shown as-is with tag 0, so
     * dismissing the dialog leaves the user on the form either way.
     */
    public void checkNoOfCards() {
        if (NetworkUtility.checkInternetConn(AddCardActivity.this)) {
            DialogUtility.showProgressDialog(AddCardActivity.this, true, "Please wait");
            Call<List<CheckNoOfCradsResponse>> call1 = apiInterface_NLP.checkNoOfCards(new CheckNoOfCradsRequest(loginId));
            call1.enqueue(new Callback<List<CheckNoOfCradsResponse>>() {
                @Override
                public void onResponse(Call<List<CheckNoOfCradsResponse>> call, Response<List<CheckNoOfCradsResponse>> response) {

                    if (response != null) {
                        try {
                            Log.e("DataMap", response.body().get(0).toString());
                            CheckNoOfCradsResponse response1 = response.body().get(0);

                            // errorMsg is checked before succMsg, so a reply carrying both shows
                            // the error.
                            if (response1.getErrorMsg() != null) {
                                showdialog(response1.getErrorMsg(), 0);
                                DialogUtility.pauseProgressDialog();
                            } else if (response1.getSuccMsg() != null) {
                                showdialog(response1.getSuccMsg(), 0);
                                DialogUtility.pauseProgressDialog();
                            } else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                                DialogUtility.pauseProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<CheckNoOfCradsResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            Toast.makeText(AddCardActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
