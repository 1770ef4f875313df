/*
 * Runs the top-up screen for a card balance: it shows the stored balance and lets the user enter
 * an amount and pick one of two payment gateways. On open, and again on tap if it is still
 * missing, the ShowPayment task fetches how much has been recharged this month; the amount is then
 * checked against a fixed monthly cap. The first gateway path sends an encrypted order request
 * through Retrofit and then opens the Paynimo checkout screen. The second path fetches a URL from
 * the server and opens it in a web view. Both screens report back through onActivityResult under
 * request code 7281, where a matched order is posted back to the server and the outcome is shown
 * as a toast.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.drawer_fragments.DashBoardNLPFragment;
import com.prirerio.b2c.nlp_module.activity.BillDesk_Webview_Activity;
import com.prirerio.b2c.nlp_module.bean.DashboardResponse;
import com.prirerio.b2c.nlp_module.bean.NetBankinRequestAPIReqPojo;
import com.prirerio.b2c.nlp_module.bean.NetBankingRequestAPIResponse;
import com.prirerio.b2c.nlp_module.bean.NetBankingResponseAPIRequest;
import com.prirerio.b2c.nlp_module.bean.NetBankingResponseAPIResponse;
import com.prirerio.b2c.nlp_module.bean.RechargeHistoryData;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;
import com.elralin.pgp.PGPLib;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class RechargeNowFragment extends Fragment {
    private static final String TAG = "RechargeNowFragment";
    EditText et_add_amount;
    Button btn_recharge;
    ApiInterface apiInterface;
    /**
     * resStr holds the raw body of the last BillDesk data call and is overwritten on each run.
     */
    String resStr = null, rechargeAmount = "";
    /**
     * Sum written by addAmount; no other shown method reads it.
     */
    double totalAmount = 0;
    public List<RechargeHistoryData> list_recharge_history = new ArrayList<>();
    /**
     * Program code sent as programType in every request body this fragment builds.
     */
    String programType = "CN";
    String loginID = "";
    TextView tv_amount;
    String txnAmount = "";
    /**
     * txnReqType and currencyCode go both into the server requests and into the Checkout object,
     * so the gateway and the server see the same values.
     */
    String txnReqType = "Sale";
    String currencyCode = "INR";
    String remark = "";
    /**
     * orderId, pgBankCode, transrefno, pgRespCode and statusDescreption are filled while a payment
     * result is handled, and then read by netBankingResponseAPI to build its request.
     */
    String orderId = "";
    String pgBankCode = "";
    String transrefno = "";
    String pgRespCode = "";
    String statusDescreption = "";
    SharedPreference sharedPreference;
    /**
     * Checkout object returned by the payment screen; it is replaced on every result, including
     * error and cancel results.
     */
    Checkout checkout_res;
    List<DashboardResponse> list_response = new ArrayList<>();
    /**
     * identifier is the gateway's payment transaction identifier, sent as "transrefno" in the
     * response call. amount is read from the edit text again by checkValidationForEnteredAmount,
     * and BillDeskAsyncTask sends it as txnAmount.
     */
    String identifier = "", amount;
    /**
     * Month-to-date recharge total as text. It stays empty until a showPayment call succeeds, and
     * the recharge button uses that empty state to decide whether to fetch it again.
     */
    String totalRchrgAmtPerMonth = "";
    /**
     * Parsed form of totalRchrgAmtPerMonth. The limit check uses it, and it stays 0.0 until a
     * fetch succeeds.
     */
    Double rechargAmtPerMonth = 0.0;

    /**
     * Recomputed on every limit check as the cap minus the amount already recharged this month.
     */
    Double remainingRechargeAmountOfMonth = 0.0;
    /**
     * Monthly cap on recharges. The dialog text in checkValidationForEnteredAmount quotes the same
     * figure as a literal, so change both together.
     */
    Double MAX_LIMIT_OF_RECHARGE_AMOUNT = 20000.0;
    AlertDialog alertDialog = null;
    /**
     * Built by setCheckoutObject and passed to callingPaymentActivity right after, inside the same
     * server callback.
     */
    Checkout checkout;
    /**
     * One dialog field is shared by both AsyncTasks; each task overwrites it in onPreExecute and
     * dismisses it in onPostExecute.
     */
    ProgressDialog progressDialog;
    RadioGroup payment_radioOption;
    /**
     * payment_type starts as "hdfc" to match the radio button checked by default. billdesk_url,
     * billdesk_msg, respCode and failMsg hold the last BillDesk server reply.
     */
    String payment_type = "hdfc", billdesk_url, billdesk_msg, respCode = "", failMsg = "", NLP_CA_NUMBER1 = "";

    public RechargeNowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, wires the views and handlers, and starts the first month-to-date
        // fetch; the handlers call the methods further down.
        View view = inflater.inflate(R.layout.ui_recharge_now, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        // A fresh Retrofit service is made for every view; both netbanking calls go through it.
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);
        loginID = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        NLP_CA_NUMBER1 = sharedPreference.getValue(SharedPreference.NLP_CA_NUMBER);


        // The thread policy only logs disk and network access on this thread (penaltyLog), so it
        // does not stop the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // This VM policy has penaltyDeath, so a leaked SQLite cursor or an unclosed Closable
        // detected anywhere in the process will terminate the app, not only in this fragment.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
        et_add_amount = (EditText) view.findViewById(R.id.et_add_bal);
        btn_recharge = (Button) view.findViewById(R.id.btn_recharge);
        tv_amount = (TextView) view.findViewById(R.id.tv_amount);
        payment_radioOption = (RadioGroup) view.findViewById(R.id.payment_radioOption);

        // set default radio button
        payment_radioOption.check(R.id.hdfc_redio);

        // Maps the checked button to a gateway by its position in the group, not by its id. Index
        // 0 selects "hdfc" and 1 selects "billdesk". Index 2 leaves payment_type as it was, so
        // reordering the buttons in the layout changes which gateway is used.
        payment_radioOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                int idx = group.indexOfChild(radioButton);
                String radioId = String.valueOf(idx);

                if (radioId.equals("0")) {
                    payment_type = "hdfc";
                } else if (radioId.equals("1")) {
                    payment_type = "billdesk";
                } else if (radioId.equals("2")) {

                }


            }
        });
        // Only a non-empty stored balance is formatted to two places and shown; otherwise
        // tv_amount keeps its layout text.
        String strPetroCardBal = sharedPreference.getValue(SharedPreference.PETRO_CARD_BALANCE);
        if (!strPetroCardBal.equalsIgnoreCase("") && !strPetroCardBal.equalsIgnoreCase(null)) {
            strPetroCardBal = convertStringValueToDecimalTwoPlaces(strPetroCardBal);
            tv_amount.setText(strPetroCardBal);
        }

        // Delays the first month-to-date fetch by 100 ms, so the task's progress dialog is created
        // after the view has been returned and attached.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtility.checkInternetConn(getActivity())) {
                    new ShowPayment().execute();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }, 100);


        // This captures the edit text while the view is still being built; the value used later is
        // refreshed by checkValidationForEnteredAmount.
        amount = et_add_amount.getText().toString();

        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: empty text, the literal inputs "00", "0" and ".", then
                // the gateway. Other zero forms such as "0.0" pass here and reach the limit check.
                if (et_add_amount.getText().toString().length() == 0)
                    Toast.makeText(getActivity(), "Please enter amount to recharge", Toast.LENGTH_SHORT).show();
                else if (et_add_amount.getText().toString().trim().equals("00"))
                    Toast.makeText(getActivity(), "Please enter minimum amount Rs 1  to recharge", Toast.LENGTH_SHORT).show();
                else if (et_add_amount.getText().toString().trim().equals("0") || et_add_amount.getText().toString().trim().equals("."))
                    Toast.makeText(getActivity(), "Please enter minimum amount Rs 1  to recharge", Toast.LENGTH_SHORT).show();

                else if (payment_type.equals("")) {
                    Toast.makeText(getActivity(), "Please select payment gateway", Toast.LENGTH_SHORT).show();
                } else if (payment_type.equals("hdfc")) { //if payment_type is hdfc

                    // If the monthly total has not loaded yet, this tap only starts a new fetch
                    // and does not pay, so the user has to tap again once it arrives. Once loaded,
                    // the amount must pass the monthly limit check before the request is sent.
                    if (totalRchrgAmtPerMonth.equalsIgnoreCase("")) {
                        if (NetworkUtility.checkInternetConn(getActivity())) {

                            new ShowPayment().execute();

                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    } else if (checkValidationForEnteredAmount()) {
                        netBankingRequestAPI();
                    }
                } else if (payment_type.equals("billdesk")) { //if payment_type is billdesk
                    Log.d("onpostexectue", "result " + payment_type + " amt " + totalRchrgAmtPerMonth);
                    // Same gate as the hdfc branch. The limit check must run first because it
                    // refreshes the amount field that BillDeskAsyncTask sends.
                    if (totalRchrgAmtPerMonth.equalsIgnoreCase("")) {
                        Log.d("onpostexectue", "result line no 207  " + payment_type + " amt " + totalRchrgAmtPerMonth);
                        if (NetworkUtility.checkInternetConn(getActivity())) {
                            new ShowPayment().execute();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    } else if (checkValidationForEnteredAmount()) {
                        Log.d("onpostexectue", "result line no 217  " + payment_type + " amt " + totalRchrgAmtPerMonth);
                        new BillDeskAsyncTask().execute();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Sends a blocking POST to showPayment and stores the month-to-date total from the first
     * element of the JSON array reply. OkHttp's execute() blocks, so this must be called off the
     * main thread; ShowPayment.doInBackground does the same work inside a task. Any failure,
     * including an empty array or a missing key, is only printed and leaves the previous total in
     * place.
     */
    public void callShowPaymnet(String loginid) {
        JSONObject json1 = new JSONObject();

        try {
            json1.put("loginId", loginid);
            json1.put("programType", "CN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            OkHttpClient client = new OkHttpClient();

            final okhttp3.MediaType MEDIA_TYPE_JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
            okhttp3.RequestBody body2 = okhttp3.RequestBody.create(MEDIA_TYPE_JSON, json1.toString());
            okhttp3.Request request2 = new okhttp3.Request.Builder().url(ApiClient_NLP.BASE_URL + "showPayment").post(body2).build();

            okhttp3.Response response2 = client.newCall(request2).execute();

            String strResponse = response2.body().string();

            JSONArray ar1 = new JSONArray(strResponse);

            JSONObject jsonObj1 = ar1.getJSONObject(0);

            totalRchrgAmtPerMonth = jsonObj1.getString("totRchrgAmtPerMonth");
            rechargAmtPerMonth = Double.parseDouble(totalRchrgAmtPerMonth);


            System.out.println("response string ===" + strResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Allows the recharge only when the amount typed does not exceed the cap minus this month's
     * total. For example, with 15000 already recharged the remainder is 5000: typing 4000 returns
     * true, while typing 6000 shows a dialog quoting "15000.00" and returns false. An empty field
     * counts as 0.0 and passes. Non-numeric text makes parseDouble throw.
     */
    public boolean checkValidationForEnteredAmount() {
        remainingRechargeAmountOfMonth = MAX_LIMIT_OF_RECHARGE_AMOUNT - rechargAmtPerMonth;

        amount = et_add_amount.getText().toString();
        Double typedAmount = 0.0;

        if (!amount.equalsIgnoreCase("")) {
            typedAmount = Double.parseDouble(amount);
        } else {
            typedAmount = 0.0;
        }

        if (remainingRechargeAmountOfMonth >= typedAmount) {
            return true;

        } else {
            showdialog("Your recharge amount is " + convertStringValueToDecimalTwoPlaces(totalRchrgAmtPerMonth) + " as against the limit set for the month Rs.20,000");
            return false;
        }
    }

    //*****************calling payment activity********************//
    private void callingPaymentActivity(Checkout checkout) {
        // Opens the gateway's payment screen with the checkout data, all payment modes and default
        // settings. The result comes back to onActivityResult under request code 7281, which the
        // BillDesk web view also uses.
        Intent paymentIntent = PaymentModesActivity.Factory.getAuthorizationIntent(getActivity(), true);
        paymentIntent.putExtra("checkoutData", checkout);
        paymentIntent.putExtra("paynimo.payment.publicKey", "YOUR_PAYNIMO_PUBLIC_KEY");
        paymentIntent.putExtra("paynimo.payment.requestedPaymentMode", "All");
        PaymentModesActivity.Settings settingData = new PaymentModesActivity.Settings();
        paymentIntent.putExtra("settingData", settingData);
        startActivityForResult(paymentIntent, 7281);
    }

    /**
     * Formats the entered amount to two places and builds the order request JSON. It encrypts the
     * JSON with Utils.encrypt and posts it through Retrofit. On success it stores the returned
     * bank code and order id in shared preferences before building the checkout. The order matters
     * because setCheckoutObject reads ORDER_ID back from preferences as the transaction
     * identifier.
     */
    public void netBankingRequestAPI() {
        String strReq = "";
        txnAmount = RechargeNowFragment.convertStringValueToDecimalTwoPlaces(et_add_amount.getText().toString().trim());

        remark = "Default";

        String strJson = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("loginId", loginID);
            jsonObj.put("programType", programType);
            jsonObj.put("txnAmount", txnAmount);
            jsonObj.put("remark", remark);
            jsonObj.put("currencyCode", currencyCode);
            jsonObj.put("txnReqType", txnReqType);
            strJson = jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        //**************************Encryption Decryption *******************//
        new PGPLib();
        // If the key asset cannot be opened, the catch skips Utils.encrypt, and strReq stays the
        // empty string it was given above; the request below is still sent with it.
        try {
            getActivity().getAssets().open("PUBLIC_KEY.asc");

            System.out.println("tester------before encript" + strJson);
            //encrepting string
            strReq = Utils.encrypt(strJson);
            System.out.println("tester------after encript" + strReq);


            //Deccrepting string
            Utils.decrypt(strReq);
            System.out.println("tester------after decript" + strReq);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (NetworkUtility.checkInternetConn(getActivity())) {
            // Shown only when a network call is made. Every path of the callback below dismisses
            // it: fail message, success, exception and onFailure.
            DialogUtility.showProgressDialog(getActivity(), false, "Please wait...");

            apiInterface.netbankingRequestNew(new NetBankinRequestAPIReqPojo(strReq)).enqueue(new Callback<List<NetBankingRequestAPIResponse>>() {
                @Override
                public void onResponse(Call<List<NetBankingRequestAPIResponse>> call, Response<List<NetBankingRequestAPIResponse>> response) {
                    if (response != null) {
                        try {
                            // Only the first element of the reply list is used. A null body or an
                            // empty list throws here and lands in the catch, which only dismisses
                            // the dialog.
                            NetBankingRequestAPIResponse netBankingRequestAPIResponse = response.body().get(0);
                            // A non-null fail message means the server refused the order; the
                            // checkout screen is then not opened.
                            if (netBankingRequestAPIResponse.getFailMsg() != null) {
                                Log.e("NetbankingRequestFailed", "Net banking  Request Failed");
                                Log.e("NetbankingRequestFailed", netBankingRequestAPIResponse.getFailMsg());
                                Toast.makeText(getActivity(), netBankingRequestAPIResponse.getFailMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                sharedPreference.setValue(SharedPreference.BANK_CODE, netBankingRequestAPIResponse.getPgBankCode());
                                sharedPreference.setValue(SharedPreference.ORDER_ID, netBankingRequestAPIResponse.getOrderId());
                                setCheckoutObject();
                                callingPaymentActivity(checkout);
                                System.out.println("checkout==" + checkout);
                            }
                            DialogUtility.pauseProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogUtility.pauseProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<NetBankingRequestAPIResponse>> call, Throwable t) {

                    Log.e(TAG, t.toString());
                    DialogUtility.pauseProgressDialog();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a new Checkout for the gateway. The transaction identifier is the order id that the
     * server just returned and that was saved to preferences. The amount is the raw edit-text
     * string, not the two-place text sent to the server. The date is day-month-year with two-digit
     * day and month.
     */
    public void setCheckoutObject() {
        /*Date format*/
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        System.out.println("@====" + sdf.format(date));
        String dateTime = sdf.format(date);

        checkout = new Checkout();
        checkout.setMerchantIdentifier("YOUR_MERCHANT_ID");
        checkout.setTransactionIdentifier(sharedPreference.getValue(SharedPreference.ORDER_ID));
        checkout.setTransactionReference("76020369");
        checkout.setTransactionType(txnReqType);
        checkout.setTransactionSubType("Debit");
        checkout.setTransactionCurrency(currencyCode);
        checkout.setTransactionAmount(et_add_amount.getText().toString());
        checkout.setTransactionDateTime(dateTime);
        checkout.setConsumerIdentifier(sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP));
        checkout.setConsumerEmailID("");
        checkout.setConsumerMobileNumber("");
        checkout.setConsumerAccountNo("");
        checkout.addCartItem("BPCL", et_add_amount.getText().toString(), "0.0", "0.0", "Bharat Petroleum Corporation Limited", "android", "android", "www.merchant.example");
    }

    /**
     * Handles results for request code 7281 from both payment screens. RESULT_OK is checked
     * against the stored order, then the server is told and the status is shown. Result -2 reports
     * a gateway error from the extras, and RESULT_CANCELED shows an abort toast. Any missing part
     * of the nested response chain throws and is caught, so nothing further happens for that
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7281) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "Result Code :-1");
                if (data != null) {
                    try {
                        checkout_res = (Checkout) data.getSerializableExtra("checkoutData");
                        String merResPayLoad = checkout_res.getMerchantResponsePayload().toString();
                        Log.d("Checkout Response Obj", merResPayLoad);

                        // This local orderId, and pgBankCode below, shadow the fields; the bank
                        // code reaches the server only through the argument passed to
                        // netBankingResponseAPI.
                        String orderId = sharedPreference.getValue(SharedPreference.ORDER_ID);
                        transrefno = checkout_res.getMerchantResponsePayload().getMerchantTransactionIdentifier();
                        identifier = checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier();
                        pgRespCode = checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode();
                        statusDescreption = checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage();
                        String pgBankCode = checkout_res.getMerchantResponsePayload().getPaymentMethod().getBankSelectionCode();
                        System.out.println("<-PG--transrefno--+" + transrefno);
                        System.out.println("<-PG--orderId--+" + orderId);
                        System.out.println("<-PG--pgRespCode--+" + pgRespCode);
                        System.out.println("<-PG--statusDescreption--+" + statusDescreption);
                        System.out.println("<-PG--BankSelectionCode--+" + pgBankCode);

                        // The result counts only if the gateway's merchant transaction identifier
                        // equals the order id saved when the order was created. The response call
                        // and the history broadcast run before the status is checked, so they fire
                        // for failed payments too.
                        if (orderId.equalsIgnoreCase(transrefno)) {
                            netBankingResponseAPI(pgBankCode);

                            Intent intentResponse = new Intent("RechargeHistory");
                            getActivity().sendBroadcast(intentResponse);

                            String transactionType = checkout_res.getMerchantRequestPayload().getTransaction().getType();
                            String transactionSubType = checkout_res.getMerchantRequestPayload().getTransaction().getSubType();
                            // Pre-authorisation reserve transactions are judged by status code
                            // "0200" and all other transactions by "0300"; any other code shows
                            // the failure toast.
                            if (transactionType != null && transactionType.equalsIgnoreCase("PREAUTH") && transactionSubType != null && transactionSubType.equalsIgnoreCase("RESERVE")) {
                                if (checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0200")) {
                                    Toast.makeText(getActivity(), "Transaction Status - Success", Toast.LENGTH_SHORT).show();
                                    // Flag read by DashBoardNLPFragment; it is set only on this
                                    // pre-authorisation success branch.
                                    DashBoardNLPFragment.onresumeString = "yes";
                                    Log.v("TRANSACTION STATUS=>", "SUCCESS");
                                    if (checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("")) {
                                        Log.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");
                                    }
                                } else {
                                    Log.v("TRANSACTION STATUS=>", "FAILURE");
                                    Toast.makeText(getActivity(), "Transaction Status - Failure", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {
                                    Toast.makeText(getActivity(), "Transaction Status - Success", Toast.LENGTH_SHORT).show();
                                    Log.v("TRANSACTION STATUS=>", "SUCCESS");
                                    if (checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("")) {
                                        Log.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");
                                    } else if (checkout_res.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("0300")) {
                                        Log.v("TRANSACTION SI STATUS=>", "SUCCESS");
                                    } else {
                                        Log.v("TRANSACTION SI STATUS=>", "FAILURE");
                                    }
                                } else {
                                    Log.v("TRANSACTION STATUS=>", "FAILURE");
                                    Toast.makeText(getActivity(), "Transaction Status - Failure", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Authentication Problem : Unable to validate the transaction", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // payment gateway error
            if (resultCode == -2) {
                if (data != null) {
                    try {
                        checkout_res = (Checkout) data.getSerializableExtra("checkoutData");
                        String merResPayLoad = checkout_res.getMerchantResponsePayload().toString();
                        Log.d("Checkout Response Obj", merResPayLoad);
                    } catch (Exception e) {

                    }
                }
                Log.d(TAG, "got an error");
                // Error details are shown only when both extras are present.
                if (data != null && data.hasExtra("error_code") && data.hasExtra("error_description")) {
                    String error_code = data.getStringExtra("error_code");
                    String error_description = data.getStringExtra("error_description");
                    Toast.makeText(getActivity(), " Got error :" + error_code + "--- " + error_description, Toast.LENGTH_SHORT).show();
                    Log.d("RechargeNowFragment Code=>", error_code);
                    Log.d("RechargeNowFragment Desc=>", error_description);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {

                Toast.makeText(getActivity(), "Transaction Aborted by User", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "User pressed back button");
                if (data != null) {
                    try {
                        checkout_res = (Checkout) data.getSerializableExtra("checkoutData");
                        String merResPayLoad = checkout_res.getMerchantResponsePayload().toString();
                        Log.d("Checkout Response Obj", merResPayLoad);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /*
  Method to be called to trigger netBankingResponseAPI
   */
    public void netBankingResponseAPI(String strBankCode) {

        // Sends the payment outcome to the server: order id from preferences, bank code from the
        // argument, plus the identifier, status code and description that onActivityResult stored
        // just before the call. It encrypts like netBankingRequestAPI, and the amount is re-read
        // from the edit text. No progress dialog is shown, and a failure is only logged.
        String strReq = "";
        txnAmount = RechargeNowFragment.convertStringValueToDecimalTwoPlaces(et_add_amount.getText().toString().trim());
        orderId = sharedPreference.getValue(SharedPreference.ORDER_ID);
        pgBankCode = strBankCode;

        String strJson = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("loginId", loginID);
            jsonObj.put("programType", programType);
            jsonObj.put("orderId", orderId);
            jsonObj.put("pgBankCode", pgBankCode);
            jsonObj.put("transrefno", identifier);
            jsonObj.put("pgRespCode", pgRespCode);
            jsonObj.put("txnAmount", txnAmount);
            jsonObj.put("statusDescreption", statusDescreption);

            strJson = jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("<--request String for PG Response code API : " + strJson);

        //**************************Encryption Decryption *******************//
        new PGPLib();
        try {
            getActivity().getAssets().open("PUBLIC_KEY.asc");

            System.out.println("tester------before encript" + strJson);
            //encrepting string
            strReq = Utils.encrypt(strJson);
            System.out.println("tester------after encript" + strReq);


            //Deccrepting string
            Utils.decrypt(strReq);
            System.out.println("tester------after decript" + strReq);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (NetworkUtility.checkInternetConn(getActivity())) {
            apiInterface.netbankingResponseNew(new NetBankingResponseAPIRequest(strReq)).enqueue(new Callback<List<NetBankingResponseAPIResponse>>() {
                @Override
                public void onResponse(Call<List<NetBankingResponseAPIResponse>> call, Response<List<NetBankingResponseAPIResponse>> response) {
                    try {
                        // response.body() is used before any check, so a null body or an empty
                        // list throws and is caught below, silently.
                        System.out.println("<--response from  PG Response  API : " + response.body().get(0));
                        if (response != null) {

                            if (response.body().get(0).getFailMsg() != null) {
                                Toast.makeText(getActivity(), response.body().get(0).getFailMsg(), Toast.LENGTH_SHORT).show();
                                System.out.println("<--response from  PG Response  API fail msg: " + response.body().get(0));
                            } else {
                                Toast.makeText(getActivity(), response.body().get(0).getSucMsg(), Toast.LENGTH_SHORT).show();
                                NetBankingResponseAPIResponse pgCodeAPIResponse = response.body().get(0);
                                System.out.println("<--response from  PG Response  API success msg : " + response.body().get(0));

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<NetBankingResponseAPIResponse>> call, Throwable t) {
                    Log.e(TAG, t.toString());
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the text as a double and reformats it with two decimals in the default locale, for
     * example " 7 " becomes "7.00" and "12.5" becomes "12.50". Text that cannot be parsed, such as
     * "abc", is returned unchanged, untrimmed.
     */
    public static String convertStringValueToDecimalTwoPlaces(String value) {
        try {
            Double strToDouble = Double.parseDouble(value.trim());
            String strFormtedVal = String.format("%.2f", strToDouble); //here 2 defines number of place after decimal
            value = strFormtedVal;
        } catch (Exception ex) {

        }
        return value;
    }

    /**
     * Adds the recent amount to the balance, shows the two-place result and saves it as the stored
     * card balance, for example "100.00" plus "50" gives "150.00". Then it clears the amount
     * field. Non-numeric input throws NumberFormatException to the caller.
     */
    public void addAmount(String userBalance, String recentAmount) {

        totalAmount = Double.parseDouble(userBalance) + Double.parseDouble(recentAmount);
        String strAmount = convertStringValueToDecimalTwoPlaces("" + totalAmount);
        tv_amount.setText(strAmount);
        sharedPreference.setValue(SharedPreference.PETRO_CARD_BALANCE, strAmount);
        et_add_amount.setText("");
    }

    /**
     * Each call builds a new dialog and overwrites the field, so the OK button dismisses the
     * dialog most recently shown.
     */
    public void showdialog(String msg) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Recharge");
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Fetches the BillDesk page data for the entered amount on a background thread, then opens it
     * in the web view when the response code is "00".
     */
    class BillDeskAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please wait");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // Reset before each run, so a "00" left from an earlier run cannot reopen the web view
            // when this call fails.
            respCode = "";
            try {
                remark = "Default";
                OkHttpClient client1 = new OkHttpClient();

                MediaType mediaType = MediaType.parse("application/json");
                // The JSON body is assembled by string concatenation. Its txnAmount is the amount
                // field, which checkValidationForEnteredAmount refreshed just before this task was
                // started.
                okhttp3.RequestBody body = RequestBody.create(mediaType, "{\r\n   \"loginId\":\"" + loginID + "\",\r\n   \"programType\":\"" + programType + "\",\r\n   \"txnAmount\":\"" + amount + "\",\r\n   \"remark\":\"" + remark + "\",\r\n   \"currencyCode\":\"" + currencyCode + "\",\r\n   \"txnReqType\":\"" + txnReqType + "\"\r\n}\r\n");
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(ApiClient_NLP.BASE_URL + "getbdPgData")
                        .post(body)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("Postman-Token", "62fbea90-e94c-4871-b801-0e9c8b332120")
                        .build();

                okhttp3.Response response1 = client1.newCall(request).execute();
                resStr = response1.body().string();

                try {
                    if (resStr != null) {
                        JSONArray jsonResponse1 = new JSONArray(resStr);

                        // Every element overwrites the same fields, so only the last object in the
                        // array decides the outcome.
                        for (int i = 0; i < jsonResponse1.length(); i++) {
                            JSONObject jsonObj = jsonResponse1.getJSONObject(i);
                            billdesk_msg = jsonObj.optString("msg");
                            billdesk_url = jsonObj.optString("url");
                            respCode = jsonObj.optString("respCode");
                            respCode = jsonObj.optString("respCode");
                            failMsg = jsonObj.optString("failMsg");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs even if show() failed in onPreExecute, because the dialog object was already
            // assigned.
            progressDialog.dismiss();
            Log.d("onpostexectue", "result " + respCode);

            if (respCode.equals("00")) {
                Intent in = new Intent(getActivity(), BillDesk_Webview_Activity.class);
                // The page address is the returned url with the returned msg appended directly,
                // with no separator added.
                in.putExtra("url", billdesk_url + billdesk_msg);
                startActivityForResult(in, 7281);
            } else {

                // A blank failMsg means the call failed or the server sent no message, so a
                // generic toast is shown instead.
                if (failMsg.equals("")) {
                    Toast.makeText(getActivity(), "Unable to get response from server", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), failMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Loads the month-to-date recharge total on a background thread. It is started on open and
     * again from the button whenever the total is still missing.
     */
    class ShowPayment extends AsyncTask<String, String, String> {

         @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please wait");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... aVoid) {

            JSONObject json1 = new JSONObject();

            try {
                json1.put("loginId", loginID);
                json1.put("programType", "CN");

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {

                OkHttpClient client = new OkHttpClient();

                final okhttp3.MediaType MEDIA_TYPE_JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
                okhttp3.RequestBody body2 = okhttp3.RequestBody.create(MEDIA_TYPE_JSON, json1.toString());
                okhttp3.Request request2 = new okhttp3.Request.Builder().url(ApiClient_NLP.BASE_URL + "showPayment").post(body2).build();

                okhttp3.Response response2 = client.newCall(request2).execute();

                String strResponse = response2.body().string();

                JSONArray ar1 = new JSONArray(strResponse);

                JSONObject jsonObj1 = ar1.getJSONObject(0);

                // Fills totalRchrgAmtPerMonth only on success. The catch leaves it as before, and
                // on the first fetch that is empty, so the next tap fetches again.
                totalRchrgAmtPerMonth = jsonObj1.getString("totRchrgAmtPerMonth");
                rechargAmtPerMonth = Double.parseDouble(totalRchrgAmtPerMonth);
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            try {
                // Parsing again here turns a failed fetch into a toast: an empty total makes
                // parseDouble throw.
                rechargAmtPerMonth = Double.parseDouble(totalRchrgAmtPerMonth);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Unable to get response from server", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
