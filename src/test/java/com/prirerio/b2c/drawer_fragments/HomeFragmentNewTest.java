package com.prirerio.b2c.drawer_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.dashboard.statecity_bean.CityArray;
import com.prirerio.b2c.dashboard.statecity_bean.StateArray;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {
    static final double LAT = 19.0760, LNG = 72.8777; // Mumbai
    MainActivity main;
    HomeFragmentNew locator;
    GoogleMap map;

    @Before
    public void setUp() throws Exception {
        StandIn.setUp();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPreference share = SharedPreference.getInstance(app);
        share.setValue(SharedPreference.RADIUS, "10");
        share.setValue(SharedPreference.SELECTED_FUEL_TYPE, "petrol");
        StateArray state = new StateArray();
        state.setStateId("27");
        state.setStateName("Maharashtra");
        state.setCityArray(new ArrayList<>(Arrays.asList(new CityArray("27", "2701", "Mumbai", "400001"))));
        share.setStateList(SharedPreference.STATE_LIST, Arrays.asList(state));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Opens the locator from the drawer and waits for the nearby outlets. */
    void openFromDrawer() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        locator = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the locator starts its map 100 ms after its view
        StandIn.idleUntil(() -> locator.getChildFragmentManager().findFragmentById(R.id.map) != null);
        ((SupportMapFragment) locator.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        StandIn.idleUntil(() -> map != null && outletPins().size() > 0);
    }

    /** The outlet pins (those without a title) by position. */
    List<String> outletPins() {
        TreeSet<String> pins = new TreeSet<>();
        for (Marker m : map.getMarkers()) {
            if (m.getTitle() == null) pins.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return new ArrayList<>(pins);
    }

    @Test
    public void nearbyOutletsAreDrawnAsPricePins() throws Exception {
        openFromDrawer();
        assertEquals(Arrays.asList("19.0176,72.8162", "19.0178,72.8478", "19.1136,72.8697"), outletPins());
    }
}
