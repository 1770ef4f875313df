/*
 * Hosts the app's screens as fragments in one frame, switched from a navigation drawer. onCreate
 * makes the toolbar the action bar, ties the drawer toggle to it, fills the drawer list from a
 * string array and shows the dashboard on first launch. Each tap maps the position to a new
 * fragment, replaces the frame's content and closes the drawer. Permission results are passed on
 * to whichever fragment is in the frame.
 */
package com.prirerio.b2c;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.prirerio.b2c.drawer_fragments.DashBoardNLPFragment;
import com.prirerio.b2c.drawer_fragments.HomeFragmentNew;
import com.prirerio.b2c.drawer_fragments.LoyaltyFragment;
import com.prirerio.b2c.drawer_fragments.OfferZoneFragment;
import com.prirerio.b2c.drawer_fragments.OtherServicesFragment;
import com.prirerio.b2c.help_and_tips_module.HelpAndTipsFragment;
import com.prirerio.b2c.mpin.ChangeMpin;
import com.prirerio.b2c.nlp_module.fragments.Dashboard;
import com.prirerio.b2c.notifications.NotificationActivity;

/**
 * The app's main screen: its toolbar is the action bar, the navigation drawer lists the screens,
 * and the chosen one is shown in the container frame.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public and static, and set in each onCreate, so it refers to the toolbar of the most
     * recently created instance.
     */
    public static Toolbar toolbar_main;
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar_main = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar_main,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState draws the toggle icon to match the drawer's current open or closed state;
        // without it the icon may not show until the drawer moves.
        toggle.syncState();

        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFragment(drawerFragment(position));
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        // On recreation the fragment manager restores the frame's fragment by itself, so the
        // dashboard is only added on first creation.
        if (savedInstanceState == null) {
            showFragment(new Dashboard());
        }
    }

    /** The drawer entry at this position, in the order of R.array.drawer_items. */
    Fragment drawerFragment(int position) {
        // Cases must stay in step with the entries of R.array.drawer_items. A position with no
        // case returns null, and the current screen stays.
        switch (position) {
            case 0:
                return new HomeFragmentNew();
            case 1:
                return new OfferZoneFragment();
            case 2:
                return new OtherServicesFragment();
            case 3:
                return new HelpAndTipsFragment();
            case 4:
                return new ChangeMpin();
            case 5:
                return new DashBoardNLPFragment();
            case 6:
                return new LoyaltyFragment();
            default:
                return null;
        }
    }

    void showFragment(Fragment fragment) {
        if (fragment != null) {
            // replace removes whatever is in the frame, and no back stack entry is added, so Back
            // leaves the activity rather than returning to the previous screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification_icon) {
            startActivity(new Intent(this, NotificationActivity.class));
            // true marks the tap as handled; other items fall through to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment currently in the frame receives the result, so a request made by a
        // fragment that has since been replaced gets no answer.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
