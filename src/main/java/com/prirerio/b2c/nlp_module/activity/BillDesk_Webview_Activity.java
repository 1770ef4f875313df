/*
 * Opens the URL from the intent extra "url" in a WebView with JavaScript enabled.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prirerio.b2c.R;

/**
 * The net-banking gateway's payment page (the intent's extra "url") in a WebView.
 */
public class BillDesk_Webview_Activity extends AppCompatActivity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdesk_webview);
        webview = (WebView) findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links and redirects load in this WebView instead of being
        // handed to an outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
