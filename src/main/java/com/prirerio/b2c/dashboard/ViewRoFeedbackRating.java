/*
 * Opens a WebView on the reviews page found under the API base address.
 */
package com.prirerio.b2c.dashboard;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient;

/**
 * The outlets' ratings and reviews, the backend's reviews page in a WebView.
 */
public class ViewRoFeedbackRating extends AppCompatActivity {
    /**
     * Computed once, at class initialization, by appending the page name to ApiClient.BASE_URL.
     */
    public static final String REVIEWS_URL = ApiClient.BASE_URL + "RoRatingFeedbackList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ro_feedback_rating);
        WebView webView = (WebView) findViewById(R.id.webview_reviews);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(REVIEWS_URL);
    }
}
