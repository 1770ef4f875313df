/*
 * Drives the three password screens end to end under Robolectric: first-time set, change while
 * logged in, and forgot-by-mobile. Each test fills the screen's fields, taps submit, and waits on
 * the main looper for a visible outcome, either the activity finishing or a titled alert. It then
 * checks the toast or dialog text. Where a password was set or reset, it confirms the result with
 * a separate login call through the same API client. StandIn.setUp runs before every test so each
 * case starts from the same state.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.nlp_module.bean.LoginRequest;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
    }

    /** What the loyalty service answers a login with these credentials. */
    static String login(String loginId, String password) throws Exception {
        // Calls the login endpoint with execute() rather than enqueue, so the answer is ready for
        // the assertion at once. Only the message of the body's first element is returned.
        return ApiClient_NLP.getClient().create(ApiInterface.class)
                .doNLPLogin(new LoginRequest(loginId, password, "CN")).execute().body().get(0).getLoginMsg();
    }

    @Test
    public void firstLoginSetsPassword() throws Exception {
        // as the login dialogs start it on "First Time Login"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPassword_NLP.class);
        // The screen gets the customer from the "loginID" extra; the two typed passwords are its
        // only other input.
        intent.putExtra("loginID", "CU1000000002");
        SetPassword_NLP screen = Robolectric.buildActivity(SetPassword_NLP.class, intent).setup().get();
        type(screen, R.id.et_new_password, "Meena@2024");
        type(screen, R.id.et_confirm_password, "Meena@2024");
        screen.findViewById(R.id.btn_submit).performClick();

        // Finishing marks the end of the request, so the toast checked next belongs to the
        // service's reply rather than being absent or stale.
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // A successful login with the new password shows the service stored it, not only that the
        // screen reported success.
        assertEquals("success", login("CU1000000002", "Meena@2024"));
    }

    @Test
    public void changesPasswordOfLoggedInCustomer() throws Exception {
        // The change screen takes the customer from stored preferences rather than an intent
        // extra, so the number is saved before the activity is built.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication())
                .setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000001");
        ChangePasswordActivity_NLP screen = Robolectric.buildActivity(ChangePasswordActivity_NLP.class).setup().get();
        type(screen, R.id.et_old_password, "Smart@123");
        type(screen, R.id.et_new_password, "Smart@456");
        type(screen, R.id.et_confirm_password, "Smart@456");
        screen.findViewById(R.id.btn_submit).performClick();

        StandIn.idleUntil(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("success", login("CU1000000001", "Smart@456"));
    }

    @Test
    public void forgotPasswordByMobileSendsNewOne() throws Exception {
        ForgotPassActivity screen = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        type(screen, R.id.et_loginId, "9876500003");
        screen.findViewById(R.id.btn_submit).performClick();

        // A dialog may already exist from earlier steps, so the wait matches on the title as well
        // as on presence.
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Forgot Password".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your new password has been sent to your registered mobile number XXXXXX0003",
                shadowOf(dialog).getMessage());
        // After a successful reset the login field is expected to be cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_loginId)).getText().toString());
        // The previous password for this customer is expected to be refused, showing the reset
        // replaced it.
        assertEquals("Invalid Password", login("CU1000000003", "Drive#2024"));
    }
}
