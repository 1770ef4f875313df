/*
 * A Fragment that shows the signed-in user's profile, lets the user edit it and sends it back
 * through the `ApiInterface` calls. On creation it loads the profile, picks one entry from the
 * returned list and copies it into form fields that start disabled. The edit icon switches the
 * form between read-only and edit mode, using the visibility of the save button as the mode flag.
 * Saving first copies the form into the request fields, then checks mobile, email and pincode
 * before posting the profile. Each six-character pincode triggers a lookup that fills the state
 * and city fields.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.GeoLocationRequest;
import com.prirerio.b2c.nlp_module.bean.GeoLocationResponse;
import com.prirerio.b2c.nlp_module.bean.SaveUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.SaveUserProfileResponse;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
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

public class NlpUserProfileActivity extends Fragment implements View.OnClickListener {
    View rootView;
    SharedPreference sharedPreference;
    ApiInterface apiInterface, apiInterfaceNew;
    /**
     * `loginID` is read from shared preferences once in `onCreateView` and is sent with both the
     * load and the save request.
     */
    String loginID = "", formattedDate = "", lastName = "";
    /**
     * Replaced by the response body when the profile loads, so it can become null if the body is
     * null.
     */
    List<ViewUserProfileResponse> list = new ArrayList<>();
    List<SaveUserProfileResponse> list_save = new ArrayList<>();
    /**
     * The entry chosen from the load response; while it stays null, `updateUI` is never called and
     * the form stays empty.
     */
    ViewUserProfileResponse viewUserProfileResponse;
    SaveUserProfileResponse saveUserProfileResponse;
    EditText et_first_name, et_last_name, et_dob, et_address, et_pincode, et_mobile_number, et_email, et_card_name;
    TextView  et_city,et_state;
    ImageView iv_edit;
    Button ll_btn_next;
    RadioButton rb_male, rb_female;
    /**
     * Overwritten with fixed values on every `showDate` call, so a picked date is not remembered
     * as the next starting point.
     */
    int mYear, mMonth, mDay;
    AlertDialog alertDialog;
    Toolbar toolbar;
    /**
     * Request values, all reassigned by `getValues` right before each save request is built, so
     * their initial empty strings are never sent.
     */
    String pPinCode = "", gender = "", pAdd1 = "", cpState = "", addProofNo = "", othcRecRdHld = "", kycAddProofDtl = "", nameOnCard = "", idProofNo = "", pDistrict = "", cDistrict = "", dbtCrDhld = "", email = "", cardPreference = "", cAdd1 = "", orgName = "", lpgConn = "", othdbtCrDhld = "", panNo = "", pState = "", mobile = "", mthMaiName = "", indPlace = "", cPincode = "", cRecRdHld = "", stdCode = "", firstName = "", pCity = "", phone = "", dob = "", middleName = "", kycIdProofDtl = "", cCity = "", maritalStatus = "";
    List<Object> othBdMoTins = null;
    /**
     * Holds "M" or "F" from the loaded profile or a radio click; stays empty if the profile gender
     * is neither letter and the user never taps a radio.
     */
    String genderChar = "";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ui_nlp_user_profile, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        // Two clients are built, but all three requests in this class (load, save, pincode lookup)
        // go through `apiInterface`.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterfaceNew = ApiClient.getClient().create(ApiInterface.class);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        et_card_name = (EditText) rootView.findViewById(R.id.et_card_name);
        et_first_name = (EditText) rootView.findViewById(R.id.et_first_name);
        et_last_name = (EditText) rootView.findViewById(R.id.et_last_name);
        et_dob = (EditText) rootView.findViewById(R.id.et_dob);
        et_address = (EditText) rootView.findViewById(R.id.et_address);
        et_pincode = (EditText) rootView.findViewById(R.id.et_pincode);
        et_city = rootView.findViewById(R.id.et_city);
        et_state = (TextView) rootView.findViewById(R.id.et_state);
        et_mobile_number = (EditText) rootView.findViewById(R.id.et_mobile_number);
        et_email = (EditText) rootView.findViewById(R.id.et_email);
        iv_edit = (ImageView) rootView.findViewById(R.id.iv_edit);
        ll_btn_next = (Button) rootView.findViewById(R.id.ll_btn_next);
        rb_male = (RadioButton) rootView.findViewById(R.id.rb_male);
        rb_female = (RadioButton) rootView.findViewById(R.id.rb_female);
        // Start in read-only mode: save button hidden and every input disabled until the edit icon
        // is tapped.
        ll_btn_next.setVisibility(View.GONE);
        et_card_name.setEnabled(false);
        et_first_name.setEnabled(false);
        et_last_name.setEnabled(false);
        et_dob.setEnabled(false);
        et_address.setEnabled(false);
        et_pincode.setEnabled(false);
        et_state.setEnabled(false);
        et_city.setEnabled(false);
        et_mobile_number.setEnabled(false);
        et_email.setEnabled(false);
        rb_male.setEnabled(false);
        rb_female.setEnabled(false);
        et_dob.setOnClickListener(this);
        ll_btn_next.setOnClickListener(this);
        rb_male.setOnClickListener(this);
        rb_female.setOnClickListener(this);
        // City and state are filled only by the pincode lookup; tapping them just shows a toast
        // asking for a pincode.
        et_city.setOnClickListener(this);
        et_state.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        // The request is asynchronous and its response is handled on the main thread after this
        // method returns, so the pincode watcher below is already attached when `updateUI` fills
        // the form.
        getNlpUserProfile(loginID);
        et_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires whenever the text length is exactly 6, including when `updateUI` sets a
                // six-character pincode, so a loaded profile also triggers a lookup that
                // overwrites its state and city; deleting a seventh character back to six fires it
                // again.
                if (s.length() == 6) {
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
        return rootView;
    }

    private void getNlpUserProfile(String loginId) {

        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            // Retrofit runs the call in the background and delivers the callback on the main
            // thread, so the UI can be touched directly inside it.
            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(loginId)).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {
                    if (response != null) {
                        try {
                            list = response.body();
                            // Retrofit gives a null body for unsuccessful HTTP codes, which skips
                            // the search and leaves the form empty.
                            if (list != null) {
                                // the profile entry is the first one carrying a mother's maiden name
                                for (int i = 0; i < list.size(); i++) {
                                    if ((list.get(i).getMthMaiName()) != null) {
                                        viewUserProfileResponse = list.get(i);
                                        break;
                                    }
                                }
                            }
                            // Dismissed before `updateUI` runs, so an exception while filling the
                            // form still falls to the catch, which dismisses again.
                            DialogUtility.pauseProgressDialog();

                            if (viewUserProfileResponse != null) {
                                updateUI();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ViewUserProfileResponse>> call, Throwable t) {
                    // A network failure is only logged; the user sees the progress dialog close
                    // with an empty form.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            // Without a connection nothing is requested and the form stays empty.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the form from the communication address fields (`cAdd1`, `cPincode`, `cpState`,
     * `cCity`) of the selected entry.
     */
    private void updateUI() {
        et_card_name.setText(viewUserProfileResponse.getNameOnCard());
        et_first_name.setText(viewUserProfileResponse.getFirstName());
        et_last_name.setText(viewUserProfileResponse.getLastName());
        et_dob.setText(viewUserProfileResponse.getDob());
        et_address.setText(viewUserProfileResponse.getCAdd1());
        et_pincode.setText(viewUserProfileResponse.getCPincode());
        et_state.setText(viewUserProfileResponse.getCpState());
        et_city.setText(viewUserProfileResponse.getCCity());
        et_mobile_number.setText(viewUserProfileResponse.getMobile());
        et_email.setText(viewUserProfileResponse.getEmail());
        // Gender is compared case-insensitively; a value other than F or M leaves both radios
        // unchecked and `genderChar` unchanged.
        if (viewUserProfileResponse.getGender().equalsIgnoreCase("F")) {
            rb_male.setChecked(false);
            rb_female.setChecked(true);
            genderChar = "F";
        } else if (viewUserProfileResponse.getGender().equalsIgnoreCase("M")) {
            rb_male.setChecked(true);
            rb_female.setChecked(false);
            genderChar = "M";
        }
    }

    /**
     * One listener serves all clickable views and dispatches on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_dob:
                showDate(et_dob);
                break;
            case R.id.ll_btn_next:
                saveNLPUserProfile(loginID);
                break;
            case R.id.rb_male:
                onClick_rbMale();
                break;
            case R.id.rb_female:
                onClick_rbFemale();
                break;
            case R.id.et_state:
                Toast.makeText(getActivity(),getResources().getString(R.string.enter_pincode),Toast.LENGTH_SHORT).show();
                break;
            case R.id.et_city:
                Toast.makeText(getActivity(),getResources().getString(R.string.enter_pincode),Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_edit:
                // A visible save button means edit mode, so this branch returns the form to
                // read-only and hides the button.
                if (ll_btn_next.getVisibility() == View.VISIBLE) {
                    ll_btn_next.setVisibility(View.GONE);
                    et_card_name.setEnabled(false);
                    et_first_name.setEnabled(false);
                    et_last_name.setEnabled(false);
                    et_dob.setEnabled(false);
                    et_address.setEnabled(false);
                    et_pincode.setEnabled(false);
                    et_state.setEnabled(false);
                    et_city.setEnabled(false);
                    et_mobile_number.setEnabled(false);
                    et_email.setEnabled(false);
                    rb_male.setEnabled(false);
                    rb_female.setEnabled(false);
                } else {
                    ll_btn_next.setVisibility(View.VISIBLE);
                    et_card_name.setEnabled(true);
                    et_first_name.setEnabled(true);
                    et_last_name.setEnabled(true);
                    et_dob.setEnabled(true);
                    et_address.setEnabled(true);
                    et_pincode.setEnabled(true);
                    et_state.setEnabled(true);
                    et_city.setEnabled(true);

                    // The mobile number stays disabled even in edit mode, so the saved mobile is
                    // always the loaded one.
                    et_mobile_number.setEnabled(false);
                    et_email.setEnabled(true);
                    rb_male.setEnabled(true);
                    rb_female.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand and records the matching gender
     * letter in `genderChar`.
     */
    private void onClick_rbMale() {
        if (rb_male.isChecked() == true) {
            rb_female.setChecked(false);
            genderChar = "M";
        } else {
            rb_female.setChecked(true);
            genderChar = "F";
        }
    }

    /**
     * Mirror of `onClick_rbMale` for the female button.
     */
    private void onClick_rbFemale() {
        if (rb_female.isChecked() == true) {
            rb_male.setChecked(false);
            genderChar = "F";
        } else {
            rb_male.setChecked(true);
            genderChar = "M";
        }
    }

    /**
     * Opens a date picker that writes its result into `txtDate` as day-month name-year.
     */
    public void showDate(final TextView txtDate) {
        Calendar.getInstance();
        // Picker months are zero-based, so these values open the picker at 1 May 1980.
        mYear = 1980;
        mMonth = 4;
        mDay = 1;
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Example: picking 5 January 1990 gives "5-1-1990", which is parsed and
                        // reformatted to "05-Jan-1990" in an English locale.
                        String enteredDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                        try {
                            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(enteredDate);
                            enteredDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        txtDate.setText(enteredDate);
                    }
                }, mYear, mMonth, mDay);
        // Dates after the current moment cannot be chosen.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    /**
     * Checks run in order and the first failure shows a toast and stops; the pincode check only
     * tests that the trimmed text has 6 characters.
     */
    private void saveNLPUserProfile(String loginid) {
        // Must run before validation because the mobile and email checks read the fields it fills.
        getValues();
        if (!Utils.isPhoneNumberValid(mobile)) {
            Toast.makeText(getActivity(), "Please Enter Valid Number.", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isEmailValid(email)) {
            Toast.makeText(getActivity(), "Please Enter Valid Email.", Toast.LENGTH_SHORT).show();
        } else if (et_pincode.getText().toString().trim().length() != 6) {
            Toast.makeText(getActivity(), getResources().getString(R.string.pincode_error), Toast.LENGTH_SHORT).show();
        }
        else if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");
            // Arguments are positional, so this order has to match the `SaveUserProfileRequest`
            // constructor.
            apiInterface.saveNlpUserProfile(new SaveUserProfileRequest(loginid, lastName, pPinCode, gender, pAdd1, cpState, addProofNo, othcRecRdHld, kycAddProofDtl, nameOnCard, idProofNo, pDistrict, cDistrict, dbtCrDhld, email, cardPreference, cAdd1, orgName, lpgConn, othdbtCrDhld, panNo, pState, mobile, mthMaiName, indPlace, cPincode, cRecRdHld, stdCode, firstName, pCity, phone, dob, middleName, kycIdProofDtl, cCity, maritalStatus, othBdMoTins)).enqueue(new Callback<List<SaveUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<SaveUserProfileResponse>> call, Response<List<SaveUserProfileResponse>> response) {
                    if (response != null) {
                        try {
                            list_save = response.body();
                            // The first entry with a mobile counts as the saved profile; otherwise
                            // the first entry with an error or validation message is shown. The
                            // loop stops at the first entry matching any case, and a null body
                            // throws inside the try, so only the progress dialog is dismissed.
                            for (int i = 0; i < list_save.size(); i++) {
                                if ((list_save.get(i).getMobile()) != null) {
                                    saveUserProfileResponse = list_save.get(i);
                                    // An entry with a mobile but no success message ends the loop
                                    // without showing any dialog.
                                    if (saveUserProfileResponse.getSucMsg() != null) {
                                        showdialog("Profile updated Successfully", 1);
                                    }
                                    break;
                                } else if ((list_save.get(i).getErrorMsg()) != null) {
                                    showdialog(list_save.get(i).getErrorMsg(), 0);
                                    break;
                                } else if ((list_save.get(i).getErrorMsgValidation()) != null) {
                                    showdialog(list_save.get(i).getErrorMsgValidation(), 0);
                                    break;
                                }
                            }

                            // Dismissed after any result dialog has been opened, so the progress
                            // dialog does not stay on top of it.
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SaveUserProfileResponse>> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the form into the request fields. Address, pincode, state and city each go into both
     * the permanent (p) and communication (c) fields, and both districts take the city text. The
     * remaining fields get fixed strings or null.
     */
    public void getValues() {

        lastName = et_last_name.getText().toString().trim();
        pPinCode = et_pincode.getText().toString().trim();
        // Taken from `genderChar`, so it is empty if no gender was ever set.
        gender = genderChar;
        pAdd1 = et_address.getText().toString().trim();
        cpState =  et_state.getText().toString().trim();
        addProofNo = null;
        othcRecRdHld = null;
        kycAddProofDtl = null;
        nameOnCard = et_card_name.getText().toString().trim();
        idProofNo = null;
        pDistrict = et_city.getText().toString().trim();
        cDistrict =et_city.getText().toString().trim();
        dbtCrDhld = "0";
        email = et_email.getText().toString().trim();
        cardPreference = "VIRTUAL";
        cAdd1 = et_address.getText().toString().trim();
        orgName = "Dummy";
        lpgConn = "null";
        othdbtCrDhld = null;
        panNo = null;
        pState =   et_state.getText().toString().trim();
        mobile = et_mobile_number.getText().toString().trim();
        mthMaiName = "Dummy Data";
        indPlace = "Dummy Data";
        cPincode = et_pincode.getText().toString().trim();
        cRecRdHld = "0";
        stdCode = null;
        firstName = et_first_name.getText().toString().trim();
        pCity =et_city.getText().toString().trim();
        phone = null;
        dob = et_dob.getText().toString().trim();
        middleName = "";
        kycIdProofDtl = null;
        cCity =et_city.getText().toString().trim();
        maritalStatus = "1";
        othBdMoTins = null;
    }

    /**
     * Shows a titled message with an OK button; `tag` 1 is passed for success and 0 for errors,
     * and OK dismisses the dialog in either case.
     */
    public void showdialog(String message, final int tag) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("My Profile ");
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Looks up state and city for a pincode and writes them into the read-only state and city
     * fields.
     */
    public void getStateCityByPincode(final String pincode) {
        // Hides the keyboard as soon as the sixth character is typed, before the lookup starts.
        Utils.hideKeyboard(getActivity());
        if (NetworkUtility.checkInternetConn(getActivity())) {
            // The second argument is false here while the profile load passes true.
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait");
            apiInterface.getStateCityByPincode(new GeoLocationRequest(pincode))
                    .enqueue(new Callback<List<GeoLocationResponse>>() {
                        @Override
                        public void onResponse(Call<List<GeoLocationResponse>> call, Response<List<GeoLocationResponse>> response) {
                            if (response != null) {
                                try {
                                    // Only the first list entry is read; an empty list or null
                                    // body throws and is caught, which just dismisses the progress
                                    // dialog.
                                    if (response.body().get(0).getErrorStatus() != null) {
                                        // On an error status both fields are cleared, so no state
                                        // or city from an earlier pincode is kept.
                                        et_state.setText("");
                                        et_city.setText("");
                                        Toast.makeText(getActivity(), response.body().get(0).getErrorStatus(), Toast.LENGTH_SHORT).show();
                                        DialogUtility.pauseProgressDialog();
                                    } else {
                                        // On success the first entry's city and state replace
                                        // whatever the fields held, including values loaded from
                                        // the profile.
                                        String city = response.body().get(0).getCity();
                                        String state = response.body().get(0).getState();
                                        et_state.setText(state);
                                        et_city.setText(city);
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
                            // A failed lookup leaves the state and city fields as they were.
                            Log.e("DataMap", t.toString());
                            DialogUtility.pauseProgressDialog();
                        }
                    });
        } else {
            // Without a connection the lookup is skipped and the state and city fields keep their
            // current text.
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
