/*
 * Shows one image full screen with no title bar, taken either from a "path" extra, which is parsed
 * as a URI and set on the view directly, or from a "url" extra, which Picasso downloads and shows
 * with a placeholder drawable if loading fails. Tapping the cross icon or pressing back closes the
 * activity.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.prirerio.b2c.R;
import com.squareup.picasso.Picasso;

public class Activity_FullscreenImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature and flags must be set before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.preview);

        ImageView iv_cross = (ImageView) findViewById(R.id.iv_cross);
        iv_cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.iv_preview_image);
        // Left empty unless a "url" extra is read, so the Picasso load below is skipped when a
        // "path" was given or when neither extra is present.
        String url = "";
        Intent i = getIntent();
        Uri imageUri = null;
        // A local "path" takes precedence over a remote "url"
        if (i.hasExtra("path")) {
            imageUri = Uri.parse(i.getStringExtra("path"));
        } else {
            if (i.hasExtra("url")) {
                url = i.getStringExtra("url");
            }
        }
        // Shows the local image at once and on the main thread, with no placeholder or error
        // fallback.
        if(imageUri!=null)
        imageView.setImageURI(imageUri);

        if (!url.equalsIgnoreCase("")) {

            Picasso.with(this)
                    .load(url)
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }


    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
