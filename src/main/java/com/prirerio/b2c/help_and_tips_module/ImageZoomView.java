/*
 * Full-screen viewer that loads the "img_url" extra into a TouchImageView with Picasso, showing
 * the progress drawable, then the placeholder on failure; the close button finishes the activity.
 */
package com.prirerio.b2c.help_and_tips_module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.TouchImageView;
import com.squareup.picasso.Picasso;

public class ImageZoomView extends AppCompatActivity {

    ImageView btnClose;
    TouchImageView imgDisplay;
    /**
     * The "" default is overwritten in onCreate, and getStringExtra returns null when the extra is
     * absent.
     */
    String img_url="";




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_full_screen_image);

        btnClose = (ImageView) findViewById(R.id.btnClose);
        imgDisplay = (TouchImageView) findViewById(R.id.imgDisplay);
        // The value may be null or empty here; the load below turns both into a null path.
        img_url=getIntent().getStringExtra("img_url");


        // Picasso refuses an empty path, so an empty URL is loaded as a missing one is.
        Picasso.with(this).load(TextUtils.isEmpty(img_url) ? null : img_url).
                placeholder(R.drawable.progress_animation).
                error(R.drawable.placeholder).
                into(imgDisplay);



        // finish returns to whichever screen launched the viewer.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }



}
