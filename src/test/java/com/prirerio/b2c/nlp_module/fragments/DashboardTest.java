/*
 * Drives MainActivity's first content end to end. This covers the login dialog and its checks,
 * setting and entering the MPIN, the bottom tabs in R.id.myframe, the Home and Loyalty dashboard
 * tiles that start other screens, QR and repeat payments through PaymentConfirm, and logout. State
 * passes between the app and the test through SharedPreference values and the static Const flags.
 * These must be written before start() builds MainActivity, because the activity chooses its
 * dialogs from them. Backend effects such as balances and recorded sales are checked by calling
 * the app's API clients directly, and balances are read back from Home's static balance view.
 */
package com.prirerio.b2c.nlp_module.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.blikoon.qrcodescanner.QrCodeActivityTest;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.SplashActivity;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.drawer_fragments.DashBoardNLPFragment;
import com.prirerio.b2c.drawer_fragments.LoginFragment;
import com.prirerio.b2c.nlp_module.activity.PaymentConfirm;
import com.prirerio.b2c.nlp_module.activity.SetPassword_NLP;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryRequest;
import com.prirerio.b2c.nlp_module.bean.TransactionHistoryResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateBalanceTransferRequest;
import com.prirerio.b2c.nlp_module.fragments.homechild.Home;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's first content: the login and MPIN dialogs, the tabs and Home. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    SharedPreference share;
    /**
     * The controller is kept so tests can pause and resume the activity to make Home load its
     * balance again.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        share = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // Grants the camera permission up front, so permission checks for it pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Const holds static string flags ("true" or "false") that MainActivity reads. They are
        // reset here because static fields outlive a single activity.
        Const.dashboardOpen = "true";
        Const.loginWithPassword = "false";
    }

    void start() throws Exception {
        // start() replaces the controller and main each time it is called. Later lookups such as
        // in() and started() then use the new activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        StandIn.idleUntil(() -> true);
    }

    /** Logged in as the customer (MPIN 1234 entered), as the login and MPIN dialogs leave it. */
    void loggedIn(String cuNumber) throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.CU_NUMBER_NLP, cuNumber);
        // The MPIN 1234 is stored, and loginWithMpin "true" marks it as already entered, so no
        // MPIN dialog blocks Home.
        share.setMpin(SharedPreference.MPIN, "1234");
        Const.loginWithMpin = "true";
        start();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    void login(String id, String password) {
        // Works only while the login dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_text_cu_or_mobile, id);
        type(dialog, R.id.et_password, password);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    Fragment in(int container) {
        // Returns null when the container is empty.
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    /** Waits until Home shows this balance. */
    void homeShows(String balance) throws Exception {
        // The balance is read from Home's static text view, so Home must be the fragment shown in
        // myframe.
        StandIn.idleUntil(() -> in(R.id.myframe) instanceof Home && balance.equals(Home.tv_current_bal.getText().toString()));
    }

    String started() {
        // Consumes the next started intent. If no activity has been started, this fails with a
        // NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginWithCuNumberAsksForMpinAndRefusesEmptyPassword() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        share.setMpin(SharedPreference.MPIN, "");
        start();
        // The checks run in order: empty id, then empty password, then an id of the wrong form
        // such as "CU12". Each toast appears directly on the click.
        login("", "Home@123");
        assertEquals("Please enter Mobile/CU Number", ShadowToast.getTextOfLatestToast());
        login("cu1000000040", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        login("CU12", "Home@123");
        assertEquals("Please enter correct Mobile/CU Number", ShadowToast.getTextOfLatestToast());
        // A lowercase prefix is accepted, and the CU number is stored uppercased, as the next
        // assertion shows.
        login("cu1000000040", "Home@123");
        StandIn.idleUntil(() -> share.getValue(SharedPreference.NLP_USER_ISLOGIN).equals("true"));
        assertEquals("CU1000000040", share.getValue(SharedPreference.CU_NUMBER_NLP));
        // No MPIN is stored, so a successful login goes on to the set-MPIN dialog, whose confirm
        // field marks it.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_oneEdt) != null); // set MPIN
    }

    @Test
    public void loginWithMobileFindsTheCuNumber() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        share.setMpin(SharedPreference.MPIN, "");
        start();
        // A mobile number is accepted in place of a CU number, and the matching CU number is
        // stored.
        login("9876500040", "Home@123");
        StandIn.idleUntil(() -> share.getValue(SharedPreference.NLP_USER_ISLOGIN).equals("true"));
        assertEquals("CU1000000040", share.getValue(SharedPreference.CU_NUMBER_NLP));
    }

    @Test
    public void firstLoginOpensSetPassword() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        share.setMpin(SharedPreference.MPIN, "");
        start();
        // This customer has not logged in before, so any password leads to SetPassword_NLP with
        // the id passed as "loginID".
        login("CU1000000041", "anything");
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SetPassword_NLP.class.getName(), next.getComponent().getClassName());
        assertEquals("CU1000000041", next.getStringExtra("loginID"));
    }

    @Test
    public void setMpinThenMpinLoginRefusesAWrongPin() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000040");
        share.setMpin(SharedPreference.MPIN, "");
        // Logged in, with no MPIN and no MPIN login yet, so start() shows the set-MPIN dialog.
        Const.loginWithMpin = "false";
        start();
        Dialog set = ShadowDialog.getLatestDialog();
        int[] pin = {R.id.oneEdt, R.id.twoEdt, R.id.threeEdt, R.id.fourEdt};
        int[] confirm = {R.id.confirm_oneEdt, R.id.confirm_twoEdt, R.id.confirm_threeEdt, R.id.confirm_fourEdt};
        // Types 1, 2, 3 and 4 into both the pin row and the confirm row.
        for (int i = 0; i < 4; i++) {
            type(set, pin[i], String.valueOf(i + 1));
            type(set, confirm[i], String.valueOf(i + 1));
        }
        set.findViewById(R.id.setMpinBtn).performClick();
        assertEquals("Pin set successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", share.getMpin(SharedPreference.MPIN));

        // An MPIN is now stored, so this start shows the four-digit MPIN entry dialog.
        start(); // the next start asks for the MPIN
        Dialog mpin = ShadowDialog.getLatestDialog();
        int[] digits = {R.id.login_oneEdt, R.id.login_twoEdt, R.id.login_threeEdt, R.id.login_fourEdt};
        // There is no button to press. The pin is checked as the digits are typed, so four 9s
        // already give the wrong-pin toast.
        for (int id : digits) type(mpin, id, "9");
        assertEquals("Your  pin is wrong", ShadowToast.getTextOfLatestToast());
        // Retyping each field replaces the wrong digits, and the correct pin logs in.
        for (int i = 0; i < 4; i++) type(mpin, digits[i], String.valueOf(i + 1));
        assertEquals("Login with Mpin successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("true", Const.loginWithMpin);
    }

    @Test
    public void homeShowsTheBalanceAfterATransfer() throws Exception {
        loggedIn("CU1000000040");
        homeShows("1500.00");
        assertEquals("Asha Menon", MainActivity.toolbar_main.getTitle().toString());
        long settled = System.currentTimeMillis() + 1000; // Home asks for the balance twice: both answers land first
        // Waits by the clock, so that Home's second balance reply cannot land after the transfer
        // and show the old balance.
        StandIn.idleUntil(() -> System.currentTimeMillis() > settled);
        // The transfer goes straight to the service, so the screen learns of it only when it
        // reloads.
        ApiClient_NLP.getClient().create(ApiInterface.class).doUpdateBalanceTransfer(new UpdateBalanceTransferRequest(
                "CU1000000040", "7001000000000400", "200", "to my add-on", "CC", "7001000000000401")).execute();
        // Pausing and resuming makes Home ask again: 1500.00 minus the 200 transferred is 1300.00.
        controller.pause().resume();
        homeShows("1300.00");
    }

    @Test
    public void eachTabAndTileOpensItsScreen() throws Exception {
        loggedIn("CU1000000040");
        // Each pair maps a view id name to the simple class name of the fragment it should show in
        // myframe. Home comes last, so its tiles are on screen for the next loop.
        String[][] tabs = {{"ll_card_management", "CardManagementActivity"}, {"ll_kyc_upload", "NlpUserProfileActivity"},
                {"ll_my_transaction_hostory", "MyTransactionsActivity"}, {"ll_my_vehicle", "MyVehicles"}, {"ll_home", "Home"}};
        for (String[] tab : tabs) {
            main.findViewById(id(tab[0])).performClick();
            StandIn.idleUntil(() -> in(R.id.myframe).getClass().getSimpleName().equals(tab[1]));
        }
        String[][] tiles = {{"cashback_offers", "CashBackOffersActivity"}, {"ll_locateus", "LocateUsActivity"},
                {"ll_recharge_history", "OnlineRecharge_Activity"}, {"ll_redeem", "RedeemptionActivity"},
                {"play_game", "OtherServicesMileageCalculator"}, {"qrcode_layout", "QrCodeActivity"}};
        // Each tile starts an activity. started() consumes that intent, so the next tile's check
        // sees only its own.
        for (String[] tile : tiles) {
            in(R.id.myframe).getView().findViewById(id(tile[0])).performClick();
            // Matching on "." plus the simple name accepts the class in any package and names the
            // tile if the check fails.
            assertTrue(tile[1], started().endsWith("." + tile[1]));
        }

        // The drawer entry gives a MainActivity with the Loyalty dashboard. Reassigning main
        // points in() and started() at it.
        MainActivity host = StandIn.openDrawerEntry("Loyalty dashboard");
        main = host;
        String[][] loyalty = {{"ll_change_password", "ChangePasswordActivity_NLP"}, {"ll_show_coupons", "ShowCouponActivityNew"},
                {"ll_raised_query", "RaisedQueryActivity"}, {"ll_dispute_list", "DisputeListActivity"},
                {"ll_redemption_history", "RedeemptionActivity"}, {"ll_recharge_history", "OnlineRecharge_Activity"},
                {"nfcpayment_layout", "NFCPayment_Activity"}, {"rficpayment_layout", "RFIDPayment_Activity"}};
        for (String[] tile : loyalty) {
            // Waits for the dashboard fragment and its view before each click, in case a click has
            // replaced or rebuilt it.
            StandIn.idleUntil(() -> in(R.id.frame) != null && in(R.id.frame).getView() != null);
            in(R.id.frame).getView().findViewById(id(tile[0])).performClick();
            assertTrue(tile[1], started().endsWith("." + tile[1]));
        }
        in(R.id.frame).getView().findViewById(R.id.ll_my_vehicle).performClick();
        StandIn.idleUntil(() -> in(R.id.frame).getClass().getSimpleName().equals("MyVehicles"));

        // Logged out, a fresh MainActivity answers a tab click by starting MainActivity again
        // instead of showing the tab.
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false"); // logged out, a tab sends to login
        start();
        main.findViewById(R.id.ll_card_management).performClick();
        assertEquals(MainActivity.class.getName(), started());
    }

    /** Scans the outlet's code with the scanner Home started; PaymentConfirm for the product and amount. */
    PaymentConfirm confirmFromHome(int tile, int product, String amount) throws Exception {
        in(R.id.myframe).getView().findViewById(tile).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        QrCodeActivity scanner = QrCodeActivityTest.scan(QrCodeActivityTest.OUTLET_QR,
                "from", scan.getStringExtra("from"), "type", scan.getStringExtra("type"));
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, QrCodeActivityTest.pay(scanner, product, amount));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentConfirm.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentConfirm.class, confirm).setup().get();
    }

    /** Pays on the PaymentConfirm that confirmFromHome opens; its toast. */
    String payFromHome(int tile, int product, String amount) throws Exception {
        PaymentConfirm payment = confirmFromHome(tile, product, amount);
        // Reset after the screen is built, so the toast awaited below comes from the pay click.
        ShadowToast.reset();
        payment.findViewById(R.id.btn_pay).performClick();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void qrPayAndRepeatFuellingFromHomeReachAPaidSale() throws Exception {
        // This customer starts with 1000.00. A 300 QR payment and a 200 repeat payment leave
        // 500.00, so a 900 repeat must fail. Product -1 goes to the repeat scan, which chooses no
        // product itself.
        loggedIn("CU1000000043");
        homeShows("1000.00");
        assertEquals("Transaction successful", payFromHome(R.id.qrcode_layout, 1, "300"));
        // The QR payment stores its product code in preferences.
        assertEquals("HSD", share.getValue("productCode"));
        assertEquals("Transaction successful", payFromHome(R.id.rl_repeat, -1, "200"));
        assertEquals("Insufficient card balance", payFromHome(R.id.rl_repeat, -1, "900"));
        controller.pause().resume();
        homeShows("500.00");
        List<TransactionHistoryResponse> sales = ApiClient_NLP.getClient().create(ApiInterface.class)
                .getTransactionHistory(new TransactionHistoryRequest("CU1000000043", "", "")).execute().body();
        // Only the two successful payments appear in the sales history; the refused one is not
        // recorded.
        assertEquals(2, sales.size());
        assertEquals("QR", sales.get(0).getPayMode());
    }

    @Test
    public void aSaleRunsOnceAndALaterFailedOneSaysSo() throws Exception {
        loggedIn("CU1000000044");
        homeShows("1000.00");
        PaymentConfirm payment = confirmFromHome(R.id.qrcode_layout, 1, "300");
        payment.findViewById(R.id.btn_pay).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // The wait dialog ignores back while the sale is running, so it stays showing.
        wait.onBackPressed();
        assertTrue(wait.isShowing());
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        // Closing the result dialog with back leaves PaymentConfirm open, so the same screen can
        // pay again.
        PaymentConfirm.payment_dialog.onBackPressed(); // stays on the screen to pay again

        ShadowToast.reset();
        // The network is turned back on in finally, so a failed wait cannot leave later steps
        // offline.
        StandIn.network(false);
        try {
            payment.findViewById(R.id.btn_pay).performClick();
            StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            StandIn.network(true);
        }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        payment.findViewById(R.id.btn_pay).performClick();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        List<TransactionHistoryResponse> sales = ApiClient_NLP.getClient().create(ApiInterface.class)
                .getTransactionHistory(new TransactionHistoryRequest("CU1000000044", "", "")).execute().body();
        // One sale from the first payment and one from the retry; the failed attempt adds none.
        assertEquals(2, sales.size());
    }

    @Test
    public void logoutReturnsToMainLoggedOut() throws Exception {
        loggedIn("CU1000000040");
        StandIn.idleUntil(() -> in(R.id.myframe) instanceof Home);
        // Logout asks for confirmation. The positive button clears the login flag, finishes this
        // MainActivity and starts a new one.
        in(R.id.myframe).getView().findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> main.isFinishing());
        assertEquals("false", share.getValue(SharedPreference.NLP_USER_ISLOGIN));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void loyaltyDashboardLogoutShowsLoginWhoseSuccessShowsTheDashboard() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "true");
        share.setValue(SharedPreference.CU_NUMBER_NLP, "CU1000000040");
        // The Loyalty dashboard has its own logout. After it, the login form replaces the
        // dashboard inside R.id.frame instead of appearing as a dialog.
        main = StandIn.openDrawerEntry("Loyalty dashboard");
        StandIn.idleUntil(() -> in(R.id.frame) instanceof DashBoardNLPFragment);
        in(R.id.frame).getView().findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> in(R.id.frame) instanceof LoginFragment);
        assertEquals("false", share.getValue(SharedPreference.NLP_USER_ISLOGIN));
        ((EditText) main.findViewById(R.id.et_text_cu_or_mobile)).setText("CU1000000040");
        ((EditText) main.findViewById(R.id.et_password)).setText("Home@123");
        main.findViewById(R.id.btn_submit).performClick();
        // A successful login there shows the Dashboard fragment in the same frame.
        StandIn.idleUntil(() -> in(R.id.frame) instanceof Dashboard);
        assertEquals("true", share.getValue(SharedPreference.NLP_USER_ISLOGIN));
    }

    @Test
    public void fromSplashThroughLoginToTheHomeBalance() throws Exception {
        share.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        share.setMpin(SharedPreference.MPIN, "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen requests its permissions after a delay, so the test waits for the
        // request before answering it.
        StandIn.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        int g = PackageManager.PERMISSION_GRANTED;
        // The grant array must be as long as the requested permissions list, which this test takes
        // to be four. Request code 1501 is passed back as received.
        splash.onRequestPermissionsResult(1501, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{g, g, g, g});
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        login("9876500042", "Start@123");
        // The new user has no MPIN, so the set-MPIN dialog appears, and Home still loads its
        // balance and reward points behind it.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_oneEdt) != null);
        homeShows("800.00");
        assertEquals("75 Pts", ((TextView) in(R.id.myframe).getView().findViewById(R.id.tv_reward)).getText().toString());
    }

    static int id(String name) {
        // Looks an id up by its resource name. An unknown name gives 0, so a misspelt name fails
        // later with a NullPointerException at the click.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.prirerio.b2c");
    }
}
