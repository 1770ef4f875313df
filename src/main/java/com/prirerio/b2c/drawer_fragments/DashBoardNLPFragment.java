/*
 * Drives the signed-in dashboard screen: it inflates the dashboard layout, wires each tile to a
 * screen or activity, and on resume asks the NLP service for balances while the static
 * onresumeString flag is "yes". The balance response is summed, formatted to two decimals, shown
 * on screen and written to SharedPreference. Const.amountToDispaly keeps the formatted figure so a
 * rebuilt view can show it before a new response arrives. A QR tile starts a scanner for a result,
 * and the scanned text is put in Const.tlvString before the payment activity opens. Logout asks
 * for confirmation, resets stored account values and card lists, then swaps a login fragment into
 * the same frame.
 */
package com.prirerio.b2c.drawer_fragments;

import static android.Manifest.permission.CAMERA;
import static com.prirerio.b2c.utils.SharedPreference.ALL_CARD_NUMBERS;
import static com.prirerio.b2c.utils.SharedPreference.AVAILABLE_PETROMILES;
import static com.prirerio.b2c.utils.SharedPreference.BANK_CODE;
import static com.prirerio.b2c.utils.SharedPreference.CU_NUMBER_NLP;
import static com.prirerio.b2c.utils.SharedPreference.GENERAL_BALANCE;
import static com.prirerio.b2c.utils.SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST;
import static com.prirerio.b2c.utils.SharedPreference.NLP_CA_NUMBER;
import static com.prirerio.b2c.utils.SharedPreference.NLP_USER_ISLOGIN;
import static com.prirerio.b2c.utils.SharedPreference.NLP_USER_MOBILENO;
import static com.prirerio.b2c.utils.SharedPreference.ORDER_ID;
import static com.prirerio.b2c.utils.SharedPreference.PETRO_CARD_BALANCE;
import static com.prirerio.b2c.utils.SharedPreference.PRIMARY_CARD_NUMBER;
import static com.prirerio.b2c.utils.SharedPreference.PRIMARY_CARD_STATUS;
import static com.prirerio.b2c.utils.SharedPreference.REDEEMABLE_PETROMILES;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.prirerio.b2c.BannerActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.CardManagementActivity;
import com.prirerio.b2c.nlp_module.activity.ChangePasswordActivity_NLP;
import com.prirerio.b2c.nlp_module.activity.DisputeListActivity;
import com.prirerio.b2c.nlp_module.activity.MyTransactionsActivity;
import com.prirerio.b2c.nlp_module.activity.NlpUserProfileActivity;
import com.prirerio.b2c.nlp_module.activity.OnlineRecharge_Activity;
import com.prirerio.b2c.nlp_module.activity.QR_Payment_Activity;
import com.prirerio.b2c.nlp_module.activity.RaisedQueryActivity;
import com.prirerio.b2c.nlp_module.activity.RedeemptionActivity;
import com.prirerio.b2c.nlp_module.activity.ShowCouponActivityNew;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateNLPUserDetailsBean;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.vehicle_module.MyVehicles;
import com.prirerio.b2c.newfeature.NFCPayment_Activity;
import com.prirerio.b2c.newfeature.RFIDPayment_Activity;
import com.prirerio.b2c.offers_zone_module.GetOffersResponse;
import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.ConnectionDetector;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the tiles registered in onCreateView; the two payment tiles and the QR tile
 * use their own listeners instead.
 */
public class DashBoardNLPFragment extends Fragment implements OnClickListener {


    /**
     * Client built from ApiClient_NLP; it carries the dashboard and profile requests.
     */
    ApiInterface apiInterface;

    /**
     * Client built from ApiClient; it carries the offers request and the profile update.
     */
    ApiInterface apiService;

    /**
     * Static, so every instance shares it: "yes" makes onResume fetch balances, both response
     * handlers set it to "no", and confirming logout sets it back to "yes". Returning to this
     * screen therefore does not refetch until a logout happens.
     */
    public static String onresumeString = "yes";
    ViewUserProfileResponse viewUserProfileResponse;
    ImageView iv_logout,iv_profile;
    LinearLayout nfcpayment_layout, ll_recharge_history, ll_card_management, ll_change_password, ll_show_coupons,
            ll_kyc_upload, ll_raised_query, ll_dispute_list, ll_redemption_history, ll_my_transaction_hostory, ll_Current_Balance,
            ll_my_vehicle,qrcode_layout,rficpayment_layout;
    TextView tv_current_bal, tv_loyalty_points;

    Toolbar toolbar;
    /**
     * Created only in doLogout, where it replaces this fragment.
     */
    private LoginFragment loginFragment;
    /**
     * Customer number read from CU_NUMBER_NLP; it is the id sent with the dashboard, profile and
     * update requests.
     */
    String loginID = "";
    /**
     * Matched in onActivityResult to pick out the scanner's result.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;

    /**
     * Replaced by each dashboard response body.
     */
    List<DashboardResponse> list_response = new ArrayList<>();
    /**
     * These two parts of the balance survive between responses, so a response without a card
     * balance or reward amount leaves the older value in the sum.
     */
    double rewardBal = 0.0;
    double pcardBal = 0.0;
    /**
     * Profile entries from the last profile response; null if that body was null.
     */
    List<ViewUserProfileResponse> list = new ArrayList<>();

    /**
     * Matched in onRequestPermissionsResult to pick out the camera request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    ProgressDialog progressDialog;
    /**
     * Set in onCreateView; each preference read and write in this class goes through it.
     */
    SharedPreference sharedPreference;

    String invalid_qre = "no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.ui_dashboard, container, false);


        // On API 23 and above the camera permission is asked for at runtime when the view is
        // created, before the QR tile is used; on older versions it is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }

        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        tv_current_bal = rootView.findViewById(R.id.tv_current_bal);
        tv_loyalty_points = rootView.findViewById(R.id.tv_loyalty_points);
        sharedPreference = SharedPreference.getInstance(getActivity());
        loginID = sharedPreference.getValue(CU_NUMBER_NLP);
        // Copies the stored mobile number into Const so other code can read it; an empty value
        // triggers the profile fetch below.
        Const.MOBILE_NUMBER_NLP = sharedPreference.getValue(NLP_USER_MOBILENO);
        qrcode_layout=rootView.findViewById(R.id.qrcode_layout);
        nfcpayment_layout = rootView.findViewById(R.id.nfcpayment_layout);
        rficpayment_layout=rootView.findViewById(R.id.rficpayment_layout);

        iv_logout = rootView.findViewById(R.id.btn_logout);
        iv_profile = rootView.findViewById(R.id.btn_profile);
        ll_recharge_history = rootView.findViewById(R.id.ll_recharge_history);
        ll_change_password = rootView.findViewById(R.id.ll_change_password);
        ll_show_coupons = rootView.findViewById(R.id.ll_show_coupons);
        ll_card_management = rootView.findViewById(R.id.ll_card_management);
        ll_dispute_list = rootView.findViewById(R.id.ll_dispute_list);
        ll_raised_query = rootView.findViewById(R.id.ll_raised_query);
        ll_redemption_history = rootView.findViewById(R.id.ll_redemption_history);
        ll_my_transaction_hostory = rootView.findViewById(R.id.ll_my_transaction_hostory);
        ll_my_vehicle = rootView.findViewById(R.id.ll_my_vehicle);
        ll_kyc_upload = rootView.findViewById(R.id.ll_kyc_upload);


        iv_logout.setOnClickListener(this);
        iv_profile.setOnClickListener(this);
        ll_change_password.setOnClickListener(this);
        ll_show_coupons.setOnClickListener(this);
        ll_card_management.setOnClickListener(this);
        ll_recharge_history.setOnClickListener(this);
        ll_raised_query.setOnClickListener(this);
        ll_dispute_list.setOnClickListener(this);
        ll_redemption_history.setOnClickListener(this);
        ll_my_transaction_hostory.setOnClickListener(this);
        ll_kyc_upload.setOnClickListener(this);
        ll_my_vehicle.setOnClickListener(this);
        // The payment tiles open their activities directly instead of going through onClick.
        nfcpayment_layout.setOnClickListener(v -> startActivity(new Intent(getActivity(), NFCPayment_Activity.class)));
        rficpayment_layout.setOnClickListener(v -> startActivity(new Intent(getActivity(), RFIDPayment_Activity.class)));

        // Shows the last computed balance at once; the dashboard response started from onResume
        // may replace it.
        tv_current_bal.setText(Const.amountToDispaly);
        // The profile is fetched only when no mobile number is stored; its handler saves the
        // number, so later views skip this call.
        if (Const.MOBILE_NUMBER_NLP.equals("")) {
            getNlpUserProfile(loginID);

        }

        qrcode_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), QrCodeActivity.class);
                i.putExtra("title","SmartDrive");

                // Started for a result so the scanned text comes back to onActivityResult under
                // REQUEST_CODE_QR_SCAN.
                startActivityForResult(i, REQUEST_CODE_QR_SCAN);
            }
        });
        // Offers are requested every time the view is created; the banner itself opens at most
        // while the first-time flag is "true".
        getofferresponse();
        return rootView;
    }

    /**
     * Offers from the last successful offers response; null if that body had no array.
     */
    List<OfferArrayBean> offers = new ArrayList<>();

    /**
     * Requests offers and, when the list is non-empty and Const.IS_IN_APP_FIRST_TIME is "true",
     * opens BannerActivity with the list. Failures are only logged, and without a connection a
     * toast shows and no request is made.
     */
    private void getofferresponse() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiService.getofferresponse("1","1","1")
                    .enqueue(new Callback<GetOffersResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<GetOffersResponse> call, @NonNull Response<GetOffersResponse> response) {
                            if (response != null && response.body() != null) {
                                // Only status "1" is treated as success; any other status leaves
                                // offers and the flag unchanged.
                                if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    offers = response.body().getOfferArray();
                                    if (offers != null && offers.size() > 0) {
                                        if(Const.IS_IN_APP_FIRST_TIME.equalsIgnoreCase("true")){
                                            try {
                                                Intent intent = new Intent(getActivity(), BannerActivity.class);
                                                Bundle bundle = new Bundle();
                                                // The list is cast to Serializable so it fits in the
                                                // bundle, stored under OFFERS_ARRAYLIST inside an
                                                // extra named BUNDLE. If the cast or the start
                                                // throws, the catch swallows it and the flag stays
                                                // "true", so the next fetch tries again.
                                                bundle.putSerializable("OFFERS_ARRAYLIST", (Serializable) offers);
                                                intent.putExtra("BUNDLE", bundle);
                                                startActivity(intent);
                                                // Cleared only after startActivity returns, so the
                                                // banner opens once until something sets the flag to
                                                // "true" again.
                                                Const.IS_IN_APP_FIRST_TIME ="false";
                                            } catch (Exception e) {
                                            }

                                        }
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

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Any value other than "yes" skips the fetch.
            if (onresumeString.equals("yes")) {
                getDashBoardConstant();
            } else if (onresumeString.equals("no")) {
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates through the activity's inflater, then hides the profile item; its listener
        // opens the profile activity when the item is clicked.
        getActivity().getMenuInflater().inflate(R.menu.nlp_dashboard_menu, menu);
        MenuItem item = menu.findItem(R.id.profile_icon);
        item.setVisible(false);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(getActivity(), NlpUserProfileActivity.class);
                startActivity(intent);

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tile either starts an activity or goes through show(), which keeps this dashboard
        // on the back stack.
        switch (v.getId()) {
            case R.id.btn_logout:
                showDialog();
                break;

            case R.id.btn_profile:
                    show(new NlpUserProfileActivity());

                break;

            case R.id.ll_recharge_history:
                    Intent itent4= new Intent(getActivity(), OnlineRecharge_Activity.class);
                    startActivity(itent4);

                break;


            case R.id.ll_change_password:
                    Intent intent3= new Intent(getActivity(), ChangePasswordActivity_NLP.class);
                    startActivity(intent3);

                break;
            case R.id.ll_show_coupons:
                    Intent intent2 = new Intent(getActivity(), ShowCouponActivityNew.class);
                    startActivity(intent2);
                break;

            case R.id.ll_card_management:
                show(new CardManagementActivity());
                break;

            case R.id.ll_raised_query:
                Intent intentQurey = new Intent(getActivity(), RaisedQueryActivity.class);
                startActivity(intentQurey);
                break;
            case R.id.ll_dispute_list:
                startActivity(new Intent(getActivity(), DisputeListActivity.class));
                break;

            case R.id.ll_redemption_history:
                startActivity(new Intent(getActivity(), RedeemptionActivity.class));
                break;
            case R.id.ll_my_transaction_hostory:

                show(new MyTransactionsActivity());
                break;
            case R.id.ll_my_vehicle:
                show(new MyVehicles());
                break;
            case R.id.ll_kyc_upload:
                // The KYC tile opens the same profile fragment as the profile button.
                show(new NlpUserProfileActivity());
                break;
        }

    }


    /** Shows a screen that is a Fragment in the container this dashboard is in. */
    private void show(Fragment fragment) {
        // addToBackStack(null) lets Back pop the new screen and bring this dashboard back;
        // doLogout leaves it out so Back cannot return here after logout.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Blanks the account strings in preferences, sets the balance and petromile fields to "0",
     * empties both stored card lists, then replaces the frame with a new LoginFragment without
     * adding to the back stack. Const.amountToDispaly is reset so a later dashboard shows 0.0
     * until a fresh response arrives.
     */
    public void doLogout() {
        sharedPreference.setValue(NLP_CA_NUMBER, "");
        sharedPreference.setValue(NLP_USER_ISLOGIN, "false");
        sharedPreference.setValue(NLP_USER_MOBILENO, "");
        sharedPreference.setValue(GENERAL_BALANCE, "0");
        sharedPreference.setValue(PETRO_CARD_BALANCE, "0");
        sharedPreference.setValue(AVAILABLE_PETROMILES, "0");
        sharedPreference.setValue(REDEEMABLE_PETROMILES, "0");
        sharedPreference.setValue(BANK_CODE, "");
        sharedPreference.setValue(ORDER_ID, "");
        sharedPreference.setValue(PRIMARY_CARD_NUMBER, "");
        sharedPreference.setValue(PRIMARY_CARD_STATUS, "");
        Const.amountToDispaly ="0.0";
        // Each list is read, cleared and written back, so the stored value becomes an empty list
        // rather than being removed.
        List cardsNumberList;
        cardsNumberList = sharedPreference.getCardsNumberList(MY_ADD_ON_CARDS_NUMBER_LIST);
        cardsNumberList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, cardsNumberList);
        cardsNumberList = sharedPreference.getCardsNumberList(ALL_CARD_NUMBERS);
        cardsNumberList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS, cardsNumberList);
        loginFragment = new LoginFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, loginFragment);
        fragmentTransaction.commit();
    }


    /**
     * Requests dashboard figures for loginID behind a progress dialog. Success, an exception in
     * the handler and onFailure each close the dialog; without a connection only a toast is shown.
     */
    public void getDashBoardConstant() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");

            apiInterface.getDashboardConst(new DashboardConstRequest(loginID))
                    .enqueue(new Callback<List<DashboardResponse>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<DashboardResponse>> call, @NonNull Response<List<DashboardResponse>> response) {
                            if (response != null) {
                                try {
                                    DashboardResponse mDashboardResponse = null;

                                    // Set before parsing, so even a body that fails below stops
                                    // the next onResume from fetching again.
                                    onresumeString = "no";

                                    // A null body throws at size() and drops to the catch below,
                                    // which closes the dialog.
                                    list_response = response.body();

                                    // the last entry that carries a card balance wins
                                    for (int i = 0; i < list_response.size(); i++) {
                                        if (response.body().get(i).getPCardBalance() != null) {
                                            mDashboardResponse = response.body().get(i);
                                        }

                                    }

                                    // If no entry had a card balance, mDashboardResponse is still
                                    // null here; the exception goes to the catch and skips the
                                    // display and the preference writes.
                                    if (mDashboardResponse.getPCardBalance() != null) {
                                        pcardBal = Double.parseDouble(mDashboardResponse.getPCardBalance());
                                        // The card balance is divided by 100, so "12345" becomes
                                        // 123.45.
                                        pcardBal = pcardBal / 100;
                                    }
                                    if (mDashboardResponse.getRewardAmount() != null) {
                                        rewardBal = Double.parseDouble(mDashboardResponse.getRewardAmount());
                                    }
                                    // With card balance "12345" and reward "10", the sum is 123.45
                                    // + 10.0 = 133.45, formatted as "133.45". The string goes to
                                    // Const even when negative, but the text view is updated only
                                    // for a value of zero or more.
                                    double finallBalance = pcardBal + rewardBal;
                                    Const.amountToDispaly = convertStringValueToDecimalTwoPlaces(finallBalance + "");
                                    if (finallBalance >= 0) {
                                        tv_current_bal.setText(Const.amountToDispaly);
                                    }
                                    // parseInt throws on a null or non-integer loyalty balance.
                                    // The points text then keeps its last value, and the
                                    // preference writes below still run.
                                    try {
                                        if (Integer.parseInt(mDashboardResponse.getLoyaltyCardBalance()) >= 0) {
                                            tv_loyalty_points.setText(mDashboardResponse.getLoyaltyCardBalance());
                                        }
                                    } catch (Exception e) {
                                    }

                                    onresumeString = "no";
                                    // Stores the formatted sum, not the card balance alone, under
                                    // PETRO_CARD_BALANCE; the other three values are stored as the
                                    // response returned them.
                                    sharedPreference.setValue(PETRO_CARD_BALANCE, Const.amountToDispaly);
                                    sharedPreference.setValue(AVAILABLE_PETROMILES, mDashboardResponse.getLoyaltyCardBalance());
                                    sharedPreference.setValue(REDEEMABLE_PETROMILES, mDashboardResponse.getRedeeemPoint());
                                    sharedPreference.setValue(NLP_CA_NUMBER, mDashboardResponse.getCaNo());

                                    // The dialog closes only after all writes succeed; any earlier
                                    // exception closes it in the catch instead.
                                    DialogUtility.pauseProgressDialog();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    DialogUtility.pauseProgressDialog();
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {
                            DialogUtility.pauseProgressDialog();

                        }
                    });
        } else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Yes runs the logout on a background task and sets onresumeString to "yes", so the next
     * dashboard fetches balances on resume; No only closes the dialog.
     */
    public void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Logout")
                .setMessage("Are you sure want to Logout?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onStartService();
                        dialog.dismiss();
                        onresumeString = "yes";

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Returns the number with two decimals, so "133.449" gives "133.45" and "7" gives "7.00".
     * Input that does not parse, or null, comes back unchanged. String.format uses the default
     * locale, so the decimal separator follows it.
     */
    public static String convertStringValueToDecimalTwoPlaces(String strVal) {
        try {
            double value = Double.parseDouble(strVal.trim());
            strVal = String.format("%.2f", value);
        } catch (Exception e) {
        }

        return strVal;
    }

    /**
     * Requests profile entries and keeps the first one whose getMthMaiName is non-null, then
     * stores its mobile number in NLP_USER_MOBILENO and in Const. A null body or no matching entry
     * leaves both untouched, and failures are ignored.
     */
    private void getNlpUserProfile(String loginID) {
        if (NetworkUtility.checkInternetConn(getActivity())) {

            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(loginID))
                    .enqueue(new Callback<List<ViewUserProfileResponse>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<ViewUserProfileResponse>> call, @NonNull Response<List<ViewUserProfileResponse>> response) {
                            try {
                                list = response.body();
                                // Setting "no" here also stops the next onResume from fetching
                                // balances.
                                onresumeString = "no";

                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getMthMaiName() != null) {
                                        viewUserProfileResponse = list.get(i);
                                        // break keeps the first match, unlike the dashboard loop,
                                        // which keeps the last.
                                        break;
                                    }
                                }

                                // The field is not reset per response, so it can still hold an
                                // entry from an earlier response when none matched this time.
                                if (viewUserProfileResponse != null) {
                                    sharedPreference.setValue(NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
                                    Const.MOBILE_NUMBER_NLP = viewUserProfileResponse.getMobile();
                                }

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
     * Requires getNlpUserProfile to have stored a profile entry first; otherwise
     * viewUserProfileResponse is null and this throws. It resends the stored fields with loginID
     * as the customer number.
     */
    public void fetchDetail() {
        updateNLPUserDetail(viewUserProfileResponse.getFirstName(), viewUserProfileResponse.getMobile(),
                viewUserProfileResponse.getCpState(), viewUserProfileResponse.getCCity(),
                viewUserProfileResponse.getCAdd1(), viewUserProfileResponse.getDob(),
                viewUserProfileResponse.getCPincode(), viewUserProfileResponse.getEmail(), loginID);

    }

    /**
     * Posts the details through the ApiClient service, not the NLP one, and only logs the returned
     * message. A null body or message throws inside the try and is printed, and failures are
     * ignored.
     */
    public void updateNLPUserDetail(String name, String mobile, String state, String city,

                                    String address, String dob,
                                    String pincode, String email, String cuNumber) {

        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiService.updateNLPUserDetail(name, mobile, state, city,

                    address, dob,
                    pincode, email, cuNumber)
                    .enqueue(new Callback<UpdateNLPUserDetailsBean>() {
                        @Override
                        public void onResponse(Call<UpdateNLPUserDetailsBean> call, Response<UpdateNLPUserDetailsBean> response) {
                            if (response != null) {
                                try {
                                    Log.e("UpdateNLPUser_Response", response.body().getMessage().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateNLPUserDetailsBean> call, Throwable t) {

                        }
                    });
        } else {

            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            // A scan that returns no data ends here with nothing stored.
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
            // The raw scanned text is kept in Const.tlvString; the payment intent itself carries
            // only the balance text shown on screen.
            Const.tlvString = result;
            System.out.println("QrCodeActivity Code Response:-"+Const.tlvString);

            ConnectionDetector cd = new ConnectionDetector(getActivity());
            // When offline, the scan stays in Const but the payment screen does not open.
            if(!cd.isConnectingToInternet()){
                Toast.makeText(getActivity(), "You have no internet connection", Toast.LENGTH_SHORT).show();
            } else {

                Intent intent= new Intent(getActivity(), QR_Payment_Activity.class);
                // Passes the text view's current content, such as "133.45", so the figure matches
                // what was on screen.
                intent.putExtra("amountToDispaly", tv_current_bal.getText().toString());
                startActivity(intent);
            }

        }
    }

    /**
     * True only when CAMERA is granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Asked for through the host activity, using PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result, as when the request is interrupted, is ignored.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!cameraAccepted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When the system will still show a rationale, the request is
                            // repeated; a granted result skips all this and reaches break.
                            if (shouldShowRequestPermissionRationale(CAMERA)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{CAMERA},
                                            PERMISSION_REQUEST_CODE);
                                }
                                return;
                            } else {
                                // permission permanently denied: open the app's settings page
                                Intent i = new Intent();
                                i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(i);
                                // The host activity is then finished, once the settings screen has
                                // been started.
                                getActivity().finish();
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Runs doLogout through an AsyncTask on the thread pool executor; the pre- and post-execute
     * steps are empty, and any exception is printed and dropped.
     */
    private void onStartService() {
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(String... arg0) {
                try {
                    doLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String jsonString) {

            }


        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
