/*
 * Collects a person's name, contact, birth date and address, fills city, state and district from a
 * six-digit pincode lookup, checks the fields and posts a registration request. onCreate wires the
 * views; typing a sixth pincode digit runs getStateCityByPincode, which clears the place fields
 * and fills them when its asynchronous reply arrives. Tapping the next button runs sendDataToNext,
 * which reads every field, checks them in a fixed order, builds a PetroCardRegistrationRequest and
 * passes it to doRegistration. The reply opens either a success dialog that restarts MainActivity
 * or an error dialog. The gender field is shared by the radio handlers and sendDataToNext.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.GeoLocationRequest;
import com.prirerio.b2c.nlp_module.bean.GeoLocationResponse;
import com.prirerio.b2c.nlp_module.bean.NLPUserDetail;
import com.prirerio.b2c.nlp_module.bean.PetroCardRegistrationRequest;
import com.prirerio.b2c.nlp_module.bean.RegistrationNLPResponse;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NLP_Registration_One_Activity extends AppCompatActivity implements View.OnClickListener {
    EditText et_firstname,et_middlename,et_lastname,et_mobileno,et_emailId,et_pincode,et_address,et_city,et_dob,et_state,et_District;
    LinearLayout ll_btn_next;
    /**
     * Holds the values read from the form; gender starts as "M" to match the male radio button
     * checked in onCreate.
     */
    String firstName = "",middileName = "",lastName = "",mobileNumber = "",emailId = "",pinCode = "",cityName = "",districtName = "",stateName = "",gender = "M",dob = "",address = "";
    RadioButton rb_female, rb_male;
    AlertDialog alertDialog;
    /**
     * Starting year, month and day for the birth-date picker, set on each call to showDate.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    NLPUserDetail nlpUserDetail;
    SharedPreference share;
    Toolbar toolbar;
    /**
     * Empty lists sent as the vehicle, fuel and other list fields of every registration request;
     * nothing in this class adds to them.
     */
    List<Object> vehtype = new ArrayList<>();
    List<Object> vehbrand = new ArrayList<>();
    List<Object> vehNo = new ArrayList<>();
    List<Object> fuelType = new ArrayList<>();
    List<Object> bdMoTins = new ArrayList<>();
    List<Object> othBdMoTins = new ArrayList<>();
    List<Object> inSexPDate = new ArrayList<>();

    ApiInterface apiInterface;
    /**
     * The pincode lookup and the registration call both go through this client.
     */
    ApiInterface apiInterface_NLP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_nlp_registration_one);

        share = SharedPreference.getInstance(this);

        apiInterface_NLP = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        et_firstname = (EditText)findViewById(R.id.et_firstname);
        et_middlename = (EditText)findViewById(R.id.et_middlename);
        et_lastname = (EditText)findViewById(R.id.et_lastname);
        et_mobileno = (EditText)findViewById(R.id.et_mobileno);
        et_emailId = (EditText)findViewById(R.id.et_emailId);
        et_pincode = (EditText)findViewById(R.id.et_pincode);
        et_address = (EditText)findViewById(R.id.et_address);
        et_city = (EditText)findViewById(R.id.et_city);
        et_dob = (EditText)findViewById(R.id.et_dob);
        et_state = (EditText)findViewById(R.id.et_state);
        et_District = (EditText)findViewById(R.id.et_District);

        ll_btn_next = (LinearLayout)findViewById(R.id.ll_btn_next);

        rb_female = (RadioButton)findViewById(R.id.rb_female);
        rb_male = (RadioButton)findViewById(R.id.rb_male);
        // Checked by default so the screen agrees with the initial gender value "M".
        rb_male.setChecked(true);

        toolbar = (Toolbar)findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        try {
            getSupportActionBar().setTitle("SmartDrive");
        } catch (Exception e) {

        }
        // The toolbar back arrow closes this screen and returns to the one below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Taps on city, state and district only show a hint to enter the pincode, because those
        // fields are filled by the pincode lookup.
        et_dob.setOnClickListener(this);
        et_District.setOnClickListener(this);
        et_state.setOnClickListener(this);
        et_city.setOnClickListener(this);
        ll_btn_next.setOnClickListener(this);

        et_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on any change that leaves exactly six characters, so editing one digit of
                // a full pincode starts a new lookup; the digits themselves are not checked here.
                if(s.length() == 6)
                {
                    getStateCityByPincode(s.toString().trim());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The keyboard is hidden first so it does not cover the progress dialog and any toast. City,
     * state and district are cleared before each lookup, so an earlier pincode's place is never
     * kept for this one. Without a connection, the no-internet toast is shown and no request is
     * made.
     */
    public void getStateCityByPincode(final String pincode)
    {
        Utils.hideKeyboard(NLP_Registration_One_Activity.this);
        et_state.setText("");
        et_city.setText("");
        et_District.setText("");
        boolean isNetworkAvailable = NetworkUtility.checkInternetConn(this);
        if (isNetworkAvailable == true) {
            // The progress dialog opened here is paused in the reply and failure callbacks.
            DialogUtility.showProgressDialog(NLP_Registration_One_Activity.this, false, "Please wait");
            // Only the pincode is sent; the reply is a list and just its first entry is read.
            Call<List<GeoLocationResponse>> callService = apiInterface_NLP.getStateCityByPincode(new GeoLocationRequest(pincode));
            callService.enqueue(new Callback<List<GeoLocationResponse>>() {
                @Override
                public void onResponse(Call<List<GeoLocationResponse>> call, Response<List<GeoLocationResponse>> response) {
                    if (response != null) {
                        try {
                            // A non-null error status means the pincode was not found: its text is
                            // shown as a toast and the place fields stay empty.
                            if(response.body().get(0).getErrorStatus() != null)
                            {
                                et_state.setText("");
                                et_city.setText("");
                                et_District.setText("");
                                Toast.makeText(NLP_Registration_One_Activity.this, response.body().get(0).getErrorStatus() ,Toast.LENGTH_SHORT).show();
                                DialogUtility.pauseProgressDialog();
                            }
                            else {
                                String city = response.body().get(0).getCity();
                                String state = response.body().get(0).getState();
                                String district = response.body().get(0).getDistrict();
                                et_state.setText(state);
                                et_city.setText(city);
                                et_District.setText(district);
                                // Set only on a successful lookup; sendDataToNext later reads the
                                // pincode from the text field again.
                                pinCode = pincode;
                                DialogUtility.pauseProgressDialog();
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }
                @Override
                public void onFailure(Call<List<GeoLocationResponse>> call, Throwable t) {
                    // On a network failure only a log line is written; the user sees the progress
                    // dialog close with the place fields still empty.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        }
        else {
            Toast.makeText(this,getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused, with its notification icon hidden on this screen.
        MenuItem item = menu.findItem(R.id.notification_icon);
        item.setVisible(false);
        return true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.et_District:
                Toast.makeText(this,getResources().getString(R.string.enter_pincode),Toast.LENGTH_SHORT).show();
                break;
                
            case R.id.et_state:
                Toast.makeText(this,getResources().getString(R.string.enter_pincode),Toast.LENGTH_SHORT).show();
                break;

            case R.id.et_city:
                Toast.makeText(this,getResources().getString(R.string.enter_pincode),Toast.LENGTH_SHORT).show();
                break;

            case R.id.et_dob:
                showDate(et_dob);
                break;


            case R.id.rb_male:
                onclick_rb_male();
                break;

            case R.id.rb_female:
                onclick_rb_female();
                break;

            case R.id.ll_btn_next:
                // formatDate catches its own parse errors, so this catch only covers the declared
                // exception.
                try {
                    sendDataToNext();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // show Date
    public void showDate(final TextView textView){
        final Calendar c = Calendar.getInstance();
        mYear =  1980;
        mMonth = 4;
        mDay = 1;
        DatePickerDialog datePickerDialog = new DatePickerDialog(NLP_Registration_One_Activity.this, R.style.DialogTheme ,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Keeps the two gender buttons exclusive and the gender field in step: if male is now checked,
     * female is cleared and gender becomes "M"; otherwise female is checked and gender becomes
     * "F".
     */
    private void onclick_rb_male()
    {
        if (rb_male.isChecked()==true) {
            rb_female.setChecked(false);
            gender = "M";
        }
        else {
            rb_female.setChecked(true);
            gender = "F";
        }
    }
    /**
     * Mirror of onclick_rb_male for the female button.
     */
    private void onclick_rb_female()
    {
        if (rb_female.isChecked()==true) {
            rb_male.setChecked(false);
            gender = "F";
        }
        else
        {
            rb_male.setChecked(true);
            gender = "M";
        }
    }

    /**
     * Reads every field, trimmed, into the instance fields and into NLPUserDetail, then runs the
     * checks. The first failing check shows its toast and nothing is sent; only when all pass is
     * the request built and handed to doRegistration.
     */
    public void sendDataToNext() throws ParseException {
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

        // The setters below repeat the constructor values, except that the birth date is replaced
        // by its formatDate output.
        nlpUserDetail = new NLPUserDetail(firstName,middileName,lastName,mobileNumber,emailId,pinCode,cityName,districtName,stateName,gender,dob,address);
        nlpUserDetail.setFirstName(firstName);
        nlpUserDetail.setMiddileName(middileName);
        nlpUserDetail.setLastName(lastName);
        nlpUserDetail.setMobileNumber(mobileNumber);
        nlpUserDetail.setEmailId(emailId);
        nlpUserDetail.setPinCode(pinCode);
        nlpUserDetail.setCityName(cityName);
        nlpUserDetail.setStateName(stateName);
        nlpUserDetail.setDistrictName(districtName);
        nlpUserDetail.setGender(gender);
        nlpUserDetail.setAddress(address);
        // "5-3-1990" becomes "05-Mar-1990"; an empty or unparsable date gives null, but an empty
        // date already fails the mandatory check below.
        nlpUserDetail.setDob(formatDate(dob));

        // First name, last name, mobile, birth date, email, pincode and address are mandatory;
        // middle name may be empty.
        if (firstName.length() != 0 && lastName.length() != 0 && mobileNumber.length() != 0 && dob.length() != 0 && emailId.length() != 0 && pinCode.length() != 0 && address.length() != 0)
        {
            // Checked in this order: name lengths up to 20, phone and email format, email up to
            // 50, pincode exactly 6 characters, then address from 10 to 400 characters.
            if (firstName.length() > 20) {
                Toast.makeText(this, getResources().getString(R.string.first_name_error), Toast.LENGTH_SHORT).show();
            }
            else if (middileName.length() > 20) {
                Toast.makeText(this, getResources().getString(R.string.middile_name_error), Toast.LENGTH_SHORT).show();
            }
            else if (lastName.length() > 20) {
                Toast.makeText(this, getResources().getString(R.string.last_name_error), Toast.LENGTH_SHORT).show();
            }
            else if (!Utils.isPhoneNumberValid(mobileNumber)) {
                Toast.makeText(NLP_Registration_One_Activity.this,"Please Enter Valid Number.", Toast.LENGTH_SHORT).show();
            }
            else if (!Utils.isEmailValid(emailId)) {
                Toast.makeText(NLP_Registration_One_Activity.this,"Please Enter Valid Email.", Toast.LENGTH_SHORT).show();
            }
            else if (emailId.length() > 50) {
                Toast.makeText(this, getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
            }
            else if (pinCode.length() != 6) {
                Toast.makeText(this, getResources().getString(R.string.pincode_error), Toast.LENGTH_SHORT).show();
            }
            else if (address.length() < 10) {
                Toast.makeText(this, getResources().getString(R.string.min_address_error), Toast.LENGTH_SHORT).show();
            }
            else if (address.length() > 400) {
                Toast.makeText(this, getResources().getString(R.string.max_address_error), Toast.LENGTH_SHORT).show();
            }
            else if (cityName.length() != 0 && stateName.length() != 0 && districtName.length() != 0)  {
                // The name on the card is the first name, and the same address, pincode, state,
                // district and city are copied into the P, C and D address groups. The remaining
                // fields take fixed values set here.
                PetroCardRegistrationRequest petroCardRegistrationRequest = new PetroCardRegistrationRequest();
                petroCardRegistrationRequest.setProgramType("CN");
                petroCardRegistrationRequest.setFirstName(nlpUserDetail.getFirstName());
                petroCardRegistrationRequest.setMiddleName(nlpUserDetail.getMiddileName());
                petroCardRegistrationRequest.setLastName(nlpUserDetail.getLastName());
                petroCardRegistrationRequest.setNameOnCard(nlpUserDetail.getFirstName());
                petroCardRegistrationRequest.setGender(nlpUserDetail.getGender());
                petroCardRegistrationRequest.setDob(nlpUserDetail.getDob());
                petroCardRegistrationRequest.setStdCode("");
                petroCardRegistrationRequest.setPhone("");
                petroCardRegistrationRequest.setMobile(nlpUserDetail.getMobileNumber());
                petroCardRegistrationRequest.setEmail(nlpUserDetail.getEmailId());
                petroCardRegistrationRequest.setMaritalStatus("1");
                petroCardRegistrationRequest.setAnniversary("");
                petroCardRegistrationRequest.setIndPlace("None");
                petroCardRegistrationRequest.setOrgName("None");
                petroCardRegistrationRequest.setLpgConn("1");
                petroCardRegistrationRequest.setLpgId("");
                petroCardRegistrationRequest.setMthMaiName("None");
                petroCardRegistrationRequest.setCardReq("N");
                petroCardRegistrationRequest.setPAdd1(nlpUserDetail.getAddress());
                petroCardRegistrationRequest.setPPinCode(nlpUserDetail.getPinCode());
                petroCardRegistrationRequest.setPState(nlpUserDetail.getStateName());
                petroCardRegistrationRequest.setPDistrict(nlpUserDetail.getDistrictName());
                petroCardRegistrationRequest.setPCity(nlpUserDetail.getCityName());
                petroCardRegistrationRequest.setCAdd1(nlpUserDetail.getAddress());
                petroCardRegistrationRequest.setCPincode(nlpUserDetail.getPinCode());
                petroCardRegistrationRequest.setCpState(nlpUserDetail.getStateName());
                petroCardRegistrationRequest.setCDistrict(nlpUserDetail.getDistrictName());
                petroCardRegistrationRequest.setCCity(nlpUserDetail.getCityName());
                petroCardRegistrationRequest.setDAdd1(nlpUserDetail.getAddress());
                petroCardRegistrationRequest.setDPincode(nlpUserDetail.getPinCode());
                petroCardRegistrationRequest.setDpState(nlpUserDetail.getStateName());
                petroCardRegistrationRequest.setDDistrict(nlpUserDetail.getDistrictName());
                petroCardRegistrationRequest.setDCity(nlpUserDetail.getCityName());
                petroCardRegistrationRequest.setOccupation("");
                petroCardRegistrationRequest.setOthOccupation("");
                petroCardRegistrationRequest.setAnnIncome("0");
                petroCardRegistrationRequest.setVehtype(vehtype);
                petroCardRegistrationRequest.setVehbrand(vehbrand);
                petroCardRegistrationRequest.setVehNo(vehNo);
                petroCardRegistrationRequest.setFuelType(fuelType);
                petroCardRegistrationRequest.setBdMoTins(bdMoTins);
                petroCardRegistrationRequest.setOthBdMoTins(othBdMoTins);
                petroCardRegistrationRequest.setInSexPDate(inSexPDate);
                petroCardRegistrationRequest.setCRecRdHld("");
                petroCardRegistrationRequest.setOthcRecRdHld("");
                petroCardRegistrationRequest.setDbtCrDhld("");
                petroCardRegistrationRequest.setOthdbtCrDhld("");
                petroCardRegistrationRequest.setSelPmtMtd("pay");
                petroCardRegistrationRequest.setSelPmMod("0");
                petroCardRegistrationRequest.setAppNo("");
                petroCardRegistrationRequest.setTotAmt("50");
                // Validation has passed, so the request is now sent.
                doRegistration(petroCardRegistrationRequest);
            }
            else {
                Toast.makeText(this, "Please fill all mandatory field.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Please fill all mandatory field.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the request when a connection is present; without one only the no-internet toast is
     * shown. The reply is a list and only its first entry is read.
     */
    public void doRegistration(PetroCardRegistrationRequest petroCardRegistrationRequest)
    {
        boolean isNetworkAvailable = NetworkUtility.checkInternetConn(this);
        if (isNetworkAvailable == true) {
            DialogUtility.showProgressDialog(NLP_Registration_One_Activity.this, true, "Please wait");
            Call<List<RegistrationNLPResponse>> callService = apiInterface_NLP.doNLPRegistration(petroCardRegistrationRequest);
            callService.enqueue(new Callback<List<RegistrationNLPResponse>>() {
                @Override
                public void onResponse(Call<List<RegistrationNLPResponse>> call, Response<List<RegistrationNLPResponse>> response) {
                    if (response != null) {
                        try {
                            Log.e("DataMap",response.body().get(0).toString());
                            RegistrationNLPResponse registrationNLPResponse = response.body().get(0);
                            // Checked in this order: a non-null message means success and wins
                            // even if error fields are also set; then the error message, then the
                            // validation message, then a generic error text.
                            if(registrationNLPResponse.getMessage() != null) {
                                // The success dialog shows a fixed text from resources, not the
                                // server's message.
                                showSuccessAlertDialog(NLP_Registration_One_Activity.this,getResources().getString(R.string.kyc_meesage));
                                DialogUtility.pauseProgressDialog();
                            }
                            else if(registrationNLPResponse.getErrorMsg() != null) {
                                    showdialog(registrationNLPResponse.getErrorMsg(), 0);
                                    DialogUtility.pauseProgressDialog();
                            }
                            else if(registrationNLPResponse.getErrorMsgValidation() != null) {
                                showdialog(registrationNLPResponse.getErrorMsgValidation(), 0);
                                DialogUtility.pauseProgressDialog();
                            }
                            else {
                                showdialog(getResources().getString(R.string.error_occured), 0);
                                DialogUtility.pauseProgressDialog();
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }
                @Override
                public void onFailure(Call<List<RegistrationNLPResponse>> call, Throwable t) {
                    // A network failure is logged and the progress dialog closed; no dialog or
                    // toast is shown.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        }
        else {
            Toast.makeText(this,getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the picker's "d-M-yyyy" text into "dd-MMM-yyyy", e.g. "5-3-1990" into "05-Mar-1990".
     * The numeric pattern still reads one-digit day and month, and the month name follows the
     * default locale. Any parse failure, including an empty string, returns null.
     */
    public String formatDate(String date) {
        String dateStr = null;
        try {
            Date dateInput = new SimpleDateFormat("dd-MM-yyyy").parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");

            dateStr = outputFormat.format(dateInput);
        } catch (Exception e) {
            e.printStackTrace();
            dateStr = null;
        }
        return dateStr;
    }

    /**
     * Web addresses in the message are turned into links and made clickable in the dialog's text
     * view. Pressing OK opens MainActivity with flags that clear the whole task, so this screen
     * and its back stack are removed.
     */
    public void showSuccessAlertDialog(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(NLP_Registration_One_Activity.this);
        View subView = inflater.inflate(R.layout.dialog_layout, null);
        TextView textView = (TextView) subView.findViewById(R.id.textView);
        SpannableString s = new SpannableString(message);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        textView.setText(s);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Stored in the shared alertDialog field, which showdialog also overwrites; the OK handler
        // dismisses whatever that field holds when it is pressed.
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("Registration")
                .setView(subView)
                .create();
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                Intent intent = new Intent(NLP_Registration_One_Activity.this,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a plain message with an OK button that only closes the dialog, leaving the form as it
     * was so the user can correct it.
     */
    public void showdialog(String message , final int tag)
    {
        alertDialog = new AlertDialog.Builder(NLP_Registration_One_Activity.this).create();
        alertDialog.setTitle("Registration");
        alertDialog.setMessage(message);

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
