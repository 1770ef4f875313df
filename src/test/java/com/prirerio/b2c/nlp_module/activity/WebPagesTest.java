/*
 * Checks the screens that show server pages in a WebView. Robolectric's WebView loads nothing, so
 * the PostingWebView shadow records the URL and form body the screen posts. The test then sends
 * the same form with OkHttp and inspects the returned HTML. The Config annotation installs that
 * shadow for every test in the class. One test also checks that back navigation inside the page is
 * handled by the WebView and does not close the screen.
 */
package com.prirerio.b2c.nlp_module.activity;

import static com.prirerio.b2c.nlp_module.activity.TransactionsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.retrofit.ApiClient_NLP;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.PostingWebView.class)
public class WebPagesTest {

    /** A WebView that keeps what the screen posts (Robolectric's WebView loads no page). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both stay null until the screen calls postUrl.
         */
        String url, form;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            // Decodes the posted bytes with the platform default charset.
            this.form = new String(postData);
        }
    }

    /** What the page at the URL answers to the form the screen posted. */
    static String page(String url, String form) throws Exception {
        // Posts the recorded form as a URL-encoded body, the same content type a WebView form post
        // uses. Reading the body as a string also closes the response.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void cashBackPageForGoodHashOnly() throws Exception {
        logIn("CU1000000020", "9876500020");
        CashBackOffersActivity screen = Robolectric.buildActivity(CashBackOffersActivity.class).setup().get();
        // Shadow.extract gives the PostingWebView instance because of the class-level Config.
        PostingWebView web = Shadow.extract(screen.findViewById(R.id.webView));
        // The post has already happened while setup() ran the screen's start-up, so url is set by
        // now.
        assertEquals(ApiClient_NLP.HISTORY_URL, web.url);

        String html = page(web.url, web.form);
        // The HTML is passed as the failure message, so a failing check prints the page.
        assertTrue(html, html.contains("Cash back history of CU1000000020"));
        assertTrue(html, html.contains("<td>T2024030501</td><td>1500.00</td><td>15.00</td>"));

        // Replaces the first hex digit after "hash=", so "hash=ab12" becomes "hash=xb12" and the
        // rest of the form stays the same.
        String wrongHash = web.form.replaceAll("hash=[0-9a-f]", "hash=x");
        assertTrue(page(web.url, wrongHash).contains("Invalid request"));
    }

    @Test
    public void cashBackPageLoadsALinkAndBackReturnsToThePage() throws Exception {
        logIn("CU1000000020", "9876500020");
        CashBackOffersActivity screen = Robolectric.buildActivity(CashBackOffersActivity.class).setup().get();
        WebView view = screen.findViewById(R.id.webView);
        PostingWebView web = Shadow.extract(view);
        // Runs the client's page-started and page-finished callbacks, as a completed load would.
        web.performSuccessfulPageLoadClientCallbacks();
        // Two history entries make canGoBack true, so back should step back in the page.
        web.pushEntryToHistory(web.url);
        web.pushEntryToHistory(web.url + "?page=2"); // a link on the page
        view.loadUrl(web.url + "?page=2");
        shadowOf(Looper.getMainLooper()).idle();

        // With a page to go back to, back must call goBack once and leave the activity open.
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void contestPageShowsTheEntry() throws Exception {
        logIn("CU1000000020", "9876500020");
        // The screen receives the sale through these extras, and the page must echo the
        // transaction id and amount.
        Intent sale = new Intent(RuntimeEnvironment.getApplication(), ContestRedeemActivity.class)
                .putExtra("txnAmt", "450.00").putExtra("transaction_id", "RRN778899")
                .putExtra("dealer_code", "SAP1001 ").putExtra("fuel_type", "Petrol");
        ContestRedeemActivity screen = Robolectric.buildActivity(ContestRedeemActivity.class, sale).setup().get();
        PostingWebView web = Shadow.extract(screen.findViewById(R.id.webView));
        assertEquals(ApiClient_NLP.CONTEST_URL, web.url);
        assertTrue(page(web.url, web.form).contains("Transaction RRN778899, amount Rs. 450.00"));
    }
}
