/*
 * Robolectric tests for the card screens of a logged-in customer: card list, status change, add-on
 * detail, balance transfer, points to cash, reissue and new add-on card. manageCards sets the
 * login flag and customer number, builds MainActivity, puts CardManagementActivity into R.id.frame
 * as a fragment and waits for the card count; the customer number chosen picks the server data
 * each test sees. The helpers count, row, last, result, ok and message read lists and dialogs, and
 * StandIn.open is given the clicked view and the expected activity class. The tests then check
 * rows, toasts, dialog messages and what was saved in SharedPreference.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.StandIn.text;
import static com.prirerio.b2c.StandIn.type;
import static com.prirerio.b2c.StandIn.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardManagementTest {
    SharedPreference share;
    MainActivity main;
    ActivityController<MainActivity> controller;

    /**
     * Only calls StandIn.setUp and gets the preference store; each test then picks its customer
     * through manageCards.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The "manage card" tab of this logged-in customer, its card list loaded. */
    void manageCards(String cuNumber, int cards) throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.CU_NUMBER_NLP, cuNumber);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // commitNow attaches the fragment at once, so its list can be polled straight away.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new CardManagementActivity()).commitNow();
        // A cards value of -1 waits until the list or its adapter is missing, which the offline
        // test uses.
        StandIn.idleUntil(() -> count(main, R.id.rv_card_list) == cards);
    }

    static int count(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        // Returns -1 when the list or its adapter is absent, which tells "not loaded" apart from
        // an empty list of 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The shown row of the list at this position (null while the list is being laid out anew). */
    static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // Scrolling and then running 100 ms of the looper lets the row at that position be bound;
        // callers that depend on it wrap the call in idleUntil.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The last dialog shown with this title, or null. */
    static AlertDialog last(String title) {
        AlertDialog found = null;
        // All shown dialogs are scanned in order and each match replaces the previous one, so the
        // newest dialog with this title is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The title goes through String.valueOf, so a dialog with no title is compared as
            // "null".
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    /** Waits for the result dialog of this title and returns it. */
    static AlertDialog result(String title) throws Exception {
        // Scanned again after the wait, since the condition's result is not kept.
        StandIn.idleUntil(() -> last(title) != null);
        return last(title);
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted, such as finishing the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        // Null for a missing dialog; otherwise the message as a string.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void cardListShowsCardsAndStoresNumbers() throws Exception {
        manageCards("CU1000000010", 3);
        View primary = row(main, R.id.rv_card_list, 0);
        // Only the last four digits of the number are shown, behind asterisks.
        assertEquals("*********0101", text(primary, R.id.tv_card_no));
        assertEquals("Primary Card", text(primary, R.id.tv_parent_flag));
        assertEquals("3000.00", text(primary, R.id.tv_card_balance));
        assertEquals("640", text(primary, R.id.tv_loyalty_card_bal));
        assertEquals("Inactive", text(row(main, R.id.rv_card_list, 2), R.id.tv_Current_status));
        // The full number of the primary card is saved when the list loads.
        assertEquals("7001000000000101", share.getValue(SharedPreference.PRIMARY_CARD_NUMBER));
        assertEquals("4", share.getValue(SharedPreference.PRIMARY_CARD_STATUS));
        // All three card numbers are saved in list order, the primary first.
        assertEquals(Arrays.asList("7001000000000101", "7001000000000102", "7001000000000103"),
                share.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS));
        // The add-on number list fills in separately, so it is waited for.
        StandIn.idleUntil(() -> share.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST).size() == 2);
    }

    @Test
    public void primaryCardSuspendedShowsInCardList() throws Exception {
        manageCards("CU1000000011", 2);
        SRHCardListActivity cardStatus = StandIn.open(main, main.findViewById(R.id.ll_srh), SRHCardListActivity.class);
        assertEquals("7001000000000111", text(cardStatus, R.id.tv_primary_card_no));
        assertEquals("Active", text(cardStatus, R.id.tv_current_status));
        // Position 0 of the status selector, which ends as "Suspended" in the list.
        choose(cardStatus.findViewById(R.id.tv_change_status), 0);
        cardStatus.findViewById(R.id.btn_done).performClick();

        AlertDialog done = result("Update Status Of Card");
        assertEquals("Card status updated successfully", message(done));
        // The main card list already shows the new status while the result dialog is still open.
        StandIn.idleUntil(() -> "Suspended".equals(text(row(main, R.id.rv_card_list, 0), R.id.tv_Current_status)));
        ok(done);
        // Pressing OK on the result dialog finishes the status screen.
        assertTrue(cardStatus.isFinishing());
    }

    @Test
    public void addOnCardStatusChangedFromItsDetail() throws Exception {
        manageCards("CU1000000012", 3);
        SRHCardListActivity cardStatus = StandIn.open(main, main.findViewById(R.id.ll_srh), SRHCardListActivity.class);
        // The add-on list on the status screen starts with one row.
        StandIn.idleUntil(() -> count(cardStatus, R.id.rv_card_list) == 1);
        View addOns = cardStatus.findViewById(R.id.add_on_card_frame);
        assertEquals("Active", text(addOns, R.id.tv_change_status));
        assertEquals(3, choose(addOns.findViewById(R.id.tv_change_status), 8));
        assertEquals("7001000000000123", text(row(cardStatus, R.id.rv_card_list, 0), R.id.tv_card_no));
        // After entry 3 is chosen, row 0 is the card ending 0122 that the detail shows, no longer
        // the 0123 card.
        choose(addOns.findViewById(R.id.tv_change_status), 3);

        CardDetailActivity detail = StandIn.open(cardStatus, row(cardStatus, R.id.rv_card_list, 0).findViewById(R.id.rl_card),
                CardDetailActivity.class);
        assertEquals("7001000000000122", text(detail, R.id.tv_primary_card_no));
        assertEquals("Add-On Card", text(detail, R.id.tv_parent_flag));
        // Done stays disabled until a new status is chosen.
        assertFalse(detail.findViewById(R.id.btn_done).isEnabled());
        choose(detail.findViewById(R.id.tv_change_status), 0);
        detail.findViewById(R.id.btn_done).performClick();

        ok(result("Update Status Of Card"));
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return to MainActivity uses FLAG_ACTIVITY_CLEAR_TOP, so the screens above it are
        // cleared.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The add-on card in row 1 of the main list now reads "Lost".
        StandIn.idleUntil(() -> "Lost".equals(text(row(main, R.id.rv_card_list, 1), R.id.tv_Current_status)));
    }

    @Test
    public void listsReloadOnceABroadcastAfterScreensResume() throws Exception {
        manageCards("CU1000000013", 2);
        // Two pause and resume cycles on each screen must still leave one receiver per action, not
        // one per resume.
        controller.pause().resume().pause().resume();
        ActivityController<BalanceTransferActivity> transfer = Robolectric.buildActivity(BalanceTransferActivity.class).setup();
        transfer.pause().resume();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("UpdatePrimaryCardStatus")).size());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("UpdateBalance")).size());
    }

    /** The transfer screen with from and to cards picked and remarks entered. */
    BalanceTransferActivity transferForm() throws Exception {
        manageCards("CU1000000013", 2);
        // The single add-on number is needed before the transfer screen can offer it as the "to"
        // card.
        StandIn.idleUntil(() -> share.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST).size() == 1);
        BalanceTransferActivity transfer = StandIn.open(main, main.findViewById(R.id.ll_balancetransfer), BalanceTransferActivity.class);
        choose(transfer.findViewById(R.id.tv_from_card_number), 0);
        choose(transfer.findViewById(R.id.tv_to_card_number), 0);
        // Remarks are filled in, so only the amount differs between the transfer tests.
        type(transfer, R.id.et_remarks, "For the scooter");
        return transfer;
    }

    @Test
    public void balanceTransferredAndListedInHistory() throws Exception {
        BalanceTransferActivity transfer = transferForm();
        // The history starts empty before the first transfer.
        StandIn.idleUntil(() -> "No balance transfers yet".equals(text(transfer, R.id.tv_no_transfer_history)));
        type(transfer, R.id.et_amount, "250");
        transfer.findViewById(R.id.btn_update_transfer_balance).performClick();

        assertEquals("Rs 250 transferred from card 7001000000000131 to card 7001000000000132",
                message(result("Update Balance Transfer")));
        StandIn.idleUntil(() -> count(transfer, R.id.rv_balance_transfer_history) == 1);
        View entry = row(transfer, R.id.rv_balance_transfer_history, 0);
        assertEquals("7001000000000132", text(entry, R.id.tv_acct_number));
        assertEquals("Add-On Card", text(entry, R.id.tv_card_type));
        // The history shows the amount with one decimal, while the card list below shows two.
        assertEquals("250.0", text(entry, R.id.tv_bal));

        // A new fragment forces the card list to load again with the updated balances.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new CardManagementActivity()).commitNow();
        StandIn.idleUntil(() -> count(main, R.id.rv_card_list) == 2
                && "350.00".equals(text(row(main, R.id.rv_card_list, 1), R.id.tv_card_balance)));
        assertEquals("1750.00", text(row(main, R.id.rv_card_list, 0), R.id.tv_card_balance));
    }

    @Test
    public void emptyAmountRefused() throws Exception {
        BalanceTransferActivity transfer = transferForm();
        transfer.findViewById(R.id.btn_update_transfer_balance).performClick();
        // The amount is checked before anything is sent.
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
    }

    ViewPointToCashActivity pointsToCash() throws Exception {
        manageCards("CU1000000014", 1);
        ViewPointToCashActivity screen = StandIn.open(main, main.findViewById(R.id.ll_viewpoint_to_cash), ViewPointToCashActivity.class);
        // The points field stays empty until the balance has loaded.
        StandIn.idleUntil(() -> !text(screen, R.id.tv_loyalty_points).isEmpty());
        return screen;
    }

    @Test
    public void pointsConvertedToCash() throws Exception {
        ViewPointToCashActivity screen = pointsToCash();
        assertEquals("800", text(screen, R.id.tv_loyalty_points));
        type(screen, R.id.et_convert_to_cash, "200");
        screen.findViewById(R.id.btn_convert).performClick();

        AlertDialog done = result("Convert Point to Cash");
        // 200 points give Rs 50.00, that is 4 points per rupee.
        assertEquals("200 Petromiles converted to Rs 50.00 on card 7001000000000141", message(done));
        ok(done);
        // OK on the result dialog finishes the screen.
        assertTrue(screen.isFinishing());

        ViewPointToCashActivity again = StandIn.open(main, main.findViewById(R.id.ll_viewpoint_to_cash), ViewPointToCashActivity.class);
        StandIn.idleUntil(() -> count(again, R.id.rv_cash_points_list) == 1);
        // 800 less the 200 converted leaves 600.
        assertEquals("600", text(again, R.id.tv_loyalty_points));
        // The history shows the cash amount with one decimal.
        assertEquals("50.0", text(row(again, R.id.rv_cash_points_list, 0), R.id.tv_cash_accured));
    }

    @Test
    public void pointsAboveBalanceRefused() throws Exception {
        ViewPointToCashActivity screen = pointsToCash();
        type(screen, R.id.et_convert_to_cash, "100000");
        screen.findViewById(R.id.btn_convert).performClick();
        assertEquals("Insufficient Petromiles", ShadowToast.getTextOfLatestToast());
        // After the refusal the entry area stays on screen, so the user can enter a new value.
        assertTrue(screen.findViewById(R.id.bottom_layout).isShown());
    }

    @Test
    public void pointsRefusedWhileNoBalanceIsKnown() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the card list never loads.
        shadowOf(network).setActiveNetworkInfo(null);
        manageCards("CU1000000014", -1); // offline: no card list, and Home stored no balance
        ViewPointToCashActivity screen = StandIn.open(main, main.findViewById(R.id.ll_viewpoint_to_cash), ViewPointToCashActivity.class);
        // With no known balance the points field is empty, and any amount is refused with the same
        // toast as an amount above the balance.
        assertEquals("", text(screen, R.id.tv_loyalty_points));
        type(screen, R.id.et_convert_to_cash, "200");
        screen.findViewById(R.id.btn_convert).performClick();
        assertEquals("Insufficient Petromiles", ShadowToast.getTextOfLatestToast());
    }

    /** The reissue request screen of the customer's one card eligible for reissue. */
    RequestForReIssueCardActivity reissueRequest() throws Exception {
        manageCards("CU1000000015", 2);
        // Only one of the customer's two cards is listed as eligible for reissue.
        CardReIssuanceActivity eligible = StandIn.open(main, main.findViewById(R.id.ll_reissuecard), CardReIssuanceActivity.class);
        StandIn.idleUntil(() -> count(eligible, R.id.rv_card_list) == 1);
        View card = row(eligible, R.id.rv_card_list, 0);
        assertEquals("7001000000000152", text(card, R.id.tv_card_no));
        assertEquals("Hotlisted", text(card, R.id.tv_current_status));
        RequestForReIssueCardActivity request = StandIn.open(eligible, card.findViewById(R.id.rl_card), RequestForReIssueCardActivity.class);
        // The request screen fills its card number later, so it is waited for.
        StandIn.idleUntil(() -> "7001000000000152".equals(text(request, R.id.tv_card_no)));
        return request;
    }

    @Test
    public void reissueRequestedForEligibleCard() throws Exception {
        RequestForReIssueCardActivity request = reissueRequest();
        assertEquals("Pooja Desai", text(request, R.id.tv_name_on_card));
        assertEquals("Add-On Card", text(request, R.id.tv_card_type));
        type(request, R.id.et_remarks, "Card damaged");
        request.findViewById(R.id.btn_reissue).performClick();
        assertEquals("Your request to reissue the card is registered", message(result("Reissue Card")));

        CardReIssuanceActivity eligible = StandIn.open(main, main.findViewById(R.id.ll_reissuecard), CardReIssuanceActivity.class);
        StandIn.idleUntil(() -> count(eligible, R.id.rv_card_list) == 1);
        // After the request the same card reads "Reissue requested".
        assertEquals("Reissue requested", text(row(eligible, R.id.rv_card_list, 0), R.id.tv_update_status));
    }

    @Test
    public void emptyRemarkRefused() throws Exception {
        RequestForReIssueCardActivity request = reissueRequest();
        request.findViewById(R.id.btn_reissue).performClick();
        // Remarks are required before a reissue is sent.
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAddOnCardAddedAndListed() throws Exception {
        manageCards("CU1000000016", 2);
        AddCardActivity form = StandIn.open(main, main.findViewById(R.id.ll_add_newcard), AddCardActivity.class);
        // Opening the form first shows a dialog with how many add-on cards can still be added.
        AlertDialog check = result("Add New Card");
        assertEquals("You can add 2 more add-on card(s)", message(check));
        ok(check);

        type(form, R.id.et_nameoncard, "Neha Verma");
        type(form, R.id.et_firstname, "Neha");
        type(form, R.id.et_lastname, "Verma");
        type(form, R.id.et_mobileno, "9876511116");
        type(form, R.id.et_emailId, "neha.v@example.com");
        // The date of birth is typed as plain text in day-month-year order.
        type(form, R.id.et_dob, "5-3-1990");
        type(form, R.id.et_pincode, "411001");
        // City and state are filled from the pincode lookup, so the city is waited for.
        StandIn.idleUntil(() -> "Pune".equals(text(form, R.id.et_city)));
        assertEquals("Maharashtra", text(form, R.id.et_state));
        form.findViewById(R.id.ll_btn_next).performClick();
        // The success dialog has the same title as the earlier check dialog; last returns the
        // newest one, so its message is polled.
        StandIn.idleUntil(() -> "Card Added Successfully".equals(message(last("Add New Card"))));
        ok(last("Add New Card"));
        assertTrue(form.isFinishing());

        AddOnCardListActivity addOns = StandIn.open(main, main.findViewById(R.id.ll_list_of_add_on_cards), AddOnCardListActivity.class);
        StandIn.idleUntil(() -> count(addOns, R.id.rv_card_list) == 2);
        View added = row(addOns, R.id.rv_card_list, 1);
        assertEquals("Add-On Card", text(added, R.id.tv_parent_flag));
        assertEquals("Active", text(added, R.id.tv_profile_status));
        // The new card's number shown in the list matches the second saved add-on number.
        assertEquals(text(added, R.id.tv_card_no), share.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST).get(1));
    }
}
