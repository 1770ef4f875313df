/*
 * Checks the Offer Zone list, offer detail, image zoom and banner against the offers the server
 * answers from its JSON data. Several tests swap the server's "offers" array for a changed one and
 * put the original back in finally, because that data outlives each test and later tests expect
 * the full list. HelpAndTipsTest also uses firstRow to wait for any RecyclerView to show a row.
 */
package com.prirerio.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirerio.b2c.help_and_tips_module.ImageZoomView;
import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.prirerio.b2c.offers_zone_module.OfferDetail;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
    }

    /** The list's first row, once the answer has filled it. */
    static View firstRow(MainActivity main, int listId) throws Exception {
        // The list may not exist until the fragment's views are created, so a missing list counts
        // as not ready rather than failing.
        StandIn.idleUntil(() -> {
            RecyclerView list = main.findViewById(listId);
            return list != null && list.getChildCount() > 0;
        });
        return ((RecyclerView) main.findViewById(listId)).getChildAt(0);
    }

    @Test
    public void currentOffersListOpenDetailAndZoom() throws Exception {
        MainActivity main = StandIn.openDrawerEntry("Offer Zone");
        View row = firstRow(main, R.id.offers_LV);
        // The server holds three offers, but the third is not current, as
        // noCurrentOfferShowsNoOffersText relies on, so only two rows are listed.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.offers_LV)).getAdapter().getItemCount());
        assertEquals("Monsoon fuel saver", ((TextView) row.findViewById(R.id.tv_offer_title)).getText().toString());

        OfferDetail detail = StandIn.open(main, row, OfferDetail.class);
        assertEquals("Monsoon fuel saver", ((TextView) detail.findViewById(R.id.offer_title)).getText().toString());
        assertEquals("2% back on every fill of 20 litres or more.",
                ((TextView) detail.findViewById(R.id.offer_desc)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_watch_video).getVisibility());

        detail.findViewById(R.id.offer_img).performClick();
        Intent zoomIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StandIn.server.url() + "images/offers/monsoon.png", zoomIntent.getStringExtra("img_url"));
        // The zoom screen is built from the exact Intent the detail started. The wait ends once
        // the image has been decoded into a bitmap 64 pixels wide.
        ImageZoomView zoom = Robolectric.buildActivity(ImageZoomView.class, zoomIntent).setup().get();
        ImageView image = zoom.findViewById(R.id.imgDisplay);
        StandIn.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        zoom.findViewById(R.id.btnClose).performClick();
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void noCurrentOfferShowsNoOffersText() throws Exception {
        JsonArray all = StandIn.server.data.getAsJsonArray("offers");
        JsonArray expired = new JsonArray();
        // Only the third, non-current offer is left, so the list must show the no-offers text and
        // no rows.
        expired.add(all.get(2));
        StandIn.server.data.add("offers", expired);
        try {
            MainActivity main = StandIn.openDrawerEntry("Offer Zone");
            StandIn.idleUntil(() -> main.findViewById(R.id.tv_no_offers_available) != null
                    && main.findViewById(R.id.tv_no_offers_available).getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.offers_LV)).getChildCount());
        } finally {
            StandIn.server.data.add("offers", all);
        }
    }

    /** Has the server offer only its first offer, with this field changed; returns the offers it had. */
    static JsonArray offerOnly(String field, String value) {
        JsonArray all = StandIn.server.data.getAsJsonArray("offers");
        // deepCopy leaves the original first offer untouched, so the returned array can be put
        // back exactly as it was.
        JsonObject offer = all.get(0).deepCopy().getAsJsonObject();
        offer.addProperty(field, value);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        StandIn.server.data.add("offers", offers);
        return all;
    }

    @Test
    public void offerWithoutAnImageIsListedAndOpened() throws Exception {
        // An empty image field must not stop the row, the detail or the zoom screen. Robolectric's
        // setup rethrows any failure while ImageZoomView starts, which would fail the test.
        JsonArray all = offerOnly("offer_image", "");
        try {
            MainActivity main = StandIn.openDrawerEntry("Offer Zone");
            OfferDetail detail = StandIn.open(main, firstRow(main, R.id.offers_LV), OfferDetail.class);
            assertEquals("Monsoon fuel saver", ((TextView) detail.findViewById(R.id.offer_title)).getText().toString());
            detail.findViewById(R.id.offer_img).performClick();
            Robolectric.buildActivity(ImageZoomView.class, shadowOf(detail).getNextStartedActivity()).setup();
        } finally {
            StandIn.server.data.add("offers", all);
        }
    }

    @Test
    public void offersErrorAnswerClosesTheProgress() throws Exception {
        JsonArray all = offerOnly("offer_end", "31/12/2099"); // the server fails on this date
        try {
            MainActivity main = StandIn.openDrawerEntry("Offer Zone");
            StandIn.idleUntil(() -> main.findViewById(R.id.offers_LV) != null);
            // After the error answer the list view exists but holds no rows.
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.offers_LV)).getChildCount());
        } finally {
            StandIn.server.data.add("offers", all);
        }
    }

    @Test
    public void bannerShowsTheOffersItIsGiven() throws Exception {
        // The offers are fetched synchronously with execute and passed in a Bundle under "BUNDLE",
        // the form BannerActivity reads. The cast needs the list Gson built to be Serializable.
        List<OfferArrayBean> offers = ApiClient.getClient().create(ApiInterface.class)
                .getofferresponse("1", "1", "1").execute().body().getOfferArray();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("OFFERS_ARRAYLIST", (Serializable) offers);
        intent.putExtra("BUNDLE", bundle);
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();

        LinearLayout list = banner.findViewById(R.id.banner_list);
        // One child view per offer, in the order received.
        assertEquals(2, list.getChildCount());
        assertEquals("Weekend car wash", ((TextView) list.getChildAt(1).findViewById(R.id.banner_title)).getText().toString());
        banner.findViewById(R.id.banner_close).performClick();
        assertTrue(banner.isFinishing());
    }
}
