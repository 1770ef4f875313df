/*
 * Tests raising a complaint query and finding its ticket in the dispute list, as well as the query
 * screen's required-field checks. logIn, pickDates, listed, row and alert come from
 * TransactionsTest, so login state and the date and list handling are shared with it. setUp logs
 * in before each test. The language variant logs in a different customer and then reruns the same
 * flow, so its list holds only that run's query.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.StandIn.choose;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.alert;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.listed;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.logIn;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.pickDates;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueriesTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs a stored customer; the language test replaces this one with its own.
        logIn("CU1000000023", "9876500023");
    }

    @Test
    public void raisedQueryAppearsInDisputes() throws Exception {
        RaisedQueryActivity query = Robolectric.buildActivity(RaisedQueryActivity.class).setup().get();
        // Option 4 of the complaint type picker is expected to appear as "General" in the dispute
        // list.
        choose(query.findViewById(R.id.et_complaint_type), 4);
        ((TextView) query.findViewById(R.id.edit_desc)).setText("Card not accepted at the outlet");
        query.findViewById(R.id.btn_send_query).performClick();
        // The alert message ends with the new ticket number starting at "TKT", which is later
        // matched against the list row.
        String message = alert("Raised query");
        assertTrue(message, message.startsWith("Your query has been registered. Ticket No. TKT"));

        DisputeListActivity disputes = Robolectric.buildActivity(DisputeListActivity.class).setup().get();
        View root = disputes.findViewById(android.R.id.content);
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so one is added. Using today for both dates limits the list
        // to today's queries.
        int[] date = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        pickDates(root, date, date);
        // Status option 1 is expected to list the open disputes.
        choose(disputes.findViewById(R.id.tv_status), 1);
        RecyclerView list = listed(root, R.id.rv_dispute_list);
        // Exactly one row is expected, so the customer must have no other query today; that is why
        // the language test uses its own customer.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(message.substring(message.indexOf("TKT")), row(list, 0, R.id.tv_ticketno));
        assertEquals("General", row(list, 0, R.id.tv_quert_type));
        assertEquals("Open", row(list, 0, R.id.tv_status));
    }

    /** In another language the dates still go to the service in the form it reads. */
    @Test
    @Config(qualifiers = "hi")
    public void disputesUnderAnotherLanguage() throws Exception {
        // Using another customer than setUp's keeps this run's dispute list down to the single
        // query it raises.
        logIn("CU1000000022", "9876500022");
        raisedQueryAppearsInDisputes();
    }

    @Test
    public void typeAndDescriptionRequired() {
        RaisedQueryActivity query = Robolectric.buildActivity(RaisedQueryActivity.class).setup().get();
        query.findViewById(R.id.btn_send_query).performClick();
        assertEquals("Please select complaint type", ShadowToast.getTextOfLatestToast());
        // Choosing a type alone still fails, because the description check follows the type check.
        choose(query.findViewById(R.id.et_complaint_type), 2);
        query.findViewById(R.id.btn_send_query).performClick();
        assertEquals("Please enter complaint description", ShadowToast.getTextOfLatestToast());
    }
}
