/*
 * Sends a forgot-password request for a CU number or a mobile number typed by the user. On submit,
 * onClick validates the input with isValidMobileOrCUNumber, which also decides the login mode. A
 * CU number goes straight to getForgetPasswordDetail. A mobile number first goes to
 * getCUNumberByMobile, which looks up the CU number and then chains into getForgetPasswordDetail.
 * The first item of that response is shown in an alert through showdialog, as either an error or a
 * success message.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.ForgotPassRequest;
import com.prirerio.b2c.nlp_module.bean.ForgotPassResponse;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_loginId;
    Button btn_submit;
    ApiInterface apiInterface_nlp, apiInterface_sd;
    SharedPreference share;
    String loginID = "";
    AlertDialog alertDialog;
    Toolbar toolbar;
    /**
     * Static, so all instances share it and it keeps its last value; isValidMobileOrCUNumber sets
     * it and onClick reads it right after, so validation must run first.
     */
    public static String LOGINMODE = "";
    /**
     * Program code sent with every forgot-password request.
     */
    String programType = "CN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_forgot_pass);

        initView();

    }

    private void initView() {
        share = SharedPreference.getInstance(this);
        apiInterface_nlp = ApiClient_NLP.getClient().create(ApiInterface.class);
        // Two clients: the mobile lookup goes through ApiClient, and the password request goes
        // through ApiClient_NLP.
        apiInterface_sd = ApiClient.getClient().create(ApiInterface.class);
        et_loginId = (EditText) findViewById(R.id.et_loginId);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_submit:
                Utils.hideKeyboard(ForgotPassActivity.this);
                loginID = et_loginId.getText().toString().trim();
                if (loginID.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please enter Mobile/CU Number", Toast.LENGTH_SHORT).show();
                } else if (!isValidMobileOrCUNumber(loginID)) {
                    Toast.makeText(ForgotPassActivity.this, "Please enter correct Mobile/CU Number", Toast.LENGTH_SHORT).show();
                } else {
                    // Validation only returns true after setting one of these two modes, so a
                    // valid input always reaches one request.
                    if (LOGINMODE.equalsIgnoreCase("CU")) {
                        getForgetPasswordDetail(loginID);
                    } else if (LOGINMODE.equalsIgnoreCase("MOBILE")) {
                        getCUNumberByMobile(loginID);
                    }
                }
                break;
        }
    }

    public boolean isValidMobileOrCUNumber(String mobileOrCUNumber) {
        boolean isValid = false;

        // Upper-casing lets a lower-case cu prefix pass.
        String upperCaseString = mobileOrCUNumber.toUpperCase();

        // Example: "CU" followed by ten characters is 12 long and selects CU mode; any
        // 10-character input selects mobile mode, and neither branch checks for digits.
        if (upperCaseString.startsWith("CU") && upperCaseString.length() == 12) {
            LOGINMODE = "CU";
            isValid = true;
        } else if (upperCaseString.length() == 10) {
            LOGINMODE = "MOBILE";

            isValid = true;
        }

        return isValid;
    }


    /*getCUNumberByMobile*/
    public void getCUNumberByMobile(final String mobileNumber) {

        if (NetworkUtility.checkInternetConn(ForgotPassActivity.this)) {
            // progress bar
            DialogUtility.showProgressDialog(ForgotPassActivity.this, true, "Please wait...");

            Call<GetCUNumberByMobileBean> call = apiInterface_sd.getCUNumberByMobile(mobileNumber);
            call.enqueue(new Callback<GetCUNumberByMobileBean>() {
                @Override
                public void onResponse(Call<GetCUNumberByMobileBean> call, Response<GetCUNumberByMobileBean> response) {
                    if (response != null) {
                        try {
                            // Status "1" means a CU number was found, and that number then drives
                            // the same request as a direct CU entry. A null body throws here, is
                            // caught and only hides the progress dialog.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                String str_CUNumber = response.body().getCuNumber();
                                // The progress dialog is hidden before the chained call shows its
                                // own.
                                DialogUtility.pauseProgressDialog();
                                getForgetPasswordDetail(str_CUNumber);
                            } else {
                                Toast.makeText(ForgotPassActivity.this, "Your mobile number is not found. Please check the number or enter CUNumber", Toast.LENGTH_SHORT).show();
                                DialogUtility.pauseProgressDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCUNumberByMobileBean> call, Throwable t) {
                    Log.e("DataMap", t.toString());
                    Toast.makeText(ForgotPassActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            Toast.makeText(ForgotPassActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    // Get Forgot Password Detail
    public void getForgetPasswordDetail(String loginid) {
        // Unlike the mobile lookup, a missing connection shows no toast here and sends nothing.
        if (NetworkUtility.checkInternetConn(ForgotPassActivity.this)) {
            // progress bar
            DialogUtility.showProgressDialog(ForgotPassActivity.this, false, "Please Wait...");

            Call<List<ForgotPassResponse>> call = apiInterface_nlp.forgotPass(new ForgotPassRequest(loginid, programType));
            call.enqueue(new Callback<List<ForgotPassResponse>>() {
                @Override
                public void onResponse(Call<List<ForgotPassResponse>> call, Response<List<ForgotPassResponse>> response) {
                    if (response != null) {
                        try {
                            // Only the first element is read. A non-null error message wins and is
                            // shown with tag 0; otherwise the input is cleared and the success
                            // message is shown with tag 1. An empty list throws on get(0) and is
                            // caught.
                            if (response.body().get(0).getErrorMsg() != null) {
                                showdialog(response.body().get(0).getErrorMsg(), 0);
                                DialogUtility.pauseProgressDialog();
                            } else {
                                et_loginId.setText("");
                                showdialog(response.body().get(0).getSucMsg(), 1);
                                DialogUtility.pauseProgressDialog();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ForgotPassResponse>> call, Throwable t) {
                    // stop progressbar
                    Log.e("DataMap", t.toString());
                    Toast.makeText(ForgotPassActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    DialogUtility.pauseProgressDialog();
                }
            });

        }

    }


    /*
     * Called when the activity is about to gain focus
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * @param tag ---0--for failure--1--for success
     */
    public void showdialog(String message, final int tag) {
        // Kept in a field so the OK listener can dismiss it; both tag values close the dialog the
        // same way.
        alertDialog = new AlertDialog.Builder(
                ForgotPassActivity.this).create();

        alertDialog.setTitle("Forgot Password");

        alertDialog.setMessage(message);


        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (tag == 1) {
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();

                }
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
}
