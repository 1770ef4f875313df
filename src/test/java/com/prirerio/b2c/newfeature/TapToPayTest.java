/*
 * Robolectric tests for the payment entry screen NFCPayment_Activity and the tap screen
 * NFCPos_Activity it starts. Each test picks fuel entry 1, types an amount, presses next, accepts
 * the confirmation dialog and runs the main looper; it then reads the started intent and builds
 * the tap activity from it. The first test checks that tapping starts the screen's animation; the
 * second checks that amounts that come to zero are refused and that the amount and fuel reach the
 * tap screen.
 */
package com.prirerio.b2c.newfeature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TapToPayTest {

    @Test
    public void fuelAndAmountLeadToTheTapScreen() {
        NFCPayment_Activity screen = Robolectric.buildActivity(NFCPayment_Activity.class).setup().get();
        // Entry 1 of the fuel selector is the one the second test receives as "Diesel".
        StandIn.choose(screen.findViewById(R.id.fuel_type), 1);
        ((EditText) screen.findViewById(R.id.enter_amount_ediittext)).setText("250");
        screen.findViewById(R.id.btn_next).performClick();
        // The tap screen starts only after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NFCPos_Activity.class.getName(), next.getComponent().getClassName());
        NFCPos_Activity tap = Robolectric.buildActivity(NFCPos_Activity.class, next).setup().get();
        tap.findViewById(R.id.tap_to_pay).performClick();
        // After the tap, the view's current animation must be the tap screen's own animation
        // field.
        assertEquals(tap.animation, tap.findViewById(R.id.tap_to_pay).getAnimation());
    }

    @Test
    public void tapScreenGetsTheAmountAndFuelAndZeroIsRefused() {
        NFCPayment_Activity screen = Robolectric.buildActivity(NFCPayment_Activity.class).setup().get();
        StandIn.choose(screen.findViewById(R.id.fuel_type), 1);
        EditText amount = screen.findViewById(R.id.enter_amount_ediittext);
        // Each input gives zero or an empty number, and each one must set the field error; the
        // input string is also the assert message.
        for (String zero : new String[]{"0.", "000", "."}) {
            amount.setText(zero);
            screen.findViewById(R.id.btn_next).performClick();
            assertEquals(zero, "Please enter valid amount", String.valueOf(amount.getError()));
        }
        // A valid amount is accepted, and the same dialog and looper steps follow.
        amount.setText("250.50");
        screen.findViewById(R.id.btn_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("Diesel", next.getStringExtra("fuel_type"));
        NFCPos_Activity tap = Robolectric.buildActivity(NFCPos_Activity.class, next).setup().get();
        // The amount appears as the rupee sign, a space and the text typed, with both decimals
        // kept.
        assertEquals("\u20b9 250.50", ((TextView) tap.findViewById(R.id.amount)).getText().toString());
    }
}
