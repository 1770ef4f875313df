/*
 * Shows the signed-in user's card balance and reward points on a home screen, and sends taps on
 * its tiles to other screens or to a QR scan. When the view is created, the fragment reads the
 * stored customer number and mobile number, binds the views and fetches the user profile. The
 * profile callback then fetches the dashboard figures. That callback writes the balance text,
 * saves the balances to shared preferences and resets Const.offers to a single banner entry.
 * onResume runs the dashboard fetch again. Results from the two scan tiles come back through
 * onActivityResult, which sends the scan data and the current balance on to PaymentConfirm.
 */
package com.prirerio.b2c.nlp_module.fragments.homechild;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.custom_fonts.Custom_text;
import com.prirerio.b2c.nlp_module.activity.CashBackOffersActivity;
import com.prirerio.b2c.nlp_module.activity.OnlineRecharge_Activity;
import com.prirerio.b2c.nlp_module.activity.PaymentConfirm;
import com.prirerio.b2c.nlp_module.activity.RedeemptionActivity;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.SapCodeList;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.offers_zone_module.GetOffersResponse;
import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.prirerio.b2c.other_services_module.milage_calculator.OtherServicesMileageCalculator;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.ConnectionDetector;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment implements View.OnClickListener {

    /**
     * These are public static, so they always point at the views of the most recently created
     * instance. bind() reassigns them each time the layout is inflated, and the dashboard callback
     * writes to whichever views they hold at that moment.
     */
    public static Custom_text tv_current_bal,tv_reward;
    /**
     * When update_balance is "yes", onResume issues a dashboard refresh. intent_type is set to "1"
     * when the QR tile is tapped, and is later sent as the "type" extra in the request-code 101
     * branch of onActivityResult.
     */
    public static String update_balance = "", intent_type = "";
    Toolbar toolbar;
    View rootView;
    ImageView iv_logout, iv_profile, btn_logout;

    /**
     * Both network callbacks set this to "no", and confirming logout sets it back to "yes".
     * onResume refreshes on either of those values, so only some other value would skip that
     * refresh.
     */
    public static String onresumeString = "yes";
    /**
     * These request codes are passed to startActivityForResult. Code 101 takes the first branch of
     * onActivityResult; every other code, 102 included, falls into the repeat-fuelling branch.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101, REQUEST_CODE_QR_SCAN_REFULING = 102;
    /**
     * apiInterface is built from the NLP client and serves the profile and dashboard calls.
     * apiService comes from the general client and is used only for the offers request.
     */
    ApiInterface apiInterface, apiService;
    ViewUserProfileResponse viewUserProfileResponse;
    LinearLayout rficpayment_layout, nfcpayment_layout, cashback_offers, ll_redeem, ll_Current_Balance, ll_recharge_history, ll_locateus, play_game;
    ProgressDialog progressDialog;
    SharedPreference share;
    List<SapCodeList> sapCodeLists;
    RelativeLayout rl_repeat, qrcode_layout;
    String loginID = "";

    /**
     * pcardBal holds the raw card balance, which is divided by 100 for display. Both fields keep
     * their last parsed values between dashboard calls, so a failed parse leaves the previous
     * figure in place.
     */
    double rewardBal = 0, pcardBal = 0;
    List<ViewUserProfileResponse> list = new ArrayList<>();

    SharedPreference sharedPreference;
    String invalid_qre = "no";
    List<OfferArrayBean> offers = new ArrayList<>();
    String selected_id = "", current_bal1 = "";
    List<DashboardResponse> list_response = new ArrayList<>();

    /**
     * The order matters here: loginID has to be read before bind(), because bind() immediately
     * starts the profile request with it. Const.MOBILE_NUMBER_NLP is also refreshed here, because
     * getofferresponse tests it for emptiness.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.test, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());

        // Two Retrofit clients are used, each pointing at its own base configuration. The two
        // services built from them are not interchangeable.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = com.prirerio.b2c.retrofit.ApiClient.getClient().create(ApiInterface.class);

        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        Const.MOBILE_NUMBER_NLP = sharedPreference.getValue(SharedPreference.NLP_USER_MOBILENO);

        Log.d("cu_number", "cu_number " + loginID + " --mobile-" + "-" + Const.MOBILE_NUMBER_NLP);
        // bind() already queues a network call, and sapCodeLists is created only after that.
        // Nothing in this class reads sapCodeLists before this point.
        bind();
        sapCodeLists = new ArrayList<>();

        return rootView;
    }

    /**
     * Looks up every tile and balance view and shows the logout icon only when the stored login
     * flag is "true". It then registers this fragment as the click listener for all tiles and
     * finally starts the profile fetch, which leads on to the dashboard fetch.
     */
    public void bind() {
        share = SharedPreference.getInstance(getActivity());

        qrcode_layout = (RelativeLayout) rootView.findViewById(R.id.qrcode_layout);
        cashback_offers = (LinearLayout) rootView.findViewById(R.id.cashback_offers);
        rl_repeat = (RelativeLayout) rootView.findViewById(R.id.rl_repeat);


        ll_recharge_history = (LinearLayout) rootView.findViewById(R.id.ll_recharge_history);
        ll_redeem = (LinearLayout) rootView.findViewById(R.id.ll_redeem);
        ll_locateus = (LinearLayout) rootView.findViewById(R.id.ll_locateus);
        play_game = (LinearLayout) rootView.findViewById(R.id.play_game);
        tv_current_bal = (Custom_text) rootView.findViewById(R.id.tv_current_bal);
        tv_reward = (Custom_text) rootView.findViewById(R.id.tv_reward);
        btn_logout = (ImageView) rootView.findViewById(R.id.btn_logout);

        // The flag is stored as a string, so the comparison is textual and ignores case. Any value
        // other than "true" hides the logout button.
        if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
            btn_logout.setVisibility(View.VISIBLE);

        } else {
            btn_logout.setVisibility(View.GONE);

        }

        qrcode_layout.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        rl_repeat.setOnClickListener(this);
        ll_recharge_history.setOnClickListener(this);
        ll_redeem.setOnClickListener(this);
        ll_locateus.setOnClickListener(this);
        cashback_offers.setOnClickListener(this);
        play_game.setOnClickListener(this);

        // This starts the chain: the profile response calls getDashBoardConstant, which fills in
        // the balance views bound above.
        getNlpUserProfile(loginID);
    }

    /**
     * Most tiles follow the same gate. A user who is not logged in is sent to MainActivity. A
     * logged-in user whose Const.loginWithMpin is not "true" is sent to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TASK. Only a user who passes both checks reaches the tile's own screen.
     * The repeat tile adds a stored-fuelling check on top of this.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                showDialog();
                break;
            case R.id.cashback_offers:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), CashBackOffersActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_locateus:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), LocateUsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.ll_recharge_history:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), OnlineRecharge_Activity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_redeem:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), RedeemptionActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.play_game:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(getActivity(), OtherServicesMileageCalculator.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;

            // intent_type is set before launching the scan, so the result handler can forward "1"
            // as the payment type. The balance text shown on screen is passed along, as it is, to
            // the scanner.
            case R.id.qrcode_layout:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                        intent_type = "1";
                        Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                        intent.putExtra("title", "SmartDrive");
                        intent.putExtra("from", "101");
                        intent.putExtra("type", "1");
                        intent.putExtra("current_bal", tv_current_bal.getText().toString());
                        startActivityForResult(intent, REQUEST_CODE_QR_SCAN);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                break;

            // The repeat option needs a non-empty stored "OLD_SAVE" entry. Only the successful
            // launch returns early. Every other path, including the "No Previous fuelling
            // available" toast, continues to the "Will be Available Soon" toast below, so a
            // logged-in user with nothing saved sees both toasts.
            case R.id.rl_repeat:
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    if (share.getValue("OLD_SAVE").equals("")) {
                        Toast.makeText(getActivity(), "No Previous fuelling available", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Const.loginWithMpin.equalsIgnoreCase("true")) {
                            Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                            intent.putExtra("title", "SmartDrive");
                            intent.putExtra("from", "102");
                            intent.putExtra("type", "2");
                            intent.putExtra("current_bal", tv_current_bal.getText().toString());
                            startActivityForResult(intent, REQUEST_CODE_QR_SCAN_REFULING);
                            return;
                        } else {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                // This line is reached from every rl_repeat path except the scanner launch, which
                // returns before it.
                Toast.makeText(getActivity(), "Will be Available Soon", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The two blocks are independent. With update_balance "yes" and onresumeString "no", two
     * dashboard requests go out on the same resume. Each empty catch swallows any exception raised
     * while the call is being queued.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (update_balance.equals("yes")) {
                getDashBoardConstant();
            }
        } catch (Exception e) {
        }

        try {
            if (onresumeString.equals("yes")) {
                getDashBoardConstant();
            } else if (onresumeString.equals("no")) {
                getDashBoardConstant();
            }
        } catch (Exception e) {
        }
    }


    /**
     * resultCode is not checked; only null data stops the flow, for example when the scanner
     * returns nothing. Request code 101 takes the product and terminal extras from the returned
     * intent. Any other code reads fewer extras and takes the agency name and terminal ids from
     * shared preferences instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

            // The scan string is stored globally before the connectivity check, so it stays set
            // even when the offline toast is shown and no payment screen opens.
            Const.tlvString = result;

            String amount = data.getStringExtra("amount");
            String product_name = data.getStringExtra("product_name");
            String product_code = data.getStringExtra("product_code");
            String tidString = data.getStringExtra("tidString");
            String midString = data.getStringExtra("midString");
            String sapCode = data.getStringExtra("sapCode");
            String egency_name = data.getStringExtra("egency_name");

            System.out.println("QrCodeActivity Code Response:-" + Const.tlvString);

            ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
            if (!connectionDetector.isConnectingToInternet()) {
                Toast.makeText(getActivity(), "You have no internet connection", Toast.LENGTH_SHORT).show();
            } else {

                Intent intent = new Intent(getActivity(), PaymentConfirm.class);
                intent.putExtra("qr_data", Const.tlvString);
                intent.putExtra("current_bal1", current_bal1);
                intent.putExtra("amountToDispaly", tv_current_bal.getText().toString());

                intent.putExtra("amount", amount);
                intent.putExtra("productName", product_name);
                intent.putExtra("productCode", product_code);
                // productType comes from a static field on the scanner class, not from the result
                // intent.
                intent.putExtra("productType", QrCodeActivity.product_type);
                intent.putExtra("type", intent_type);
                intent.putExtra("selected_id", selected_id);

                intent.putExtra("tidString", tidString);
                intent.putExtra("midString", midString);
                intent.putExtra("sapCode", sapCode);
                intent.putExtra("egency_name", egency_name);

                startActivity(intent);
            }
        } else {
            // This branch covers every request code other than 101, so a future request code added
            // to this fragment would land here too.
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

            Const.tlvString = result;
            String amount = data.getStringExtra("amount");
            String sapCode = data.getStringExtra("sapCode");
            String productCode = data.getStringExtra("productCode");
            String productName = data.getStringExtra("productName");


            System.out.println("QrCodeActivity Code Response:-" + Const.tlvString);

            ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
            if (!connectionDetector.isConnectingToInternet()) {
                Toast.makeText(getActivity(), "You have no internet connection", Toast.LENGTH_SHORT).show();
            } else {

                Intent intent = new Intent(getActivity(), PaymentConfirm.class);
                intent.putExtra("qr_data", Const.tlvString);
                intent.putExtra("current_bal1", current_bal1);
                intent.putExtra("amountToDispaly", tv_current_bal.getText().toString());
                intent.putExtra("amount", amount);
                // The fixed "2" matches the "type" extra sent when the repeat scan was launched.
                intent.putExtra("type", "2");
                intent.putExtra("productName", productName);
                intent.putExtra("productCode", productCode);
                intent.putExtra("productType", QrCodeActivity.product_type);
                intent.putExtra("selected_id", selected_id);
                intent.putExtra("sapCode", sapCode);
                // In this branch the agency name and the terminal ids ("TID", "MID") come from
                // stored preferences, where the first branch reads them from the scan result.
                intent.putExtra("egency_name", share.getValue("ro_name"));
                intent.putExtra("tidString", share.getValue("TID"));
                intent.putExtra("midString", share.getValue("MID"));

                startActivity(intent);
            }
        }
    }

    /**
     * Requests offers with the fixed arguments "1", "1", "1". When the mobile number constant is
     * empty, it also asks for the profile again. When the status is "1", the returned array is
     * stored both in the local offers list and in Const.offers.
     */
    private void getofferresponse() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiService.getofferresponse("1", "1", "1").enqueue(new Callback<GetOffersResponse>() {
                @Override
                public void onResponse(Call<GetOffersResponse> call, Response<GetOffersResponse> response) {
                    if (response != null) {
                        if (Const.MOBILE_NUMBER_NLP.equals(""))
                            getNlpUserProfile(loginID);

                        final GetOffersResponse post = response.body();
                        // response.body() can be null for a non-success HTTP reply. There is no
                        // catch around this block, unlike the other callbacks in this file.
                        if (post.getStatus().equalsIgnoreCase("1")) {
                            Const.offers = new ArrayList<>();
                            offers = post.getOfferArray();

                            Const.offers = post.getOfferArray();

                            if (offers != null) {
                                offers.size();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetOffersResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                }
            });
        } else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the login id and walks the returned list to the first entry whose getMthMaiName() is
     * non-null. That entry's mobile number and card name are saved, and the main toolbar title is
     * set from the saved name. A dashboard fetch follows. A null body throws inside the try, so
     * the exception is printed and the dashboard fetch is skipped. Network failures are ignored
     * silently.
     */
    private void getNlpUserProfile(final String loginId) {


        if (NetworkUtility.checkInternetConn(getActivity())) {
            ViewUserProfileRequest viewUserProfileRequest = new ViewUserProfileRequest(loginId);

            apiInterface.viewNlpUserProfile(viewUserProfileRequest).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {
                    try {
                        list = response.body();
                        // This is set as soon as any response arrives, before the body is
                        // examined.
                        onresumeString = "no";

                        // viewUserProfileResponse is a field and is not cleared first. If no entry
                        // matches, the entry kept from an earlier call is reused.
                        for(int i =0;i<list.size();i++){
                            if(list.get(i).getMthMaiName()!=null){
                                viewUserProfileResponse = list.get(i);
                                break;
                            }
                        }

                        if (viewUserProfileResponse != null) {
                            sharedPreference.setValue(SharedPreference.NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
                            sharedPreference.setValue(SharedPreference.USER_NAME, viewUserProfileResponse.getNameOnCard());

                            // The title is read back from preferences right after being written,
                            // so it shows the card name just saved.
                            MainActivity.toolbar_main.setTitle(sharedPreference.getValue(SharedPreference.USER_NAME));
                        }
                        // Runs even when no profile entry matched, so the dashboard is still
                        // refreshed with the current loginID.
                        getDashBoardConstant();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<ViewUserProfileResponse>> call, Throwable t) {
                }
            });
        } else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts loginID and scans the returned list for entries with a non-null card balance. The loop
     * does not break, so the last such entry wins, and each match parses the balance and reward
     * amount again. The combined total is formatted to two places, shown, and saved to preferences
     * together with the loyalty, redeemable and account fields.
     */
    public void getDashBoardConstant() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DashboardConstRequest dashboardConstRequest = new DashboardConstRequest(loginID);

            apiInterface.getDashboardConst(dashboardConstRequest).enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    if (response != null) {
                        try {
                            onresumeString = "no";
                            list_response = response.body();
                            DashboardResponse dashboardResponse = null;
                            for (int i = 0; i < list_response.size(); i++) {
                                // A missing card balance disqualifies the whole entry. Its reward
                                // amount is then ignored as well, even if present.
                                if (response.body().get(i).getPCardBalance() != null) {
                                    dashboardResponse = response.body().get(i);
                                    try {
                                        // The empty catch keeps the previous pcardBal when the
                                        // text is not numeric, so the display can show a stale
                                        // figure instead of failing.
                                        pcardBal = Double.parseDouble(dashboardResponse.getPCardBalance());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        rewardBal = Double.parseDouble(dashboardResponse.getRewardAmount());
                                    } catch (Exception e) {
                                    }

                                }

                            }

                            // For example, pcardBal 12345 and rewardBal 10 give 12345 / 100 + 10 =
                            // 133.45, which is displayed as "133.45".
                            double totalBal;
                            try {
                                // card balance is in paise
                                totalBal = (pcardBal) / 100 + rewardBal;
                            } catch (Exception e) {
                                totalBal = 0;
                            }

                            // The formatted total goes into a global constant, which doLogout
                            // later resets to "0.0".
                            Const.amountToDispaly = convertStringValueToDecimalTwoPlaces("" + totalBal);

                            // If no entry had a card balance, dashboardResponse is still null
                            // here. This call then throws, and the outer catch ends the callback
                            // before any preference is written or the offers are reset.
                            if (dashboardResponse.getPCardBalance() != null) {

                                // A negative total leaves the previous balance text unchanged, but
                                // the formatted value is still saved below.
                                if (totalBal >= 0) {
                                    tv_current_bal.setText(Const.amountToDispaly);
                                }
                                // The loyalty balance is shown exactly as received, with " Pts"
                                // appended. A null value therefore appears as the text "null Pts".
                                String reward = dashboardResponse.getLoyaltyCardBalance();
                                tv_reward.setText(reward + " Pts");
                                try {
                                    Integer.parseInt(dashboardResponse.getLoyaltyCardBalance());
                                } catch (Exception e) {
                                }
                            }
                            // Unlike the guarded parse in the loop, this parse has no inner catch.
                            // A non-numeric reward amount jumps to the outer catch and skips every
                            // step after it.
                            if (dashboardResponse.getRewardAmount() != null) {

                                rewardBal = Double.parseDouble(dashboardResponse.getRewardAmount());
                            }
                            onresumeString = "no";
                            sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE, Const.amountToDispaly);
                            sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES, dashboardResponse.getLoyaltyCardBalance());
                            sharedPreference.setValue(SharedPreference.REDEEMABLE_PETROMILES, dashboardResponse.getRedeeemPoint());
                            sharedPreference.setValue(SharedPreference.NLP_CA_NUMBER, dashboardResponse.getCaNo());

                            // Logged-out users always see zeros, whatever the server returned, but
                            // the real figures are still saved to preferences just above.
                            if (sharedPreference.getValue(SharedPreference.NLP_USER_ISLOGIN).equals("false")) {
                                tv_current_bal.setText("0.0");
                                tv_reward.setText("0 Pts");

                            }

                            // This replaces Const.offers with one banner entry that has an image
                            // address and empty text fields. Anything getofferresponse stored
                            // earlier is discarded.
                            Const.offers = new ArrayList<>();
                            OfferArrayBean offerArrayBean = new OfferArrayBean();
                            offerArrayBean.setOfferImage("http://banners.example/smartdrive/banner-english.jpg");
                            offerArrayBean.setOfferDesc("");
                            offerArrayBean.setOfferEnd("");
                            offerArrayBean.setOfferStart("");
                            offerArrayBean.setOfferTitle("");
                            offerArrayBean.setOfferVideo("");
                            Const.offers.add(offerArrayBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                    Log.e("Home", t.toString());
                }
            });
        } else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Trims and parses the input, then formats it to two decimals using the default locale. For
     * example, "133.4" becomes "133.40", while "abc" fails to parse and comes back unchanged. A
     * null input throws inside the try and is returned as null.
     */
    public static String convertStringValueToDecimalTwoPlaces(String input) {
        try {
            Double temp = Double.parseDouble(input.trim());
            input = String.format("%.2f", temp).toString();
        } catch (Exception e) {
        }
        return input;
    }

    /**
     * Confirming starts the background logout and marks onresumeString "yes". Cancelling only
     * closes the dialog and leaves the session unchanged.
     */
    public void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Logout")
                .setMessage("Are you sure want to Logout?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        onStartService();
                        dialog.dismiss();
                        onresumeString = "yes";
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs doLogout on the shared thread-pool executor instead of the serial default. Any
     * exception is printed and otherwise ignored, and the pre- and post-execute hooks add nothing.
     */
    private void onStartService() {
        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    doLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String aVoid) {
                super.onPostExecute(aVoid);

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets the login flag to "false", clears the profile-update marker and resets the global
     * display amount. Each stored card list is emptied by reading it, clearing it and writing it
     * back. Last, it opens MainActivity and finishes the hosting activity.
     */
    public void doLogout() {

        sharedPreference.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        sharedPreference.setValue(SharedPreference.UPDATE_PROFILE, "");

        Const.amountToDispaly = "0.0";

        // Writing the cleared list back is what persists the removal. Clearing only the local list
        // would leave the stored numbers in place.
        List addOnCardList = sharedPreference.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        addOnCardList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, addOnCardList);

        List allCardList = sharedPreference.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS);
        allCardList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS, allCardList);
        startActivity(new Intent(getActivity(), MainActivity.class));

        // getActivity() returns null once the fragment is detached, so this step depends on the
        // fragment still being attached when the task runs.
        getActivity().finish();
    }
}
