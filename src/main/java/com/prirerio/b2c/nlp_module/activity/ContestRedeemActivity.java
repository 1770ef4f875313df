/*
 * Opens a contest redemption page in a WebView by POSTing transaction details read from the
 * launching intent and from shared preferences, together with an HMAC-SHA256 signature. onCreate
 * builds a JSON string of those values and signs it through hashMac. The key is a constant
 * followed by today's date. It then form-encodes the same values plus the hex signature and posts
 * them to ApiClient_NLP.CONTEST_URL. hashMac depends on toHexString to render the digest. A
 * WebViewClient shows a progress dialog on the first resource load and dismisses it when a page
 * finishes.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.SharedPreference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ContestRedeemActivity extends AppCompatActivity {
    Toolbar toolbar;
    WebView webview;
    SharedPreference sharedPreference;
    /**
     * Empty defaults keep these non-null when the intent carries no txnAmt extra; the four are
     * filled only in that case.
     */
    String txnAmt = "",transaction_id="",dealer_code="",fuel_type="";


    /**
     * Used both to build the key spec and to look up the Mac instance, so key and MAC always name
     * the same algorithm.
     */
    static String HASH_ALGORITHM = "HmacSHA256";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_redeem);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The presence of txnAmt alone gates this branch; the other three extras are read here
        // without their own null checks.
        if (getIntent().getStringExtra("txnAmt") != null) {
            txnAmt = getIntent().getStringExtra("txnAmt");
            transaction_id = getIntent().getStringExtra("transaction_id");

            dealer_code = getIntent().getStringExtra("dealer_code");
            fuel_type = getIntent().getStringExtra("fuel_type");

            Log.e("dealer_code","ContestRedeemActivitydealer_code :"+dealer_code);
            Log.e("dealer_code","ContestRedeemActivityfuel_type :"+fuel_type);
        }

        getSupportActionBar().setLogo(R.drawable.smartdrive);

        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webview = (WebView) findViewById(R.id.webView);

        String hash_value = "";

        sharedPreference = SharedPreference.getInstance(this);
        String cu_number_value = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // The mobile number goes into a static field on Const, so other code reading
        // Const.MOBILE_NUMBER_NLP sees this value too.
        Const.MOBILE_NUMBER_NLP = sharedPreference.getValue(SharedPreference.NLP_USER_MOBILENO);
        Log.e("dealer_code","cu_number "+cu_number_value+" --mobile-- "+Const.MOBILE_NUMBER_NLP+",dealercode"+dealer_code) ;

        try {
            // The signing key is the shared hash code followed by today's date
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date();
            String strDate = dateFormat.format(date);

            // The HMAC covers these exact bytes, so any change in key order, spacing or quoting
            // changes the signature. Here dealer_code and fuel_type are trimmed, while the form
            // body below sends them untrimmed.
            String valueeee = "{\"cu_number\":\"" + cu_number_value + "\",\"bill_amount\":\"" + txnAmt + "\",\"mobile\":\"" + Const.MOBILE_NUMBER_NLP + "\",\"transaction_id\":\"" + transaction_id + "\",\"dealer_code\":\"" + dealer_code.trim() + "\",\"fuel_type\":\"" + fuel_type.trim() + "\"}";
            Log.e("dealer_code","DataStringvalue"+valueeee);
            // The date comes from the device clock and local time zone. The key therefore changes
            // at local midnight: a day formats as eight digits, year then month then day, appended
            // to the constant.
            String secretKey = Const.HASH_CODE + strDate;
            // If hashMac throws, the catch below only prints the trace, hash_value stays empty,
            // and the post still goes out with an empty hash field.
            hash_value = hashMac(valueeee, secretKey);
            Log.e("dealer_code","valueeee--" + valueeee + "-- hash_value-- " + hash_value);
        } catch (SignatureException e) {
            e.printStackTrace();
        }

        try {
            // Each value is URL-encoded as UTF-8, so a value such as "a b&c" is sent as "a+b%26c",
            // keeping separators inside values from splitting fields.
            String postData ="cu_number=" + URLEncoder.encode(cu_number_value, "UTF-8")+"&bill_amount="+URLEncoder.encode(txnAmt, "UTF-8") +
                    "&mobile=" + URLEncoder.encode(Const.MOBILE_NUMBER_NLP, "UTF-8") + "&transaction_id=" + URLEncoder.encode(transaction_id, "UTF-8") + "&dealer_code=" + URLEncoder.encode(dealer_code, "UTF-8") + "&fuel_type=" + URLEncoder.encode(fuel_type, "UTF-8")+"&hash=" + URLEncoder.encode(hash_value, "UTF-8");
            Log.e("dealer_code","postData"+postData);
            webview.getSettings().setJavaScriptEnabled(true);

            // The body is form-encoded ASCII, so getBytes with the default charset yields the same
            // bytes that were encoded.
            webview.postUrl(ApiClient_NLP.CONTEST_URL, postData.getBytes());
            webview.setVerticalScrollBarEnabled(true);
            Log.d("data_web","web data : "+postData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            Log.d("data_web","web execption "+e);
        }

        // The client is attached after postUrl within the same onCreate call.
        webview.setWebViewClient(new WebViewClient() {
             ProgressDialog progressDialog;

             @Override
             public void onPageFinished(WebView view, String url) {
                 // Closes the dialog that onLoadResource created for this page.
                 progressDialog.dismiss();
                  Log.d("data_web","web execption "+url+" -view- "+view);
             }
             @Override
             public void onLoadResource(WebView view, String url) {
                 // The null check creates and shows the dialog once, on the first resource load.
                 // Later loads reuse that same instance.
                 if (progressDialog == null) {
                     progressDialog = new ProgressDialog(ContestRedeemActivity.this);
                     progressDialog.setMessage("Loading...");
                     progressDialog.show();
                 }
             }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are only logged; the page shown and the dialog are not changed here.
                Log.d("data_web", "web execption " + request + " -err " + error);
            }
                                        @Override
                                        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                         WebResourceResponse errorResponse) {
                                            Log.d("data_web", "web request " + request+" error response --- "+errorResponse);

                                        }
                                        @Override
                                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                            // Only the error and the handler are logged; the
                                            // handler is not called here.
                                            Log.d("data_web", "web sslerror  " + error+" handler --- "+handler);
                                        }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * Each byte becomes two lowercase hex digits; a negative byte prints as its unsigned value, so
     * -1 gives "ff". A 32-byte HMAC-SHA256 result becomes 64 characters.
     */
    public static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    /**
     * Both the key and the text are turned into bytes with the platform default charset.
     */
    public static String hashMac(String text, String secretKey) throws SignatureException {

        try {
            Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            final byte[] hmac = mac.doFinal(text.getBytes());
            return toHexString(hmac);
        } catch (NoSuchAlgorithmException e1) {
            // Both checked crypto exceptions are rewrapped as SignatureException, the only one
            // onCreate catches around this call.
            throw new SignatureException(
                    "error building signature, no such algorithm in device "
                            + HASH_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException(
                    "error building signature, invalid key " + HASH_ALGORITHM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The icon click is consumed by returning true, with no other action.
        if (id == R.id.toolbar_bpcl_icon) {
            return true;
        } else if (id == R.id.notification_icon) {
            Intent intent = new Intent(ContestRedeemActivity.this, NotificationActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Both branches end by finishing the activity; in the first, the WebView steps back one
        // page first.
        if (webview.canGoBack()) {
            webview.goBack();
            finish();
        } else {
            super.onBackPressed();
            finish();
        }

    }
}
