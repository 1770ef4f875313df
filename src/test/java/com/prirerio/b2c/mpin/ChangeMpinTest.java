/*
 * Robolectric tests for the ChangeMpin screen, opened from the drawer after the stored MPIN is set
 * to "1234". enter fills the three rows of four single-digit boxes for the current, new and
 * confirmed MPIN and then presses submit. The tests check the toast and whether the stored MPIN
 * changed.
 */
package com.prirerio.b2c.mpin;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ChangeMpinTest {
    SharedPreference share;
    ChangeMpin screen;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        share.setMpin(SharedPreference.MPIN, "1234");
        MainActivity main = StandIn.openDrawerEntry("Change MPIN");
        // The test waits until R.id.frame holds a ChangeMpin, not just any fragment.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ChangeMpin);
        screen = (ChangeMpin) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Each string must have at least four characters, because substring(i, i + 1) puts character i
     * in box i; a shorter string throws StringIndexOutOfBoundsException.
     */
    void enter(String current, String fresh, String confirm) {
        int[][] boxes = {
                {R.id.current_oneEdt, R.id.current_twoEdt, R.id.current_threeEdt, R.id.current_fourEdt},
                {R.id.newoneEdt, R.id.newtwoEdt, R.id.newthreeEdt, R.id.newfourEdt},
                {R.id.confirm_oneEdt, R.id.confirm_twoEdt, R.id.confirm_threeEdt, R.id.confirm_fourEdt}};
        String[] pins = {current, fresh, confirm};
        for (int row = 0; row < 3; row++) {
            for (int i = 0; i < 4; i++) {
                ((EditText) screen.getView().findViewById(boxes[row][i])).setText(pins[row].substring(i, i + 1));
            }
        }
        // Submit is pressed only after all twelve boxes are filled.
        screen.getView().findViewById(R.id.submitBtn).performClick();
    }

    @Test
    public void changesMpin() {
        enter("1234", "5678", "5678");
        assertEquals("MPIN has been changed successfully", ShadowToast.getTextOfLatestToast());
        // A successful change replaces the stored value.
        assertEquals("5678", share.getMpin(SharedPreference.MPIN));
    }

    @Test
    public void wrongCurrentMpinRefused() {
        enter("1111", "5678", "5678");
        assertEquals("Please enter current valid current MPIN", ShadowToast.getTextOfLatestToast());
        // A wrong current MPIN leaves the stored value at "1234".
        assertEquals("1234", share.getMpin(SharedPreference.MPIN));
    }
}
