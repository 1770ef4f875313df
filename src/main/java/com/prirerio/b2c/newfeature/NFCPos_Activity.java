/*
 * Shows the amount passed by NFCPayment_Activity and plays an animation on the tap-to-pay text
 * each time it is clicked; the back arrow finishes the activity. Only the amount extra is read,
 * and no payment step runs in this code.
 */
package com.prirerio.b2c.newfeature;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;

public class NFCPos_Activity extends AppCompatActivity {

    Toolbar toolbar;
    TextView amount, tap_to_pay;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcpos_);
        // As in NFCPayment_Activity, a VM policy with no detections replaces the active one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        amount = findViewById(R.id.amount);
        // The extra is displayed as received, after a fixed prefix and a space. If the extra were
        // absent, string concatenation would show the text null.
        amount.setText("\u20b9 " + getIntent().getStringExtra("amount"));
        tap_to_pay = findViewById(R.id.tap_to_pay);
        // The animation is loaded once and reused, so each click restarts the same anim_alpha
        // animation on tap_to_pay.
        animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_alpha);

        tap_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tap_to_pay.startAnimation(animation); 
            }
        });
        
        
        
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
