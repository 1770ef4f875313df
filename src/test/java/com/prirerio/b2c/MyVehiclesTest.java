/*
 * Exercises the MyVehicles screen inside MainActivity against the server's vehicle data. The cases
 * are adding a vehicle with an insurance image, editing and then deleting one, two quick deletes,
 * and leaving before the list arrives. Each test picks a mobile number whose server list fits the
 * case, opens the fragment with showMyVehicles, and uses comeBack to trigger the reload that
 * follows a return from another screen. setUp marks the NLP user as logged in for every test.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirerio.b2c.nlp_module.vehicle_module.Activity_FullscreenImage;
import com.prirerio.b2c.nlp_module.vehicle_module.AddNewVehicle;
import com.prirerio.b2c.nlp_module.vehicle_module.MyVehicles;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {
    SharedPreference share;
    ActivityController<MainActivity> controller;
    MainActivity main;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
    }

    /**
     * The number is stored before the activity starts. commitNow makes the fragment's views exist
     * on return, so the list can be looked up at once.
     */
    void showMyVehicles(String mobile) {
        share.setValue(SharedPreference.NLP_USER_MOBILENO, mobile);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MyVehicles()).commitNow();
        list = main.findViewById(R.id.my_vehicles_recyclerview);
    }

    /** Back from another screen: MyVehicles reloads. */
    void comeBack(int expectedCount) throws Exception {
        // The old adapter is kept so the reload can be told apart from it. Pause and resume make
        // the fragment fetch again, and the wait holds until a new adapter with the expected count
        // is in place.
        Object before = list.getAdapter();
        controller.pause().resume();
        StandIn.idleUntil(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == expectedCount);
        OtherServicesTest.idle();
    }

    @Test
    public void vehicleAddedWithAnImageAndListed() throws Exception {
        showMyVehicles("9000000003");
        // This number has no vehicles, and the empty answer is reported by a toast.
        StandIn.idleUntil(() -> "No vehicle added yet".equals(ShadowToast.getTextOfLatestToast()));

        AddNewVehicle form = StandIn.open(main, main.findViewById(R.id.btn_add_new_vehicle), AddNewVehicle.class);
        // The type spinner is filled from the server; waiting for its three entries keeps the
        // choices below from running on an empty spinner.
        StandIn.idleUntil(() -> ((Spinner) form.findViewById(R.id.sp_vehicle_type)).getCount() == 3);
        OtherServicesTest.choose(form.findViewById(R.id.sp_vehicle_type), "4");
        OtherServicesTest.choose(form.findViewById(R.id.sp_vehicle_brand), "Honda");
        OtherServicesTest.choose(form.findViewById(R.id.sp_vehicle_model), "Amaze");
        OtherServicesTest.choose(form.findViewById(R.id.sp_fuel_type), "Diesel");
        ((EditText) form.findViewById(R.id.et_vehicle_no)).setText("MH12AB1234");
        ((EditText) form.findViewById(R.id.et_insurance_date)).setText("10/10/2026");

        byte[] image = OtherServicesTest.png();
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A9");
        // The content URI is given a stream of PNG bytes so the form can read the picked image.
        // The started picker is then answered with that URI, as though the user had chosen it.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image));
        form.findViewById(R.id.tv_upload_insurance).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        form.findViewById(R.id.iv_insurance).performClick();
        Intent full = shadowOf(form).getNextStartedActivity();
        assertEquals(Activity_FullscreenImage.class.getName(), full.getComponent().getClassName());
        assertEquals(uri.toString(), full.getStringExtra("path"));

        form.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> "Vehicle added".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add both shows a toast and finishes the form.
        assertTrue(form.isFinishing());

        comeBack(1);
        View row = list.getChildAt(0);
        assertEquals("Honda-Amaze", StandIn.text(row, R.id.tv_vehicle_model));
        assertEquals("(Reg.No)MH12AB1234", StandIn.text(row, R.id.tv_Registration_number));
        // The fuel type shows in the field named tv_milage.
        assertEquals("Diesel", StandIn.text(row, R.id.tv_milage));
        row.findViewById(R.id.iv_edit).performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("insurance_img");
        // Downloading the stored insurance address must yield exactly the uploaded bytes, which
        // shows the image reached the server unchanged.
        assertArrayEquals(image, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void vehicleEditedThenDeleted() throws Exception {
        showMyVehicles("9000000002");
        // This number starts with exactly one vehicle on the server.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        OtherServicesTest.idle();

        AddNewVehicle form = StandIn.open(main, list.getChildAt(0).findViewById(R.id.iv_edit), AddNewVehicle.class);
        StandIn.idleUntil(() -> "Swift".equals(((Spinner) form.findViewById(R.id.sp_vehicle_model)).getSelectedItem()));
        // In edit mode the model spinner is preset from the saved vehicle, and the registration
        // number can no longer be changed.
        assertFalse(form.findViewById(R.id.et_vehicle_no).isEnabled());
        ((EditText) form.findViewById(R.id.et_puc_date)).setText("15/09/2026");
        form.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(() -> "Vehicle updated".equals(ShadowToast.getTextOfLatestToast()));

        comeBack(1);
        assertEquals("(PUC Date)15/09/2026", StandIn.text(list.getChildAt(0), R.id.tv_puc_date));

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> "Vehicle Deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the adapter as soon as the delete answer arrives, before any reload.
        assertEquals(0, list.getAdapter().getItemCount());
        controller.pause().resume();
        // The reload after resuming finds nothing and reports it with the toast again.
        StandIn.idleUntil(() -> "No vehicle added yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void twoVehiclesDeletedInQuickSuccession() throws Exception {
        JsonArray vehicles = new JsonArray();
        for (String model : new String[]{"City", "Amaze", "Jazz"}) {
            JsonObject vehicle = StandIn.server.data.getAsJsonObject("userVehicles").getAsJsonArray("9000000001")
                    .get(0).deepCopy().getAsJsonObject();
            // Three copies of an existing record get ids 90, 91 and 92 ("9" plus the array size),
            // this user's number, and the models City, Amaze and Jazz.
            vehicle.addProperty("id", "9" + vehicles.size());
            vehicle.addProperty("username", "9000000004");
            vehicle.addProperty("vehicle_model", model);
            vehicles.add(vehicle);
        }
        // The same array object goes into the server's data, which is why the wait below can count
        // it directly.
        StandIn.server.data.getAsJsonObject("userVehicles").add("9000000004", vehicles);
        showMyVehicles("9000000004");
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        OtherServicesTest.idle();

        // Both clicks land on rows still shown, City and then Amaze, because no answer has changed
        // the list yet; only Jazz should remain.
        for (int row = 0; row < 2; row++) { // both confirmed before the first answer
            list.getChildAt(row).findViewById(R.id.iv_delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Holds only once the server has dropped two entries and the list shows a single row.
        StandIn.idleUntil(() -> vehicles.size() == 1 && list.getAdapter().getItemCount() == 1);
        OtherServicesTest.idle();
        assertEquals("Honda-Jazz", StandIn.text(list.getChildAt(0), R.id.tv_vehicle_model));
    }

    @Test
    public void leavingBeforeTheListArrives() throws Exception {
        showMyVehicles("9000000003");
        // Taken while the list request is still pending.
        Dialog wait = ShadowDialog.getLatestDialog(); // the list's progress
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new androidx.fragment.app.Fragment()).commitNow();
        // After the fragment is gone, the progress dialog must still close and a late answer must
        // show no toast. Robolectric clears toast state between tests, so null here means none was
        // shown.
        StandIn.idleUntil(() -> !wait.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
