/*
 * Tests the QR outlet payment screen: opening it with a scanned code and a shown balance, then
 * choosing a product and entering an amount. It also covers confirming the payment and checking
 * the new balance, the toast and the contest page that follows. The helpers build on one another.
 * open sets the scanned code and waits for products; startPay drives the choice and confirmation
 * until the sale's request begins; pay also waits for the reply. The screen's progressDialog field
 * and the static payment_dialog are read directly, and logIn must run before open.
 */
package com.prirerio.b2c.nlp_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blikoon.qrcodescanner.QrCodeActivityTest;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
    }

    /**
     * Stores both the customer number and the card account number the payment screen works with.
     */
    static void logIn(String cuNumber, String caNumber) {
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.setValue(SharedPreference.CU_NUMBER_NLP, cuNumber);
        prefs.setValue(SharedPreference.NLP_CA_NUMBER, caNumber);
    }

    /** The payment screen as DashBoardNLPFragment opens it after a scan, its products loaded. */
    static QR_Payment_Activity open(String balanceShown) throws Exception {
        // Const.tlvString is a static field the screen reads as the scanned code, so it is set
        // before the activity is built.
        Const.tlvString = QrCodeActivityTest.OUTLET_QR;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QR_Payment_Activity.class)
                .putExtra("amountToDispaly", balanceShown);
        QR_Payment_Activity screen = Robolectric.buildActivity(QR_Payment_Activity.class, intent).setup().get();
        // Waits for the product request to finish, which is marked by the progress dialog hiding.
        StandIn.idleUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }

    /** Picks the first product (Petrol), enters the amount, taps Pay and says yes; the sale runs. */
    static void startPay(QR_Payment_Activity screen, String amount) throws Exception {
        screen.findViewById(R.id.fuel_type).performClick();
        // The product picker is the static payment_dialog on the activity class, not a view inside
        // the screen.
        RecyclerView products = QR_Payment_Activity.payment_dialog.findViewById(R.id.fueltype_recyclerview);
        StandIn.idleUntil(() -> products.getChildCount() > 0);
        // Position 0 is the first product, which paymentOpensTheContestPage expects to be Petrol.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) screen.findViewById(R.id.enter_amount_ediittext)).setText(amount);
        screen.findViewById(R.id.btn_pay).performClick();
        // Keeps the current progress dialog so the loop below can tell when the sale has created a
        // new one.
        ProgressDialog before = screen.progressDialog;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (screen.progressDialog == before) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** Pays as startPay does and waits for the sale's answer. */
    static void pay(QR_Payment_Activity screen, String amount) throws Exception {
        startPay(screen, amount);
        StandIn.idleUntil(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void paymentOpensTheContestPage() throws Exception {
        logIn("CU1000000030", "7001000000000130");
        QR_Payment_Activity screen = open("1000.00");
        pay(screen, "400");
        // 1000.00 shown minus 400 paid gives 600. The new balance is rendered as a double, so it
        // reads "600.0", not "600.00".
        assertEquals("\u20b9 600.0", ((TextView) screen.findViewById(R.id.available_balance)).getText().toString());

        // Closing the receipt dialog is what starts the contest page.
        QR_Payment_Activity.payment_dialog.findViewById(R.id.close).performClick();
        Intent contest = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContestRedeemActivity.class.getName(), contest.getComponent().getClassName());
        // The contest page receives the sale's reference number, and that number must not be
        // empty.
        assertEquals(screen.rrnCode, contest.getStringExtra("transaction_id"));
        assertFalse(screen.rrnCode.isEmpty());
        assertEquals("400", contest.getStringExtra("txnAmt"));
        assertEquals("41000101", contest.getStringExtra("dealer_code"));
        assertEquals("Petrol", contest.getStringExtra("fuel_type"));
    }

    @Test
    public void cardIsDebitedThenRefusedWhatItNoLongerHolds() throws Exception {
        logIn("CU1000000031", "7001000000000310");
        // The first payment takes this card from 500 to 200.
        pay(open("500.00"), "300");
        // a screen still showing the old balance: the service refuses
        QR_Payment_Activity again = open("500.00");
        pay(again, "300");
        assertEquals("Insufficient card balance", ShadowToast.getTextOfLatestToast());
        // A refused sale leaves the shown text untouched, still in its original two-decimal form.
        assertEquals("\u20b9 500.00", ((TextView) again.findViewById(R.id.available_balance)).getText().toString());
    }

    @Test
    public void aSaleRunsOnceAndALaterFailedOneSaysSo() throws Exception {
        logIn("CU1000000032", "7001000000000320");
        QR_Payment_Activity screen = open("1000.00");
        startPay(screen, "300");
        // Back is ignored while the sale runs, so the dialog stays up until the reply arrives.
        screen.progressDialog.onBackPressed();
        assertTrue(screen.progressDialog.isShowing());
        StandIn.idleUntil(() -> !screen.progressDialog.isShowing());
        TextView balance = screen.findViewById(R.id.available_balance);
        // 1000 minus 300 leaves 700.
        assertEquals("\u20b9 700.0", balance.getText().toString());
        QR_Payment_Activity.payment_dialog.onBackPressed(); // stays on the screen to pay again

        // With the network off the sale fails, a toast reports it and the balance stays 700. The
        // finally block restores the network so later steps and tests are not affected.
        StandIn.network(false);
        try {
            pay(screen, "200");
        } finally {
            StandIn.network(true);
        }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("\u20b9 700.0", balance.getText().toString());
        // The same 200 succeeds once back online: 700 minus 200 gives 500.
        pay(screen, "200");
        assertEquals("\u20b9 500.0", balance.getText().toString());
    }

    @Test
    public void amountChecks() throws Exception {
        QR_Payment_Activity screen = open("1000.00");
        screen.findViewById(R.id.fuel_type).performClick();
        RecyclerView products = QR_Payment_Activity.payment_dialog.findViewById(R.id.fueltype_recyclerview);
        StandIn.idleUntil(() -> products.getChildCount() > 0);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditText amount = screen.findViewById(R.id.enter_amount_ediittext);
        // Each pair is an input and the field error it should raise: empty text, a lone point and
        // zero are all refused before any request is made.
        String[][] refusals = {{"", "Please enter amount"}, {".", "Please enter valid amount"}, {"0", "Please enter valid amount"}};
        for (String[] refusal : refusals) {
            amount.setText(refusal[0]);
            screen.findViewById(R.id.btn_pay).performClick();
            assertEquals(refusal[1], String.valueOf(amount.getError()));
        }
        // 1000.50 exceeds the 1000.00 shown, so the screen refuses locally with a toast whose text
        // begins with a space.
        amount.setText("1000.50");
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals(" Insufficient balance", ShadowToast.getTextOfLatestToast());
    }
}
