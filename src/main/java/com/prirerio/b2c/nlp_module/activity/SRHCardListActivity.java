/*
 * Hosts PrimaryCardFragment and AddOnCardFragment in their two frames, added once, under a toolbar
 * whose back arrow finishes the activity.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.fragments.AddOnCardFragment;
import com.prirerio.b2c.nlp_module.fragments.PrimaryCardFragment;

/**
 * Card status: the primary card above, the add-on cards below.
 */
public class SRHCardListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srh_card_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs only on first creation; after a rotation the restored fragments are kept instead of
        // being swapped for fresh ones.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.primary_card_frame, new PrimaryCardFragment())
                    .replace(R.id.add_on_card_frame, new AddOnCardFragment())
                    .commit();
        }
    }
}
