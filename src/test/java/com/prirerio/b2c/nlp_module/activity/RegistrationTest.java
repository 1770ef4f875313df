/*
 * Drives the first registration screen as a user would: it fills the form, types a pincode, waits
 * for the place lookup to fill state, city and district, and then submits. A successful run is
 * checked twice. The screen must show the KYC dialog and then open MainActivity. The record
 * created for the new mobile number, read back through the app's own API clients, must match the
 * form. The two failure tests first fill the place fields from a valid pincode and then make the
 * lookup fail, either with an unknown pincode or with no network. They check that the fields are
 * blanked and that submit is refused.
 */
package com.prirerio.b2c.nlp_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.nlp_module.bean.GetCUNumberByMobileBean;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Built again for every test in setUp, so no typed text or dialog carries over between tests.
     */
    NLP_Registration_One_Activity form;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the screen starts with whatever this setup
        // prepares.
        StandIn.setUp();
        // LoginFragment's "register" link starts it with a plain intent.
        form = Robolectric.buildActivity(NLP_Registration_One_Activity.class).setup().get();
    }

    /**
     * Casts to EditText, so an id that belongs to another kind of view fails with a
     * ClassCastException.
     */
    void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    String text(int id) {
        // Works for both labels and edit fields because EditText is a TextView.
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Fills every mandatory field except gender and pincode, which the tests set themselves. The
     * date of birth is typed as day-month-year without zero padding.
     */
    void fillForm(String mobile) {
        type(R.id.et_firstname, "Kiran");
        type(R.id.et_lastname, "Rao");
        type(R.id.et_mobileno, mobile);
        type(R.id.et_emailId, "kiran.rao@example.com");
        type(R.id.et_dob, "1-5-1980");
        type(R.id.et_address, "221 MG Road, Camp");
    }

    /**
     * The wait ends when the state text differs from its value before typing, or when any toast
     * appears. Resetting toasts first stops an older toast from ending it at once. A pincode that
     * leaves the state unchanged and raises no toast never satisfies the condition.
     */
    void pincode(String pincode) throws Exception {
        ShadowToast.reset();
        String state = text(R.id.et_state);
        type(R.id.et_pincode, pincode);
        StandIn.idleUntil(() -> !text(R.id.et_state).equals(state) || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void registersNewCustomerAndOpensMain() throws Exception {
        fillForm("9876512345");
        // Selects female, which the profile check later expects as gender "F".
        form.findViewById(R.id.rb_female).performClick();
        pincode("411001");
        assertEquals("Maharashtra", text(R.id.et_state));
        assertEquals("Pune", text(R.id.et_city));
        assertEquals("Pune", text(R.id.et_District));

        // The next button submits the form; the app's dialogs follow asynchronously.
        form.findViewById(R.id.ll_btn_next).performClick();
        // Checking the title as well keeps any other alert dialog from ending the wait early.
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Registration".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message sits in the dialog's custom view under R.id.textView, so it is read from
        // there and not through getMessage.
        TextView message = shadowOf(dialog).getView().findViewById(R.id.textView);
        assertEquals(form.getString(R.string.kyc_meesage), message.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it.
        StandIn.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // the new customer has a CU number of its own and the form's details
        GetCUNumberByMobileBean found = ApiClient.getClient().create(ApiInterface.class)
                .getCUNumberByMobile("9876512345").execute().body();
        // A status of "1" means the lookup found a customer for this mobile number.
        assertEquals("1", found.getStatus());
        // "CU" followed by exactly ten digits, for example CU1000000020.
        assertTrue(found.getCuNumber().matches("CU\\d{10}"));
        ViewUserProfileResponse profile = ApiClient_NLP.getClient().create(ApiInterface.class)
                .viewNlpUserProfile(new ViewUserProfileRequest(found.getCuNumber())).execute().body().get(0);
        assertEquals("F", profile.getGender());
        // The typed day-month-year comes back as two-digit day, short month name and year.
        assertEquals("01-May-1980", profile.getDob());
        assertEquals("Pune", profile.getCCity());
    }

    @Test
    public void unknownPincodeClearsPlaceAndRefusesForm() throws Exception {
        // Each test registers or types its own mobile number, separate from the one the first test
        // registers.
        fillForm("9876512399");
        // A valid pincode first fills the place fields, so the later clearing can be seen.
        pincode("411001");
        // An unknown pincode does not change the state on its own; the toast is what ends this
        // wait.
        pincode("999999");
        assertEquals("Invalid Pincode", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.et_state));
        assertEquals("", text(R.id.et_city));
        assertEquals("", text(R.id.et_District));

        // The refusal toast is checked without idling, so it must be shown directly in the click
        // handler.
        form.findViewById(R.id.ll_btn_next).performClick();
        assertEquals("Please fill all mandatory field.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pincodeChangedOfflineClearsPlaceAndRefusesForm() throws Exception {
        fillForm("9876512398");
        pincode("411001");
        // Clearing the active network info makes the connectivity check see no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A different pincode from the one before, so the screen starts a fresh lookup, which
        // fails on the connectivity check.
        pincode("400001");
        assertEquals(form.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.et_state));
        assertEquals("", text(R.id.et_city));
        assertEquals("", text(R.id.et_District));

        form.findViewById(R.id.ll_btn_next).performClick();
        assertEquals("Please fill all mandatory field.", ShadowToast.getTextOfLatestToast());
    }
}
