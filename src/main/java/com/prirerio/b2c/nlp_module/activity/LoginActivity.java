/*
 * Signs a user into the NLP service from one field that takes either a CU number or a mobile
 * number, plus a password. A tap on submit runs login_nlp, which validates the input and, through
 * isValidMobileOrCUNumber, records in the static LOGINBYUSING and in shared preferences which kind
 * of identifier was typed. That choice decides whether doLogin is called at once or only after
 * getCUNumberByMobile has resolved the mobile number to a CU number. doLogin sends the request
 * and, from the reply, opens SetPassword_NLP, opens MainActivity, or shows the server message.
 * Shared preferences carry the saved-login flag, the CU number and the login kind between
 * launches, and onCreate reads them back to prefill the form.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.nlp_module.bean.LoginNLPResponse;
import com.prirerio.b2c.nlp_module.bean.LoginRequest;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_text_cu_or_mobile, et_password;
    Button btn_login;
    TextView txt_dont_have_account, txt_forget_password;
    CheckBox saveLoginCheckBox;
    ApiInterface apiInterface_nlp, apiInterface_sd;
    /**
     * Set by login_nlp before any request is sent. The mobile-lookup callback reads password and
     * programType from these fields rather than from its own arguments, so they must still hold
     * the values of the latest submit.
     */
    String loginID = "", password = "", programType = "";
    SharedPreference share;
    /**
     * Static, so it outlives this instance. isValidMobileOrCUNumber sets it to CU or MOBILE on
     * each valid submit, and login_nlp branches on it straight after.
     */
    public static String LOGINBYUSING = "";
    Toolbar toolbar;
    private FragmentTransaction ft = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_nlp_login);
        // initView must run before the preference read below, because it creates share and binds
        // the views that get prefilled.
        initView();

        //Check whether save login is enabled or not
        saveLogin = share.getBooleanValue(SharedPreference.SAVE_LOGIN_NLP); //get the values of saveLogin which is of type boolean
        //Prefill the user input if saveLogin is true
        if (saveLogin == true)
        {
            // The stored login kind picks which stored identifier goes into the field: the CU
            // number for CU, the stored mobile for MOBILE, and nothing for any other value.
            String login_by=share.getValue(SharedPreference.LOGINBYUSING);

            if (login_by.equalsIgnoreCase("CU"))
            {
                et_text_cu_or_mobile.setText(share.getValue(SharedPreference.CU_NUMBER_NLP));
            }else if (login_by.equalsIgnoreCase("MOBILE"))
            {
                et_text_cu_or_mobile.setText(share.getValue(SharedPreference.NLP_USER_MOBILENO));
            }

            // doLogin writes an empty string to this key whenever it saves a login, so after a
            // login through this screen the password field comes up empty.
            et_password.setText(share.getValue(SharedPreference.PASSWORD_NLP));
            saveLoginCheckBox.setChecked(true);
        }
    }

    public void initView() {

        share = SharedPreference.getInstance(this);
        // There are two clients: apiInterface_nlp carries the login call and apiInterface_sd
        // carries the CU-number lookup by mobile.
        apiInterface_nlp = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterface_sd = ApiClient.getClient().create(ApiInterface.class);

        //**********Set Toolbar**********//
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
                // The toolbar arrow ends the whole process rather than going back to a previous
                // screen; onBackPressed does the same.
                System.exit(0);
            }
        });

        // Resets the shared display amount to zero each time the login screen is built.
        Const.amountToDispaly = "0.00";

        et_text_cu_or_mobile = (EditText) findViewById(R.id.et_text_cu_or_mobile);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_submit);
        txt_dont_have_account = (TextView) findViewById(R.id.txt_dont_have_account);
        txt_forget_password = (TextView) findViewById(R.id.txt_forget_password);
        saveLoginCheckBox=(CheckBox)findViewById(R.id.saveLoginCheckBox);
        //**********Click Listener on Button**********//
        btn_login.setOnClickListener(this);
        txt_dont_have_account.setOnClickListener(this);
        txt_forget_password.setOnClickListener(this);

    }

    /**
     * Set in onCreate from SAVE_LOGIN_NLP. onClick unboxes it, so onCreate must have run before
     * any click reaches it.
     */
    private Boolean saveLogin;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                Utils.hideKeyboard(LoginActivity.this);
                //********Call Submit button Method********//
                login_nlp();

                break;
            case R.id.txt_dont_have_account:
                    //special activity for registration
                if(!saveLogin)
                {
                    // When save-login was off at launch, the form is wiped before registration
                    // opens, so the fields are blank on return. When it was on, the prefilled
                    // values stay.
                    et_password.setText("");
                    et_text_cu_or_mobile.setText("");
                    saveLoginCheckBox.setChecked(false);
                }
                startActivity(new Intent(LoginActivity.this, NLP_Registration_One_Activity.class));
                break;
            case R.id.txt_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class));
                break;
        }
    }

    public void login_nlp() {
        // Both inputs are trimmed, so entries made only of spaces count as empty and trigger the
        // toasts below.
        loginID = et_text_cu_or_mobile.getText().toString().trim();
        password = et_password.getText().toString().trim();
        // Every login sent from this screen uses program type CN.
        programType = "CN";
        if (loginID.length() == 0) {
            Toast.makeText(this, "Please enter Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else if (!isValidMobileOrCUNumber(loginID)) {
            Toast.makeText(this, "Please enter correct Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else {
            // The isValidMobileOrCUNumber call in the condition above has just set LOGINBYUSING,
            // so this branch follows what was typed now.
            if (LOGINBYUSING.equalsIgnoreCase("CU")) {
                doLogin(loginID.toUpperCase().toString(), password, programType);
            } else {
                if (LOGINBYUSING.equalsIgnoreCase("MOBILE")) {
                    String userMobile = share.getValue(SharedPreference.NLP_USER_MOBILENO);
                    // If the typed mobile matches the one stored on this device, the stored CU
                    // number is used and the lookup round trip is skipped. Otherwise the server
                    // resolves the mobile number first.
                    if (loginID.equalsIgnoreCase(userMobile)) {
                        doLogin(share.getValue(SharedPreference.CU_NUMBER_NLP).toUpperCase().toString(), password, programType);
                    } else {
                        getCUNumberByMobile(loginID);
                    }
                }
            }
        }
    }

    /**
     * Decides the login kind from the upper-cased text and saves it to both the static field and
     * preferences as a side effect. Example: cu1234567890 becomes CU1234567890, starts with CU and
     * has 12 characters, so it is CU. 9876543210 has 10 characters, so it is MOBILE. Any
     * 10-character value takes the MOBILE route whatever its prefix. Any other length returns
     * false and leaves the stored kind unchanged.
     */
    public boolean isValidMobileOrCUNumber(String loginId) {
        loginId = loginId.toUpperCase();
        if (loginId.startsWith("CU") && loginId.length() == 12) {
            LOGINBYUSING = "CU";
            share.setValue(SharedPreference.LOGINBYUSING,"CU");
            return true;
        } else if (loginId.length() == 10) {
            LOGINBYUSING = "MOBILE";
            share.setValue(SharedPreference.LOGINBYUSING,"MOBILE");

            return true;
        } else {
            return false;
        }
    }

    //***********Main Menu***********//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused here, with its notification item hidden on this screen.
        menu.findItem(R.id.notification_icon).setVisible(false);
        return true;
    }

    //*******Method get CU Number by Mobile number********//
    public void getCUNumberByMobile(String loginId) {

        // Nothing is sent without a connection; the user only sees the no-internet toast.
        if (NetworkUtility.checkInternetConn(LoginActivity.this)) {
            DialogUtility.showProgressDialog(LoginActivity.this, true, "Please wait...");
            apiInterface_sd.getCUNumberByMobile(loginId).enqueue(new Callback<GetCUNumberByMobileBean>() {
                @Override
                public void onResponse(Call<GetCUNumberByMobileBean> call, Response<GetCUNumberByMobileBean> response) {
                    if (response != null) {
                        try {
                            // Status 1 means the lookup found a CU number; any other status shows
                            // the server's message. A null body throws here and lands in the
                            // catch, which only closes the progress dialog.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                String cuNumber=response.body().getCuNumber();
                                DialogUtility.pauseProgressDialog();

                                // The progress dialog is closed before doLogin opens its own. The
                                // password and program type come from the fields set in login_nlp.
                                doLogin(cuNumber,password,programType);
                            } else {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
                    // A transport failure closes the dialog without any message to the user.
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    //**********Do Login**********//
    public void doLogin(final String loginId, String password, String programType) {

        if (NetworkUtility.checkInternetConn(LoginActivity.this)) {
            DialogUtility.showProgressDialog(LoginActivity.this, true, "Please wait...");
            // loginId is a CU number on every path: typed directly, taken from preferences, or
            // returned by the lookup.
            LoginRequest loginRequest = new LoginRequest(loginId, password, programType);
            apiInterface_nlp.doNLPLogin(loginRequest).enqueue(new Callback<List<LoginNLPResponse>>() {
                @Override
                public void onResponse(Call<List<LoginNLPResponse>> call, Response<List<LoginNLPResponse>> response) {
                    if (response != null) {
                        try {
                            // Only the first element of the reply list is read. An empty or null
                            // list throws into the catch below.
                            LoginNLPResponse mResponse = response.body().get(0);

                            if (mResponse.getLoginMsg() != null) {

                                // Messages are matched ignoring case. First Time Login sends the
                                // user to set a password instead of into the app.
                                if (mResponse.getLoginMsg().equalsIgnoreCase("First Time Login")) {
                                    Toast.makeText(LoginActivity.this, mResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();

                                    if (saveLoginCheckBox.isChecked()) {
                                        share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, true);
                                        // On this path the CU number is stored only when
                                        // save-login is ticked. The success path always stores it.
                                        share.setValue(SharedPreference.CU_NUMBER_NLP, loginId);
                                        share.setValue(SharedPreference.PASSWORD_NLP, "");
                                    } else
                                        share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);

                                    // SetPassword_NLP receives the CU number under the key
                                    // loginID, and this activity stays open behind it.
                                    Intent obj = new Intent(LoginActivity.this, SetPassword_NLP.class);
                                    obj.putExtra("loginID", loginId);
                                    startActivity(obj);


                                    DialogUtility.pauseProgressDialog();
                                } else if (mResponse.getLoginMsg().equalsIgnoreCase("success")) {
                                    Toast.makeText(LoginActivity.this, "Login Successfully", Toast.LENGTH_SHORT).show();

                                    // Ticking save-login keeps the flag on but clears the stored
                                    // password. Unticking turns prefill off for the next launch.
                                    if (saveLoginCheckBox.isChecked()) {
                                        share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, true);
                                        share.setValue(SharedPreference.PASSWORD_NLP, "");
                                    } else
                                        share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);

                                    // These two values mark the user as signed in and keep the CU
                                    // number, which MyTransactionsActivity reads as the ID for its
                                    // history requests.
                                    share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
                                    share.setValue(SharedPreference.CU_NUMBER_NLP, loginId);

                                    DialogUtility.pauseProgressDialog();
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // finish removes the login screen, so it is not left on the
                                    // back stack behind MainActivity.
                                    finish();

                                } else {
                                    // Any other login message is shown verbatim, and the user
                                    // stays on this screen.
                                    Toast.makeText(LoginActivity.this, mResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();
                                    DialogUtility.pauseProgressDialog();
                                }

                            } else {
                                // A reply without a login message gets the generic error string.
                                Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                DialogUtility.pauseProgressDialog();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<LoginNLPResponse>> call, Throwable t) {
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling runs, the process is ended, the same way the toolbar
        // arrow ends it.
        System.exit(0);
    }
}
