/*
 * Exercises the history screens of a logged-in customer: the transactions tab inside MainActivity,
 * the older-transactions panel in the same tab, the redemption screen, and the coupons screen. The
 * static helpers form a small pipeline. logIn stores the customer in preferences, pickDates drives
 * the date pickers that start a query, listed waits for the RecyclerView and lays it out, and row
 * reads text from one laid-out row. The helpers are static so other test classes can reuse them;
 * WebPagesTest imports logIn. The helpers search from whatever root view they are given, so the
 * same code serves the main list and the older panel.
 */
package com.prirerio.b2c.nlp_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.drawer_fragments.DashBoardNLPFragment;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * setUp logs in the same customer before every test, and each test builds its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /** Logs this customer in the way the login does for these screens (the stored CU and mobile numbers). */
    static void logIn(String cuNumber, String mobile) throws Exception {
        // The preference values are written after this setup, as in the other tests.
        StandIn.setUp();
        SharedPreference share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // Login state is stored as the string "true", not as a boolean.
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.CU_NUMBER_NLP, cuNumber);
        share.setValue(SharedPreference.NLP_USER_MOBILENO, mobile);
    }

    /** Picks the dates in a screen's from and to fields (the picker a tap opens); month 1-12. */
    static void pickDates(View root, int[] from, int[] to) {
        // Each pair holds a field id and its date. The from field is always set before the to
        // field.
        for (Object[] pick : new Object[][]{{R.id.tv_fromdate, from}, {R.id.tv_todate, to}}) {
            root.findViewById((Integer) pick[0]).performClick();
            // Assumes the click has just opened a DatePickerDialog. Any other dialog type fails
            // the cast.
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            int[] date = (int[]) pick[1];
            // The caller's month is one-based and DatePicker's is zero-based, so 3 becomes 2.
            dialog.updateDate(date[0], date[1] - 1, date[2]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the date callback posted before the next field is tapped or the list
            // is awaited.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so call this
        // only on a list returned by listed.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static RecyclerView listed(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        // The adapter being set is not enough; the list must also have been made visible.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // The test window never lays out the list itself. Measuring with zero specs and laying it
        // out at 1000 by 4000 gives it room, so the first rows get view holders for row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Waits for the app's dialog of this title and answers its message. */
    static String alert(String title) throws Exception {
        // The title must match exactly, leading spaces included, and must belong to the latest
        // dialog, so an earlier dialog cannot satisfy the wait.
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Refreshes the list as a user's pull does at its end: the spinner shows and the app's listener runs. */
    static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Reads SwipeRefreshLayout's private listener field by reflection, because the layout
        // exposes no getter for it. A change of the field's name in the library breaks this with
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the tests can check that the app's listener turns it
        // off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View showTransactions() {
        // MainActivity hosts the tab. The fragment replaces whatever is in R.id.frame, and
        // commitNow makes its view ready before getView is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = new MyTransactionsActivity();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, tab).commitNow();
        shadowOf(main.getMainLooper()).idle();
        return tab.getView();
    }

    @Before
    public void setUp() throws Exception {
        // Every test and every helper lookup in this class uses this customer's stored CU number.
        logIn("CU1000000020", "9876500020");
    }

    @Test
    public void listsTransactionsBetweenDatesNewestFirst() throws Exception {
        View root = showTransactions();
        pickDates(root, new int[]{2024, 3, 1}, new int[]{2024, 3, 20});
        RecyclerView list = listed(root, R.id.rv_transaction_list);
        // Two transactions fall in this range, and position 0 holds the later one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("T2024031802", row(list, 0, R.id.tv_tranId));
        // The amount appears in Java's double form, with a trailing ".0".
        assertEquals("2000.0", row(list, 0, R.id.tv_trnAmt));
        assertEquals("T2024030501", row(list, 1, R.id.tv_tranId));
    }

    @Test
    public void emptyRangeShowsNoHistoryDialog() throws Exception {
        View root = showTransactions();
        pickDates(root, new int[]{2023, 1, 1}, new int[]{2023, 1, 31});
        // The service finds nothing in this range; the app then shows this alert and makes the
        // no-history label visible.
        assertEquals("No Transaction History Found", alert(" Transaction History"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_history).getVisibility());
    }

    @Test
    public void olderTransactionsInTheSameTab() throws Exception {
        // The older panel is passed as the root, so the helpers find its own date fields and list
        // inside it.
        View older = showTransactions().findViewById(R.id.old_transactions);
        pickDates(older, new int[]{2019, 1, 1}, new int[]{2019, 12, 31});
        RecyclerView list = listed(older, R.id.rv_transaction_list);
        assertEquals("OT2019121402", row(list, 0, R.id.tv_tranId));
        assertEquals("OT2019110201", row(list, 1, R.id.tv_tranId));
    }

    @Test
    public void refreshOfflineSaysSoAndStopsTheSpinner() throws Exception {
        View root = showTransactions();
        View older = root.findViewById(R.id.old_transactions);
        // Both lists are loaded while online, so each refresh below reloads a list that is already
        // showing.
        pickDates(root, new int[]{2024, 3, 1}, new int[]{2024, 3, 20});
        listed(root, R.id.rv_transaction_list);
        pickDates(older, new int[]{2019, 1, 1}, new int[]{2019, 12, 31});
        listed(older, R.id.rv_transaction_list);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View list : new View[]{root, older}) {
            SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
            // Reset for each list, so the asserted toast comes from that list's refresh.
            ShadowToast.reset();
            pullDown(swipe);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            // The listener must stop the spinner even though no request was sent.
            assertFalse(swipe.isRefreshing());
        }
    }

    @Test
    public void amountThatIsNoNumberShowsNA() throws Exception {
        View root = showTransactions();
        pickDates(root, new int[]{2024, 5, 1}, new int[]{2024, 5, 31});
        // The service returns an amount for this range that is not a number, and each list shows
        // it as "NA".
        assertEquals("NA", row(listed(root, R.id.rv_transaction_list), 0, R.id.tv_trnAmt));
        View older = root.findViewById(R.id.old_transactions);
        pickDates(older, new int[]{2018, 6, 1}, new int[]{2018, 6, 30});
        assertEquals("NA", row(listed(older, R.id.rv_transaction_list), 0, R.id.tv_trnAmt));
        View redemptions = showRedemptions();
        pickDates(redemptions, new int[]{2024, 5, 1}, new int[]{2024, 5, 31});
        RecyclerView list = listed(redemptions, R.id.rv_redemption_list);
        assertEquals("RD2024051203", row(list, 0, R.id.tv_trasactionId));
        assertEquals("NA", row(list, 0, R.id.tv_tranaction_amount));
    }

    /** In another language the dates still go to the service in the form it reads. */
    @Test
    @Config(qualifiers = "hi")
    public void historiesUnderAnotherLanguage() throws Exception {
        // Reruns three tests under the Hindi locale qualifier. Each builds its own screen, and
        // setUp has already logged in the customer.
        listsTransactionsBetweenDatesNewestFirst();
        olderTransactionsInTheSameTab();
        redemptionHistory();
    }

    View showRedemptions() {
        // The redemption history is a separate activity. Its picker fields and list are found
        // under redemption_frame.
        RedeemptionActivity screen = Robolectric.buildActivity(RedeemptionActivity.class).setup().get();
        shadowOf(screen.getMainLooper()).idle();
        return screen.findViewById(R.id.redemption_frame);
    }

    @Test
    public void redemptionHistory() throws Exception {
        View root = showRedemptions();
        pickDates(root, new int[]{2024, 4, 1}, new int[]{2024, 4, 30});
        RecyclerView list = listed(root, R.id.rv_redemption_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("RD2024042002", row(list, 0, R.id.tv_trasactionId));
        // As with transactions, the amount appears in double form with a trailing ".0".
        assertEquals("100.0", row(list, 0, R.id.tv_tranaction_amount));
        assertEquals("RD2024040701", row(list, 1, R.id.tv_trasactionId));
    }

    @Test
    public void couponsTileListsTheCustomersCoupons() throws Exception {
        // The coupons tile is on the Loyalty dashboard fragment, which the drawer entry shows in
        // R.id.frame.
        MainActivity main = StandIn.openDrawerEntry("Loyalty dashboard");
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DashBoardNLPFragment);
        ShowCouponActivityNew screen = StandIn.open(main, main.findViewById(R.id.ll_show_coupons), ShowCouponActivityNew.class);
        RecyclerView list = listed(screen.getWindow().getDecorView(), R.id.rv_coupons);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("FUEL100", row(list, 0, R.id.tv_item_code));
        // The quantity is displayed with a "Qty: " prefix.
        assertEquals("Qty: 3", row(list, 0, R.id.tv_quantity));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_coupons).getVisibility());

        // Switching the stored CU number to a customer with no coupons changes what the next
        // opening of the screen loads.
        SharedPreference.getInstance(main).setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000021");
        ShowCouponActivityNew none = StandIn.open(main, main.findViewById(R.id.ll_show_coupons), ShowCouponActivityNew.class);
        StandIn.idleUntil(() -> none.findViewById(R.id.tv_no_coupons).getVisibility() == View.VISIBLE);
        // With no coupons, the screen shows the empty label and never sets an adapter.
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.rv_coupons)).getAdapter());
    }
}
