/*
 * Collects a new password twice, checks the pair and hands it to
 * ChangePasswordActivity_NLP.changePassword with this screen as host. The request, its toasts and
 * the close on status "1" all run there.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.Utils;

/**
 * First login: the customer has no password yet and sets one (entered twice) for the login ID
 * passed as extra "loginID"; then back to the login.
 */
public class SetPassword_NLP extends AppCompatActivity implements View.OnClickListener {

    EditText et_new_password, et_confirm_password;
    Button btn_submit;
    Toolbar toolbar;
    /**
     * Overwritten in onCreate by the "loginID" extra; getStringExtra returns null when that extra
     * is missing.
     */
    String loginID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password_nlp);
        // Read once at creation and used on every submit.
        loginID = getIntent().getStringExtra("loginID");
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        btn_submit = (Button) findViewById(R.id.btn_submit);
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
        Utils.hideKeyboard(SetPassword_NLP.this);
        // Both values are trimmed, so surrounding spaces are not part of the password.
        String newPassword = et_new_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        // A blank field stops here, and nothing is sent.
        if (newPassword.length() == 0 || confirmPassword.length() == 0) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, "Password and confirm password do not match", Toast.LENGTH_SHORT).show();
        } else {
            // No password is set yet, so the old one is empty.
            ChangePasswordActivity_NLP.changePassword(this, loginID, "", newPassword);
        }
    }
}
