/*
 * Dashboard fragment that shows the user's combined card balance and loyalty points, keeps one
 * bottom tab highlighted and opens other screens from the tabs, and launches a QR scanner whose
 * result leads to a payment screen. Views are looked up in bind, which reads rootView, so it must
 * run after onCreateView has inflated it. Network work goes through two Retrofit services:
 * apiInterface for the dashboard and profile lookups, and apiService for offers and profile
 * updates. Each callback writes into SharedPreference and static Const fields, and later calls
 * here read those values back. Logout clears the stored account values on a background thread and
 * puts the login fragment in place of this one.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.prirerio.b2c.BannerActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.custom_fonts.Custom_text;
import com.prirerio.b2c.drawer_fragments.LoginFragment;
import com.prirerio.b2c.nlp_module.activity.CardManagementActivity;
import com.prirerio.b2c.nlp_module.activity.MyTransactionsActivity;
import com.prirerio.b2c.nlp_module.activity.NlpUserProfileActivity;
import com.prirerio.b2c.nlp_module.activity.OnlineRecharge_Activity;
import com.prirerio.b2c.nlp_module.activity.QR_Payment_Activity;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateNLPUserDetailsBean;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.vehicle_module.MyVehicles;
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

import static android.Manifest.permission.CAMERA;

/**
 * The fragment is its own click listener for the tab rows, so onClick tells them apart by view id.
 * The QR row uses a separate anonymous listener.
 */
public class TestFragment extends Fragment implements View.OnClickListener {

    /**
     * Sent with the scanner launch in bind and matched in onActivityResult; the two uses must stay
     * equal, or scan results are dropped.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    private LoginFragment loginFragment;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * Sent with every camera permission request and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Filled in onCreateView from SharedPreference.CU_NUMBER_NLP, and sent as the login id with
     * the dashboard, profile and update requests.
     */
    String loginID = "";
    ImageView iv_profile, iv_logout, home_img, profile_img, manage_card_img, my_vechicle_img, my_transaction_hostory_img;
    Custom_text home_txt, profile_txt, manage_card_txt, my_vechicle_txt, my_transaction_hostory_txt;
    RelativeLayout qrcode_layout;
    LinearLayout ll_my_vehicle, ll_kyc_upload, ll_my_transaction_hostory, ll_card_management, ll_home,
            ll_change_password, ll_raised_query, ll_dispute_list, ll_recharge_history,
            ll_Current_Balance, ll_show_coupons, ll_redemption_history, rficpayment_layout, nfcpayment_layout;
    View rootView;
    ApiInterface apiInterface, apiService;
    TextView tv_loyalty_points, tv_current_bal;
    List<DashboardResponse> list_response = new ArrayList<DashboardResponse>();
    /**
     * These are fields, not locals, so a dashboard response that lacks one of the amounts reuses
     * the value parsed on an earlier call, and 0 before any call.
     */
    double rewardBal = 0, pcardBal = 0;
    List<ViewUserProfileResponse> list = new ArrayList<>();
    /**
     * Set only when a profile response holds an entry with a non-null MthMaiName. It stays null
     * until then, and fetchDetail dereferences it.
     */
    ViewUserProfileResponse viewUserProfileResponse;

    /**
     * Static, so every instance shares it. It is set to "no" when a dashboard or profile response
     * arrives, and back to "yes" when logout is confirmed.
     */
    public static String onresumeString = "yes";
    SharedPreference sharedPreference;
    String invalid_qre = "no";
    List<OfferArrayBean> offers = new ArrayList<>();

    public TestFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in rootView because bind looks up every widget through it.
        rootView = inflater.inflate(R.layout.test, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        // The two clients are built from different ApiClient classes. Dashboard and profile reads
        // go through apiInterface, while offers and profile updates go through apiService.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // Runtime permissions exist only from Marshmallow on. Older devices get the camera at
        // install time, so no request is needed for the QR scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
        return rootView;
    }

    /**
     * Sets up the tab row with Home selected and the other four tabs shown unselected in black. It
     * then registers the click handlers, shows the last known balance, and starts the profile and
     * offers requests. Every findViewById here needs rootView, so calling this before onCreateView
     * throws a NullPointerException.
     */
    public void bind() {
        profile_img = (ImageView) rootView.findViewById(R.id.profile_img);
        profile_txt = (Custom_text) rootView.findViewById(R.id.profile_txt);
        manage_card_img = (ImageView) rootView.findViewById(R.id.manage_card_img);
        manage_card_txt = (Custom_text) rootView.findViewById(R.id.manage_card_txt);
        home_img = (ImageView) rootView.findViewById(R.id.home_img);
        home_txt = (Custom_text) rootView.findViewById(R.id.home_txt);
        my_vechicle_img = (ImageView) rootView.findViewById(R.id.my_vechicle_img);
        my_vechicle_txt = (Custom_text) rootView.findViewById(R.id.my_vechicle_txt);
        my_transaction_hostory_img = (ImageView) rootView.findViewById(R.id.my_transaction_hostory_img);
        my_transaction_hostory_txt = (Custom_text) rootView.findViewById(R.id.my_transaction_hostory_txt);
        qrcode_layout = (RelativeLayout) rootView.findViewById(R.id.qrcode_layout);
        tv_current_bal = (TextView) rootView.findViewById(R.id.tv_current_bal);
        tv_loyalty_points = (TextView) rootView.findViewById(R.id.tv_loyalty_points);
        ll_recharge_history = (LinearLayout) rootView.findViewById(R.id.ll_recharge_history);
        ll_card_management = (LinearLayout) rootView.findViewById(R.id.ll_card_management);
        ll_my_transaction_hostory = (LinearLayout) rootView.findViewById(R.id.ll_my_transaction_hostory);
        ll_my_vehicle = (LinearLayout) rootView.findViewById(R.id.ll_my_vehicle);
        ll_kyc_upload = (LinearLayout) rootView.findViewById(R.id.ll_kyc_upload);
        ll_home = (LinearLayout) rootView.findViewById(R.id.ll_home);
        home_img.setImageResource(R.drawable.home_selected);
        home_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
        manage_card_img.setImageResource(R.drawable.manage_card_unselected);
        manage_card_txt.setTextColor(getResources().getColor(R.color.black));
        profile_img.setImageResource(R.drawable.profile_unselected_android);
        profile_txt.setTextColor(getResources().getColor(R.color.black));
        my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
        my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));
        my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
        my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));

        ll_home.setOnClickListener(this);
        ll_card_management.setOnClickListener(this);
        ll_recharge_history.setOnClickListener(this);
        ll_my_transaction_hostory.setOnClickListener(this);
        ll_kyc_upload.setOnClickListener(this);
        ll_my_vehicle.setOnClickListener(this);

        // The balance shown here is the one cached in Const, which a previous getDashBoardConstant
        // run or doLogout ("0.0") left behind. No dashboard request is made here.
        tv_current_bal.setText(Const.amountToDispaly);

        // The profile is fetched only while no mobile number is cached. Once getNlpUserProfile
        // stores one in Const.MOBILE_NUMBER_NLP, later binds skip the request.
        if (Const.MOBILE_NUMBER_NLP.equals(""))
        getNlpUserProfile(loginID);

        qrcode_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is started for a result, so its output comes back to
                // onActivityResult under REQUEST_CODE_QR_SCAN.
                Intent i = new Intent(getActivity(), QrCodeActivity.class);
                i.putExtra("title", "SmartDrive");
                startActivityForResult(i, REQUEST_CODE_QR_SCAN);
            }
        });
        getofferresponse();
    }

    /**
     * Asks apiService for offers and opens BannerActivity with them once per run of the
     * IS_IN_APP_FIRST_TIME flag. Offline, it shows a toast and makes no request.
     */
    private void getofferresponse() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiService.getofferresponse("1","1","1").enqueue(new Callback<GetOffersResponse>() {
                @Override
                public void onResponse(Call<GetOffersResponse> call, Response<GetOffersResponse> response) {
                    if (response != null && response.body() != null) {
                        // Only a status of "1" is treated as success. Any other status leaves
                        // offers as it was and shows nothing.
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            offers = response.body().getOfferArray();

                            // All three must hold: the list is non-null, it has at least one
                            // entry, and the first-time flag is "true". An empty offer array
                            // therefore never opens the banner and leaves the flag untouched for a
                            // later call.
                            if (offers != null && offers.size() > 0 && Const.IS_IN_APP_FIRST_TIME.equalsIgnoreCase("true")){
                                try {
                                    Intent i = new Intent(getActivity(), BannerActivity.class);
                                    Bundle args = new Bundle();
                                    // The list is passed through a Bundle, so it must be
                                    // Serializable. If it is not, the cast throws, the catch below
                                    // swallows the error, and the banner is skipped.
                                    args.putSerializable("OFFERS_ARRAYLIST", (Serializable) offers);
                                    i.putExtra("BUNDLE", args);
                                    startActivity(i);
                                    // The flag is cleared only after startActivity returns. If the
                                    // launch throws, the flag stays "true" and the next offers
                                    // response tries again.
                                    Const.IS_IN_APP_FIRST_TIME = "false";
                                }catch (Exception e){}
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
            if (onresumeString.equals("yes")) {
            } else if (onresumeString.equals("no")) {

            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is inflated with the host activity's inflater rather than the inflater passed
        // in, into the same menu object.
        getActivity().getMenuInflater().inflate(R.menu.nlp_dashboard_menu, menu);
        MenuItem item = menu.findItem(R.id.profile_icon);
        // The profile item is hidden, so its listener below runs only if something makes the item
        // visible again.
        item.setVisible(false);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                Intent i = new Intent(getActivity(), NlpUserProfileActivity.class);
                startActivity(i);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tab case repaints all five tabs: the chosen one gets its selected drawable and
        // colorPrimary text, and the rest get their unselected drawable and black text. Adding a
        // tab means updating every case. The case then opens that tab's screen, except Home, which
        // only repaints.
        switch (view.getId()) {
            case R.id.ll_home:
                home_img.setImageResource(R.drawable.home_selected);
                home_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.black));
                profile_img.setImageResource(R.drawable.profile_unselected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.black));
                my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));
                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));
                break;

            // The KYC row highlights the Profile tab, not a tab of its own, and opens the profile
            // screen.
            case R.id.ll_kyc_upload:
                home_img.setImageResource(R.drawable.home_unselected);
                home_txt.setTextColor(getResources().getColor(R.color.black));
                manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.black));
                profile_img.setImageResource(R.drawable.profile_selected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));
                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));
                startActivity(new Intent(getActivity(), NlpUserProfileActivity.class));
                break;

            case R.id.ll_my_transaction_hostory:
                home_img.setImageResource(R.drawable.home_unselected);
                home_txt.setTextColor(getResources().getColor(R.color.black));
                manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.black));
                profile_img.setImageResource(R.drawable.profile_unselected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.black));
                my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));
                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_selected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                startActivity(new Intent(getActivity(), MyTransactionsActivity.class));
                break;

            case R.id.ll_my_vehicle:
                home_img.setImageResource(R.drawable.home_unselected);
                home_txt.setTextColor(getResources().getColor(R.color.black));
                manage_card_img.setImageResource(R.drawable.manage_card_unselected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.black));
                profile_img.setImageResource(R.drawable.profile_unselected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.black));
                my_vechicle_img.setImageResource(R.drawable.my_vehicles_selected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));
                startActivity(new Intent(getActivity(), MyVehicles.class));
                break;

            case R.id.ll_card_management:
                home_img.setImageResource(R.drawable.home_unselected);
                home_txt.setTextColor(getResources().getColor(R.color.black));
                manage_card_img.setImageResource(R.drawable.manage_card_selected);
                manage_card_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                profile_img.setImageResource(R.drawable.profile_unselected_android);
                profile_txt.setTextColor(getResources().getColor(R.color.black));
                my_vechicle_img.setImageResource(R.drawable.my_vehicles_unselected);
                my_vechicle_txt.setTextColor(getResources().getColor(R.color.black));
                my_transaction_hostory_img.setImageResource(R.drawable.my_transaction_unselected);
                my_transaction_hostory_txt.setTextColor(getResources().getColor(R.color.black));
                startActivity(new Intent(getActivity(), CardManagementActivity.class));
                break;

            // The recharge row opens its screen without changing which tab is highlighted.
            case R.id.ll_recharge_history:
                startActivity(new Intent(getActivity(), OnlineRecharge_Activity.class));
                break;
        }
    }

    /**
     * Resets the stored account state to empty strings, "false" or "0" and clears both saved
     * card-number lists. It then replaces whatever fragment is in R.id.frame with a new
     * LoginFragment. It runs from onStartService's background task, and needs getActivity() to be
     * non-null when it reaches the fragment transaction.
     */
    public void doLogout() {
        sharedPreference.setValue(SharedPreference.NLP_CA_NUMBER, "");
        sharedPreference.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        sharedPreference.setValue(SharedPreference.NLP_USER_MOBILENO, "");
        sharedPreference.setValue(SharedPreference.GENERAL_BALANCE, "0");
        sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE, "0");
        sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES, "0");
        sharedPreference.setValue(SharedPreference.REDEEMABLE_PETROMILES, "0");
        sharedPreference.setValue(SharedPreference.BANK_CODE, "");
        sharedPreference.setValue(SharedPreference.ORDER_ID, "");
        sharedPreference.setValue(SharedPreference.PRIMARY_CARD_NUMBER, "");
        sharedPreference.setValue(SharedPreference.PRIMARY_CARD_STATUS, "");
        // This also resets the cached balance text, so a later bind shows "0.0" until a dashboard
        // response arrives.
        Const.amountToDispaly = "0.0";

        // Each list is read, emptied and written back, so the stored lists end up empty. clear()
        // throws if getCardsNumberList returns an unmodifiable list.
        List addOnCardList = sharedPreference.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        addOnCardList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, addOnCardList);

        List allCardList = sharedPreference.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS);
        allCardList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS, allCardList);

        loginFragment = new LoginFragment();
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, loginFragment);
        fragmentTransaction.commit();
    }

    /**
     * Fetches the dashboard entries for loginID, computes the displayed balance, shows the balance
     * and loyalty points, and caches them in SharedPreference. A progress dialog is shown first
     * and is dismissed on success, on any exception and on failure, but the dialog is not shown
     * when offline.
     */
    public void getDashBoardConstant() {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
            apiInterface.getDashboardConst(new DashboardConstRequest(loginID)).enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    // A non-successful HTTP reply still gives a non-null response with a null
                    // body. size() then throws, and the outer catch dismisses the dialog.
                    if (response != null) {
                        try {
                            onresumeString="no";
                            list_response = response.body();
                            DashboardResponse dashboardResponse = null;
                            // The loop does not break, so the last entry with a non-null
                            // PCardBalance wins. If no entry has one, dashboardResponse stays
                            // null, the next line throws, and the outer catch skips all the
                            // updates below.
                            for (int i = 0; i < list_response.size(); i++) {
                                if (response.body().get(i).getPCardBalance() != null) {
                                    dashboardResponse = response.body().get(i);
                                }
                            }
                            if (dashboardResponse.getPCardBalance() != null) {
                                // The card balance comes in hundredths and is divided by 100. For
                                // example, "12550" becomes 125.5, and a reward amount of "20" then
                                // gives a sum of 145.5, which is formatted as "145.50".
                                pcardBal = Double.parseDouble(dashboardResponse.getPCardBalance());
                                pcardBal = pcardBal / 100;
                            }
                            if (dashboardResponse.getRewardAmount() != null) {
                                rewardBal = Double.parseDouble(dashboardResponse.getRewardAmount());
                            }
                            double sum = (pcardBal + rewardBal);
                            // The sum is formatted with the default locale, so the text can use a
                            // decimal comma. The same text is cached in Const and SharedPreference
                            // and later passed to the payment screen.
                            Const.amountToDispaly = convertStringValueToDecimalTwoPlaces("" + sum);
                            // A negative total leaves the balance label as it was, but the
                            // formatted value is still cached in Const and in preferences below.
                            if (sum >= 0)
                                tv_current_bal.setText(Const.amountToDispaly);
                            // Points are parsed as an int, so a decimal or empty value throws
                            // here. The points text then keeps its last value, and the
                            // shared-preference writes below still run.
                            try {
                                if (Integer.parseInt((dashboardResponse.getLoyaltyCardBalance())) >= 0)
                                    tv_loyalty_points.setText((dashboardResponse.getLoyaltyCardBalance()));
                            } catch (Exception e) {
                            }
                            onresumeString="no";
                            sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE, Const.amountToDispaly);
                            // Each value is stored as the server sent it, and none is checked for
                            // null. An exception in any of these writes skips the rest, and the
                            // outer catch still dismisses the dialog.
                            sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES, dashboardResponse.getLoyaltyCardBalance());
                            sharedPreference.setValue(SharedPreference.REDEEMABLE_PETROMILES, dashboardResponse.getRedeeemPoint());
                            sharedPreference.setValue(SharedPreference.NLP_CA_NUMBER, (dashboardResponse.getCaNo()));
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
     * Asks for confirmation. "Yes" starts the background logout, closes the dialog and marks
     * onresumeString "yes". "No" only closes the dialog.
     */
    public void showDialog() {
        new AlertDialog.Builder(getActivity()).setTitle("Logout").setMessage("Are you sure want to Logout?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onStartService();
                        dialog.dismiss();
                        onresumeString = "yes";
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Parses the trimmed value and formats it with two decimals, so " 12.3 " becomes "12.30". Any
     * failure returns the input unchanged: "abc" stays "abc", and null stays null because the trim
     * throws inside the try.
     */
    public static String convertStringValueToDecimalTwoPlaces(String value) {
        String result = value;
        try {
            double d = Double.parseDouble(value.trim());
            result = String.format("%.2f", d);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Fetches profile entries for the given id and keeps the first one with a non-null MthMaiName.
     * Its mobile number is stored in SharedPreference and in Const.MOBILE_NUMBER_NLP, which stops
     * bind from requesting the profile again.
     */
    private void getNlpUserProfile(String loginID) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(loginID)).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {
                    try {
                        list = response.body();
                        onresumeString="no";
                        // This loop breaks at the first match, unlike the dashboard loop, which
                        // keeps the last match. A null body makes size() throw, and the catch
                        // leaves every earlier value in place.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMthMaiName() != null) {
                                viewUserProfileResponse = list.get(i);
                                break;
                            }
                        }
                        // This checks the field, not a local, so a previous call's match is stored
                        // again when this response has no matching entry.
                        if (viewUserProfileResponse != null) {
                            sharedPreference.setValue(SharedPreference.NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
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
     * Sends the fetched profile back unchanged through updateNLPUserDetail. getNlpUserProfile must
     * have succeeded first, or viewUserProfileResponse is null and this throws.
     */
    public void fetchDetail(){
        // The arguments are positional and must follow updateNLPUserDetail's parameter order:
        // name, mobile, state, city, address, dob, pincode, email, login id.
        updateNLPUserDetail(viewUserProfileResponse.getFirstName(),viewUserProfileResponse.getMobile(),viewUserProfileResponse.getCpState(),viewUserProfileResponse.getCCity(),viewUserProfileResponse.getCAdd1(),viewUserProfileResponse.getDob(),viewUserProfileResponse.getCPincode(),viewUserProfileResponse.getEmail(),loginID);
    }

    /**
     * Posts the user details through apiService and only logs the reply message. A null body or
     * message throws inside the try and is printed, and a network failure is ignored.
     */
    public void updateNLPUserDetail(String Name, String Mobile, String state, String city, String Address, String Dob, String pincode, String CEmail, String loginId) {
        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiService.updateNLPUserDetail(Name,Mobile,state,city,Address,Dob,pincode,CEmail,loginId).enqueue(new Callback<UpdateNLPUserDetailsBean>() {
                @Override
                public void onResponse(Call<UpdateNLPUserDetailsBean> call, Response<UpdateNLPUserDetailsBean> response) {
                    if (response != null) {
                        try {
                            Log.e("UpdateNLPUser_Response",response.body().getMessage().toString());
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

        // Only the scanner's request code is handled here. A null data intent counts as an invalid
        // scan, whatever the result code.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                Toast.makeText(getActivity(), "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
            else {
                //Getting the passed result
                String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
                // The scanned text is kept in the static Const.tlvString rather than put on the
                // intent, so it outlives this call.
                Const.tlvString = result;
                System.out.println("QrCodeActivity Code Response:-" + Const.tlvString);
                ConnectionDetector cd = new ConnectionDetector(getActivity());

                // The payment screen opens only while a connection is available. Offline, the scan
                // is still stored in Const.tlvString but nothing is launched.
                if (!cd.isConnectingToInternet()) {

                    Toast.makeText(getActivity(), "You have no internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), QR_Payment_Activity.class);
                    // The balance is passed as the label's current text, the formatted string from
                    // getDashBoardConstant or bind, not as a number.
                    intent.putExtra("amountToDispaly", tv_current_bal.getText().toString());
                    startActivity(intent);
                }
            }
        }
    }

    private boolean checkPermission() {
        // Reports only whether the camera permission is already granted, and is checked once in
        // onCreateView.
        int result = ContextCompat.checkSelfPermission(getActivity(), CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The request goes through ActivityCompat on the host activity, with
        // PERMISSION_REQUEST_CODE as its code.
        ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, which Android delivers when the request is interrupted,
                // is ignored. Only index 0 is read, because CAMERA is the only permission asked
                // for.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!cameraAccepted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When a rationale should be shown, the user declined without choosing
                            // never to be asked again, so the request is simply repeated. It goes
                            // through the fragment's own requestPermissions, which routes the
                            // result back to this method, so each plain refusal brings another
                            // prompt.
                            if (shouldShowRequestPermissionRationale(CAMERA)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{CAMERA},
                                            PERMISSION_REQUEST_CODE);
                                }
                            } else {
                                // Permission permanently denied: send the user to the app settings
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI makes the settings screen open on this app's own
                                // details page, where the camera can be allowed by hand.
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                                // The host activity is finished after the settings page is opened,
                                // so the user returns to a fresh screen rather than this one.
                                getActivity().finish();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs doLogout off the main thread on AsyncTask's thread pool. Any exception it throws is
     * printed and goes no further. The pre- and post-execute steps do nothing, so nothing runs
     * back on the UI thread once logout finishes.
     */
    private void onStartService() {
        new AsyncTask<String, String, String>() {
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

            protected void onPostExecute(String msg) {


            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
