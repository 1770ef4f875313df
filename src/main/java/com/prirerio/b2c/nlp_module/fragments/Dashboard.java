/*
 * Runs the signed-in home area as a bottom-tab container, and on each view creation decides
 * whether to show a password login dialog, a set-a-4-digit-MPIN dialog or an MPIN login dialog.
 * The choice comes from the NLP_USER_ISLOGIN and MPIN values in SharedPreference together with
 * static string flags in Const (loginWithPassword, dashboardOpen, loginWithMpin, forgotPin), which
 * other screens and later Dashboard instances also read. Password login validates the typed CU or
 * mobile number, may resolve a mobile number to a CU number over the network, and then calls the
 * login endpoint. Success stores the CU number and commits a fresh Dashboard, which runs the
 * dialog choice again. Tab taps swap child screens into R.id.myframe and are gated on the stored
 * login flag. When a CU number is stored, the user profile is fetched and its details are pushed
 * back once through the update endpoint.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prirerio.b2c.BannerActivity;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.custom_fonts.CustomEditText;
import com.prirerio.b2c.custom_fonts.Custom_Btntxt;
import com.prirerio.b2c.custom_fonts.Custom_text;
import com.prirerio.b2c.nlp_module.activity.CardManagementActivity;
import com.prirerio.b2c.nlp_module.activity.ForgotPassActivity;
import com.prirerio.b2c.nlp_module.activity.MyTransactionsActivity;
import com.prirerio.b2c.nlp_module.activity.NLP_Registration_One_Activity;
import com.prirerio.b2c.nlp_module.activity.NlpUserProfileActivity;
import com.prirerio.b2c.nlp_module.activity.SetPassword_NLP;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.nlp_module.bean.LoginNLPResponse;
import com.prirerio.b2c.nlp_module.bean.LoginRequest;
import com.prirerio.b2c.nlp_module.bean.UpdateNLPUserDetailsBean;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.fragments.homechild.Home;
import com.prirerio.b2c.nlp_module.vehicle_module.MyVehicles;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that the five tab layouts registered in bind() all route
 * through the single onClick switch below.
 */
public class Dashboard extends Fragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView; bind() looks up every tab view inside it, so it must be assigned
     * before bind() runs.
     */
    View rootView;
    /**
     * Static, so the value is shared across all Dashboard instances, including the fresh one
     * committed after a successful login. isValidMobileOrCUNumber sets it to "CU" or "MOBILE", and
     * login_nlp reads it right after that call to pick the login path.
     */
    public static String LOGINBYUSING = "";
    LinearLayout ll_home, ll_kyc_upload, ll_card_management, ll_my_vehicle, ll_my_transaction_hostory;
    RelativeLayout rl_submit;
    Button setMpinBtn, loginMpinBtn;
    TextView txt_forget_password, forgotPin;
    private TextView loginWithPassword;
    /**
     * Holds the first profile record whose getMthMaiName() is non-null, picked in
     * getNlpUserProfile and read by fetchDetail; it stays null until such a record arrives.
     */
    ViewUserProfileResponse viewUserProfileResponse;
    Custom_Btntxt txt_dont_have_account, btn_login;

    /**
     * The only request code onActivityResult reacts to.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;

    /**
     * Three rows of four one-character boxes: one..four hold the new MPIN, confirm_* hold its
     * confirmation, and login_* hold the PIN typed at the MPIN login prompt.
     */
    private EditText one, two, three, four, confirm_oneEdt, confirm_twoEdt, confirm_threeEdt, confirm_fourEdt, login_oneEdt, login_twoEdt, login_threeEdt, login_fourEdt;
    EditText et_text_cu_or_mobile, et_password;

    /**
     * Preference wrapper obtained in onCreateView; every login, MPIN and profile flag in this
     * class is read from and written to it.
     */
    SharedPreference share;
    ImageView home_img, manage_card_img, profile_img, my_vechicle_img, my_transaction_hostory_img;
    /**
     * Password visibility toggle state for loginDialog; it is reset to false each time that dialog
     * is built, so the first eye tap always masks the field.
     */
    boolean showPass = false;
    private Boolean saveLogin;


    /**
     * Replaced wholesale by the profile response body, not appended to.
     */
    List<ViewUserProfileResponse> list = new ArrayList<ViewUserProfileResponse>();

    Custom_text home_txt, manage_card_txt, profile_txt, my_vechicle_txt, my_transaction_hostory_txt;
    /**
     * apiInterface and apiInterface_nlp are built from ApiClient_NLP and serve profile viewing and
     * login. apiService and apiInterface_sd are built from ApiClient and serve the profile update
     * and the mobile-to-CU lookup.
     */
    ApiInterface apiInterface, apiService, apiInterface_nlp, apiInterface_sd;
    /**
     * mPinStr is the stored MPIN, loaded in onCreateView and refreshed in onResume. loginID is the
     * stored CU number. login_code_str and code_str are rebuilt by the digit-box watchers on every
     * keystroke.
     */
    String loginID = "", password = "", programType = "", login_code_str = "", code_str = "", mPinStr = "", newPinStr = "", confirmPinStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Marks the dashboard view as live; onDestroyView sets the same flag back to "false".
        Const.openFragmentTrue = "true";

        // Runtime camera permission only applies from Android M onward, so older versions skip the
        // check. The request uses code 1501, which this class does not handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }

        // Must come before bind() and the dialog choice, because both read stored values through
        // share.
        share = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        apiInterface_nlp = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiInterface_sd = ApiClient.getClient().create(ApiInterface.class);

        // bind() also commits Home into R.id.myframe, so the Home tab is already showing
        // underneath whichever dialog is opened next.
        bind();

        // Read before the branch below, which treats an empty string as "no MPIN set yet".
        mPinStr = share.getValue(SharedPreference.MPIN);
        loginID = share.getValue(SharedPreference.CU_NUMBER_NLP);

        // Choose password login, MPIN setup or MPIN login depending on session and stored MPIN
        if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("false") || share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("")) {
            // Not logged in: with no stored MPIN, only the password dialog can sign in. With an
            // MPIN stored, the password dialog appears only when loginWithPassword is "true", as
            // set by the MPIN dialog's links. That flag is consumed here, so the next creation
            // returns to the MPIN prompt.
            if (mPinStr.equalsIgnoreCase("")) {
                loginDialog();
            } else {
                if (Const.loginWithPassword.equalsIgnoreCase("true")) {
                    Const.dashboardOpen = "false";
                    Const.loginWithPassword = "false";
                    loginDialog();
                } else {
                    loginWithMpinDialog();
                }
            }
        } else {
            // Logged in but without a stored MPIN, for example straight after a password login,
            // the user is made to choose a PIN before going further.
            if (mPinStr.equalsIgnoreCase("")) {
                setMpinDiaog();
            } else {
                // dashboardOpen "true" forces the MPIN prompt even in a logged-in session.
                if (Const.dashboardOpen.equalsIgnoreCase("true")) {
                    loginWithMpinDialog();
                } else {
                    // Same one-shot consumption of loginWithPassword as in the logged-out branch,
                    // so a single tap on "login with password" affects only one view creation.
                    if (Const.loginWithPassword.equalsIgnoreCase("true")) {
                        Const.dashboardOpen = "false";
                        Const.loginWithPassword = "false";
                        loginDialog();
                    } else {
                        // loginWithMpin becomes "true" once the PIN is entered or set in this
                        // process, so recreating the view, such as the Dashboard committed after
                        // login, does not prompt again.
                        if (!Const.loginWithMpin.equalsIgnoreCase("true")) {
                            loginWithMpinDialog();
                        }
                    }
                }
            }
        }
        // The profile is only fetched when a CU number is stored. Anything thrown while starting
        // the call is swallowed, so view creation always returns rootView.
        try {
            if (!loginID.equalsIgnoreCase("")) {
                getNlpUserProfile(loginID);
            }
        } catch (Exception e) {
        }
        return rootView;
    }

    /**
     * Builds the PIN prompt and checks the four typed digits against mPinStr loaded from
     * preferences; no server call is made for this check. The two text links instead end the
     * session so that a password login follows.
     */
    private void loginWithMpinDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.mpin_login_dialog);
        Window window = dialog.getWindow();
        // Transparent window background with full width and wrap-content height; the same window
        // setup is used by all three dialogs in this class.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The lookups must run before loginEditTextDiaog(), because the watchers it adds
        // dereference the login_* fields and loginMpinBtn.
        findLoginDialog(dialog);
        loginEditTextDiaog();
        loginMpinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local login_code_str shadows the field of the same name; the field is only
                // written by the text watchers.
                String oneStr = login_oneEdt.getText().toString().trim();
                String twoStr = login_twoEdt.getText().toString().trim();
                String threeStr = login_threeEdt.getText().toString().trim();
                String fourStr = login_fourEdt.getText().toString().trim();
                String login_code_str = oneStr + twoStr + threeStr + fourStr;
                // Every box must be non-empty after trimming, so a box holding only a space counts
                // as empty and shows the 4-digit message.
                if (!oneStr.equalsIgnoreCase("") && !twoStr.equalsIgnoreCase("") && !threeStr.equalsIgnoreCase("") && !fourStr.equalsIgnoreCase("")) {
                    // The PIN is digits only, so the case-insensitive compare behaves like an
                    // exact match; for example "1234" matches only a stored "1234".
                    if (login_code_str.equalsIgnoreCase(mPinStr)) {
                        Const.loginWithMpin = "true";
                        // Writes back the same value that was just matched.
                        share.setMpin(SharedPreference.MPIN, login_code_str);
                        Toast.makeText(getActivity(), "Login with Mpin successfully", Toast.LENGTH_SHORT).show();
                        // Sets the flag that onClick checks before opening any tab other than
                        // Home.
                        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");

                        // The banner opens only once per process; IS_IN_APP_FIRST_TIME flips to
                        // "false" only after startActivity returns, so if that throws, the banner
                        // is tried again on the next successful entry.
                        if (Const.IS_IN_APP_FIRST_TIME.equalsIgnoreCase("true")) {
                            try {
                                Intent inVITE = new Intent(getActivity(), BannerActivity.class);
                                Bundle b = new Bundle();
                                b.putSerializable("OFFERS_ARRAYLIST", (Serializable) Const.offers);
                                inVITE.putExtra("BUNDLE", b);
                                startActivity(inVITE);
                                Const.IS_IN_APP_FIRST_TIME = "false";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The dialog closes only on a correct PIN; a wrong PIN leaves it open with
                        // the digits still in place.
                        dialog.cancel();
                    } else {
                        Toast.makeText(getActivity(), "Your  pin is wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter valid 4 digit pin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Marks that the next onCreateView should choose the password dialog, then logs out, which
        // sends the user to MainActivity.
        loginWithPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.loginWithPassword = "true";
                onStartService();
            }
        });
        forgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // forgotPin is read by doLogin, which clears the stored MPIN after the next
                // successful password login so that a new PIN can be set.
                Const.loginWithPassword = "true";
                Const.forgotPin = "true";
                onStartService();
            }
        });
        dialog.show();
    }

    /**
     * Views are found in the dialog, not in rootView. The submit button's id is setMpinBtn, the
     * same id the set-MPIN layout uses.
     */
    private void findLoginDialog(Dialog dialog) {
        login_oneEdt = (EditText) dialog.findViewById(R.id.login_oneEdt);
        login_twoEdt = (EditText) dialog.findViewById(R.id.login_twoEdt);
        login_threeEdt = (EditText) dialog.findViewById(R.id.login_threeEdt);
        login_fourEdt = (EditText) dialog.findViewById(R.id.login_fourEdt);
        loginMpinBtn = (Button) dialog.findViewById(R.id.setMpinBtn);
        loginWithPassword = (TextView) dialog.findViewById(R.id.loginWithPassword);
        forgotPin = (TextView) dialog.findViewById(R.id.forgotPin);

    }

    /**
     * Adds auto-advance and auto-submit to the four login boxes. Filling a box with one character
     * moves focus to the next, and emptying a later box moves focus back. Whenever the
     * concatenation of all four reaches length 4, the submit button is clicked programmatically;
     * for example, typing 1, 2, 3, 4 submits "1234" as soon as the fourth box changes.
     */
    private void loginEditTextDiaog() {
        login_oneEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Advances only when this box holds exactly one character; the first box has no
                // back-step, since there is nothing before it.
                if (login_oneEdt.getText().toString().length() == 1) {
                    login_twoEdt.requestFocus();
                }
                // Only the last box is trimmed here, so a space in an earlier box still counts
                // toward the four characters.
                login_code_str = login_oneEdt.getText().toString() + login_twoEdt.getText().toString() + login_threeEdt.getText().toString() + login_fourEdt.getText().toString().trim();
                if (login_code_str.length() == 4) {
                    // Runs the same validation as a manual tap on the button, including the
                    // wrong-PIN toast.
                    loginMpinBtn.performClick();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        login_twoEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_twoEdt.getText().toString().length() == 1)
                {
                    login_threeEdt.requestFocus();
                }
                login_code_str = login_oneEdt.getText().toString() + login_twoEdt.getText().toString() + login_threeEdt.getText().toString() + login_fourEdt.getText().toString().trim();
                if (login_code_str.length() == 4) {
                    loginMpinBtn.performClick();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Emptying box two, for example with backspace, returns focus to box one.
                if (login_twoEdt.getText().toString().trim().length() == 0) {
                    login_oneEdt.requestFocus();
                }
            }
        });

        login_fourEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has no forward step, so only the auto-submit check runs here.
                login_code_str = login_oneEdt.getText().toString() + login_twoEdt.getText().toString() + login_threeEdt.getText().toString() + login_fourEdt.getText().toString().trim();
                if (login_code_str.length() == 4) {
                    loginMpinBtn.performClick();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Steps back to box three only when that box still has content; otherwise focus
                // stays put.
                if (login_fourEdt.getText().toString().trim().length() == 0) {
                    if (login_threeEdt.getText().toString().trim().length() != 0) {
                        login_threeEdt.requestFocus();
                    }
                }
            }
        });

        login_threeEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_threeEdt.getText().toString().length() == 1)
                {
                    login_fourEdt.requestFocus();
                }
                login_code_str = login_oneEdt.getText().toString() + login_twoEdt.getText().toString() + login_threeEdt.getText().toString() + login_fourEdt.getText().toString().trim();
                if (login_code_str.length() == 4) {
                    loginMpinBtn.performClick();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Emptying box three steps back to box two only when box two has content.
                if (login_threeEdt.getText().toString().trim().length() == 0) {
                    if (login_twoEdt.getText().toString().trim().length() != 0) {
                        login_twoEdt.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Builds the dialog for choosing a new MPIN, with a PIN row and a confirmation row. Submission
     * happens only when setMpinBtn is tapped. A match stores the PIN, marks the session logged in
     * and closes the dialog.
     */
    private void setMpinDiaog() {


        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.activity_mpin_);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // findMpinIds must run first, because both watcher setups dereference the eight box
        // fields.
        findMpinIds(dialog);
        editTextActions();
        confirm_editTextActions();
        setMpinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: the PIN row must be complete, then the confirmation
                // row, then both must match. For example, PIN 1234 with confirmation 1243 shows
                // "Your confirm pin is wrong" and keeps the dialog open.
                String oneStr = one.getText().toString().trim();
                String twoStr = two.getText().toString().trim();
                String threeStr = three.getText().toString().trim();
                String fourStr = four.getText().toString().trim();
                String confirm_oneStr = confirm_oneEdt.getText().toString().trim();
                String confirm_twoStr = confirm_twoEdt.getText().toString().trim();
                String confirm_threeStr = confirm_threeEdt.getText().toString().trim();
                String confirm_fourStr = confirm_fourEdt.getText().toString().trim();
                String newCode = oneStr + twoStr + threeStr + fourStr;
                String confirmCode = confirm_oneStr + confirm_twoStr + confirm_threeStr + confirm_fourStr;

                if (!oneStr.equalsIgnoreCase("") && !twoStr.equalsIgnoreCase("") && !threeStr.equalsIgnoreCase("") && !fourStr.equalsIgnoreCase("")) {
                    if (!confirm_oneStr.equalsIgnoreCase("") && !confirm_twoStr.equalsIgnoreCase("") && !confirm_threeStr.equalsIgnoreCase("") && !confirm_fourStr.equalsIgnoreCase("")) {
                        if (confirmCode.equalsIgnoreCase(newCode)) {
                            // Storing the PIN and setting NLP_USER_ISLOGIN together means the next
                            // onCreateView takes the logged-in branch with a non-empty MPIN.
                            share.setMpin(SharedPreference.MPIN, newCode);
                            share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
                            // Prevents an immediate MPIN prompt if this view is recreated in the
                            // same process.
                            Const.loginWithMpin = "true";
                            Toast.makeText(getActivity(), "Pin set successfully", Toast.LENGTH_SHORT).show();
                            // Same one-time banner launch as after an MPIN login, guarded by the
                            // same IS_IN_APP_FIRST_TIME flag.
                            if (Const.IS_IN_APP_FIRST_TIME.equalsIgnoreCase("true")) {
                                try {
                                    Intent inVITE = new Intent(getActivity(), BannerActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("OFFERS_ARRAYLIST", (Serializable) Const.offers);
                                    inVITE.putExtra("BUNDLE", b);
                                    startActivity(inVITE);
                                    Const.IS_IN_APP_FIRST_TIME = "false";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            dialog.cancel();

                        } else {
                            Toast.makeText(getActivity(), "Your confirm pin is wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please enter valid 4 digit confirm pin", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter valid 4 digit pin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Focus handling for the confirmation row, mirroring editTextActions: advance on one
     * character, step back when a box empties. It writes the same code_str field as the first row,
     * so code_str holds whichever row changed last.
     */
    private void confirm_editTextActions() {
        confirm_oneEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (confirm_oneEdt.getText().toString().length() == 1)
                {
                    confirm_twoEdt.requestFocus();
                }
                code_str = confirm_oneEdt.getText().toString() + confirm_twoEdt.getText().toString() + confirm_threeEdt.getText().toString() + confirm_fourEdt.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        confirm_twoEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (confirm_twoEdt.getText().toString().length() == 1)
                {
                    confirm_threeEdt.requestFocus();
                }
                code_str = confirm_oneEdt.getText().toString() + confirm_twoEdt.getText().toString() + confirm_threeEdt.getText().toString() + confirm_fourEdt.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Emptying confirmation box two returns focus to confirmation box one.
                if (confirm_twoEdt.getText().toString().trim().length() == 0) {
                    confirm_oneEdt.requestFocus();
                }
            }
        });

        confirm_fourEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code_str = confirm_oneEdt.getText().toString() + confirm_twoEdt.getText().toString() + confirm_threeEdt.getText().toString() + confirm_fourEdt.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Emptying the last confirmation box steps back only when confirmation box three
                // still has content.
                if (confirm_fourEdt.getText().toString().trim().length() == 0) {
                    if (confirm_threeEdt.getText().toString().trim().length() != 0) {
                        confirm_threeEdt.requestFocus();
                    }
                }
            }
        });

        confirm_threeEdt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (confirm_threeEdt.getText().toString().length() == 1)
                {
                    confirm_fourEdt.requestFocus();
                }
                code_str = confirm_oneEdt.getText().toString() + confirm_twoEdt.getText().toString() + confirm_threeEdt.getText().toString() + confirm_fourEdt.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (confirm_threeEdt.getText().toString().trim().length() == 0) {
                    if (confirm_twoEdt.getText().toString().trim().length() != 0) {
                        confirm_twoEdt.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * All eight boxes and the button are looked up in the dialog's own view hierarchy, not in
     * rootView.
     */
    private void findMpinIds(Dialog dialog) {
        setMpinBtn = (Button) dialog.findViewById(R.id.setMpinBtn);

        one = (EditText) dialog.findViewById(R.id.oneEdt);
        two = (EditText) dialog.findViewById(R.id.twoEdt);
        three = (EditText) dialog.findViewById(R.id.threeEdt);
        four = (EditText) dialog.findViewById(R.id.fourEdt);

        confirm_oneEdt = (EditText) dialog.findViewById(R.id.confirm_oneEdt);
        confirm_twoEdt = (EditText) dialog.findViewById(R.id.confirm_twoEdt);
        confirm_threeEdt = (EditText) dialog.findViewById(R.id.confirm_threeEdt);
        confirm_fourEdt = (EditText) dialog.findViewById(R.id.confirm_fourEdt);


    }

    /**
     * Focus handling for the new-PIN row: one character moves focus forward, and an emptied box
     * sends focus back under the same rules as the login row. It does not auto-submit.
     */
    private void editTextActions() {
        one.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (one.getText().toString().length() == 1)
                {
                    two.requestFocus();
                }
                code_str = one.getText().toString() + two.getText().toString() + three.getText().toString() + four.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        two.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (two.getText().toString().length() == 1)
                {
                    three.requestFocus();
                }
                code_str = one.getText().toString() + two.getText().toString() + three.getText().toString() + four.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Backspacing box two empty returns focus to box one.
                if (two.getText().toString().trim().length() == 0) {
                    one.requestFocus();
                }
            }
        });

        four.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code_str = one.getText().toString() + two.getText().toString() + three.getText().toString() + four.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (four.getText().toString().trim().length() == 0) {
                    // Steps back to box three only when it is non-empty.
                    if (three.getText().toString().trim().length() != 0) {
                        three.requestFocus();
                    }
                }
            }
        });

        three.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (three.getText().toString().length() == 1)
                {
                    four.requestFocus();
                }
                code_str = one.getText().toString() + two.getText().toString() + three.getText().toString() + four.getText().toString().trim();
                if (code_str.length() == 4) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (three.getText().toString().trim().length() == 0) {
                    // Steps back to box two only when it is non-empty.
                    if (two.getText().toString().trim().length() != 0) {
                        two.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Looks up the tab bar, registers this fragment as the click handler for all five tabs, paints
     * Home as selected and the rest as unselected, and commits Home into R.id.myframe. Child
     * screens go into the activity's fragment manager, not the child fragment manager, so they
     * replace whatever that activity container currently holds.
     */
    public void bind() {
        profile_img = (ImageView) rootView.findViewById(R.id.profile_img);
        profile_txt = (Custom_text) rootView.findViewById(R.id.profile_txt);

        manage_card_img = (ImageView) rootView.findViewById(R.id.manage_card_img);
        manage_card_txt = (Custom_text) rootView.findViewById(R.id.manage_card_txt);

        home_img = (ImageView) rootView.findViewById(R.id.home_img);
        home_txt = (Custom_text) rootView.findViewById(R.id.home_txt);

        my_vechicle_img = (ImageView) rootView.findViewById(R.id.my_vechicle_img);
        my_vechicle_txt = (Custom_text) rootView.findViewById(R.id.my_vechicle_txt);

        my_transaction_hostory_img = (ImageView) rootView.findViewById(R.id.my_transaction_hostory_img);
        my_transaction_hostory_txt = (Custom_text) rootView.findViewById(R.id.my_transaction_hostory_txt);

        ll_card_management = (LinearLayout) rootView.findViewById(R.id.ll_card_management);
        ll_my_transaction_hostory = (LinearLayout) rootView.findViewById(R.id.ll_my_transaction_hostory);
        ll_my_vehicle = (LinearLayout) rootView.findViewById(R.id.ll_my_vehicle);
        ll_kyc_upload = (LinearLayout) rootView.findViewById(R.id.ll_kyc_upload);
        ll_home = (LinearLayout) rootView.findViewById(R.id.ll_home);

        ll_home.setOnClickListener(this);
        ll_card_management.setOnClickListener(this);
        ll_my_transaction_hostory.setOnClickListener(this);
        ll_kyc_upload.setOnClickListener(this);
        ll_my_vehicle.setOnClickListener(this);

        // The initial highlight matches the Home fragment committed at the end of this method.
        home_img.setImageResource(R.drawable.home_selected);
        home_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

        manage_card_img.setImageResource(R.drawable.manage_card_unselected);
        manage_card_txt.setTextColor(getResources().getColor(R.color.black));

        profile_img.setImageResource(R.drawable.profile_unselected_android);
        profile_txt.setTextColor(getResources().getColor(R.color.black));

        my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
        my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));

        my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
        my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

        // Home is shown without any login check; it is the only tab that needs none.
        Fragment fragment = new Home();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.myframe, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Every tab except Home first checks that NLP_USER_ISLOGIN is "true"; otherwise it launches
     * MainActivity and leaves the highlight unchanged. An allowed tap resets all five icon and
     * text pairs, highlights the tapped one in colorPrimary, and replaces R.id.myframe with that
     * tab's screen. For example, tapping vehicles while logged in shows MyVehicles with only the
     * vehicle icon selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_management:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    home_img.setImageResource(R.drawable.home_unselected);
                    home_txt.setTextColor(getResources().getColor(R.color.black));

                    manage_card_img.setImageResource(R.drawable.manage_card_selected);
                    manage_card_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                    profile_img.setImageResource(R.drawable.profile_unselected_android);
                    profile_txt.setTextColor(getResources().getColor(R.color.black));

                    my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                    my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));

                    my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                    my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

                    // CardManagementActivity is used here as a fragment, since it is passed to a
                    // FragmentTransaction.
                    CardManagementActivity cardManagementActivity = new CardManagementActivity();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.myframe, cardManagementActivity);
                    fragmentTransaction.commit();
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                break;
            // Home is reachable even when logged out and always creates a new Home instance.
            case R.id.ll_home:
                home_img.setImageResource(R.drawable.home_selected);
                home_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.black));

                profile_img.setImageResource(R.drawable.profile_unselected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.black));

                my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));

                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

                Home home = new Home();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.myframe, home);
                fragmentTransaction.commit();
                break;
            // The ll_kyc_upload tab lights the profile icon and shows NlpUserProfileActivity.
            case R.id.ll_kyc_upload:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    home_img.setImageResource(R.drawable.home_unselected);
                    home_txt.setTextColor(getResources().getColor(R.color.black));

                    manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                    manage_card_txt.setTextColor(getResources().getColor(R.color.black));

                    profile_img.setImageResource(R.drawable.profile_selected_android);
                    profile_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                    my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                    my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));

                    my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                    my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

                    NlpUserProfileActivity nlpUserProfileActivity = new NlpUserProfileActivity();
                    FragmentTransaction fragmentTransactionn = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransactionn.replace(R.id.myframe, nlpUserProfileActivity);
                    fragmentTransactionn.commit();
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                break;
            // Transaction history tab, gated on login like the others.
            case R.id.ll_my_transaction_hostory:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    home_img.setImageResource(R.drawable.home_unselected);
                    home_txt.setTextColor(getResources().getColor(R.color.black));

                    manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                    manage_card_txt.setTextColor(getResources().getColor(R.color.black));

                    profile_img.setImageResource(R.drawable.profile_unselected_android);
                    profile_txt.setTextColor(getResources().getColor(R.color.black));

                    my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                    my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));

                    my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_selected);
                    my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                    MyTransactionsActivity myTransactionsActivity = new MyTransactionsActivity();
                    FragmentTransaction fragmentTransactionn = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransactionn.replace(R.id.myframe, myTransactionsActivity);
                    fragmentTransactionn.commit();
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                break;
            // Vehicle tab; the same reset-then-highlight pattern applies.
            case R.id.ll_my_vehicle:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    home_img.setImageResource(R.drawable.home_unselected);
                    home_txt.setTextColor(getResources().getColor(R.color.black));

                    manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                    manage_card_txt.setTextColor(getResources().getColor(R.color.black));

                    profile_img.setImageResource(R.drawable.profile_unselected_android);
                    profile_txt.setTextColor(getResources().getColor(R.color.black));

                    my_vechicle_img.setImageResource(R.drawable.my_vehicles_selected);
                    my_vechicle_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

                    my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                    my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

                    MyVehicles myVehicles = new MyVehicles();
                    FragmentTransaction fragmentTransactionn = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransactionn.replace(R.id.myframe, myVehicles);
                    fragmentTransactionn.commit();
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                break;

        }
    }

    /**
     * True only when CAMERA is already granted; called only on Android M and above.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The result for request code 1501 is delivered to the host activity, because the request
        // is made through the activity.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1501);
    }

    /**
     * Builds the password login dialog from local view lookups; these locals shadow the same-named
     * fields, which stay untouched. Both rl_submit and btn_login submit through login_nlp with the
     * current field text. The footer links dismiss the dialog and open the forgot-password or
     * registration screens.
     */
    public void loginDialog() {
        showPass = false;
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.ui_nlp_login);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout rl_submit = (RelativeLayout) dialog.findViewById(R.id.rl_submit);
        Custom_Btntxt btn_login = (Custom_Btntxt) dialog.findViewById(R.id.btn_submit);
        CustomEditText et_text_cu_or_mobile = (CustomEditText) dialog.findViewById(R.id.et_text_cu_or_mobile);
        CustomEditText et_password = (CustomEditText) dialog.findViewById(R.id.et_password);
        Custom_text txt_forget_password = (Custom_text) dialog.findViewById(R.id.txt_forget_password);
        Custom_Btntxt txt_dont_have_account = (Custom_Btntxt) dialog.findViewById(R.id.txt_dont_have_account);
        RelativeLayout lil_eye = (RelativeLayout) dialog.findViewById(R.id.eye_layout);
        ImageView eye_img = (ImageView) dialog.findViewById(R.id.eye_img);

        // The eye container and the eye image carry identical toggles. A click on the image is
        // consumed by the image's own listener, so one tap toggles only once.
        lil_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_password.requestFocus();
                // If showPass is false the password is masked and showPass becomes true; otherwise
                // the mask is removed. Starting from false, the first tap masks, the second
                // reveals, and so on.
                if (!showPass) {
                    et_password.setTransformationMethod(new PasswordTransformationMethod());
                    showPass = true;
                    eye_img.setImageResource(R.drawable.password_eye);
                } else if (showPass) {
                    et_password.setTransformationMethod(null);
                    showPass = false;
                    eye_img.setImageResource(R.drawable.eye);
                }
            }
        });


        eye_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_password.requestFocus();
                if (!showPass) {
                    et_password.setTransformationMethod(new PasswordTransformationMethod());
                    showPass = true;
                    eye_img.setImageResource(R.drawable.password_eye);
                } else if (showPass) {
                    et_password.setTransformationMethod(null);
                    showPass = false;
                    eye_img.setImageResource(R.drawable.eye);
                }
            }
        });

        // The keyboard is hidden before the network call so that it does not cover the progress
        // dialog or the toasts.
        rl_submit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Utils.hideKeyboard(getActivity());
                // The dialog is passed along so the network callbacks can dismiss it once a
                // response arrives.
                login_nlp(dialog, et_text_cu_or_mobile.getText().toString(), et_password.getText().toString());
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(getActivity());
                login_nlp(dialog, et_text_cu_or_mobile.getText().toString(), et_password.getText().toString());
            }
        });

        txt_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the new screen opens, so returning from it does not bring this
                // dialog back.
                dialog.dismiss();
                Intent intent_forget = new Intent(getActivity(), ForgotPassActivity.class);
                startActivity(intent_forget);
            }
        });

        txt_dont_have_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both fields are cleared after the dismiss, so reshowing this same dialog would
                // show empty fields.
                et_password.setText("");
                et_text_cu_or_mobile.setText("");
                Intent intent_create_account = new Intent(getActivity(), NLP_Registration_One_Activity.class);
                startActivity(intent_create_account);
            }
        });


        dialog.show();
    }

    /**
     * Only results for REQUEST_CODE_QR_SCAN are handled; a missing data intent shows a toast and
     * returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            System.out.println("call hori dashboard");
            if (data == null) {
                Toast.makeText(getActivity(), "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
                return;
            }
            System.out.println("call hori dashboard");
            if (data == null)
                Toast.makeText(getActivity(), "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Validates in order: empty ID, empty password, then ID format. isValidMobileOrCUNumber also
     * sets LOGINBYUSING, so it must run before the branch that reads it. For example,
     * "cu1234567890" becomes CU, and doLogin receives "CU1234567890". "9876543210" becomes MOBILE,
     * and a stored mobile that matches uses the stored CU number without a lookup.
     */
    public void login_nlp(Dialog dialog, String et_text_cu_mobile, String et_password) {
        // Every login request from this dialog is sent with program type "CN".
        programType = "CN";
        if (et_text_cu_mobile.length() == 0) {
            Toast.makeText(getActivity(), "Please enter Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else if (et_password.length() == 0) {
            Toast.makeText(getActivity(), "Please enter password", Toast.LENGTH_SHORT).show();
        } else if (!isValidMobileOrCUNumber(et_text_cu_mobile)) {
            Toast.makeText(getActivity(), "Please enter correct Mobile/CU Number", Toast.LENGTH_SHORT).show();
        } else {
            // A valid ID always sets LOGINBYUSING to one of these two values, so one branch always
            // runs.
            if (LOGINBYUSING.equalsIgnoreCase("CU")) {
                doLogin(dialog, et_text_cu_mobile.toUpperCase().toString(), et_password, programType);
            } else if (LOGINBYUSING.equalsIgnoreCase("MOBILE")) {
                String mobileNumber = share.getValue(SharedPreference.NLP_USER_MOBILENO);

                // A match skips the network lookup and logs in with the CU number saved by an
                // earlier successful login.
                if (et_text_cu_mobile.equalsIgnoreCase(mobileNumber)) {
                    doLogin(dialog, share.getValue(SharedPreference.CU_NUMBER_NLP).toUpperCase().toString(), et_password, programType);
                } else {
                    // An unknown mobile number is first resolved to a CU number on the server, and
                    // that call then continues to doLogin.
                    getCUNumberByMobile(dialog, et_text_cu_mobile, et_password);
                }
            }
        }
    }

    /**
     * Only the length and the CU prefix are checked, after upper-casing. Twelve characters
     * starting with CU count as a CU number, and any other ten characters count as a mobile
     * number. For example, "CU12345678" has ten characters and is treated as MOBILE, while a
     * twelve-character value without the prefix is rejected. The chosen mode is also saved to
     * preferences.
     */
    public boolean isValidMobileOrCUNumber(String cuOrMobile) {
        String upperCuOrMobile = cuOrMobile.toUpperCase();
        if (upperCuOrMobile.startsWith("CU") && upperCuOrMobile.length() == 12) {
            LOGINBYUSING = "CU";
            share.setValue(SharedPreference.LOGINBYUSING, "CU");
            return true;
        } else if (upperCuOrMobile.length() == 10) {
            LOGINBYUSING = "MOBILE";
            share.setValue(SharedPreference.LOGINBYUSING, "MOBILE");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a progress dialog and asks the server for the CU number behind a mobile number. On
     * status "1" it hides the progress and hands the CU number to doLogin, which shows its own
     * progress dialog. On any other status the server's message is shown.
     */
    public void getCUNumberByMobile(Dialog dialog, final String mobileNo, final String et_password) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            Log.d("response_data", "data-line no 1179 progrmtype " + programType + " loginid " + mobileNo);
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            apiInterface_sd.getCUNumberByMobile(mobileNo).enqueue(new Callback<GetCUNumberByMobileBean>() {
                @Override
                public void onResponse(Call<GetCUNumberByMobileBean> call, Response<GetCUNumberByMobileBean> response) {
                    if (response != null) {
                        try {
                            // The login dialog is dismissed as soon as any response arrives,
                            // before the status is checked; doLogin later dismisses the same
                            // dialog again.
                            dialog.dismiss();
                            if (response.body().getStatus().equalsIgnoreCase("1")) {
                                String cunumber = response.body().getCuNumber();
                                // Paused before doLogin so that doLogin's own showProgressDialog
                                // starts fresh.
                                DialogUtility.pauseProgressDialog();
                                doLogin(dialog, cunumber, et_password, programType);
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
                    // On transport failure only the progress is hidden; the login dialog stays
                    // open for another try.
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the credentials and reads the first element of the returned list. A login message of
     * "First Time Login" opens SetPassword_NLP with the ID. "success" stores the session and
     * commits a fresh Dashboard. Any other message is shown as a toast. Every path hides the
     * progress dialog.
     */
    public void doLogin(final Dialog dialog, final String loginID, String password, String programType) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            Log.d("response_data", "data-line no 1221 progrmtype " + programType + " loginid " + loginID);
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            Call<List<LoginNLPResponse>> call = apiInterface_nlp.doNLPLogin(new LoginRequest(loginID, password, programType));
            call.enqueue(new Callback<List<LoginNLPResponse>>() {
                @Override
                public void onResponse(Call<List<LoginNLPResponse>> call, Response<List<LoginNLPResponse>> response) {
                    if (response != null) {
                        try {
                            // Any response closes the login dialog before the message is
                            // inspected.
                            dialog.dismiss();
                            Log.d("response_data", "data " + response);
                            // An empty or null body throws here; the catch below only logs the
                            // error and hides the progress.
                            LoginNLPResponse loginNLPResponse = response.body().get(0);
                            if (loginNLPResponse.getLoginMsg() != null) {
                                if (loginNLPResponse.getLoginMsg().equalsIgnoreCase("First Time Login")) {
                                    Toast.makeText(getActivity(), loginNLPResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();
                                    // SAVE_LOGIN_NLP is set to false on both the first-time and
                                    // the success paths.
                                    share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);
                                    Intent intent = new Intent(getActivity(), SetPassword_NLP.class);
                                    intent.putExtra("loginID", loginID);
                                    startActivity(intent);
                                    DialogUtility.pauseProgressDialog();
                                } else if (loginNLPResponse.getLoginMsg().equalsIgnoreCase("success")) {
                                    Toast.makeText(getActivity(), "Login Successfully", Toast.LENGTH_SHORT).show();
                                    // The forgot-PIN path ends here by clearing the stored MPIN
                                    // with setMpin and resetting the flag, so it applies to only
                                    // one login.
                                    if (Const.forgotPin.equalsIgnoreCase("true")) {
                                        Const.forgotPin = "false";
                                        share.setMpin(SharedPreference.MPIN, "");
                                    }

                                    share.setBooleanValue(SharedPreference.SAVE_LOGIN_NLP, false);
                                    share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
                                    // Saving the CU number lets later view creations fetch the
                                    // profile, and lets login_nlp match a typed mobile without a
                                    // lookup.
                                    share.setValue(SharedPreference.CU_NUMBER_NLP, loginID);
                                    DialogUtility.pauseProgressDialog();
                                    // Replacing R.id.frame, not myframe, with a new Dashboard
                                    // rebuilds the whole tab area. Its onCreateView now sees a
                                    // logged-in session and chooses between setting and entering
                                    // an MPIN.
                                    Dashboard dashboard = new Dashboard();
                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, dashboard);
                                    fragmentTransaction.commit();
                                } else {
                                    // On a rejected login, Home's static update_balance and
                                    // onresumeString flags are set to "no" before the server's
                                    // message is shown.
                                    Home.update_balance = "no";
                                    Home.onresumeString = "no";
                                    Toast.makeText(getActivity(), loginNLPResponse.getLoginMsg(), Toast.LENGTH_SHORT).show();
                                    DialogUtility.pauseProgressDialog();
                                }

                            } else {
                                // A null login message takes the same reset as a rejection but
                                // shows the generic error string.
                                Home.update_balance = "no";
                                Home.onresumeString = "no";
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
                    Log.e("response_data", t.toString());
                    // Shown for any transport failure, not only a lost connection.
                    Toast.makeText(getActivity(), "Check your internet connection.", Toast.LENGTH_SHORT).show();
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    // Logs out on a background thread, which sends the user back to MainActivity
    private void onStartService() {
        // doLogout runs inside doInBackground, and anything it throws is printed and swallowed.
        // The pre and post hooks are empty, so no code runs on the main thread afterwards.
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(String... arg0) {
                try {
                    doLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
            }
        };

        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets NLP_USER_ISLOGIN to "false", blanks UPDATE_PROFILE, zeroes the displayed amount and
     * empties both saved card lists, then opens MainActivity and finishes the host activity. The
     * stored MPIN and CU number are left in place, so the next onCreateView takes the logged-out
     * branch with an MPIN present.
     */
    public void doLogout() {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        share.setValue(SharedPreference.UPDATE_PROFILE, "");
        Const.amountToDispaly = "0.0";
        // The list is cleared in place and written back, so getCardsNumberList must return a
        // mutable list. Otherwise clear() throws, and onStartService's catch stops the logout at
        // this point.
        List myaddonCardList = share.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        myaddonCardList.clear();
        share.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, myaddonCardList);
        List recentCard = share.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS);
        recentCard.clear();
        share.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS, recentCard);

        // Launched before finish() so the user lands on MainActivity rather than leaving the app.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the "true" set in onCreateView.
        Const.openFragmentTrue = "false";
    }

    /**
     * Copies the address, contact and birth fields out of viewUserProfileResponse and sends them
     * to updateNLPUserDetail, together with the loginID field. The send happens only while
     * UPDATE_PROFILE reads as empty, and updateNLPUserDetail stores "true" there after a response.
     * The method is only called after viewUserProfileResponse has been checked for null.
     */
    public void fetchDetail() {


        String fname = viewUserProfileResponse.getFirstName();
        String mobile = viewUserProfileResponse.getMobile();
        String cpState = viewUserProfileResponse.getCpState();
        String cCity = viewUserProfileResponse.getCCity();
        String cAdd1 = viewUserProfileResponse.getCAdd1();
        String dob = viewUserProfileResponse.getDob();
        String cPincode = viewUserProfileResponse.getCPincode();
        String email = viewUserProfileResponse.getEmail();
        if (share.getProfie(SharedPreference.UPDATE_PROFILE).equalsIgnoreCase("")) {
            updateNLPUserDetail(fname, mobile, cpState, cCity, cAdd1, dob, cPincode, email, loginID);
        }
    }


    /**
     * Fetches the profile for the stored CU number; with no connection it does nothing. From the
     * returned list it keeps the first record whose getMthMaiName() is non-null, saves that
     * record's mobile for login_nlp's match, and continues to fetchDetail. Failures are silent.
     */
    private void getNlpUserProfile(String loginID) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            ViewUserProfileRequest userProfileRequest = new ViewUserProfileRequest(loginID);
            Call<List<ViewUserProfileResponse>> call = apiInterface.viewNlpUserProfile(userProfileRequest);
            call.enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {
                    if (response != null) {
                        try {
                            list = response.body();
                            // For example, with [A without getMthMaiName(), B with it], B is
                            // picked. If no record qualifies, viewUserProfileResponse keeps its
                            // previous value, which is null on a fresh instance, and nothing
                            // further happens.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getMthMaiName() != null) {
                                    viewUserProfileResponse = list.get(i);
                                    break;
                                }
                            }
                            if (viewUserProfileResponse != null) {
                                share.setValue(SharedPreference.NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
                                fetchDetail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ViewUserProfileResponse>> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Sends the nine values positionally to the update endpoint. Once a response body with a
     * message arrives, UPDATE_PROFILE is set to "true" so fetchDetail does not send them again. A
     * null body throws before the flag is set, so the next profile fetch tries again.
     */
    public void updateNLPUserDetail(String fname, String mobile, String cpState, String cCity, String cAdd1, String dob, String cPincode, String email, String loginID) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            Call<UpdateNLPUserDetailsBean> call = apiService.updateNLPUserDetail(
                    fname, mobile, cpState, cCity, cAdd1, dob, cPincode, email, loginID);
            call.enqueue(new Callback<UpdateNLPUserDetailsBean>() {
                @Override
                public void onResponse(Call<UpdateNLPUserDetailsBean> call, Response<UpdateNLPUserDetailsBean> response) {
                    if (response != null) {
                        try {
                            Log.e("UpdateNLPUser_Response", response.body().getMessage().toString());
                            // This is written only after the message has been logged, and only
                            // when the response has a body.
                            share.updateProfile(SharedPreference.UPDATE_PROFILE, "true");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateNLPUserDetailsBean> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so the MPIN compare in loginWithMpinDialog uses the latest
        // stored PIN, for example one just set in setMpinDiaog.
        mPinStr = share.getMpin(SharedPreference.MPIN);
    }

}
