/*
 * Confirms a QR-scan fuel payment and posts it as a sale to the NLP server. onCreate reads the
 * intent extras and the stored customer numbers, bind fills the screen and stamps the scan time,
 * and a profile request fills Const.MOBILE_NUMBER_NLP if it is still empty. Tapping Pay runs
 * QRPayment_Asynctask: it shows a blocking progress dialog, sends the sale synchronously off the
 * UI thread, and leaves responseCode, rrnCode and responseDescription in activity fields for
 * onPostExecute to read. On code "00" the sale details are saved to preferences, static flags on
 * QrCodeActivity and Home are set, and a dialog leads on to ContestRedeemActivity.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.custom_fonts.Custom_text;
import com.prirerio.b2c.utils.ConnectionDetector;
import com.prirerio.b2c.nlp_module.bean.SapCodeList;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
import com.prirerio.b2c.nlp_module.fragments.homechild.Home;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentConfirm extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    ApiInterface apiService;
    Custom_text product_name, total_amount, address, btn_edit, btn_pay;
    /**
     * amount is both shown and sent as txnAmt. transRefId is set in bind and replaced when a
     * payment is sent. responseCode is written on the background thread and read on the UI thread;
     * it is null after a failed request.
     */
    String amount = "",totalamount = "",  selected_id = "", sapCode = "", midString = "", tidString = "", CU_Number = "", CA_Number = "",
            transRefId = "", current_date_time, responseDescription, loginID = "", responseCode = "", rrnCode = "", current_bal1 = "";
    SapCodeList type;
    ArrayList<HashMap<String, String>> tlvList;
    SharedPreference share;
    ProgressDialog progressDialog;
    /**
     * Request code that onActivityResult checks for before it reads a scanner result.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    String qr_data = "";
    SharedPreference sharedPreference;
    ConnectionDetector cd;
    String p_name = "", p_code = "", p_type = "", address_txt = "";
    /**
     * Static so the close listeners reach the dialog now on screen; each call to paymentdialog or
     * paymentdialog_new replaces it.
     */
    public static AlertDialog payment_dialog;
    String sapcode="";
    /**
     * Holds the "type" extra; the value "2" makes back navigation set
     * QrCodeActivity.finish_activity to "yes".
     */
    String qr_repeat_type = "";
    String agencyName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_amount);
        // A VM policy built with no penalties replaces any policy set earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        sharedPreference = SharedPreference.getInstance(this);
        cd = new ConnectionDetector(getApplicationContext());
        tlvList = new ArrayList<HashMap<String, String>>();
        sharedPreference = SharedPreference.getInstance(this);
        // CU_Number and loginID (below) both come from the CU_NUMBER_NLP key; CU_Number is sent as
        // crnNo and loginID goes to the profile request.
        CU_Number = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);

        CA_Number = sharedPreference.getValue(SharedPreference.NLP_CA_NUMBER);

        qr_data = getIntent().getStringExtra("qr_data");
        // totalamount is read from the "amountToDispaly" extra and is only parsed on success; the
        // screen and request use amount.
        totalamount = getIntent().getStringExtra("amountToDispaly");
        Intent intent = getIntent();
        qr_repeat_type = intent.getStringExtra("type");
        p_name = intent.getStringExtra("productName");
        p_type = intent.getStringExtra("productType");
        p_code = intent.getStringExtra("productCode");
        amount = getIntent().getStringExtra("amount");
        current_bal1 = getIntent().getStringExtra("current_bal1");
        selected_id = getIntent().getStringExtra("selected_id");
        midString = getIntent().getStringExtra("midString");
        tidString = getIntent().getStringExtra("tidString");
        // address_txt and agencyName come from the same extra. bind may swap address_txt for the
        // stored ro_name, while agencyName keeps the extra and is saved as ro_name after a
        // successful sale.
        address_txt = getIntent().getStringExtra("egency_name");
        agencyName = getIntent().getStringExtra("egency_name");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        sapCode = getIntent().getStringExtra("sapCode");
        Log.e("dealer_code","PaymentActivitydealer_code :"+sapCode);
        setSupportActionBar(toolbar);

        toolbar.setTitle("Confirmation");
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // add back arrow to toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit button sets the same static flag to "no" instead, so the two ways out
                // leave different values for QrCodeActivity.
                if(qr_repeat_type.equals("2")){
                    QrCodeActivity.finish_activity = "yes";
                }

                finish();
            }
        });
        // bind reads amount, p_type and address_txt, so it has to run after the extras above are
        // read.
        bind();


        // apiInterface is the NLP client that getNlpUserProfile uses, so it must be assigned
        // before the call just below.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        sharedPreference = SharedPreference.getInstance(this);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // The mobile number lives in a static, so once one screen has fetched it, later screens
        // skip the request for the life of the process.
        if (Const.MOBILE_NUMBER_NLP.equals("")) {
            getNlpUserProfile(loginID);
        }
    }

    ApiInterface apiInterface;
    List<ViewUserProfileResponse> list = new ArrayList<>();
    ViewUserProfileResponse viewUserProfileResponse;

    /**
     * Takes the first profile entry whose getMthMaiName is not null and stores its mobile number
     * in preferences and in Const. A null body makes list.size() throw, which is caught, so stored
     * values stay unchanged. Network failures are ignored, and with no connection only a toast is
     * shown.
     */
    private void getNlpUserProfile(final String loginId) {
        if (NetworkUtility.checkInternetConn(this)) {
            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(loginId)).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {
                    try {
                        list = response.body();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMthMaiName() != null) {
                                viewUserProfileResponse = list.get(i);
                                break;
                            }
                        }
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
            Toast.makeText(this, getResources().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu is reused, but its notification item is hidden on this screen.
        menu.findItem(R.id.notification_icon).setVisible(false);

        return true;
    }

    public void bind() {
        product_name = (Custom_text) findViewById(R.id.product_name);
        total_amount = (Custom_text) findViewById(R.id.total_amount);
        address = (Custom_text) findViewById(R.id.address);
        btn_edit = (Custom_text) findViewById(R.id.btn_edit);
        btn_pay = (Custom_text) findViewById(R.id.btn_pay);

        // For amount "500" this shows "₹ 500". Appending "" to p_type prints a missing product
        // type as the text "null" instead of throwing.
        total_amount.setText("\u20b9 " + amount);
        product_name.setText(p_type + "");

        // A blank agency name falls back to ro_name, which the success path writes. A later
        // payment with no name therefore shows the agency of the last successful sale.
        if (address_txt.trim().equalsIgnoreCase("")) {
            address_txt = sharedPreference.getValue("ro_name");
        }
        address.setText(address_txt);
        // A placeholder only; doInBackground replaces it with a millisecond count before the
        // request is built.
        transRefId = new Timestamp(System.currentTimeMillis()).toString();
        btn_edit.setOnClickListener(this);
        btn_pay.setOnClickListener(this);

        Date currentTime = Calendar.getInstance().getTime();
        // The time is taken when the screen binds, not when Pay is tapped. "HH" is the 24-hour
        // field, so 2 am and 2 pm format apart.
        SimpleDateFormat formater = new SimpleDateFormat("dd-MMM-yy HH:mm:ss");
        current_date_time = formater.format(currentTime);

    }

    /**
     * Each Pay tap starts a new task. The non-cancelable progress dialog shown in onPreExecute
     * covers the screen and blocks further taps until the result arrives.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btn_edit:
                QrCodeActivity.finish_activity = "no";
                finish();
                break;
            case R.id.btn_pay:
                new QRPayment_Asynctask().execute();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 is handled, and a result with no data returns at once; the scanner
        // library's result key is used as is.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

        }

    }

    /**
     * Close cancels the dialog and finishes the activity. The window background is made
     * transparent so only the inflated layout's own background shows.
     */
    public void paymentdialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    PaymentConfirm.this);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.payment_suucessful_popup_new, null);

            Button close = (Button) v.findViewById(R.id.close);
            ImageView img = (ImageView) findViewById(R.id.img);

            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    payment_dialog.cancel();
                    finish();
                }
            });
            builder.setView(v);
            payment_dialog = builder.create();
            payment_dialog.show();
            payment_dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Close passes the server's rrn, the amount, the trimmed dealer code and the fuel type to
     * ContestRedeemActivity, then cancels the dialog and finishes this screen.
     */
    public void paymentdialog_new() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    PaymentConfirm.this);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.payment_suucessful_popup, null);

            Button close = (Button) v.findViewById(R.id.close);
            ImageView img = (ImageView) findViewById(R.id.img);

            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent inte = new Intent(getApplicationContext(), ContestRedeemActivity.class);
                    inte.putExtra("transaction_id", rrnCode);
                    inte.putExtra("txnAmt", amount);
                    inte.putExtra("dealer_code", sapCode.trim());
                    inte.putExtra("fuel_type", p_type.trim());
                    Log.e("dealer_code","PaymentActivityintentdealer_code :"+sapCode);
                    startActivity(inte);
                    payment_dialog.cancel();
                    finish();
                }
            });
            builder.setView(v);
            payment_dialog = builder.create();
            payment_dialog.show();
            payment_dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the flag is still set afterwards, the same as the
        // toolbar back arrow does.
        super.onBackPressed();
        if(qr_repeat_type.equals("2")){
            QrCodeActivity.finish_activity = "yes";
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * Results pass between them through the activity's fields, not through the return value.
     */
    class QRPayment_Asynctask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            try {
                // BadTokenException is caught so a window that is already gone does not crash the
                // task; the request still goes ahead.
                progressDialog = new ProgressDialog(PaymentConfirm.this);
                progressDialog.setMessage("Please wait");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... strings) {

            JSONObject jsonObject = new JSONObject();

            try {
                // transRefId is the time in milliseconds, a 13-digit count.
                long timeMillis = System.currentTimeMillis();
                // Taken at send time, so each tap, including a retry, sends a different id.
                transRefId = Long.toString(timeMillis);
                // The tid and mid values are trimmed. requestId, invoiceNumber, billNumber,
                // odoMetesarReading and vehicleNumber are sent as empty strings. mobileNumber is
                // whatever the static holds when Pay is tapped, which may still be empty if the
                // profile reply has not arrived.
                jsonObject.put("tid", tidString.trim());
                jsonObject.put("mid", midString.trim());
                jsonObject.put("productCode",p_code);
                jsonObject.put("productName", p_name );
                jsonObject.put("txnType", "SALE");
                jsonObject.put("txnAmt", amount);
                jsonObject.put("cardNumber", CA_Number);
                jsonObject.put("requestId", "");
                jsonObject.put("invoiceNumber", "");
                jsonObject.put("qrScanDateandTime", current_date_time);
                jsonObject.put("billNumber", "");
                jsonObject.put("mobileNumber", Const.MOBILE_NUMBER_NLP);
                jsonObject.put("odoMetesarReading", "");
                jsonObject.put("vehicleNumber", "");
                jsonObject.put("transRefId", transRefId);
                jsonObject.put("crnNo", CU_Number);

            } catch (JSONException e) {
            }

            try {
                OkHttpClient client = new OkHttpClient();
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, jsonObject.toString());
                // The URL is ApiClient_NLP.BASE_URL plus "qrSaleTrn", sent as JSON. execute()
                // blocks, which is allowed only because this runs in doInBackground.
                Request request = new Request.Builder().url(ApiClient_NLP.BASE_URL + "qrSaleTrn").post(body)
                        .addHeader("content-type", "application/json").addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "fb21a476-24d8-0bec-5dd2-66b84cd369aa")
                        .build();

                String response = client.newCall(request).execute().body().string();
                // The body must be a JSON array. Each element overwrites the three result fields,
                // so the last element wins; for elements with codes "00" then "11", the result is
                // "11".
                JSONArray re_jsonArray = new JSONArray(response);
                Log.d("response_desc","response_jsonn "+re_jsonArray);
                for (int j = 0; j < re_jsonArray.length(); j++) {
                    JSONObject class_respon_json = re_jsonArray.getJSONObject(j);
                    responseCode = class_respon_json.optString("responseCode");
                    rrnCode = class_respon_json.optString("rrn");
                    System.out.println("responseCode " + responseCode+"responseDescription"+responseDescription);
                    responseDescription = class_respon_json.optString("responseDescription");

                }

            } catch (Exception e) {
                e.printStackTrace();
                // A network error, a missing body or a body that is not an array sets responseCode
                // to null. In onPostExecute, equals then throws and the "Something went wrong"
                // toast is shown.
                responseCode = null;
            }
            // Always null, so the s passed to onPostExecute is null; the results are read from the
            // fields.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("response_desc","response "+s);
            progressDialog.dismiss();
            try {
                // "00" is the only success code. "22", "11" and every other code just show the
                // server's responseDescription.
                if (responseCode.equals("00")) {
                    try {
                        double final_value = Double.parseDouble(totalamount);
                        double amount_save = Double.parseDouble(amount);
                    } catch (Exception e) {
                    }
                    // Saves the details of the last successful sale under fixed keys and sets
                    // OLD_SAVE to "1".
                    sharedPreference.setValue("OLD_SAVE", "1");

                    sharedPreference.setValue("sapCode",sapCode);
                    sharedPreference.setValue("TID", tidString);
                    sharedPreference.setValue("MID", midString);
                    sharedPreference.setValue("productCode", p_code);
                    sharedPreference.setValue("productName", p_name );
                    sharedPreference.setValue("productType", p_type);
                    sharedPreference.setValue("txnAmt", amount);
                    sharedPreference.setValue("cardNumber", CA_Number);
                    sharedPreference.setValue("crnNo", CU_Number);
                    Toast.makeText(PaymentConfirm.this, responseDescription, Toast.LENGTH_SHORT).show();
                    sharedPreference.setValue("ro_name", agencyName );
                    try {
                    // These static flags are read by other screens; here they are only set to
                    // "yes".
                    QrCodeActivity.finish_activity = "yes";
                    }catch (Exception e){
                    }
                    try {
                        Home.update_balance = "yes";
                    }catch (Exception e){
                    }
                    // Opens the dialog whose close button leads to ContestRedeemActivity with the
                    // rrn from this response.
                    paymentdialog_new();

                } else if (responseCode.equals("22")) {
                    Toast.makeText(PaymentConfirm.this, responseDescription, Toast.LENGTH_SHORT).show();
                } else if (responseCode.equals("11")) {
                    Toast.makeText(PaymentConfirm.this, responseDescription, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaymentConfirm.this, responseDescription, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // onPostExecute is already on the UI thread, so runOnUiThread runs the toast at
                // once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(PaymentConfirm.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
