/*
 * Robolectric tests for the outlet locator fragment HomeFragmentNew, opened from the drawer of
 * MainActivity or from LocateUsActivity. setUp writes the radius, fuel type and one state with one
 * city into SharedPreference, grants fine location and gives the shadow LocationManager a last
 * known GPS fix. openFromDrawer then waits, in order, for the fragment in R.id.frame, its child
 * map fragment, the GoogleMap from getMapAsync and the first outlet pins, and stores all three in
 * fields. The tests drive the panels through click, clickRow, pick and tapPin and compare
 * outletPins, a sorted list of "lat,lng" strings of the untitled markers, with the expected
 * outlets.
 */
package com.prirerio.b2c.drawer_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.location.Address;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.android.gms.location.places.GeoDataApi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.StandIn;
import com.prirerio.b2c.dashboard.ViewRoFeedbackRating;
import com.prirerio.b2c.dashboard.statecity_bean.CityArray;
import com.prirerio.b2c.dashboard.statecity_bean.StateArray;
import com.prirerio.b2c.nlp_module.fragments.homechild.LocateUsActivity;
import com.prirerio.b2c.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Each test starts from the state setUp leaves; main, locator and map are filled only once
 * openFromDrawer or the LocateUs test has run.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {
    /**
     * Used only in setUp, as the latitude and longitude of the last known GPS location.
     */
    static final double LAT = 19.0760, LNG = 72.8777; // Mumbai
    MainActivity main;
    HomeFragmentNew locator;
    /**
     * Assigned inside the getMapAsync callback, so it stays null until that callback has run; the
     * waits below check it before outletPins touches it.
     */
    GoogleMap map;

    @Before
    public void setUp() throws Exception {
        // StandIn.setUp is called before any preference is written, so every value set below is
        // written after it.
        StandIn.setUp();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPreference share = SharedPreference.getInstance(app);
        // The radius is kept as the string "10", not as a number.
        share.setValue(SharedPreference.RADIUS, "10");
        // Petrol is the starting fuel; the fuel test switches to diesel and back to petrol before
        // it moves on.
        share.setValue(SharedPreference.SELECTED_FUEL_TYPE, "petrol");
        StateArray state = new StateArray();
        state.setStateId("27");
        state.setStateName("Maharashtra");
        state.setCityArray(new ArrayList<>(Arrays.asList(new CityArray("27", "2701", "Mumbai", "400001"))));
        // With this single state, position 1 of the state spinner is this state; the later asserts
        // show the city spinner holds one entry more than the state has cities.
        share.setStateList(SharedPreference.STATE_LIST, Arrays.asList(state));
        // The permission is granted before the location is set up, so the locator can read the
        // last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        // Afterwards getLastKnownLocation(GPS_PROVIDER) on the shadow manager returns this Mumbai
        // fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Opens the locator from the drawer and waits for the nearby outlets. */
    void openFromDrawer() throws Exception {
        main = StandIn.openDrawerEntry("Outlet locator");
        // The drawer entry places the fragment in R.id.frame later, so the test waits for it
        // instead of reading the frame at once.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        locator = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the locator starts its map 100 ms after its view
        // The map lives in a child fragment of the locator, which appears only after the delayed
        // start that the looper has just been advanced through.
        StandIn.idleUntil(() -> locator.getChildFragmentManager().findFragmentById(R.id.map) != null);
        ((SupportMapFragment) locator.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // The callback may not have run yet, and a map with no untitled marker means the outlets
        // are still loading, so both are waited for.
        StandIn.idleUntil(() -> map != null && outletPins().size() > 0);
    }

    /** The outlet pins (those without a title) by position. */
    List<String> outletPins() {
        // A TreeSet sorts the strings and drops duplicates, so expected lists follow string order,
        // not drawing order: "19.0176,72.8162" comes before "19.0178,72.8478", and two pins on one
        // spot count once.
        TreeSet<String> pins = new TreeSet<>();
        for (Marker m : map.getMarkers()) {
            // Markers with a title, such as the "You are here." pin, are left out; the coordinates
            // are joined with Double.toString, so 19.0176 becomes "19.0176".
            if (m.getTitle() == null) pins.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return new ArrayList<>(pins);
    }

    @Test
    public void nearbyOutletsAreDrawnAsPricePins() throws Exception {
        openFromDrawer();
        // The three outlets near the Mumbai fix, all for the petrol stored in setUp.
        assertEquals(Arrays.asList("19.0176,72.8162", "19.0178,72.8478", "19.1136,72.8697"), outletPins());
    }

    /** Clicks the view of this id in the locator, after letting the panels lay out. */
    void click(int id) {
        // The first idle lets pending layout and panel work finish, so the view exists and can
        // take the click; the second runs whatever the click posted.
        ShadowLooper.idleMainLooper();
        locator.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row of the panel's horizontal list that shows this text. */
    void clickRow(int listId, String text) throws Exception {
        RecyclerView list = locator.getView().findViewById(listId);
        // Waits until rows are attached and the adapter holds more than one item, since the list
        // fills after the panel opens.
        StandIn.idleUntil(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > 1);
        // Only attached children are searched, so a row scrolled out of view is not found and the
        // test fails below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txtView);
            if (label.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void fuelCategoryCheapestAndFacilitiesChangeThePins() throws Exception {
        openFromDrawer();
        click(R.id.layout_fueltype);
        click(R.id.diesel); // the Worli outlet sells no diesel
        // The Worli outlet at 19.0176 is gone and the other two remain.
        assertEquals(Arrays.asList("19.0178,72.8478", "19.1136,72.8697"), outletPins());
        click(R.id.petrol);
        // Clicking the fuel header a second time closes the panel before the category panel is
        // opened.
        click(R.id.layout_fueltype);

        click(R.id.layout_rocategory);
        clickRow(R.id.ro_category_horizontal_recycler_view, "COCO");
        // Of the three petrol outlets, only the one at 19.0178 belongs to the COCO category.
        assertEquals(Arrays.asList("19.0178,72.8478"), outletPins());

        click(R.id.layout_roradius);
        click(R.id.cheapest); // petrol at 103.90
        // The cheapest pick is not confined to the COCO pin: it returns 19.0176, which the
        // category filter had removed.
        assertEquals(Arrays.asList("19.0176,72.8162"), outletPins());

        click(R.id.layout_rofacilities);
        clickRow(R.id.horizontal_recycler_view, "ATM");
        click(R.id.btn_search_facilities);
        // The facility search for ATM leaves only the pin at 19.0178.
        assertEquals(Arrays.asList("19.0178,72.8478"), outletPins());
    }

    @Test
    public void stateAndCityShowTheOutletsOfThatCity() throws Exception {
        openFromDrawer();
        click(R.id.layout_rosearch);
        // Both spinners are read from the search panel that the click above opened.
        Spinner state = locator.getView().findViewById(R.id.state_et), city = locator.getView().findViewById(R.id.city_et);
        // setSelection fires the listener only after the looper runs, so the city list is waited
        // for below.
        state.setSelection(1);
        // One city plus the extra entry gives a count of 2.
        StandIn.idleUntil(() -> city.getCount() == 2);
        city.setSelection(1);
        // The city query adds a fourth outlet (19.0771,72.9986) to the three near the GPS fix, so
        // the test waits for all four.
        StandIn.idleUntil(() -> outletPins().size() == 4);
        assertEquals(Arrays.asList("19.0176,72.8162", "19.0178,72.8478", "19.0771,72.9986", "19.1136,72.8697"), outletPins());
    }

    /**
     * Builds a state with its cities, placed in a fresh ArrayList as setCityArray receives it.
     */
    static StateArray state(String id, String name, CityArray... cities) {
        StateArray state = new StateArray();
        state.setStateId(id);
        state.setStateName(name);
        state.setCityArray(new ArrayList<>(Arrays.asList(cities)));
        return state;
    }

    /** Picks the spinner's entry at this position, as one selection of the user. */
    static void pick(Spinner spinner, int position) {
        // Calls the listener directly and synchronously, with a null view and the position also as
        // id; the spinner's own selected position does not change, so picking the same position
        // again still counts as a new selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** Taps the outlet pin at this latitude. */
    void tapPin(double latitude) {
        for (Marker m : map.getMarkers()) {
            // Latitudes are compared with ==, so the argument must be the exact double used by the
            // pin; every untitled marker at that latitude is clicked.
            if (m.getTitle() == null && m.getPosition().latitude == latitude) map.clickMarker(m);
        }
        // Runs the work the marker click posted, such as opening the outlet panel.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aStatePickedAgainKeepsItsCitiesAndAnOutletWithPricesOpensBesideOneWithout() throws Exception {
        // Replaces setUp's one-state list with two states before openFromDrawer runs.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).setStateList(SharedPreference.STATE_LIST, Arrays.asList(
                state("27", "Maharashtra", new CityArray("27", "2701", "Mumbai", "400001"), new CityArray("27", "2703", "Nagpur", "440001")),
                state("29", "Karnataka", new CityArray("29", "2901", "Bengaluru", "560001"))));
        openFromDrawer();
        click(R.id.layout_rosearch);
        Spinner state = locator.getView().findViewById(R.id.state_et), city = locator.getView().findViewById(R.id.city_et);
        pick(state, 1); // Maharashtra
        // Two cities plus the extra entry give 3.
        assertEquals(3, city.getCount());
        pick(state, 2); // Karnataka
        // Karnataka has one city, so the count drops to 2.
        assertEquals(2, city.getCount());
        pick(state, 1);
        // Picking Maharashtra again brings back its 3 entries, so the city list is rebuilt for the
        // state picked, not left as Karnataka's.
        assertEquals(3, city.getCount());

        pick(city, 2); // Nagpur: Sitabuldi has prices, Kamptee Road (drawn last) has none
        StandIn.idleUntil(() -> outletPins().size() == 2);
        // Both Nagpur outlets, in string order; the one that has prices sorts first.
        assertEquals(Arrays.asList("21.1458,79.0882", "21.1767,79.0949"), outletPins());
        tapPin(21.1458);
        TextView name = locator.getView().findViewById(R.id.tv_station_name);
        // When tv_station_name is not in the view, the outlet name is expected in the latest toast
        // instead.
        assertEquals("Sitabuldi Fuels", name == null ? ShadowToast.getTextOfLatestToast() : name.getText().toString());

        click(R.id.layout_roradius);
        click(R.id.cheapest);
        // Cheapest keeps only the outlet that has prices and drops the one without.
        assertEquals(Arrays.asList("21.1458,79.0882"), outletPins());
    }

    @Test
    public void errorAnswersToTheCityQueryAndToARatingLeaveTheLocatorWorking() throws Exception {
        openFromDrawer();
        click(R.id.layout_rosearch);
        Spinner state = locator.getView().findViewById(R.id.state_et), city = locator.getView().findViewById(R.id.city_et);
        pick(state, 1);
        // The removed element is kept so the finally block can put it back.
        JsonElement outlets = StandIn.server.data.remove("outlets"); // the backend's outlets are gone: it answers 500
        // StandIn.server is a static field, so the finally restores its outlets even when an
        // assertion fails.
        try {
            pick(city, 1); // Mumbai
            ProgressBar loading = locator.getView().findViewById(R.id.ProgressBar);
            // A hidden progress bar shows that the failed city query has finished loading and did
            // not leave the locator stuck.
            StandIn.idleUntil(() -> loading.getVisibility() == View.GONE);

            // The Andheri pin from the first load is still drawn after the failed query, so it can
            // still be tapped.
            tapPin(19.1136);
            ((RatingBar) locator.getView().findViewById(R.id.ratingBar_default)).setRating(4);
            ((EditText) locator.getView().findViewById(R.id.et_ro_feedback_txt)).setText("Quick and clean");
            click(R.id.ll_submit_btn);
            // The rating request gets an error answer too, and the locator reports it with this
            // toast.
            StandIn.idleUntil(() -> "No Response".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server.data.add("outlets", outlets);
        }
    }

    @Test
    public void aFacilityChosenBeforeIsDroppedWhenTappedInTheReopenedPanel() throws Exception {
        openFromDrawer();
        click(R.id.layout_rosearch);
        click(R.id.layout_rofacilities);
        clickRow(R.id.horizontal_recycler_view, "ATM");
        // The first click closes the facilities panel.
        click(R.id.layout_rofacilities); // closed during a search: the choice is kept
        // The second click opens it again with ATM still chosen.
        click(R.id.layout_rofacilities);
        clickRow(R.id.horizontal_recycler_view, "ATM");
        // Tapping the chosen ATM row again clears the choice, leaving strname empty.
        assertEquals("", locator.strname);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theSearchHeaderShowsBothPlacesAndTheCollapsedOneKeepsOneHeightFrameAfterFrame() throws Exception {
        ShadowView.setUseRealViewAnimations(true); // the field's animation steps with the frames drawn below
        try {
            openFromDrawer();
            click(R.id.layout_rosearch);
            AutoCompleteTextView pickUp = locator.getView().findViewById(R.id.edit_pick_up_location);
            AutoCompleteTextView drop = locator.getView().findViewById(R.id.edit_drop_location);
            // Both the pick-up and the drop fields are laid out with a real height.
            assertTrue(pickUp.getHeight() > 0 && drop.getHeight() > 0);
            // The drop field's current animation, which the loop steps by hand.
            Animation collapse = drop.getAnimation();
            List<Integer> heights = new ArrayList<>();
            // Four frames, each one stepping the animation, running 16 ms of the looper and
            // recording the laid-out height.
            for (int frame = 0; frame < 4; frame++) {
                collapse.getTransformation(SystemClock.uptimeMillis(), new Transformation()); // the frame draws the field
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // and lays it out
                heights.add(drop.getHeight());
            }
            // Every frame must give the height of the first frame, so the collapsed field does not
            // change size while it animates.
            assertEquals(Collections.nCopies(4, heights.get(0)), heights);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /**
     * An Address with one address line and coordinates, in the shape the shadow geocoder hands
     * back.
     */
    static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /** Types into the place field and picks the suggestion at this position. */
    void pick(AutoCompleteTextView field, String text, int position) throws Exception {
        // Typing starts the suggestion lookup; both registered places come back, so the adapter is
        // waited on until it holds 2.
        field.setText(text);
        StandIn.idleUntil(() -> field.getAdapter().getCount() == 2);
        // Calls the item-click listener directly with a null parent and view and id 0; only the
        // position is used to choose the suggestion.
        field.getOnItemClickListener().onItemClick(null, null, position, 0);
    }

    @Test
    public void tripFromPickUpToDropListsOutletsOnTheWayAndDrawsTheRoute() throws Exception {
        openFromDrawer();
        click(R.id.layout_rosearch);
        // The shadow geocoder returns both places for any query, so each field sees the same two
        // suggestions: position 0 is Bandra and position 1 is Shivajinagar.
        shadowOf(GeoDataApi.geocoder(main)).setFromLocation(Arrays.asList(
                place("Bandra Kurla Complex, Mumbai", 19.0660, 72.8680), place("Shivajinagar, Pune", 18.5300, 73.8470)));
        pick(locator.getView().findViewById(R.id.edit_pick_up_location), "Bandra", 0);
        // The drop place is chosen only after the pick-up coordinates are set, so the trip has
        // both ends.
        StandIn.idleUntil(() -> locator.latLongSourcePlaceAPI != null);
        pick(locator.getView().findViewById(R.id.edit_drop_location), "Shivajinagar", 1);

        // A polyline shows that the directions answer has arrived and the route is drawn.
        StandIn.idleUntil(() -> map.getPolylines().size() > 0);
        assertEquals(Arrays.asList("18.5204,73.8567", "18.7546,73.4062"), outletPins()); // Pune, Lonavala
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route starts at the pick-up suggestion's coordinates and ends at the drop
        // suggestion's.
        assertEquals(new LatLng(19.0660, 72.8680), route.get(0));
        assertEquals(new LatLng(18.5300, 73.8470), route.get(route.size() - 1));
    }

    @Test
    public void aTripWhoseRouteCannotBeHadStillOpensTheRadiusPanel() throws Exception {
        openFromDrawer();
        click(R.id.layout_rosearch);
        shadowOf(GeoDataApi.geocoder(main)).setFromLocation(Arrays.asList(
                place("Bandra Kurla Complex, Mumbai", 19.0660, 72.8680), place("Shivajinagar, Pune", 18.5300, 73.8470)));
        // The old value is saved so the finally block can restore it for the other tests.
        String maps = System.getProperty("maps.base.url");
        System.setProperty("maps.base.url", maps + "gone/"); // the directions service answers "not found"
        try {
            pick(locator.getView().findViewById(R.id.edit_pick_up_location), "Bandra", 0);
            StandIn.idleUntil(() -> locator.latLongSourcePlaceAPI != null);
            pick(locator.getView().findViewById(R.id.edit_drop_location), "Shivajinagar", 1);
            StandIn.idleUntil(() -> outletPins().size() == 2 // the route was tried when its "You are here." pin is drawn
                    && map.getMarkers().stream().anyMatch(m -> "You are here.".equals(m.getTitle())));
        } finally {
            // Restored before the asserts, so later tests use the working directions URL.
            System.setProperty("maps.base.url", maps);
        }
        // No route is drawn, yet the outlets on the trip are still shown.
        assertEquals(0, map.getPolylines().size());
        click(R.id.layout_roradius);
        // The radius panel opens even though the route failed.
        assertTrue(locator.getView().findViewById(R.id.search_radius) != null);
        // The same two outlets as the successful trip, so the outlets were listed without a route.
        assertEquals(Arrays.asList("18.5204,73.8567", "18.7546,73.4062"), outletPins());
    }

    @Test
    public void outletPanelSendsRatingAndFeedbackButRefusesAnEmptyFeedback() throws Exception {
        openFromDrawer();
        // Taps the Andheri pin in the same way as tapPin.
        for (Marker m : map.getMarkers()) {
            if (m.getTitle() == null && m.getPosition().latitude == 19.1136) map.clickMarker(m);
        }
        ShadowLooper.idleMainLooper();
        View panel = locator.getView();
        assertEquals("Andheri Highway Fuels", ((TextView) panel.findViewById(R.id.tv_station_name)).getText().toString());
        // The diesel price is shown with the rupee sign and two decimals.
        assertEquals("₹92.10", ((TextView) panel.findViewById(R.id.tv_dieselprice)).getText().toString());

        ((RatingBar) panel.findViewById(R.id.ratingBar_default)).setRating(4);
        // A rating with no feedback text is refused with the toast below.
        click(R.id.ll_submit_btn);
        assertEquals("Enter Feedback", ShadowToast.getTextOfLatestToast());

        ((EditText) panel.findViewById(R.id.et_ro_feedback_txt)).setText("Quick and clean");
        click(R.id.ll_submit_btn);
        // The submission goes to the server, so the thank-you toast is waited for.
        StandIn.idleUntil(() -> "Thank you for rating Andheri Highway Fuels".equals(ShadowToast.getTextOfLatestToast()));

        click(R.id.view_all_rate_review);
        // The intent that the "view all" click started, read from the shadow activity.
        Intent reviews = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewRoFeedbackRating.class.getName(), reviews.getComponent().getClassName());
        // The review screen is built from that intent, so it receives the extras the locator set.
        ViewRoFeedbackRating page = Robolectric.buildActivity(ViewRoFeedbackRating.class, reviews).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview_reviews)).getLastLoadedUrl();
        // The page is fetched with OkHttp from the URL the WebView was last given, and its HTML is
        // checked directly.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The HTML must hold the outlet name with the 4.0/5 rating just given, plus the feedback
        // text.
        assertTrue(html, html.contains("<b>Andheri Highway Fuels</b> 4.0/5") && html.contains("Quick and clean"));
    }

    @Test
    public void locateUsOpensTheSameLocator() throws Exception {
        // LocateUsActivity puts the same fragment in R.id.locate_us_frame instead of R.id.frame.
        LocateUsActivity locateUs = Robolectric.buildActivity(LocateUsActivity.class).setup().get();
        // Advances the same 100 ms delay before the map starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        locator = (HomeFragmentNew) locateUs.getSupportFragmentManager().findFragmentById(R.id.locate_us_frame);
        ((SupportMapFragment) locator.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // The same three nearby outlets appear as when the locator is opened from the drawer.
        StandIn.idleUntil(() -> map != null && outletPins().size() == 3);
    }
}
