/*
 * Tests online card recharge: entering an amount, choosing a gateway, passing through the gateway
 * activity and seeing the result in the recharge history. recharge builds the screen, waits for
 * its loading dialog to close and taps Recharge. gatewayAnswers plays the started gateway activity
 * with a chosen outcome and returns its result to the screen. history picks today for both dates
 * so only this run's recharges show. There is no @Before, so each test calls logIn itself with its
 * own customer, which keeps histories and monthly totals apart.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.alert;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.listed;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.logIn;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.pickDates;
import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.paynimo.android.payment.PaymentModesActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;

import java.time.Duration;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    OnlineRecharge_Activity screen;

    /** Opens the recharge screen, waits for the month's total, enters the amount, picks the gateway and taps Recharge. */
    void recharge(String amount, int gateway) throws Exception {
        screen = Robolectric.buildActivity(OnlineRecharge_Activity.class).setup().get();
        // Lets the screen's startup work begin before the next wait checks that the latest dialog
        // has hidden.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((RadioGroup) screen.findViewById(R.id.payment_radioOption)).check(gateway);
        ((TextView) screen.findViewById(R.id.et_add_bal)).setText(amount);
        screen.findViewById(R.id.btn_recharge).performClick();
    }

    /** The payment gateway answers the payment the app started; paid only when the test says so. */
    void gatewayAnswers(boolean paid) throws Exception {
        ShadowActivity host = shadowOf(screen);
        // The gateway is started for a result after an asynchronous step, so the test waits until
        // that start is recorded.
        StandIn.idleUntil(() -> host.peekNextStartedActivityForResult() != null);
        Intent payment = host.getNextStartedActivityForResult().intent;
        // paid is a static field that the gateway activity reads, so it must be set before that
        // activity is built.
        PaymentModesActivity.paid = paid;
        ShadowActivity gateway = shadowOf(Robolectric.buildActivity(PaymentModesActivity.class, payment).setup().get());
        // Returns the gateway's result code and intent to the screen, completing the payment flow
        // as a real gateway return would.
        host.receiveResult(payment, gateway.getResultCode(), gateway.getResultIntent());
    }

    View history() throws Exception {
        View root = screen.findViewById(R.id.recharge_history_frame);
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so one is added to get the calendar month number.
        int[] date = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        pickDates(root, date, date);
        return root;
    }

    @Test
    public void paidRechargeIsRecordedAndListed() throws Exception {
        logIn("CU1000000021", "9876500021");
        recharge("500", R.id.hdfc_redio);
        gatewayAnswers(true);
        // The toast shows the amount with two decimals, so "500" appears as "500.00".
        StandIn.idleUntil(() -> "Recharge of Rs. 500.00 is successful".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = listed(history(), R.id.rv_recharge_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("500.00", row(list, 0, R.id.tv_amount));
        // The history row shows the card account number, not the customer number.
        assertEquals("7001000000000210", row(list, 0, R.id.tv_account_no));
    }

    @Test
    public void unpaidRechargeIsNotRecorded() throws Exception {
        logIn("CU1000000022", "9876500022");
        recharge("300", R.id.hdfc_redio);
        gatewayAnswers(false);
        assertEquals("Transaction Aborted by User", ShadowToast.getTextOfLatestToast());
        View root = history();
        // With nothing recorded, the empty-history text shows and the list is hidden.
        StandIn.idleUntil(() -> root.findViewById(R.id.tv_no_history).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.rv_recharge_list).getVisibility());
    }

    /** In another language the dates still go to the service in the form it reads. */
    @Test
    @Config(qualifiers = "hi")
    public void historyUnderAnotherLanguage() throws Exception {
        logIn("CU1000000020", "9876500020");
        // The screen is built without any recharge, so only the history request under the "hi"
        // locale is exercised.
        screen = Robolectric.buildActivity(OnlineRecharge_Activity.class).setup().get();
        View root = history();
        StandIn.idleUntil(() -> root.findViewById(R.id.tv_no_history).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.rv_recharge_list).getVisibility());
    }

    @Test
    public void monthlyCapRefusesMore() throws Exception {
        logIn("CU1000000023", "9876500023");
        recharge("20000.50", R.id.hdfc_redio);
        // 20000.50 is over the Rs.20,000 monthly limit by itself, even with 0.00 recharged so far
        // this month, so the alert appears and no gateway starts.
        assertEquals("Your recharge amount is 0.00 as against the limit set for the month Rs.20,000", alert("Recharge"));
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
    }

    @Test
    public void aLonePointIsNoAmount() throws Exception {
        logIn("CU1000000022", "9876500022");
        // A lone point counts as no amount and gets the minimum-amount toast.
        recharge(".", R.id.hdfc_redio);
        assertEquals("Please enter minimum amount Rs 1  to recharge", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
    }

    @Test
    public void rechargeWithoutTheServiceSaysSoAndOpensNoOldPage() throws Exception {
        logIn("CU1000000022", "9876500022");
        StandIn.network(false);
        try {
            recharge("250", R.id.billdesk_redio); // the month's total can't be had, on opening or on Recharge
            // An always-true condition is used here only to let the failed requests' callbacks run
            // before the toast is checked.
            StandIn.idleUntil(() -> true);
            assertEquals("Unable to get response from server", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).peekNextStartedActivityForResult());
            StandIn.network(true);
            // Once online, two taps are made, and only after the second does the test wait for the
            // gateway to start.
            screen.findViewById(R.id.btn_recharge).performClick();
            StandIn.idleUntil(() -> true);
            screen.findViewById(R.id.btn_recharge).performClick();
            StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            // Takes the started gateway off the record so the later null check sees only new
            // starts.
            shadowOf(screen).getNextStartedActivityForResult();

            // Clears earlier toasts so the next assertion cannot match the one from before.
            ShadowToast.reset();
            StandIn.network(false);
            // After a gateway has started once, a failing tap must still toast and start nothing,
            // so no earlier page is reopened.
            screen.findViewById(R.id.btn_recharge).performClick();
            StandIn.idleUntil(() -> true);
            assertEquals("Unable to get response from server", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).peekNextStartedActivityForResult());
        } finally {
            StandIn.network(true);
        }
    }

    @Test
    public void netBankingPageAnswersUnpaid() throws Exception {
        logIn("CU1000000022", "9876500022");
        recharge("250", R.id.billdesk_redio);
        StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent gateway = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Builds the net banking page from the gateway intent; its web view is expected to load
        // exactly the "url" extra.
        BillDesk_Webview_Activity page = Robolectric.buildActivity(BillDesk_Webview_Activity.class, gateway).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(gateway.getStringExtra("url"), url);
        // Fetches that URL directly over HTTP and expects the page's unpaid text.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string()
                .contains("Payment not completed"));
    }
}
