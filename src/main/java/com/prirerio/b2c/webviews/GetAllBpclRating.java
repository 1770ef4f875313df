/*
 * Shows a toolbar whose back arrow closes the screen, and a WebView that loads the ratings page
 * under ApiClient.BASE_URL.
 */
package com.prirerio.b2c.webviews;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;

/**
 * The ratings all users sent, as the server's page shows them.
 */
public class GetAllBpclRating extends AppCompatActivity {

    public static final String ALL_RATINGS_URL = ApiClient.BASE_URL + "AllBpclRatings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bpcl_rating);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setTitle(R.string.all_ratings);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, links followed in the page open inside this WebView instead of
        // being handed to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ALL_RATINGS_URL);
    }
}
