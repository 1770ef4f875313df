/*
 * Robolectric tests that drive the other-services screens reached from the main drawer: the
 * mileage calculator, the tyre pressure table, the rating form and the feedback form. Each test
 * clicks real views, then reads the dialogs, toasts and list rows the app shows, or the records
 * that StandIn.server stored. setUp resets shared preferences through StandIn.setUp, opens
 * MainActivity on the "Other services" entry and lets the main looper settle. Later screens are
 * started from the intent the previous one fired, via StandIn.open. Network answers arrive on
 * other threads, so every wait for them goes through StandIn.idleUntil rather than a single
 * idle().
 */
package com.prirerio.b2c;

import static com.prirerio.b2c.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.prirerio.b2c.other_services_module.feedback.OtherServicesFeedback;
import com.prirerio.b2c.other_services_module.milage_calculator.OtherServicesMileageCalculator;
import com.prirerio.b2c.other_services_module.rating.OtherServicesRating;
import com.prirerio.b2c.other_services_module.tyre_pressure.OtherServicesTyrePressure;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.webviews.GetAllBpclRating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class OtherServicesTest {
    /**
     * The app's SharedPreference singleton, fetched only after StandIn.setUp dropped the cached
     * instance, so it holds nothing from an earlier test.
     */
    SharedPreference share;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        main = StandIn.openDrawerEntry("Other services");
        // Choosing the drawer entry swaps in its fragment through posted work, so the looper must
        // run before the tests look up that fragment's views.
        idle();
    }

    /**
     * Advances the main looper by 100 ms of virtual time and runs whatever is posted or delayed
     * within that window. It does not wait for background threads; StandIn.idleUntil is for that.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Compares the toString of every adapter item with item and selects each match, so the last
     * match wins. With no match the selection stays unchanged, and a misspelt entry only shows up
     * later as a failed assertion.
     */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i);
        }
        // Runs the work the selection posted, such as the screen's item-selected listener, before
        // the caller reads the screen again.
        idle();
    }

    /** A small real image, as a picked photo would be. */
    static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void mileageComputedFromTheReadings() throws Exception {
        // The mileage entry opens the calculator only for a logged-in user;
        // mileageRefusesAnEmptyField shows the dialog a logged-out user gets instead.
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.NLP_USER_MOBILENO, "9000000001");
        OtherServicesMileageCalculator calc = StandIn.open(main, main.findViewById(R.id.mileage_cal_tv), OtherServicesMileageCalculator.class);
        Spinner vehicles = calc.findViewById(R.id.sp_select_vehical);
        // The vehicle list arrives over the network, so the test waits until both entries are in
        // the spinner before reading their rows.
        StandIn.idleUntil(() -> vehicles.getCount() == 2);
        assertEquals("City", text(vehicles.getAdapter().getView(0, null, vehicles), R.id.state_tv_adp));
        assertEquals("Activa", text(vehicles.getAdapter().getView(1, null, vehicles), R.id.state_tv_adp));

        ((EditText) calc.findViewById(R.id.sp_initial_reading)).setText("12200");
        ((EditText) calc.findViewById(R.id.sp_final_reading)).setText("12500");
        ((EditText) calc.findViewById(R.id.sp_fuel_consumption)).setText("20");
        ((EditText) calc.findViewById(R.id.sp_cost_fuel)).setText("100");
        calc.findViewById(R.id.ll_submit).performClick();
        idle();
        // Worked example: (12500 − 12200) km / 20 L = 300 / 20 = 15.00 KM/L, and 20 L × 100 per
        // litre = 2000.0. The wording, the double space and the number formats must match the
        // dialog exactly.
        assertEquals("The calculated mileage for this vehicle is :  15.00 KM/L.\nCost of Fuel Consumed is: 2000.0",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void mileageRefusesAnEmptyField() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        // Logged out, the click starts no activity and shows the login dialog instead.
        main.findViewById(R.id.mileage_cal_tv).performClick();
        assertNull(shadowOf(main).getNextStartedActivity()); // the login dialog instead
        assertEquals("You are not Logged in, Please Login First.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // Built directly with setupActivity, which skips the login check, so the calculator's own
        // field checks can be tested.
        OtherServicesMileageCalculator calc = Robolectric.setupActivity(OtherServicesMileageCalculator.class);
        ((EditText) calc.findViewById(R.id.sp_initial_reading)).setText("12200");
        ((EditText) calc.findViewById(R.id.sp_final_reading)).setText("  ");
        // A final reading of only spaces counts as empty. The fields are checked in order, and the
        // toast names the first one that is missing.
        calc.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Enter Final Reading", ShadowToast.getTextOfLatestToast());
        ((EditText) calc.findViewById(R.id.sp_final_reading)).setText("12500");
        ((EditText) calc.findViewById(R.id.sp_fuel_consumption)).setText("20");
        // Initial, final and fuel are now filled, but cost is not, so the check moves on to name
        // the cost field.
        calc.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Enter Cost of Fuel", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mileageRefusesAValueThatIsNoNumber() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        OtherServicesMileageCalculator calc = Robolectric.setupActivity(OtherServicesMileageCalculator.class);
        ((EditText) calc.findViewById(R.id.sp_initial_reading)).setText("12200");
        ((EditText) calc.findViewById(R.id.sp_final_reading)).setText(".");
        ((EditText) calc.findViewById(R.id.sp_fuel_consumption)).setText("20");
        ((EditText) calc.findViewById(R.id.sp_cost_fuel)).setText("100");
        // "." passes the emptiness checks but is not a number. The screen answers with a general
        // toast rather than a result dialog.
        calc.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Enter Valid Values", ShadowToast.getTextOfLatestToast());
    }

    /** The tyre pressure screen with type 4 and brand Maruti chosen. */
    OtherServicesTyrePressure tyrePressuresOfMaruti() throws Exception {
        // The type spinner is filled from the network, so the test waits for its three entries.
        // Type is chosen before brand because, as the next test shows, changing the type resets
        // the model spinner.
        OtherServicesTyrePressure screen = StandIn.open(main, main.findViewById(R.id.type_pressure_tv), OtherServicesTyrePressure.class);
        Spinner type = screen.findViewById(R.id.sp_type);
        StandIn.idleUntil(() -> type.getCount() == 3);
        choose(type, "4");
        choose(screen.findViewById(R.id.sp_brand), "Maruti");
        return screen;
    }

    @Test
    public void tyrePressuresOfTheChosenModel() throws Exception {
        OtherServicesTyrePressure screen = tyrePressuresOfMaruti();
        RecyclerView list = screen.findViewById(R.id.rvPressure);
        // With a brand chosen and no model, the list shows every model of that brand; choosing a
        // model narrows it to one row.
        assertEquals(2, list.getAdapter().getItemCount()); // Swift and Swift Dzire
        choose(screen.findViewById(R.id.sp_model), "Swift");
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt works only once the RecyclerView has laid out its rows, which the idle inside
        // choose allowed.
        View row = list.getChildAt(0);
        assertEquals("Swift", text(row, R.id.tvModelName));
        assertEquals("33", text(row, R.id.tvAKH));
        assertEquals("36", text(row, R.id.tvPKH));
    }

    @Test
    public void tyrePressuresAfterTheTypeIsChangedAndSearched() throws Exception {
        OtherServicesTyrePressure screen = tyrePressuresOfMaruti();
        // Changing the type leaves the model spinner with only its placeholder. The following
        // choose(model, ...) therefore matches nothing, and the list is then filtered by the new
        // brand alone.
        choose(screen.findViewById(R.id.sp_type), "2");
        Spinner model = screen.findViewById(R.id.sp_model);
        assertEquals(1, model.getCount()); // only "Select Model" until a brand of this type is chosen
        choose(model, "Swift");
        choose(screen.findViewById(R.id.sp_brand), "Hero");
        RecyclerView list = screen.findViewById(R.id.rvPressure);
        assertEquals(2, list.getAdapter().getItemCount()); // Splendor and Passion

        ((EditText) screen.findViewById(R.id.etBrands)).setText("pass");
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // One more idle lets the RecyclerView lay out the filtered row before getChildAt reads it.
        idle();
        assertEquals("Passion", text(list.getChildAt(0), R.id.tvModelName));
    }

    /**
     * Fills the rating form up to, but not including, the phone number: entry 0 of the type
     * dialog, entry 1 of the services dialog, four stars and a comment. The wait on the stored
     * title list comes first so that the choice dialogs have entries to click.
     */
    OtherServicesRating openRating() throws Exception {
        main.findViewById(R.id.rating_tv).performClick();
        idle();
        // The rating screen is a fragment inside MainActivity's R.id.frame, not an activity of its
        // own.
        OtherServicesRating rating = (OtherServicesRating) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        StandIn.idleUntil(() -> share.getFeedbackTitleList(SharedPreference.RATING_TITLE_LIST).size() > 0);
        View v = rating.getView();
        v.findViewById(R.id.tv_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        v.findViewById(R.id.tv_services).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((RatingBar) v.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) v.findViewById(R.id.et_comment)).setText("Quick and polite service");
        return rating;
    }

    @Test
    public void ratingSentAndListedOnTheAllRatingsPage() throws Exception {
        View v = openRating().getView();
        assertEquals("Staff behaviour", text(v, R.id.tv_services));
        ((EditText) v.findViewById(R.id.et_phone_no)).setText("9876543210");
        v.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> "Thank you for your rating".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the comment field.
        assertEquals("", text(v, R.id.et_comment));

        // Robolectric's WebView loads nothing, so the test fetches the last loaded URL itself with
        // OkHttp and looks for the new row: kind, service, stars as 4.0, Guest, comment.
        GetAllBpclRating all = StandIn.open(main, v.findViewById(R.id.view_all_rating_txt), GetAllBpclRating.class);
        String url = shadowOf((WebView) all.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("<td>Fuel station</td><td>Staff behaviour</td><td>4.0</td><td>Guest</td><td>Quick and polite service</td>"));
    }

    @Test
    public void ratingRefusesAPhoneNotOfTenDigits() throws Exception {
        View v = openRating().getView();
        // The count before submitting; comparing it afterwards proves the refused rating reached
        // the server no more than once.
        int sent = StandIn.server.data.getAsJsonArray("bpclRatings").size();
        ((EditText) v.findViewById(R.id.et_phone_no)).setText("98765");
        v.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid phone number.", ShadowToast.getTextOfLatestToast());
        // With an always-true condition this idles at least one round and until no progress dialog
        // shows, so any request the click started has time to land before the count is read again.
        StandIn.idleUntil(() -> true);
        assertEquals(sent, StandIn.server.data.getAsJsonArray("bpclRatings").size()); // nothing sent
        // A refused submit keeps what the user typed.
        assertEquals("Quick and polite service", text(v, R.id.et_comment));
    }

    @Test
    public void ratingAsksAgainForTheServiceAndTheStars() throws Exception {
        View v = openRating().getView();
        int sent = StandIn.server.data.getAsJsonArray("bpclRatings").size();
        ((EditText) v.findViewById(R.id.et_phone_no)).setText("9876543210");
        v.findViewById(R.id.tv_type).performClick();
        // Choosing another kind clears the chosen service, so the submit is refused until a
        // service is picked again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("", text(v, R.id.tv_services));
        v.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter all field.", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.tv_services).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        v.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> "Thank you for your rating".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray ratings = StandIn.server.data.getAsJsonArray("bpclRatings");
        assertEquals(sent + 1, ratings.size());
        // The stored record carries the chosen service text as title_id and the kind text as
        // category.
        assertEquals("Ease of use", ratings.get(sent).getAsJsonObject().get("title_id").getAsString());
        assertEquals("Mobile app", ratings.get(sent).getAsJsonObject().get("category").getAsString());

        // the same again, without stars this time
        v.findViewById(R.id.tv_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        v.findViewById(R.id.tv_services).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) v.findViewById(R.id.et_phone_no)).setText("9876543210");
        v.findViewById(R.id.btn_submit).performClick();
        // The resubmit relies on the earlier successful submit having reset the stars along with
        // the comment; without stars it is refused like a missing service.
        assertEquals("Please enter all field.", ShadowToast.getTextOfLatestToast());
        StandIn.idleUntil(() -> true);
        assertEquals(sent + 1, ratings.size()); // nothing more sent
    }

    @Test
    public void feedbackSentWithAnImage() throws Exception {
        OtherServicesFeedback form = StandIn.open(main, main.findViewById(R.id.feedback_tv), OtherServicesFeedback.class);
        // Waits for the feedback title list to reach preferences so that the title choice dialog
        // has entries. Entry 1 is chosen, and it is sent as title_id "2".
        StandIn.idleUntil(() -> share.getFeedbackTitleList(SharedPreference.FEEDBACK_TITLE_LIST).size() > 0);
        StandIn.choose(form.findViewById(R.id.tv_title), 1);
        ((EditText) form.findViewById(R.id.et_feedback)).setText("The app should show my vehicles' service dates");

        byte[] image = png();
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The content resolver now serves the PNG bytes for this URI. The attach click fires
        // ACTION_GET_CONTENT, and receiveResult hands the URI back as if the user had picked it.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image));
        form.findViewById(R.id.iv_attach).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        form.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the feedback screen finishes itself.
        assertTrue(form.isFinishing());
        JsonArray sent = StandIn.server.data.getAsJsonArray("feedbacks");
        // The newest feedback is the last element of the server's array.
        com.google.gson.JsonObject feedback = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("2", feedback.get("title_id").getAsString());
        assertEquals("The app should show my vehicles' service dates", feedback.get("feedback").getAsString());
        String imageUrl = feedback.get("image").getAsString();
        // Downloading the stored image URL must give back exactly the bytes that were picked, so
        // the upload reached the server unchanged.
        assertArrayEquals(image, new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute().body().bytes());
    }
}
