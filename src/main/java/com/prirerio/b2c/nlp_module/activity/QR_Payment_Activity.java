/*
 * Runs a payment screen that parses a TLV-encoded scan result from Const.tlvString in onCreate,
 * taking the mid, tid, sapCode, egency_name and city values from it, then looks up the outlet's
 * products over HTTP in GetDetail_List. The user picks a product and enters an amount, and the pay
 * button checks it against the balance passed in the launching Intent. After a confirm dialog,
 * QRPayment_Asynctask posts the sale; on response code "00" it lowers the shown balance and opens
 * a result dialog. Fields set during parsing and at pay time are shared state read later by the
 * tasks and dialogs, so parsing must finish before the lookup and the pay click must come before
 * the sale task. The static payment_dialog and the progressDialog field each hold only the most
 * recently created dialog.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.ConnectionDetector;
import com.prirerio.b2c.newfeature.DecimalInputTextWatcher;
import com.prirerio.b2c.nlp_module.adapter.SapCodeList_Adapter;
import com.prirerio.b2c.nlp_module.bean.SapCodeList;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileRequest;
import com.prirerio.b2c.nlp_module.bean.ViewUserProfileResponse;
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

public class QR_Payment_Activity extends AppCompatActivity {

    /**
     * Shared by both AsyncTasks: each onPreExecute stores a new dialog here, and its onPostExecute
     * dismisses whatever this field holds at that moment.
     */
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * Filled by GetDetail_List on its background thread and replaced by an empty list when the
     * lookup reports no data; the product tap shows "Product Not Found" when it is empty and
     * otherwise hands it to SapCodeList_Adapter in GetFuelType_Dialog.
     */
    List<SapCodeList> sapCodeLists;
    ConnectionDetector cd;
    TextView paying_value;
    /**
     * Static view whose text doubles as the product-selected flag: the pay click treats the exact
     * placeholder "PLEASE SELECT PRODUCT" as nothing chosen and any other text as a choice.
     */
    public static TextView fuel_type;
    ArrayList<String> fueltype_list = new ArrayList<>();
    /**
     * Holds the placeholder until the pay click copies fuel_type's text into it; that copy is what
     * paymentdialog_new later passes on, even after the view is reset.
     */
    String fuel_typeString = "PLEASE SELECT PRODUCT";
    /**
     * Static, so one value is shared by every instance; it is sent as-is in the sale request,
     * while productCode is trimmed first.
     */
    public static String productName = "";
    /**
     * Sized to the five labels fueltypdialog writes; selected_id is the index pre-checked the next
     * time that dialog opens.
     */
    String[] fueltype_array = new String[5];
    int selected_id = 0;
    /**
     * Static and overwritten by each of the three dialog builders, so every close button cancels
     * whichever dialog was created most recently.
     */
    public static AlertDialog payment_dialog;
    private static final int REQUEST_CODE_QR_SCAN = 101;
    /**
     * One single-entry map per parsed TLV element, in scan order; a repeated tag adds another map
     * rather than overwriting the first.
     */
    ArrayList<HashMap<String, String>> tlvList;
    /**
     * midString, tidString, sapCode, egency_name and city are set from TLV tags 10, 13, 09, 59 and
     * 60; each stays empty when its tag is absent.
     */
    String midString = "";
    String tidString = "";
    String sapCode = "";
    /**
     * Keeps the errorMsg of the last element in the lookup response; onPostExecute compares it to
     * one exact message.
     */
    String errorMsg = "";
    String CU_Number = "";
    String CA_Number = "";
    /**
     * Starts as a Timestamp string in onCreate, but is replaced by the current epoch milliseconds
     * each time a sale request is built.
     */
    String transRefId = "";
    Button btn_pay;
    /**
     * The amount text captured at the pay click, with an empty field stored as "0.0"; it is sent
     * as txnAmt and forwarded to the redeem screen.
     */
    String amont_str = "";
    String egency_name = "";
    String city = "";
    String responseDescription, current_date_time,rrnCode;
    String responseCode;
    /**
     * Uses the strings "no" and "yes" as a flag; it becomes "yes" only in the parse catch block,
     * and then the product lookup is not started.
     */
    String invalid_qre = "no";
    EditText enter_amount_ediittext;
    LinearLayout circle_linear;
    SharedPreference sharedPreference;
    ApiInterface apiInterface, apiService;
    ViewUserProfileResponse viewUserProfileResponse;
    List<ViewUserProfileResponse> list=new ArrayList<>();
    public static String productCode = "";
    TextView available_balance;
    /**
     * Balance as text, first taken from the "amountToDispaly" extra; it is reparsed on each pay
     * click and rewritten as String.valueOf of the new double after a successful sale.
     */
    String available_balanceString;

    /**
     * Wires the views, parses the scan data, starts the product lookup and registers the click
     * handlers. The order matters: the lookup reads sapCode set by the parse, and
     * getNlpUserProfile at the end needs apiInterface, which is created just before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr__payment_);
        // Installs a VM policy built with no detections, replacing whatever VM policy was active,
        // so no VM violations are reported afterward.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        cd = new ConnectionDetector(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        paying_value = (TextView) findViewById(R.id.paying_value);
        available_balance= (TextView) findViewById(R.id.available_balance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        enter_amount_ediittext = (EditText) findViewById(R.id.enter_amount_ediittext);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        fuel_type = (TextView) findViewById(R.id.fuel_type);
        fuel_type.setText(fuel_typeString);
        tlvList = new ArrayList<HashMap<String, String>>();
        sharedPreference = SharedPreference.getInstance(QR_Payment_Activity.this);
        // CU_Number is later sent as crnNo and CA_Number as cardNumber in the sale request.
        CU_Number = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        CA_Number = sharedPreference.getValue(SharedPreference.NLP_CA_NUMBER);
        enter_amount_ediittext.addTextChangedListener(new DecimalInputTextWatcher(enter_amount_ediittext, 2));
        // The balance arrives as a string extra; it is shown after the rupee sign here and parsed
        // as a double only when pay is tapped.
        available_balanceString=getIntent().getStringExtra("amountToDispaly");
        available_balance.setText("\u20b9 " + available_balanceString);
        Timestamp stamp = new Timestamp(System.currentTimeMillis());
        transRefId = stamp.toString();

        try {
            // Each TLV entry: 2-digit tag, 2-digit length, then the value
            while (Const.tlvString.length() > 0) {
                // For input "0904ABCD5902XY", the first pass reads tag "09" and length "04", so
                // length becomes 8, value is "ABCD" and the string shrinks to "5902XY"; the second
                // pass gives tag "59" with value "XY". A header shorter than four characters or a
                // non-numeric length throws and lands in the catch.
                String header = Const.tlvString.substring(0, 4);
                String keyString = header.substring(0, 2);
                String lengthString = header.substring(2, 4);
                int length = Integer.parseInt(lengthString);

                // Adds the four header characters so length covers header plus value and can serve
                // as an end index into the remaining string.
                length = length + 4;

                String value = Const.tlvString.substring(0, length);
                value = value.substring(4, value.length());
                // This removes header plus value (value.length() + 4, equal to length) from the
                // shared static string. After a full parse Const.tlvString is empty, so parsing
                // again on the same string finds no entries.
                Const.tlvString = Const.tlvString.substring(value.length() + 4, Const.tlvString.length());
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(keyString, value);
                tlvList.add(map);

                // Only these five tags are copied into fields; every other tag is kept in tlvList
                // alone.
                if (keyString.equals("10")) {
                    midString = value;
                } else if (keyString.equals("13")) {
                    tidString = value;
                } else if (keyString.equals("09")) {
                    sapCode = value;
                } else if (keyString.equals("59")) {
                    egency_name = value;
                } else if (keyString.equals("60")) {
                    city = value;
                }
                // Redrawn after every entry; before tags 59 and 60 are seen the text is just ",",
                // and each part is trimmed.
                paying_value.setText(egency_name.trim() + "," + city.trim());
            }
            // Reached only when the whole string parsed, including when it was already empty and
            // the loop never ran.
            Toast.makeText(QR_Payment_Activity.this, "QrCodeActivity Code Scanned successfully", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {


            // onCreate runs on the UI thread, so runOnUiThread executes this Runnable at once;
            // invalid_qre is therefore "yes" before the lookup check below, which then starts
            // nothing.
            runOnUiThread

                    (new Runnable() {

                        public void run() {
                            invalid_qre = "yes";
                            finish();
                            Toast.makeText(QR_Payment_Activity.this, "Invalid QrCodeActivity Code", Toast.LENGTH_SHORT).show();
                        }
                    });
        }


        System.out.println("tlv list ===" + tlvList.toString());

        // The lookup runs only when online and the parse succeeded; with no connection the screen
        // stays open with no product list loaded.
        if (!cd.isConnectingToInternet()) {

            Toast.makeText(QR_Payment_Activity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else if (invalid_qre.equals("no")) {
            new GetDetail_List().execute();
        } else if (invalid_qre.equals("yes")) {

        }


        // The formatted time is sent as qrScanDateandTime, so it records when this screen opened
        // rather than when pay was tapped.
        Date date = Calendar.getInstance().getTime();
        // The time is formatted once, when the screen is created; "HH" is the 24-hour clock field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy HH:mm:ss");
        current_date_time = dateFormat.format(date);


        fuel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at tap time with a fresh detector instead of the
                // one created in onCreate.
                if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                    Toast.makeText(QR_Payment_Activity.this, "You have no internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // An empty list, including the one onPostExecute sets for the no-data
                        // message, keeps the product dialog from opening.
                        if (sapCodeLists.size() == 0) {
                            Toast.makeText(QR_Payment_Activity.this, "Product Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            GetFuelType_Dialog();
                        }
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            public void run() {

                            }
                        });
                    }
                }

            }
        });


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the product and amount before checking them; these fields are what the
                // sale task and paymentdialog_new use later.
                fuel_typeString = fuel_type.getText().toString();
                amont_str = enter_amount_ediittext.getText().toString();
                // An empty field becomes "0.0" so the numeric checks below can parse it, while the
                // check on the raw text still reports the empty case first.
                if (amont_str.equals(""))
                    amont_str ="0.0";
                // Parsed on every click from the current balance text, which a successful sale
                // rewrites.
                double balanceD=Double.parseDouble(available_balanceString);

                // The checks run in order and only the first failing one reports: connection,
                // product, empty text, a lone ".", a negative or zero amount, a negative balance,
                // then an amount above the balance. With a balance of 500 and an amount of 600 the
                // last check shows "Insufficient balance"; an amount of 250.5 passes and opens the
                // confirm dialog.
                if (!cd.isConnectingToInternet()) {
                    Toast.makeText(QR_Payment_Activity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                } else if (fuel_typeString.equals("PLEASE SELECT PRODUCT")) {
                    Toast.makeText(QR_Payment_Activity.this, "Please select  product", Toast.LENGTH_SHORT).show();
                }else if (enter_amount_ediittext.getText().toString().trim().equals("")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter amount");
                }else if (amont_str.equals(".")) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                }else if (Double.parseDouble(amont_str)<0) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                } else if (Double.parseDouble(amont_str) == 0) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                }
                else if (balanceD< 0) {
                    enter_amount_ediittext.requestFocus();
                    enter_amount_ediittext.setError("Please enter valid amount");
                }
                else if (balanceD < Double.parseDouble(enter_amount_ediittext.getText().toString())) {
                    Toast.makeText(QR_Payment_Activity.this, " Insufficient balance", Toast.LENGTH_SHORT).show();

                } else{
                    // Non-cancelable, so the user must answer; only "Yes" starts
                    // QRPayment_Asynctask, which uses the field values captured above.
                    AlertDialog.Builder builder = new AlertDialog.Builder(QR_Payment_Activity.this);
                    builder.setMessage("Are you sure for continue payment")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    new QRPayment_Asynctask().execute();

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    // Sizing and showing are guarded because show can throw BadTokenException when
                    // the activity's window token is no longer valid; the exception is swallowed
                    // and no dialog appears.
                    try {
                        alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alert.show();
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            }


        });
        // apiInterface, built from ApiClient_NLP, is the service getNlpUserProfile calls, so it
        // must exist before that call below.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        apiService =
                ApiClient.getClient().create(ApiInterface.class);

        sharedPreference = SharedPreference.getInstance(QR_Payment_Activity.this);
        String cuNumber = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);

        // Const.MOBILE_NUMBER_NLP is static and is set by a successful profile response, so the
        // lookup runs only while it is still empty; the value is sent as mobileNumber in each sale
        // request.
        if (Const.MOBILE_NUMBER_NLP.equals("")) {
            getNlpUserProfile(cuNumber);
        }
    }

    /**
     * Fetches the profile list for cuNumber asynchronously through Retrofit and records the mobile
     * number of the first entry whose getMthMaiName is non-null. The callback arrives after
     * onCreate returns, so a sale sent before it carries whatever Const.MOBILE_NUMBER_NLP held at
     * that time.
     */
    private void getNlpUserProfile(String cuNumber) {

        if (NetworkUtility.checkInternetConn(this)) {
            apiInterface.viewNlpUserProfile(new ViewUserProfileRequest(cuNumber)).enqueue(new Callback<List<ViewUserProfileResponse>>() {
                @Override
                public void onResponse(Call<List<ViewUserProfileResponse>> call, Response<List<ViewUserProfileResponse>> response) {

                    try {
                        list = response.body();
                        // The loop stops at the first qualifying entry; if none qualifies,
                        // viewUserProfileResponse keeps its earlier value, null on a fresh screen,
                        // and nothing is stored. A null body throws here and is only logged.
                        for (int i=0; i<list.size(); i++){
                            if (list.get(i).getMthMaiName()!=null){
                                viewUserProfileResponse=list.get(i);
                                break;
                            }
                        }
                        if (viewUserProfileResponse!=null) {
                            // The number goes both to the shared preferences and to the static
                            // Const field, and setting the latter keeps later screens from
                            // repeating the lookup.
                            sharedPreference.setValue(SharedPreference.NLP_USER_MOBILENO, viewUserProfileResponse.getMobile());
                            Const.MOBILE_NUMBER_NLP = viewUserProfileResponse.getMobile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network failures are ignored: no message is shown and nothing is retried.
                @Override
                public void onFailure(Call<List<ViewUserProfileResponse>> call, Throwable t) {

                }
            });

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a single-choice list of five fixed labels with selected_id pre-checked. Picking one
     * cancels the dialog, then the switch on the label stores its array index in selected_id and
     * writes the label to fuel_typeString and the fuel_type view. It uses the androidx
     * AlertDialog, unlike the other dialogs here.
     */
    public void fueltypdialog() {

        fueltype_array[0] = "Petrol";
        fueltype_array[1] = "Diesel";
        fueltype_array[2] = "Speed";
        fueltype_array[3] = "Hi-Speed Diesel";
        fueltype_array[4] = "Speed-97";
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(QR_Payment_Activity.this);
        builder.setTitle("Select fuel type").setSingleChoiceItems(fueltype_array, selected_id, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Cases match the labels written above, so each index stored equals that label's
                // position; for example "Hi-Speed Diesel" stores 3.
                switch (fueltype_array[which]) {


                    case "Speed-97":
                        selected_id = 4;
                        fuel_typeString = "Speed-97";
                        fuel_type.setText(fuel_typeString);

                        dialog.cancel();
                        break;


                    case "Petrol":
                        fuel_typeString = "Petrol";
                        selected_id = 0;
                        fuel_type.setText(fuel_typeString);

                        dialog.cancel();
                        break;


                    case "Hi-Speed Diesel":
                        selected_id = 3;
                        fuel_typeString = "Hi-Speed Diesel";
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;

                    case "Speed":
                        fuel_typeString = "Speed";
                        selected_id = 2;
                        fuel_type.setText(fuel_typeString);
                        dialog.cancel();
                        break;

                    case "Diesel":
                        fuel_typeString = "Diesel";
                        selected_id = 1;
                        fuel_type.setText(fuel_typeString);

                        dialog.cancel();
                        break;


                }


            }
        }).show();
    }

    /**
     * Shows the payment_suucessful_popup_new layout; its close button cancels the dialog through
     * the static field and finishes the activity. Any exception while building it is printed and
     * no dialog shows.
     */
    public void paymentdialog() {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(QR_Payment_Activity.this);
            View view = getLayoutInflater().inflate(R.layout.payment_suucessful_popup_new, null);

            Button close = (Button) view.findViewById(R.id.close);
            ImageView img = (ImageView) findViewById(R.id.img);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payment_dialog.cancel();
                    finish();

                }
            });

            builder.setView(view);
            payment_dialog = builder.create();
            payment_dialog.show();
            // The window background is made transparent so only the inflated layout's own drawing
            // is visible.
            payment_dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown after a successful sale; closing it starts ContestRedeemActivity with rrnCode,
     * amont_str, sapCode and fuel_typeString as extras, then cancels the dialog and finishes this
     * screen. Those fields still hold the values of the sale just made, because onPostExecute
     * resets only the views.
     */
    public void paymentdialog_new() {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(QR_Payment_Activity.this);
            View view = getLayoutInflater().inflate(R.layout.payment_suucessful_popup, null);

            Button close = (Button) view.findViewById(R.id.close);
            ImageView img = (ImageView) findViewById(R.id.img);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ContestRedeemActivity.class);
                    intent.putExtra("transaction_id",rrnCode);
                    intent.putExtra("txnAmt", amont_str);
                    intent.putExtra("dealer_code", sapCode);
                    intent.putExtra("fuel_type", fuel_typeString);
                    startActivity(intent);
                    payment_dialog.cancel();
                    finish();

                }
            });

            builder.setView(view);
            payment_dialog = builder.create();
            payment_dialog.show();
            payment_dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Lists sapCodeLists through SapCodeList_Adapter in a vertical RecyclerView inside a dialog
     * stored in payment_dialog; the close button cancels it.
     */
    public void GetFuelType_Dialog() {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(QR_Payment_Activity.this);
            View view = getLayoutInflater().inflate(R.layout.qrcode_fueltype_dialog, null);
            Button close = (Button) view.findViewById(R.id.close);
            RecyclerView list = (RecyclerView) view.findViewById(R.id.fueltype_recyclerview);
            SapCodeList_Adapter adapterr = new SapCodeList_Adapter(QR_Payment_Activity.this, sapCodeLists);
            list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            list.setItemAnimator(new DefaultItemAnimator());
            list.setAdapter(adapterr);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payment_dialog.cancel();
                }
            });
            builder.setView(view);
            payment_dialog = builder.create();
            payment_dialog.show();
            payment_dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only REQUEST_CODE_QR_SCAN is handled; a null result Intent returns before the extra is read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_QR_SCAN:
                if (data == null)
                    return;
                data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

        }
    }




    /**
     * Looks up the products for sapCode: shows a progress dialog, posts a JSON body holding the
     * trimmed sapCode, turns each element of the JSON array reply into a SapCodeList, and in
     * onPostExecute dismisses the dialog and clears the list when the reply carried the no-data
     * message.
     */
    class GetDetail_List extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(QR_Payment_Activity.this);
                progressDialog.setMessage("Please wait");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }


        }

        @Override
        protected String doInBackground(String... params) {

            // A fresh list is assigned before the request, so a failed request leaves it empty
            // rather than holding old products.
            sapCodeLists = new ArrayList<SapCodeList>();
            JSONObject object = new JSONObject();
            try {
                // A JSONException here is only printed, and the request still goes out with
                // whatever the object holds.
                object.put("sapCode", sapCode.trim());

            } catch (JSONException e) {

                e.printStackTrace();
            }

            try {

                OkHttpClient clients = new OkHttpClient();
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, object.toString());
                Request request = new Request.Builder()
                        .url(ApiClient_NLP.BASE_URL + "sapCodeDtlsQR")
                        .post(body)
                        .build();
                // execute() blocks until the reply arrives; doInBackground runs off the UI thread,
                // so the screen stays responsive meanwhile.
                okhttp3.Response response = clients.newCall(request).execute();
                String response_ip = response.body().string();

                // The reply must be a JSON array; anything else throws, is printed, and leaves the
                // list as filled so far.
                JSONArray array = new JSONArray(response_ip);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    // errorMsg is overwritten per element, so only the last element's value
                    // reaches onPostExecute; optString gives an empty string for absent keys. The
                    // local sapCode below shadows the field, which keeps the scanned value.
                    errorMsg = object1.optString("errorMsg");
                    String sapCode = object1.optString("sapCode");
                    String RSP = object1.optString("RSP");
                    String prodName = object1.optString("prodName");
                    String prodType = object1.optString("prodType");
                    String roName = object1.optString("roName");
                    String prodCode = object1.optString("prodCode");
                    String effDate = object1.optString("effDate");
                    SapCodeList sapCodeList = new SapCodeList();
                    sapCodeList.setSapCode(sapCode);
                    sapCodeList.setRSP(RSP);
                    sapCodeList.setProdName(prodName);
                    sapCodeList.setProdType(prodType);
                    sapCodeList.setRoName(roName);
                    sapCodeList.setProdCode(prodCode);
                    sapCodeList.setEffDate(effDate);
                    sapCodeLists.add(sapCodeList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Only this exact message clears the list; any other errorMsg leaves the parsed
            // products in place.
            if (errorMsg.equals("No Data found for given Sapcode")) {
                sapCodeLists = new ArrayList<SapCodeList>();
                Toast.makeText(QR_Payment_Activity.this, "No Data found for given Sapcode", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Posts the sale: builds a JSON body from the parsed scan fields, the product statics, the
     * captured amount and the stored card and customer numbers, sends it synchronously, keeps
     * responseCode, rrn and responseDescription from the reply, and in onPostExecute either
     * applies the debit to the shown balance or toasts the description.
     */
    class QRPayment_Asynctask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(QR_Payment_Activity.this);
                progressDialog.setMessage("Please wait");
                progressDialog.setCanceledOnTouchOutside(false);
                // Unlike the product lookup, this dialog can't be dismissed with back, so the user
                // waits for the sale reply.
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject object = new JSONObject();
            try {
                long millis = System.currentTimeMillis();
                // A new reference is made per request from the current milliseconds, so a second
                // attempt gets a different transRefId.
                transRefId = Long.toString(millis);
                object.put("mid",  midString.trim());
                object.put("tid", tidString.trim());
                object.put("productCode", productCode.trim());
                object.put("productName", productName);
                object.put("txnType", "SALE");
                object.put("txnAmt", amont_str);
                object.put("cardNumber", CA_Number);
                // Keys with no data on this screen are sent as empty strings rather than left out.
                object.put("requestId", "");
                object.put("invoiceNumber", "");
                object.put("qrScanDateandTime", current_date_time);
                object.put("billNumber", "");
                object.put("mobileNumber", Const.MOBILE_NUMBER_NLP);
                object.put("odoMetesarReading", "");
                object.put("vehicleNumber", "");
                object.put("transRefId", transRefId);
                object.put("crnNo", CU_Number);

            } catch (JSONException e) {
            }
            try {
                OkHttpClient clients = new OkHttpClient();
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, object.toString());

                Request request = new Request.Builder()
                        .url(ApiClient_NLP.BASE_URL + "qrSaleTrn")
                        .post(body)
                        .addHeader("content-type", "application/json")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "fb21a476-24d8-0bec-5dd2-66b84cd369aa")
                        .build();
                okhttp3.Response response = clients.newCall(request).execute();

                String response_qr_payment = response.body().string();

                // The reply must be a JSON array; a non-array body or any network error goes to
                // the catch, which sets responseCode to null.
                JSONArray array = new JSONArray(response_qr_payment);
                Log.d("response_desc", "response_qr_payment_json " + array);
                // Each element overwrites the three fields, so with several elements the last one
                // decides; an empty array leaves the values from any earlier attempt.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    responseCode = object1.optString("responseCode");
                    rrnCode = object1.optString("rrn");
                    responseDescription = object1.optString("responseDescription");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                responseCode = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.d("response_desc", "response_qr_payment " + s);
            try {
                // responseCode is null when the request or JSON parsing failed. The resulting
                // exception lands in the catch and shows "Something went wrong" instead of a
                // description.
                if (responseCode.equals("00")) {
                    // Computed from the amount still in the field, before the field is cleared
                    // below; a balance of 500 and an amount of 250.5 give "249.5".
                    double value_available= Double.parseDouble(available_balanceString)-Double.parseDouble(enter_amount_ediittext.getText().toString());
                    available_balanceString=String.valueOf(value_available);
                    available_balance.setText("\u20b9 " + available_balanceString);
                    enter_amount_ediittext.setText("");
                    enter_amount_ediittext.setHint("Please enter amount..");
                    // Resets only the views; fuel_typeString and amont_str keep the sale's values
                    // for paymentdialog_new's close action.
                    fuel_type.setText("PLEASE SELECT PRODUCT");
                    paymentdialog_new();

                } else {
                    // Any code other than "00" shows the server's description, which is an empty
                    // string when the reply lacked that key.
                    Toast.makeText(QR_Payment_Activity.this, responseDescription, Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                // onPostExecute already runs on the UI thread, so this Runnable executes
                // immediately.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(QR_Payment_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
    }
}
