/*
 * Lists the offers handed over by the launching intent. Each offer becomes an inflated row with
 * its title and an image loaded by Picasso, and the rows are stacked in a LinearLayout. The close
 * control finishes the activity.
 */
package com.prirerio.b2c;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the offers it is given (extra BUNDLE holding OFFERS_ARRAYLIST), each image with its title, until closed.
 */
public class BannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        LinearLayout list = findViewById(R.id.banner_list);
        // The intent must carry the BUNDLE extra with a list under OFFERS_ARRAYLIST; without
        // either, this line or the loop below throws.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        @SuppressWarnings("unchecked")
        List<OfferArrayBean> offers = (List<OfferArrayBean>) bundle.getSerializable("OFFERS_ARRAYLIST");
        for (OfferArrayBean offer : offers) {
            // Inflated with the list as parent but not attached, so the row takes its layout
            // params from the list and is added explicitly below.
            View item = LayoutInflater.from(this).inflate(R.layout.banner_item, list, false);
            ((TextView) item.findViewById(R.id.banner_title)).setText(offer.getOfferTitle());
            // Picasso refuses an empty path, so an empty image is loaded as a missing one is.
            Picasso.with(this).load(TextUtils.isEmpty(offer.getOfferImage()) ? null : offer.getOfferImage()).placeholder(R.drawable.placeholder)
                    .into((ImageView) item.findViewById(R.id.banner_image));
            // Rows appear in the order of the offers list.
            list.addView(item);
        }
        findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
