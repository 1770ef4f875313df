/*
 * Checks the customer profile fragment: loading a stored customer's details, editing the address
 * and pincode, and saving. The customer number is put into shared preferences before MainActivity
 * is built, and the fragment is hosted in MainActivity's frame. showProfile attaches a new
 * fragment each time and waits for its data. Calling it again after saving therefore reloads the
 * record and shows whether the update was kept.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        SharedPreference.getInstance(RuntimeEnvironment.getApplication())
                .setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Hosts the profile in MainActivity's frame, as the dashboard's profile tab does, and waits for it to load. */
    View showProfile() throws Exception {
        NlpUserProfileActivity profile = new NlpUserProfileActivity();
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns its view.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, profile).commitNow();
        View root = profile.getView();
        // Loading counts as done only when the first name is filled and the latest dialog is no
        // longer showing. Requiring both keeps the wait from ending partway through loading.
        StandIn.idleUntil(() -> text(root, R.id.et_first_name).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return root;
    }

    @Test
    public void showsEditsAndSavesProfile() throws Exception {
        View root = showProfile();
        assertEquals("Ravi", text(root, R.id.et_first_name));
        assertEquals("9876500001", text(root, R.id.et_mobile_number));
        assertEquals("Pune", text(root, R.id.et_city));
        // Fields start disabled, so the profile opens read-only until the edit icon is tapped.
        assertEquals(false, root.findViewById(R.id.et_address).isEnabled());

        root.findViewById(R.id.iv_edit).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_btn_next).getVisibility());
        ((TextView) root.findViewById(R.id.et_address)).setText("7 Brigade Road, Ashok Nagar");
        ((TextView) root.findViewById(R.id.et_pincode)).setText("560001");
        // The city is not typed: entering the pincode is expected to fill city and state, so the
        // test waits for the city to change.
        StandIn.idleUntil(() -> text(root, R.id.et_city).equals("Bengaluru"));
        assertEquals("Karnataka", text(root, R.id.et_state));
        root.findViewById(R.id.ll_btn_next).performClick();

        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "My Profile ".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals("Profile updated Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        View again = showProfile();
        assertEquals("7 Brigade Road, Ashok Nagar", text(again, R.id.et_address));
        assertEquals("560001", text(again, R.id.et_pincode));
        assertEquals("Bengaluru", text(again, R.id.et_city));
    }

    @Test
    public void aRecordWithoutMothersMaidenNameShows() throws Exception {
        // Changing the stored customer after MainActivity is built still takes effect, because the
        // profile is loaded only when showProfile attaches it.
        SharedPreference.getInstance(main).setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000020");
        View root = showProfile();
        assertEquals("Meera", text(root, R.id.et_first_name));
        assertEquals("9876500020", text(root, R.id.et_mobile_number));
        // Gender is expected to come through from the loaded record even though this record lacks
        // the mother's maiden name.
        assertEquals(true, ((RadioButton) root.findViewById(R.id.rb_female)).isChecked());
    }
}
