/*
 * Screen that hosts UpdateBalanceTransferFragment and BalanceTransferHistoryFragment in two
 * frames, under a toolbar whose back arrow finishes the activity.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.fragments.BalanceTransferHistoryFragment;
import com.prirerio.b2c.nlp_module.fragments.UpdateBalanceTransferFragment;

/**
 * Balance transfer: the transfer form and, below it, the transfer history.
 */
public class BalanceTransferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden; only the toolbar and its back arrow are set up
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After re-creation the fragment manager restores both fragments itself, and adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            // A single transaction fills both frames, so they appear together.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.balance_transfer_frame, new UpdateBalanceTransferFragment())
                    .replace(R.id.balance_history_frame, new BalanceTransferHistoryFragment())
                    .commit();
        }
    }
}
