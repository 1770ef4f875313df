package com.prirerio.b2c.newfeature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.prirerio.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TapToPayTest {

    @Test
    public void fuelAndAmountLeadToTheTapScreen() {
        NFCPayment_Activity screen = Robolectric.buildActivity(NFCPayment_Activity.class).setup().get();
        screen.findViewById(R.id.fuel_type).performClick();
        ListView fuels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        fuels.performItemClick(null, 1, 1);
        ((EditText) screen.findViewById(R.id.enter_amount_ediittext)).setText("250");
        screen.findViewById(R.id.btn_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NFCPos_Activity.class.getName(), next.getComponent().getClassName());
        NFCPos_Activity tap = Robolectric.buildActivity(NFCPos_Activity.class, next).setup().get();
        tap.findViewById(R.id.tap_to_pay).performClick();
        assertEquals(tap.animation, tap.findViewById(R.id.tap_to_pay).getAnimation());
    }
}
