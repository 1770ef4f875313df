/*
 * Opens a web page inside the app and posts to it the customer number, the mobile number and a
 * keyed hash of both. onCreate reads both numbers from shared preferences, builds a fixed
 * JSON-style text from them, and signs it with hashMac using a key made of Const.HASH_CODE plus
 * today's date. It then posts all three URL-encoded as a form body. A WebViewClient shows a
 * progress dialog while the page loads, and the back key walks the page history before leaving.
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

public class CashBackOffersActivity extends AppCompatActivity {
    Toolbar toolbar;
    SharedPreference sharedPreference;
    WebView webview;
    /**
     * Used both to build the key and to choose the Mac instance, so the two always agree; changing
     * it changes every hash produced.
     */
    static String HASH_ALGORITHM = "HmacSHA256";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back_offers);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.drawable.smartdrive);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webView);
        sharedPreference = SharedPreference.getInstance(this);
        String cu_number = sharedPreference.getValue(SharedPreference.CU_NUMBER_NLP);
        // The mobile number is stored in a shared static field, so other code that reads
        // Const.MOBILE_NUMBER_NLP sees the value loaded here.
        Const.MOBILE_NUMBER_NLP = sharedPreference.getValue(SharedPreference.NLP_USER_MOBILENO);
        Log.d("cu_number", "cu_number " + cu_number + " --mobile-- " + Const.MOBILE_NUMBER_NLP);
        String hash_value = "";
        StringBuffer sb;
        // Formatted from the device clock in its default time zone as eight digits, year then
        // month then day, so the signing key changes at local midnight.
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        try {
            // The signed text is exactly {"cu_number":"<number>","mobile":"<mobile>"} with no
            // spaces and with this key order; any change to spacing, order or quoting gives a
            // different hash. Both values are inserted just as read.
            sb = new StringBuffer();
            sb.append("{\"cu_number\"");
            sb.append(":");
            sb.append("\"" + cu_number + "\"");
            sb.append(",");
            sb.append("\"mobile\"");
            sb.append(":");
            sb.append("\"" + Const.MOBILE_NUMBER_NLP + "\"");
            sb.append("}");

            String value = sb.toString();
            String secret_key_value = Const.HASH_CODE + timeStamp;
            hash_value = hashMac(value, secret_key_value);
            Log.d("get_hash_data", "valueeee--" + value + "-- hash_value-- " + hash_value);
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        try {

            // Each value is URL-encoded so that the body is a valid
            // application/x-www-form-urlencoded form, which postUrl sends as the POST body.
            String data = "cu_number=" + URLEncoder.encode(cu_number, "UTF-8")
                    + "&mobile=" + URLEncoder.encode(Const.MOBILE_NUMBER_NLP, "UTF-8") +
                    "&hash=" + URLEncoder.encode(hash_value, "UTF-8");

            webview.getSettings().setJavaScriptEnabled(true);
            // getBytes uses the default charset, but URL-encoded text is plain ASCII, so the bytes
            // are the same under any ASCII-compatible charset.
            webview.postUrl(ApiClient_NLP.HISTORY_URL, data.getBytes());
            webview.setVerticalScrollBarEnabled(true);
            Log.d("data_web", "web data : " + data);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.d("data_web", "web execption " + e);
        }
        webview.setWebViewClient(new WebViewClient() {

            // Created on the first resource load and never reset, so it appears once per activity
            // and the first finished page dismisses it; later navigations show no progress dialog.
            ProgressDialog progressDialog;

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("data_web", "web execption " + url + " -view- " + view);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(CashBackOffersActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d("data_web", "web execption " + request + " -err " + error);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d("data_web", "web request " + request + " error response --- " + errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d("data_web", "web sslerror  " + error + " handler --- " + handler);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Writes each byte as two lowercase hex digits, so the 32-byte HMAC-SHA256 result becomes 64
     * characters. A negative byte such as -1 prints as "ff", because %x formats a Byte in its own
     * 8-bit width.
     */
    public static String toHexString(byte[] byteArray) {
        Formatter formatter = new Formatter(new StringBuilder(byteArray.length * 2));
        for (byte b : byteArray)
            formatter.format("%02x", b);

        return formatter.toString();
    }

    /**
     * Returns the hex HMAC of text under the given key, with both strings turned into bytes using
     * the default charset. A missing algorithm or an invalid key is rethrown as
     * SignatureException, which onCreate catches.
     */
    public static String hashMac(String text, String secetKey) throws SignatureException {

        try {
            Key sk = new SecretKeySpec(secetKey.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            byte[] hmac = mac.doFinal(text.getBytes());
            return toHexString(hmac);

        } catch (NoSuchAlgorithmException e1) {
            throw new SignatureException(
                    "error building signature, no such algorithm in device " + HASH_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException(
                    "error building signature, invalid key " + HASH_ALGORITHM);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This icon item is consumed with no action, while the notification item opens
        // NotificationActivity.
        if (id == R.id.toolbar_bpcl_icon) {
            return true;
        } else if (id == R.id.notification_icon) {
            Intent intent1 = new Intent(CashBackOffersActivity.this, NotificationActivity.class);
            startActivity(intent1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when there is no
        // history left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // finish activity
            super.onBackPressed();
            finish();
        }

    }
}
