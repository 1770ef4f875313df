/*
 * Runs a dashboard screen: on creation it asks for camera permission, wires each tile to open
 * another screen and fetches the user profile once, while every resume refetches balances and
 * shows them. The balance call picks one element from the response list, shows card balance plus
 * reward as the current balance along with loyalty points, and writes both to SharedPreference.
 * The displayed balance text is shared state: it decides whether the recharge tile opens and is
 * passed on to the QR payment screen. A QR scan result is put in the static Const.tlvString before
 * that screen starts, and logout clears stored values and finishes the activity.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.bean.DashboardConstRequest;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.UpdateNLPUserDetailsBean;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.vehicle_module.MyVehicles;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard_NLP extends AppCompatActivity implements View.OnClickListener{

    LinearLayout qrcode_layout, nfcpayment_layout, rficpayment_layout, ll_recharge_history, ll_change_password, ll_show_coupons, ll_card_management, ll_dispute_list, ll_raised_query,ll_redemption_history,ll_my_transaction_hostory,ll_kyc_upload;
    LinearLayout ll_my_vehicle, ll_Current_Balance;
    ImageView iv_logout, iv_profile;
    TextView tv_current_bal, tv_loyalty_points;
    /**
     * Filled from CU_NUMBER_NLP in onCreate before any request runs; the profile and dashboard
     * requests both send it.
     */
    String loginID = "";
    /**
     * Request code for the scanner launch; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;

    Toolbar toolbar;

    SharedPreference sharedPreference;
    /**
     * apiInterface is built from ApiClient_NLP and serves the dashboard and profile calls;
     * apiService is built from ApiClient and serves only the user-detail update.
     */
    ApiInterface apiInterface, apiService;
    ArrayList<HashMap<String, String>> tlvList;
    /**
     * Set by the profile callback to the first list entry with a non-null MthMaiName; fetchDetail
     * reads it, so it must be non-null before that call.
     */
    ViewUserProfileResponse viewUserProfileResponse;


    List<DashboardResponse> list_response=new ArrayList<DashboardResponse>();


    /**
     * Fields rather than locals, so if a later response lacks a value the previous figure stays in
     * the sum.
     */
    double rewardBal = 0.0, pcardBal = 0.0;

    List<ViewUserProfileResponse> list = new ArrayList<ViewUserProfileResponse>();

    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_dashboard);

        // Cleared on every creation so a payload from an earlier scan does not stay in the shared
        // static field.
        Const.tlvString = "";

        //region Request Camera Permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist only from API 23, so older devices skip the check and
            // request.
            if (!checkPermission()) {
                requestPermission();
            }
        }
        //endregion
        tlvList = new ArrayList<HashMap<String, String>>();
        sharedPreference = SharedPreference.getInstance(Dashboard_NLP.this);
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = ApiClient.getClient().create(ApiInterface.class);

        qrcode_layout = findViewById(R.id.qrcode_layout);

        nfcpayment_layout = findViewById(R.id.nfcpayment_layout);
        rficpayment_layout = findViewById(R.id.rficpayment_layout);

        iv_logout = findViewById(R.id.btn_logout);
        iv_profile = findViewById(R.id.btn_profile);
        tv_current_bal = findViewById(R.id.tv_current_bal);
        tv_loyalty_points = findViewById(R.id.tv_loyalty_points);

        // Read here, before getNlpUserProfile below and before onResume runs getDashBoardConstant,
        // so both requests see the stored value.
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        ll_recharge_history = findViewById(R.id.ll_recharge_history);
        ll_change_password = findViewById(R.id.ll_change_password);
        ll_show_coupons = findViewById(R.id.ll_show_coupons);
        ll_card_management = findViewById(R.id.ll_card_management);
        ll_dispute_list = findViewById(R.id.ll_dispute_list);
        ll_raised_query = findViewById(R.id.ll_raised_query);
        ll_redemption_history = findViewById(R.id.ll_redemption_history);
        ll_my_transaction_hostory = findViewById(R.id.ll_my_transaction_hostory);
        ll_my_vehicle = findViewById(R.id.ll_my_vehicle);
        ll_kyc_upload = findViewById(R.id.ll_kyc_upload);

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

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Logo and title are turned off below, so only the back-arrow navigation icon shows on the
        // toolbar.
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(
                getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Starts MainActivity without calling finish, so the dashboard stays on the back
                // stack.
                Intent intent = new Intent(Dashboard_NLP.this, MainActivity.class);
                startActivity(intent);

            }
        });

        // The profile is fetched once per creation, while balances are fetched on each resume.
        getNlpUserProfile(loginID);

        qrcode_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Launched for a result so the scan comes back to onActivityResult under
                // REQUEST_CODE_QR_SCAN.
                Intent scanIntent = new Intent(Dashboard_NLP.this, QrCodeActivity.class);
                scanIntent.putExtra("title", "SmartDrive");
                startActivityForResult(scanIntent, REQUEST_CODE_QR_SCAN);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and again each time the user returns from another screen,
        // so the balance is refreshed after a payment or recharge.
        getDashBoardConstant(); // get pcard balance and reward balance from api
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nlp_dashboard_menu, menu);
        MenuItem item = menu.findItem(R.id.profile_icon);
        // The item is hidden, so its click listener below cannot fire until it is made visible
        // again.
        item.setVisible(false);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(Dashboard_NLP.this, NlpUserProfileActivity.class);
                startActivity(intent);
                return true;
            }
        });


        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                showDialog();
                break;
            case R.id.btn_profile:
                startActivity(new Intent(Dashboard_NLP.this, NlpUserProfileActivity.class));
                break;
            case R.id.ll_change_password:
                startActivity(new Intent(Dashboard_NLP.this, ChangePasswordActivity_NLP.class));
                break;
            case R.id.ll_show_coupons:
                startActivity(new Intent(Dashboard_NLP.this, ShowCouponActivityNew.class));
                break;
            case R.id.ll_card_management:
                startActivity(new Intent(Dashboard_NLP.this, CardManagementActivity.class));
                break;
            case R.id.ll_recharge_history:
                // Compares the displayed text to the exact two-place string that
                // convertStringValueToDecimalTwoPlaces produces; for example a card balance of 0
                // and a reward of 0 sum to 0.0 and show "0.00", which gives the toast instead of
                // opening recharge.
                if (tv_current_bal.getText().toString().equals("0.00")) {
                    Toast.makeText(this, "You have no wallet balance", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Dashboard_NLP.this, OnlineRecharge_Activity.class));
                }
                break;
            case R.id.ll_raised_query:
                startActivity(new Intent(Dashboard_NLP.this, RaisedQueryActivity.class));
                break;
            case R.id.ll_dispute_list:
                startActivity(new Intent(Dashboard_NLP.this, DisputeListActivity.class));
                break;
            case R.id.ll_redemption_history:
                startActivity(new Intent(Dashboard_NLP.this, RedemptionHistoryAactivity.class));
                break;
            case R.id.ll_my_transaction_hostory:
                startActivity(new Intent(Dashboard_NLP.this, MyTransactionsActivity.class));
                break;
            case R.id.ll_kyc_upload:
                   // The KYC tile opens the same profile screen as the profile button.
                   startActivity(new Intent(Dashboard_NLP.this, NlpUserProfileActivity.class));
                break;
            // ADD Vehicle Layout:-
            case R.id.ll_my_vehicle:
                startActivity(new Intent(Dashboard_NLP.this, MyVehicles.class));
                break;

        }

    }

    /**
     * Called only from the logout dialog's positive button; it resets the login flag and cached
     * balances and card fields, then ends this screen.
     */
    public void doLogout() {
        sharedPreference.setValue(SharedPreference.NLP_USER_ISLOGIN, "false");
        sharedPreference.setValue(SharedPreference.GENERAL_BALANCE, "0");
        sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE, "0");
        sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES, "0");
        sharedPreference.setValue(SharedPreference.REDEEMABLE_PETROMILES, "0");
        sharedPreference.setValue(SharedPreference.BANK_CODE, "");
        sharedPreference.setValue(SharedPreference.ORDER_ID, "");
        sharedPreference.setValue(SharedPreference.PRIMARY_CARD_NUMBER, "");
        sharedPreference.setValue(SharedPreference.PRIMARY_CARD_STATUS, "");

        // Each stored card list is read, cleared in memory and written back under the same key,
        // leaving an empty list stored.
        List cardsNumbersList = sharedPreference.getCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST);
        cardsNumbersList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.MY_ADD_ON_CARDS_NUMBER_LIST, cardsNumbersList);

        cardsNumbersList = sharedPreference.getCardsNumberList(SharedPreference.ALL_CARD_NUMBERS);
        cardsNumbersList.clear();
        sharedPreference.setCardsNumberList(SharedPreference.ALL_CARD_NUMBERS,cardsNumbersList);

        // Only this activity is finished; nothing here clears other activities on the back stack.
        finish();
    }


    /**
     * Refetches balances and loyalty points; the progress dialog opened here is closed in the
     * success path, in the catch block and in onFailure.
     */
    public void getDashBoardConstant() {

        if (NetworkUtility.checkInternetConn(Dashboard_NLP.this)) {

            DialogUtility.showProgressDialog(Dashboard_NLP.this, true, "Please wait...");

            apiInterface.getDashboardConst(new DashboardConstRequest(loginID)).enqueue(new Callback<List<DashboardResponse>>() {
                @Override
                public void onResponse(Call<List<DashboardResponse>> call, Response<List<DashboardResponse>> response) {
                    if(response!=null){

                        try{
                            // Retrofit gives a null body for unsuccessful responses; size() then
                            // throws and the outer catch only closes the dialog.
                            list_response=response.body();

                            DashboardResponse dashboardResponseBean=null;
                            // No break, so the last element with a non-null card balance wins; for
                            // entries A("500"), B(null), C("1200"), C is kept.
                            for(int i=0; i<list_response.size(); i++){
                                if(response.body().get(i).getPCardBalance()!=null){
                                    dashboardResponseBean = response.body().get(i);

                                }
                            }

                            // If no element had a card balance the bean is still null here, the
                            // call throws, and the catch leaves the screen unchanged apart from
                            // closing the dialog.
                            if(dashboardResponseBean.getPCardBalance()!=null){
                                pcardBal = Double.parseDouble(dashboardResponseBean.getPCardBalance());
                                // The raw card balance is divided by 100, so "12345" becomes
                                // 123.45; the reward amount is used without scaling.
                                pcardBal = pcardBal / 100;
                            }


                            if (dashboardResponseBean.getRewardAmount() != null) {
                                rewardBal = Double.parseDouble(dashboardResponseBean.getRewardAmount());
                            }

                            //region set general balance;
                            double currentGeneralBalance = pcardBal + rewardBal;
                            String strGeneralBalance = convertStringValueToDecimalTwoPlaces(""+currentGeneralBalance);

                            // A negative sum is not displayed, yet the formatted value is still
                            // written to PETRO_CARD_BALANCE below.
                            if (currentGeneralBalance >= 0) {
                                tv_current_bal.setText(strGeneralBalance);
                            }
                            //endregion

                            try {
                                if(Integer.parseInt(dashboardResponseBean.getLoyaltyCardBalance())>=0) {
                                    // Points are shown only when the value parses as a non-negative
                                    // integer; a parse failure leaves the points text as it was,
                                    // and the three preference writes below still run.
                                    tv_loyalty_points.setText(dashboardResponseBean.getLoyaltyCardBalance());
                                }
                            } catch (Exception e) {
                            }

                            // The loyalty and redeem values are stored as received, even when the
                            // integer parse above failed and the text was left unchanged.
                            sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE,strGeneralBalance);
                            sharedPreference.setValue(SharedPreference.AVAILABLE_PETROMILES,dashboardResponseBean.getLoyaltyCardBalance());
                            sharedPreference.setValue(SharedPreference.REDEEMABLE_PETROMILES,dashboardResponseBean.getRedeeemPoint());

                            DialogUtility.pauseProgressDialog();

                        }
                        catch (Exception e){
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }

                    }


                }

                @Override
                public void onFailure(Call<List<DashboardResponse>> call, Throwable t) {

                    // On network failure the dialog closes and the previously shown balance and
                    // points stay as they are.
                    DialogUtility.pauseProgressDialog();
                }
            });

        } else {
            // With no connection no request is sent, and the progress dialog was never opened.
            Toast.makeText(Dashboard_NLP.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirms logout; the positive button runs doLogout and then dismisses the dialog, and the
     * negative button only dismisses it.
     */
    public void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure want to Logout?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        doLogout();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Trims and parses the input and formats it to two decimals; "7" becomes "7.00", while input
     * that does not parse, such as "abc", is returned unchanged, and null is returned as null
     * because the exception is caught.
     */
    public static String convertStringValueToDecimalTwoPlaces(String value) {
        try {
            double val = Double.parseDouble(value.trim());
            value = String.format("%.2f", val);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Unlike the dashboard loop, this keeps the first entry with a non-null MthMaiName and stops
     * there.
     */
    private void getNlpUserProfile(final String loginId) {
        if (NetworkUtility.checkInternetConn(Dashboard_NLP.this)) {

            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(loginId)).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {

                    if (response!=null){
                        try {
                            // A null body makes size() throw, which is caught and only logged.
                            list = response.body();

                            for (int i = 0; i < list.size(); i++) {
                                if(list.get(i).getMthMaiName()!=null) {
                                    viewUserProfileResponse = list.get(i);
                                    break;
                                }
                            }
                            // The field keeps any earlier value when no entry matches, so on the
                            // first creation it stays null and nothing is stored.
                            if(viewUserProfileResponse!=null) {
                                // The profile's mobile number is cached under NLP_USER_MOBILENO
                                // before the details are read.
                                sharedPreference.setValue(SharedPreference.NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
                                fetchDetail();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ViewUserProfileResponse>> call, Throwable t) {

                }
            });
        }
        else {
            Toast.makeText(Dashboard_NLP.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the profile fields into local variables only; it needs viewUserProfileResponse to be
     * set, which the caller checks first.
     */
    public void fetchDetail() {
        String strFirstName=viewUserProfileResponse.getFirstName();
        String strMobileNo=viewUserProfileResponse.getMobile();
        String strState=viewUserProfileResponse.getCpState();
        String strCity=viewUserProfileResponse.getCCity();
        String strAddress=viewUserProfileResponse.getCAdd1();
        String strDob=viewUserProfileResponse.getDob();
        String strPincode=viewUserProfileResponse.getCPincode();
        String strEmailId=viewUserProfileResponse.getEmail();

    }

    /**
     * Sends the nine profile values through apiService, not the NLP client, and logs the returned
     * message.
     */
    public void updateNLPUserDetail(String strFName,String strMobileNum,String strState,String strCity,String strAddress,String strDOB,String strPincode,String strEmailId,String strCUNumber)
    {
        if (NetworkUtility.checkInternetConn(Dashboard_NLP.this)) {
          apiService.updateNLPUserDetail(strFName,strMobileNum,strState,strCity,strAddress,strDOB,strPincode,strEmailId,strCUNumber).enqueue(new Callback<UpdateNLPUserDetailsBean>() {
               @Override
               public void onResponse(Call<UpdateNLPUserDetailsBean> call, Response<UpdateNLPUserDetailsBean> response) {

                   if(response!=null){
                       try {
                           UpdateNLPUserDetailsBean updateNLPUserDetailsBean=response.body();
                           // A null body or message throws here; the exception is caught and
                           // printed, so the call has no visible effect on failure.
                           Log.e("UpdateNLPUser_Response",updateNLPUserDetailsBean.getMessage().toString());
                        }catch (Exception e){
                        e.printStackTrace();
                   }
                   }
               }

               @Override
               public void onFailure(Call<UpdateNLPUserDetailsBean> call, Throwable t) {

               }
           });
        }
        else {
            // Without a connection the update is not attempted and only the toast appears.
            Toast.makeText(Dashboard_NLP.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed scan (no OK result or no data intent) is treated as failure; only
        // an OK result is passed on to the payment screen.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (resultCode != RESULT_OK || data == null) {
                Toast.makeText(this, "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(this, "QrCodeActivity Code Scanned Suucessfully", Toast.LENGTH_SHORT).show();

            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

            // The payload is passed on through this static field rather than on the intent.
            Const.tlvString = result;

            System.out.println(">>>>>>>>>>>>>>>>" + Const.tlvString);

            Intent rechargeActivity = new Intent(Dashboard_NLP.this, QR_Payment_Activity.class);
            // Passes the balance exactly as displayed, for example "133.45", as a string extra.
            rechargeActivity.putExtra("amountToDispaly", tv_current_bal.getText().toString());


            startActivity(rechargeActivity);

        }
    }
    //region permissions
    private boolean checkPermission() {
        // Checks only the camera permission, which the QR scanner needs.
        return (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // The user's answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Android can deliver an empty result array when the request is interrupted, so
                // nothing is done in that case.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    if (!cameraAccepted) {

                        //region trail
                        //Again Request the permission and check if "Never ask again" is checked or not.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After a denial, the rationale check returns false once the user has
                            // chosen not to be asked again, which selects the settings branch.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Asking again brings the answer back into this same
                                        // callback, so the cycle continues until the user grants
                                        // the permission or blocks further requests.
                                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                                PERMISSION_REQUEST_CODE);
                                    }
                                }
                            } else {
                                //User also CHECKED "never ask again",
                                //so open the app settings screen.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI for this app makes the settings screen open on
                                // this app's details page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                // The dashboard closes while settings is open, so returning from
                                // settings does not land back on this screen.
                                finish();
                            }
                        }
                      //endregion
                    }
                }
                break;
        }
    }

    //endregion

}
