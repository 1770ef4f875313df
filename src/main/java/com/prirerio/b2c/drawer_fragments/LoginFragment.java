/*
 * Collects a login ID and password, decides whether the ID is a CU number or a mobile number, and
 * signs the user in through a remote login call. login_nlp validates the input, and
 * isValidMobileOrCUNumber records the chosen mode in the static LOGINBYUSING and in preferences;
 * login_nlp then reads that mode to pick a path. A CU number goes straight to doLogin. A mobile
 * number is first mapped to its CU number, either from stored preferences or through
 * getCUNumberByMobile, whose callback then calls doLogin. doLogin routes to password setup, to the
 * Dashboard fragment, or to an error toast, depending on the returned message.
 */
package com.prirerio.b2c.drawer_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prirerio.b2c.R;
import com.prirerio.b2c.custom_fonts.Custom_Btntxt;
import com.prirerio.b2c.nlp_module.activity.ForgotPassActivity;
import com.prirerio.b2c.nlp_module.activity.NLP_Registration_One_Activity;
import com.prirerio.b2c.nlp_module.activity.SetPassword_NLP;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.nlp_module.bean.LoginNLPResponse;
import com.prirerio.b2c.nlp_module.bean.LoginRequest;
import com.prirerio.b2c.nlp_module.fragments.Dashboard;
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

/**
 * Registers itself as the click listener for both submit views, the registration link and the
 * forgot-password link, so onClick dispatches on the view id.
 */
public class LoginFragment extends Fragment implements View.OnClickListener{

    public LoginFragment() {
    }

    ApiInterface apiInterface_nlp, apiInterface_sd;
    EditText et_password,et_text_cu_or_mobile;
    RelativeLayout rl_submit;
    Custom_Btntxt btn_login, txt_dont_have_account;
    TextView txt_forget_password;
    /**
     * Inputs of the last submit attempt. password and programType are read later by the
     * getCUNumberByMobile callback, so login_nlp must set them before that request is sent.
     */
    String loginID="", password="", programType="";
    SharedPreference share;
    /**
     * Static, so it is shared by every instance and outlives this fragment. It holds "CU" or
     * "MOBILE" from the last passing isValidMobileOrCUNumber check and stays empty until then.
     */
    public static String LOGINBYUSING = "";
    private Boolean saveLogin;
    Toolbar toolbar;
    private FragmentTransaction ft = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_nlp_login, container, false);

        initView(view);

        // When saved-login is on, the ID field is refilled from whichever stored value matches the
        // last recorded login mode, and then the stored password is filled in. Any other mode
        // leaves the ID field as inflated.
        saveLogin = share.getBooleanValue(SharedPreference.SAVE_LOGIN_NLP);
        if (saveLogin == true) {
            String login_using = share.getValue(SharedPreference.LOGINBYUSING);
            if (login_using.equalsIgnoreCase("CU")) {
                et_text_cu_or_mobile.setText(share.getValue(SharedPreference.CU_NUMBER_NLP));
            } else if (login_using.equalsIgnoreCase("MOBILE")) {
                et_text_cu_or_mobile.setText(share.getValue(SharedPreference.NLP_USER_MOBILENO));
            }

            et_password.setText(share.getValue(SharedPreference.PASSWORD_NLP));
        }

        return view;
    }

    public void initView(View view) {
        // Preferences and both API clients are created here, before any click can reach login_nlp.
        // The mobile lookup goes through the ApiClient interface and the login call goes through
        // the ApiClient_NLP one.
        share = SharedPreference.getInstance(getActivity());
        apiInterface_nlp = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterface_sd = ApiClient.getClient().create(ApiInterface.class);
        et_text_cu_or_mobile = (EditText) view.findViewById(R.id.et_text_cu_or_mobile);
        et_password = (EditText) view.findViewById(R.id.et_password);
        btn_login = (Custom_Btntxt) view.findViewById(R.id.btn_submit);
        rl_submit = (RelativeLayout) view.findViewById(R.id.rl_submit);
        txt_dont_have_account = (Custom_Btntxt) view.findViewById(R.id.txt_dont_have_account);
        txt_forget_password = (TextView) view.findViewById(R.id.txt_forget_password);

        btn_login.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
        txt_dont_have_account.setOnClickListener(this);
        txt_forget_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the button and its surrounding layout submit, so a tap on either starts the
            // same login flow.
            case R.id.btn_submit:
                // hide key board
                Utils.hideKeyboard(getActivity());
                login_nlp();
                break;
            case R.id.rl_submit:
                // hide key board
                Utils.hideKeyboard(getActivity());
                login_nlp();
                break;
            case R.id.txt_dont_have_account:
                // Clears both fields before opening registration, unless saved-login was on when
                // the view was created.
                if (saveLogin == false) {
                    et_password.setText("");
                    et_text_cu_or_mobile.setText("");
                }
                startActivity(new Intent(getActivity(), NLP_Registration_One_Activity.class));
                break;
            case R.id.txt_forget_password:
                startActivity(new Intent(getActivity(), ForgotPassActivity.class));
                break;
        }
    }

    public void login_nlp() {
        // Checks run in order: empty ID, then empty password, then format. Each failure shows one
        // toast and sends nothing.
        loginID = et_text_cu_or_mobile.getText().toString().trim();
        password = et_password.getText().toString().trim();
        programType = "CN";
        if (loginID.length() == 0) {
            Toast.makeText(getActivity(), "Please enter Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0) {
            Toast.makeText(getActivity(), "Please enter password", Toast.LENGTH_SHORT).show();
        } else if(!isValidMobileOrCUNumber(loginID)) {
            Toast.makeText(getActivity(), "Please enter correct Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else if (LOGINBYUSING.equalsIgnoreCase("CU")) {
            doLogin(loginID.toUpperCase().toString(), password, programType);
        } else if (LOGINBYUSING.equalsIgnoreCase("MOBILE")) {
            String mobileNOfromSharedPref = share.getValue(SharedPreference.NLP_USER_MOBILENO);
            // If the typed mobile matches the stored mobile, the stored CU number is used and no
            // lookup request is made. Otherwise the server maps the mobile to a CU number first.
            if (loginID.equalsIgnoreCase(mobileNOfromSharedPref)) //if user is logging in using same he registered
            {
                doLogin(share.getValue(SharedPreference.CU_NUMBER_NLP).toUpperCase().toString(), password, programType);
            } else {
                getCUNumberByMobile(loginID);
            }
        }
    }

    /**
     * Classifies the ID after uppercasing and, as a side effect, stores the mode both in
     * LOGINBYUSING and in preferences. The CU rule is tried first: "cu1234567890" becomes
     * "CU1234567890", which has length 12, so it is CU. Any other 10-character string is taken as
     * a mobile, so "9876543210" is MOBILE and so is "CU12345678". Anything else returns false and
     * leaves the previous mode unchanged.
     */
    public boolean isValidMobileOrCUNumber(String login) {
        login= login.toUpperCase();
        // Mobile number should be 10 digit and CU should start with CU and Length should be 12
        if (login.startsWith("CU") && login.length() == 12) {
            LOGINBYUSING = "CU";
            share.setValue(SharedPreference.LOGINBYUSING, "CU");
            return true;
        } else if (login.length() == 10) {
            LOGINBYUSING = "MOBILE";
            share.setValue(SharedPreference.LOGINBYUSING, "MOBILE");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
        MenuItem menuItem = menu.findItem(R.id.notification_icon);
        if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        menuItem.setVisible(false);
    }

    /**
     * Resolves a mobile number to its CU number. On status "1" the dialog is dismissed and doLogin
     * is started with the returned CU number plus the password and program type kept in fields.
     */
    public void getCUNumberByMobile(final String mobile) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            Call<GetCUNumberByMobileBean> call = apiInterface_sd.getCUNumberByMobile(mobile);

            call.enqueue(new Callback<GetCUNumberByMobileBean>() {
                @Override
                public void onResponse(Call<GetCUNumberByMobileBean> call, Response<GetCUNumberByMobileBean> response) {
                    if (response != null) {
                        try {
                            // Any other status shows the server message. An exception, such as one
                            // from a missing body, is swallowed after the dialog is dismissed, so
                            // the dialog never stays on screen.
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                String cu_Number = response.body().getCuNumber();
                                DialogUtility.pauseProgressDialog();
                                doLogin(cu_Number, password, programType);
                            } else {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
                    // On a network failure the dialog is dismissed and the user gets no message.
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the login request built from the CU number, password and program type. The response is
     * a list and only its first element is read. An empty list or a missing body throws, and the
     * catch below only dismisses the dialog.
     */
    public void doLogin(final String userid, String password, String programtype) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            LoginRequest login = new LoginRequest(userid, password, programtype);
            Call<List<LoginNLPResponse>> loginnlpResponseCall = apiInterface_nlp.doNLPLogin(login);
            loginnlpResponseCall.enqueue(new Callback<List<LoginNLPResponse>>() {
                @Override
                public void onResponse(Call<List<LoginNLPResponse>> call, Response<List<LoginNLPResponse>> response) {
                    LoginNLPResponse loginNLPResponse;
                    if (response != null) {
                        try {
                            loginNLPResponse = response.body().get(0);
                            if (loginNLPResponse.getLoginMsg() != null) {
                                // A "First Time Login" reply turns off saved-login and opens
                                // password setup, passing the CU number as the "loginID" extra.
                                if (loginNLPResponse.getLoginMsg().equalsIgnoreCase("First Time Login")) { //First time login: user has to set a password
                                    Toast.makeText(getActivity(), loginNLPResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();
                                    share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);
                                    Intent intent = new Intent(getActivity(), SetPassword_NLP.class);
                                    intent.putExtra("loginID", userid);
                                    startActivity(intent);
                                    DialogUtility.pauseProgressDialog();
                                } else if (loginNLPResponse.getLoginMsg().equalsIgnoreCase("success")) {//Login successful
                                    Toast.makeText(getActivity(), "Login Successfully", Toast.LENGTH_SHORT).show();
                                    // On success the login flag and CU number are saved, and the
                                    // services menu reads that flag through NLP_USER_ISLOGIN. This
                                    // fragment is then replaced by the Dashboard in the frame
                                    // container.
                                    share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);
                                    share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
                                    share.setValue(SharedPreference.CU_NUMBER_NLP, userid);
                                    DialogUtility.pauseProgressDialog();

                                    Dashboard dashboard = new Dashboard();
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame, dashboard);
                                    transaction.commit();
                                } else { //Error Message if Any
                                    // Any other message is shown to the user as received. A null
                                    // message gets the generic error string instead.
                                    Toast.makeText(getActivity(), loginNLPResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();
                                    DialogUtility.pauseProgressDialog();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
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
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
