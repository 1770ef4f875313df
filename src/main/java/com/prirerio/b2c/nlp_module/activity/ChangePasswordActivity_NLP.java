/*
 * Password-change screen. onClick checks the three fields and calls the static changePassword,
 * which posts a ChangePasswordRequest through ApiClient_NLP, shows the first reply's message and
 * finishes the screen on status "1". SetPassword_NLP reuses changePassword with an empty old
 * password, so any change to it affects both screens.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.ChangePasswordNLP;
import com.prirerio.b2c.nlp_module.bean.ChangePasswordRequest;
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
 * Changes the logged-in customer's (CU_NUMBER_NLP) password: old, new and confirm password.
 */
public class ChangePasswordActivity_NLP extends AppCompatActivity implements View.OnClickListener {

    EditText et_old_password, et_new_password, et_confirm_password;
    Button btn_submit;
    Toolbar toolbar;
    /**
     * Set in onCreate and read on submit for CU_NUMBER_NLP.
     */
    SharedPreference share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_nlp);
        share = SharedPreference.getInstance(this);
        et_old_password = (EditText) findViewById(R.id.et_old_password);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        // The activity listens only to the submit button; the toolbar's back arrow has its own
        // listener.
        btn_submit.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Runs on every tap, whether or not validation passes.
        Utils.hideKeyboard(ChangePasswordActivity_NLP.this);
        // Trimming drops leading and trailing spaces, so "  abc " is sent as "abc".
        String oldPassword = et_old_password.getText().toString().trim();
        String newPassword = et_new_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        // Any blank field stops here with one toast, and no request goes out.
        if (oldPassword.length() == 0 || newPassword.length() == 0 || confirmPassword.length() == 0) {
            Toast.makeText(this, "Please fill all mandatory field.", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, "New password and confirm password do not match", Toast.LENGTH_SHORT).show();
        } else {
            // The login ID is the stored CU_NUMBER_NLP, not anything typed on this screen.
            changePassword(this, share.getValue(SharedPreference.CU_NUMBER_NLP), oldPassword, newPassword);
        }
    }

    /** Sends changeUserPass for the screen; its message is shown, and success closes the screen. */
    static void changePassword(AppCompatActivity screen, String loginId, String oldPassword, String newPassword) {
        // When offline, only the no_internet toast shows and nothing is sent.
        if (NetworkUtility.checkInternetConn(screen)) {
            DialogUtility.showProgressDialog(screen, false, "Please wait...");
            // The response body is a list, and only its first element is read.
            ApiClient_NLP.getClient().create(ApiInterface.class).doNLP_ChangePassword(new ChangePasswordRequest(loginId, oldPassword, newPassword)).enqueue(new Callback<List<ChangePasswordNLP>>() {
                @Override
                public void onResponse(Call<List<ChangePasswordNLP>> call, Response<List<ChangePasswordNLP>> response) {
                    // Called before parsing, so it runs even when the parsing below throws.
                    DialogUtility.pauseProgressDialog();
                    try {
                        // A null body or an empty list throws here; the catch prints it, and the
                        // screen stays open with no toast.
                        ChangePasswordNLP changePasswordNLP = response.body().get(0);
                        Toast.makeText(screen, changePasswordNLP.getMessage(), Toast.LENGTH_SHORT).show();
                        // Only "1" closes the screen; any other status leaves the fields as typed
                        // for another try.
                        if (changePasswordNLP.getStatus().equals("1")) {
                            screen.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<ChangePasswordNLP>> call, Throwable t) {
                    // On a network failure the error is logged under "DataMap" and the dialog is
                    // ended, with no message to the user.
                    Log.e("DataMap", t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(screen, screen.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
