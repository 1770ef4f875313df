/*
 * Puts the outlet locator fragment into this screen's frame and passes on to it what reaches the
 * activity: facility picks through getSelectedFacilities, and permission results. Both go to the
 * one HomeFragmentNew created in onCreate.
 */
package com.prirerio.b2c.nlp_module.fragments.homechild;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prirerio.b2c.R;
import com.prirerio.b2c.drawer_fragments.HomeFragmentNew;

import java.util.ArrayList;

/**
 * Home's "Locate us": the outlet locator, HomeFragmentNew, under a toolbar.
 */
public class LocateUsActivity extends AppCompatActivity {
    /** The locator's facility selection. */
    public static ArrayList<String> selectedFacilitiesNames = HomeFragmentNew.selectedFacilitiesNames;
    /**
     * Set only in onCreate, and both relay methods use it, so neither may run before onCreate.
     */
    HomeFragmentNew locator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_us);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        locator = new HomeFragmentNew();
        // replace leaves this locator as the frame's only fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.locate_us_frame, locator).commit();
    }

    public void getSelectedFacilities(String strname) {
        locator.getSelectedFacilities(strname);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on after the activity's own handling, so the locator also learns the permission
        // outcome.
        locator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
