/*
 * Screen for one offer, filled from the title, desc, image and video extras of the intent that
 * opens it. The picture loads through Picasso and opens full-size in ImageZoomView when tapped;
 * the watch video button appears only for a non-empty video and hands it to whichever app can view
 * that URI. The toolbar's back arrow finishes the screen, and the menu's notification item opens
 * NotificationActivity.
 */
package com.prirerio.b2c.offers_zone_module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.help_and_tips_module.ImageZoomView;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.squareup.picasso.Picasso;

public class OfferDetail extends AppCompatActivity{

    String title,video,desc,image;
    Toolbar toolbar;
    TextView offer_title,offer_desc;
    ImageView offer_img;
    LinearLayout btn_watch_video;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar calls below, which return null until a toolbar
        // has been set as the action bar.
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

        LinearLayout back_arrow = (LinearLayout) findViewById(R.id.back_arrow_blue);
        offer_title = (TextView) findViewById(R.id.offer_title);
        offer_desc = (TextView) findViewById(R.id.offer_desc);
        offer_img = (ImageView) findViewById(R.id.offer_img);
        btn_watch_video = (LinearLayout) findViewById(R.id.btn_watch_video);
        // Each extra is null if the caller left it out, and setText(null) then shows an empty
        // field.
        title = getIntent().getStringExtra("title");
        video = getIntent().getStringExtra("video");
        desc = getIntent().getStringExtra("desc");
        image = getIntent().getStringExtra("image");

        offer_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent zoomIntent = new Intent(OfferDetail.this, ImageZoomView.class);
                // The raw extra is passed on, so ImageZoomView may receive null or an empty
                // string.
                zoomIntent.putExtra("img_url", image);
                startActivity(zoomIntent);
            }
        });

        offer_title.setText(title);
        offer_desc.setText(desc);
        // Picasso refuses an empty path, so an empty image is loaded as a missing one is.
        Picasso.with(this).load(TextUtils.isEmpty(image) ? null : image).placeholder(R.drawable.progress_animation).error(R.drawable.placeholder).into(offer_img);


        // Null and empty video both hide the button, so its click handler only runs when there is
        // text to parse.
        if (video == null) {
            btn_watch_video.setVisibility(View.GONE);
        } else if (video.length() == 0) {
            btn_watch_video.setVisibility(View.GONE);
        } else {
            btn_watch_video.setVisibility(View.VISIBLE);
        }

        btn_watch_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_watch_video.setVisibility(View.VISIBLE);
                // Uri.parse accepts any string; if no installed app handles the resulting URI,
                // startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(video)));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This item is consumed with no action, so the click does not reach the default handling.
        if (id == R.id.toolbar_bpcl_icon)
        {
            return true;
        }
        else if (id == R.id.notification_icon)
        {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            return true;
        }
        // Anything else, such as the home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
