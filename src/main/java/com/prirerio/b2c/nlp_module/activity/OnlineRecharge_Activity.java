/*
 * Hosts RechargeNowFragment and RechargeHistoryFragment in two frames, under a toolbar whose back
 * arrow finishes the screen.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.fragments.RechargeHistoryFragment;
import com.prirerio.b2c.nlp_module.fragments.RechargeNowFragment;

/**
 * Online recharge: RechargeNowFragment above RechargeHistoryFragment. Activity results pass on (super) to the
 * fragment that asked, so the payment gateway's answer (request 7281) reaches RechargeNowFragment.
 */
public class OnlineRecharge_Activity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_recharge);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // On re-creation the fragment manager restores both fragments; without this check each
        // rotation would add another pair.
        if (savedInstanceState == null) {
            // add, rather than replace, puts each fragment into its still-empty frame, and both go
            // in one transaction.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.recharge_now_frame, new RechargeNowFragment())
                    .add(R.id.recharge_history_frame, new RechargeHistoryFragment())
                    .commit();
        }
    }
}
