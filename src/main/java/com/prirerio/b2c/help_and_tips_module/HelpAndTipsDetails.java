/*
 * Shows one help tip from the intent extras set by HelpAndTipsAdapter: title, description and a
 * Picasso-loaded image. Tapping the image opens ImageZoomView with the same URL under "img_url". A
 * watch-video button appears only when the video extra is non-null and non-empty, and it opens
 * that string with ACTION_VIEW. The toolbar's back arrow finishes the screen, and the menu's
 * notification icon opens NotificationActivity.
 */
package com.prirerio.b2c.help_and_tips_module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.notifications.NotificationActivity;
import com.prirerio.b2c.utils.TouchImageView;
import com.squareup.picasso.Picasso;

public class HelpAndTipsDetails extends AppCompatActivity {
    Toolbar toolbar;

    String title,desc,image,video;
    LinearLayout btn_watch_video;
    TouchImageView img_help;
    TextView tv_title,tv_desc;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_tips_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The logo is set but disabled, and the title is hidden, so the toolbar shows only the
        // back arrow and menu items.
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

        // The views are looked up into locals. Only btn_watch_video is kept in a field, which its
        // click listener reads later.
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_desc = findViewById(R.id.tv_desc);
       ImageView img_help = findViewById(R.id.img_help);
        btn_watch_video=findViewById(R.id.btn_watch_video);
        // Any missing extra comes back null, so a missing title or description shows as empty
        // text.
        title = getIntent().getStringExtra("title");
        video=getIntent().getStringExtra("video");
        desc = getIntent().getStringExtra("desc");
        image = getIntent().getStringExtra("image");

        tv_title.setText(title);
        tv_desc.setText(desc);
        // The listener reads the image field when tapped, so it passes the same URL that was
        // loaded below.
        img_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpAndTipsDetails.this, ImageZoomView.class);
                intent.putExtra("img_url", image);
                startActivity(intent);
            }
          });



            Picasso.with(this).load(image).
                    placeholder(R.drawable.progress_animation).
                    error(R.drawable.placeholder).
                    into(img_help);



        // The null check comes first so length() is never called on null; both null and "" hide
        // the button.
        if(video==null){
            btn_watch_video.setVisibility(View.GONE);

        }else  if(video.length()==0){
            btn_watch_video.setVisibility(View.GONE);
        }else{
            btn_watch_video.setVisibility(View.VISIBLE);
        }

        // The click can only happen when the button is visible, which means video is non-empty
        // here.
        btn_watch_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               btn_watch_video.setVisibility(View.VISIBLE);
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(video));
                startActivity(intent);
      }
        });
}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        /*Inflate the menu; this adds items to the action bar if it is present.*/
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

    /*noinspection SimplifiableIfStatement*/
        if (id == R.id.toolbar_bpcl_icon) {
            return true;
        } else if (id == R.id.notification_icon) {
            startActivity(new Intent(HelpAndTipsDetails.this, NotificationActivity.class));
            return true;
                    }

        // Other ids, including the home button, go to the default handling.
        return super.onOptionsItemSelected(item);

    }
}
