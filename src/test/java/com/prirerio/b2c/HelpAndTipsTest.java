/*
 * Follows the Help & Tips drawer entry to the first tip, then to its detail screen, then to the
 * zoom screen the detail's image opens. Along the way it checks the text and image address taken
 * from the server's data.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prirerio.b2c.help_and_tips_module.HelpAndTipsDetails;
import com.prirerio.b2c.help_and_tips_module.ImageZoomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndTipsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
    }

    @Test
    public void tipsListOpensDetail() throws Exception {
        MainActivity main = StandIn.openDrawerEntry("Help & Tips");
        // firstRow waits until the list has been filled, so the row can be read at once.
        View row = OffersTest.firstRow(main, R.id.help_LV);
        assertEquals("Check tyre pressure", ((TextView) row.findViewById(R.id.help_heading)).getText().toString());

        HelpAndTipsDetails detail = StandIn.open(main, row, HelpAndTipsDetails.class);
        assertEquals("Check tyre pressure", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Check tyre pressure once a week, when the tyres are cold.",
                ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // The image click must start ImageZoomView with the full address: the server's url
        // followed by the tip's relative image path.
        detail.findViewById(R.id.img_help).performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageZoomView.class.getName(), zoom.getComponent().getClassName());
        assertEquals(StandIn.server.url() + "images/tips/tyres.png", zoom.getStringExtra("img_url"));
    }
}
