/*
 * Static screen: inflates the Bharat gas layout, titles the toolbar and makes its back arrow
 * finish the activity; it loads no data and keeps no state.
 */
package com.prirerio.b2c.other_services_module.bharat_gas;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;

/**
 * The Bharat gas tile's screen: its toolbar with the title and a way back.
 */
public class OtherServicesBharatGasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherservices_bharat_gas);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set only after setSupportActionBar, because getSupportActionBar returns
        // null until a toolbar is installed.
        getSupportActionBar().setTitle(R.string.bharat_gas);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_blue));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
