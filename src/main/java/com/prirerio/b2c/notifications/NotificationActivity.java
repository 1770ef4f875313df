/*
 * Lists the notifications kept in SharedPreference under NOTIFICATION_LIST in a vertical
 * RecyclerView, reading them once, when the screen is created, and handing them to
 * NotificationAdapter.
 */
package com.prirerio.b2c.notifications;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.SharedPreference;

/**
 * The notifications received, as stored under NOTIFICATION_LIST.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the toolbar's up arrow; the listener below makes it close this screen rather than
        // navigate elsewhere.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        SharedPreference share = SharedPreference.getInstance(this);
        RecyclerView list = findViewById(R.id.notification_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NotificationAdapter(this, share.getnotificationlist(SharedPreference.NOTIFICATION_LIST)));
    }
}
