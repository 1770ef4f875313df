/*
 * Shows fuel outlets as price pins on a map around the device. The user can narrow them by fuel
 * type, outlet category, radius or cheapest price, facilities, a state and city pick, or a
 * source-to-destination trip. Once the map is ready, a fused location client is built; its fix
 * sets srcLat/srcLong and starts a radius request whose result is cached in SharedPreference.
 * Every filter ends in drawMarkerList, steered by the shared is_Ro_*_Selected flags, which
 * setToDefaultUI clears. A marker tap opens retailOutletDetails, which draws a route through
 * FetchUrl and ParserTask and sends rate-limited feedback. Handlers touching mMap assume
 * onMapReady has already run.
 */
package com.prirerio.b2c.drawer_fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirerio.b2c.BannerActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.dashboard.DataParser;
import com.prirerio.b2c.dashboard.SendRoFeedbackRatingResponse;
import com.prirerio.b2c.dashboard.ViewRoFeedbackRating;
import com.prirerio.b2c.dashboard.adapters.FacilitiesAdapter;
import com.prirerio.b2c.dashboard.adapters.PlaceArrayAdapter;
import com.prirerio.b2c.dashboard.makemytrip_response.MakeMyTripResponse;
import com.prirerio.b2c.dashboard.ro_facilities_data.GetFacilitiesResponse;
import com.prirerio.b2c.dashboard.ro_facilities_data.OutlateService;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.OutletByRadiusResponse;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.ProductList;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.RoDetail;
import com.prirerio.b2c.dashboard.state_city_ro_response.GetStateCityRoResponse;
import com.prirerio.b2c.dashboard.statecity_bean.CityArray;
import com.prirerio.b2c.dashboard.statecity_bean.StateArray;
import com.prirerio.b2c.dashboardApioutletResponse.ServiceArray;
import com.prirerio.b2c.offers_zone_module.GetOffersResponse;
import com.prirerio.b2c.offers_zone_module.OfferArrayBean;
import com.prirerio.b2c.retrofit.ApiClient;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.search_func.WizardPagerAdapter;
import com.prirerio.b2c.utils.Const;
import com.prirerio.b2c.utils.DialogUtility;
import com.prirerio.b2c.utils.GPSTracker;
import com.prirerio.b2c.utils.NetworkUtility;
import com.prirerio.b2c.utils.SharedPreference;
import com.prirerio.b2c.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentNew extends Fragment implements OnMapReadyCallback, View.OnClickListener,
		GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,LocationListener {
	/**
	 * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult acts
	 * only on this code.
	 */
	public static final int MY_PERMISSIONS_REQUEST_LOCATION = 0;
	/**
	 * Status tags for drawMarkerList. The radius tag makes it read the cached radius list instead
	 * of its argument. The source-destination and facilities tags draw the given list. The
	 * category tag draws the given list after an extra current-location pin.
	 */
	public static final String TAG_SEARCH_RO_BY_RADIUS="search_ro_by_radius";
	public static final String TAG_SEARCH_RO_BY_SOURCE_DESTINATION="search_ro_by_source_destination";
	public static final String TAG_SEARCH_RO_BY_FACILITIES="search_ro_by_facilities";
	public static final String TAG_SEARCH_BY_CATEGORY="search_by_category";
	/**
	 * Title and snippet texts for the pins drawn by drawCurrentLocationMarker. The pin text also
	 * picks the icon, so DESTINATION_PIN_TEXT and SOURCE_PIN_TEXT must stay distinct from
	 * CUREENT_PIN_TEXT.
	 */
	public static final String SOURCE_LOCATION_DETAIL = "Your Source.";
	public static final String DESTINATION_LOCATION_DETAIL = "Your Destination.";
	public static final String SOURCE_PIN_TEXT = "Source Station";
	public static final String DESTINATION_PIN_TEXT = "Destination Station";
	public static final String CUREENT_PIN_TEXT = "Your Location";
	public static final String CURRENT_LOCATION_DETAIL = "You are here.";
	/**
	 * Time in ms of the first radius request; 0 means none was made yet. drawRoFromRadius sets it
	 * once and measures every later call against it.
	 */
	double timestampToCall=0;
	ProgressDialog progressDialog;
	ApiInterface apiService;
	SharedPreference share;
	/**
	 * Set by the two autocomplete listeners before a place lookup, so the shared
	 * mUpdatePlaceDetailsCallback knows whether the result is the source or the destination.
	 */
	boolean isSource,isDestination;
	/**
	 * Radius in km chosen on the seek bar, never below 2. It reaches the server only after
	 * search_radius writes it to SharedPreference.RADIUS.
	 */
	int radius=10;
	/**
	 * Client for fused location updates, built in buildGoogleApiClient. It is distinct from the
	 * Places client held in the field named GoogleApiClient.
	 */
	GoogleApiClient mGoogleApiClient;
	Location mLastLocation;
	/**
	 * Holds whichever marker was added last, either a location pin or an outlet pin, because
	 * drawCurrentLocationMarker and drawMarkerList both assign it. onLocationChanged removes it.
	 */
	Marker mCurrLocationMarker;
	LocationRequest mLocationRequest;
	/**
	 * Null until onMapReady. Most click handlers call it directly and so rely on the map having
	 * arrived.
	 */
	private GoogleMap mMap;
	SlidingUpPanelLayout mLayout;
	/**
	 * Facility names selected in the facilities panel. The list is static, so every instance
	 * shares it, and it is cleared whenever another tab opens.
	 */
	public static ArrayList<String> selectedFacilitiesNames=new ArrayList<String>();
	ImageButton current_location_btn,refresh_btn,direction_btn;
	LinearLayout layout_fueltype,layout_roradius,layout_rofacilities,inflatorView,layout_rocategory,layout_rosearch;
	ViewPager viewPager;
	ImageView iv_froward,iv_back,btn_cancel_pick_up_location,btn_cancel_drop_up_location,iv_cancel_city,iv_cancel_state,iv_cancel_outlet;
	AutoCompleteTextView edit_drop_location,edit_pick_up_location;
	/**
	 * 1-based position of the search header pager, kept in step with the arrows: 1 hides the back
	 * arrow and 3 hides the forward arrow.
	 */
	int searchHeaderViewPagerPos=1;
	/**
	 * True once a trip or state-city search returned outlets. While the search tab is active, it
	 * decides whether searchedROLists or the radius list is redrawn. setToDefaultUI clears it.
	 */
	boolean is_Search_Functionality=false;
	/**
	 * Which bottom tab is active. Opening a tab sets its flag and clears the others, except
	 * is_Ro_Search_Selected, which stays on so that filters act on the searched outlets.
	 * setToDefaultUI clears all of them.
	 */
	boolean is_Fuel_Type_Selected=false,is_Ro_Category_Selected=false,is_Ro_Search_Selected=false;
	boolean is_Ro_Radius_Selected=false,is_Ro_Facilities_Selected=false;
	View view_Fuel_Type,layout_diesel,layout_petrol,layout_speed,layout_hi_speed,layout_speed97;
	Spinner state_et,city_et,outlet_et;
	CheckBox cheapest,nearest;
	/**
	 * True while the radius panel is in cheapest mode. Fuel-type changes then rerun
	 * getCheapestValue instead of the plain radius redraw.
	 */
	boolean isCheapestSearched=false;

	/**
	 * Fuel-type underline indicators and rows, bound each time the fuel panel is inflated;
	 * setSelectedFuelType needs them bound.
	 */
	View view_petrol,view_diesel,view_speed,view_hi_speed,view_speed_97;
	LinearLayout ll_petrol,ll_diesel,ll_speed,ll_hi_speed,ll_speed_97;
	View view_Ro_Category;
	private RecyclerView ro_category_horizontal_recycler_view;
	private RoCategoryHorizontalAdapter roCategoryHorizontalAdapter;
	/**
	 * Index of the highlighted category row. 0 is "All", which matches the reset done when other
	 * tabs open.
	 */
	int selected_row_index=0;
	View view_Ro_Search;
	View view_Ro_Radius;
	View view_Ro_Facilities;
	private ArrayList<String> RoCategoryList;
	/**
	 * True while the search header is open through the search tab; the next tap on the search tab
	 * takes the closing branch.
	 */
	boolean flag=false;
	SeekBar mSeekBar;
	TextView seekbar_progress;
	Button search_radius;
	/**
	 * Whether the last drawMarkerList pass found price data. When it is false, the cheapest filter
	 * refuses to run and the fuel options show a toast.
	 */
	public boolean isPriceAvailable=true;
	LinearLayoutManager horizontalLayoutManagaer;
	RecyclerView ro_search_horizontal_recycler_view;
	TextView rate_tv;
	EditText et_ro_feedback_txt;
	FacilitiesAdapter facilitiesAdapter;
	RecyclerView horizontal_recycler_view;
	ArrayList<OutlateService> facilitiesList;
	Button btn_search_facilities;
	ImageView slideup_img;
	LinearLayout tabs_layout;
	double googleMapdestLat=0,googleMapdestLong=0;
	boolean IS_FEEDBACK_SUBMITTED=false;
	String roFeedbackTxt="",roRatingTxt="",strname="";
	ProgressBar progressBar;
	/**
	 * Device coordinates, 0 until a fix arrives. onConnected and the camera listener set them;
	 * getRoByRadius treats 0 as no fix.
	 */
	double desLat = 0,desLong = 0,srcLat = 0,srcLong = 0;
	HashMap<String,LinkedList<CityArray>> stateCityHashList=new HashMap<String, LinkedList<CityArray>>();
	/**
	 * Device location from the last update, plus the source and destination chosen through Places
	 * autocomplete. The direction button and the trip pins need both place values to be non-null.
	 */
	LatLng lastLocationlatLong = null,latLongSourcePlaceAPI=null,latLongDestinationPlaceAPI=null;
	ArrayList<String> ro_name=new ArrayList<>();
	/**
	 * Markers added in the current drawMarkerList iteration. They are used to fit the camera and
	 * emptied at the end of each iteration.
	 */
	ArrayList<Marker> markerlist=new ArrayList<>();
	private PlaceArrayAdapter mPlaceArrayAdapter_dest;
	View rootView;
	/**
	 * Last non-empty list drawn with the radius or facilities tag; setMarkers redraws it for tags
	 * other than source-destination.
	 */
	List<RoDetail> mainRoDetails=new ArrayList<>();
	/**
	 * Spinner labels. strRoLists holds "Select RO" at index 0 followed by outlet names, so spinner
	 * position p matches strRoDetailsLists index p-1. strStates and strCities also keep a
	 * placeholder at 0.
	 */
	ArrayList<String> strCities=new ArrayList<>(),strStates=new ArrayList<>(),strRoLists=new ArrayList<>();
	List<RoDetail> strRoDetailsLists=new ArrayList<>();
	/**
	 * Outlets from the last trip or state-city search. The category, cheapest and facilities
	 * filters start from it while the search tab is active.
	 */
	List<RoDetail> searchedROLists=new ArrayList<>();
	ArrayList<StateArray> stateCityArray = new ArrayList<>();
    /**
     * Route points parsed from the directions response, one list per route of maps with "lat" and
     * "lng". They are kept so the route can be redrawn after mMap.clear().
     */
    List<List<HashMap<String,String>>> drawedPathResult = new ArrayList<>();
	/**
	 * Cities of the selected state, aligned with strCities minus its placeholder, so city position
	 * p maps to index p-1.
	 */
	List<CityArray> cityArray=new ArrayList<>();
	boolean isFirstTime=false;
	RelativeLayout lay1;
	private TextView mAttTextView;
	/**
	 * Id under which the activity auto-manages the Places client; onDestroyView releases it.
	 */
	private static final int GOOGLE_API_CLIENT_ID = 0;

	/**
	 * Bounds handed to PlaceArrayAdapter when onStartService builds the autocomplete adapter.
	 */
	private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
			new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));
	/**
	 * Places client used for place lookups. It shares its name with the type: in expressions the
	 * name means this field, while in type positions such as new GoogleApiClient.Builder it still
	 * means the class.
	 */
	GoogleApiClient GoogleApiClient;
	/**
	 * Binds the views and wires the tab buttons to onClick. It defers map, permission and
	 * search-header setup by 100 ms on the main thread, then builds the auto-managed Places client
	 * and runs onStartService, whose onPostExecute wires the autocomplete fields. The location
	 * client is built later by onMapReady, so no location work happens until the map arrives.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.home_fragment, container, false);
		share = SharedPreference.getInstance(getActivity());
		// Retrofit service shared by the facilities request and the offers call; the other
		// requests create their own instance.
		apiService = ApiClient.getClient().create(ApiInterface.class);
		progressBar = (ProgressBar) rootView.findViewById(R.id.ProgressBar);
		lay1 = (RelativeLayout) rootView.findViewById(R.id.lay1);
		progressBar.setVisibility(View.GONE);
		current_location_btn = (ImageButton)rootView.findViewById(R.id.current_location_btn);
		refresh_btn = (ImageButton)rootView.findViewById(R.id.refresh_btn);
		direction_btn = (ImageButton)rootView.findViewById(R.id.direction_btn);
		viewPager=(ViewPager)rootView.findViewById(R.id.viewpager);
		iv_froward = (ImageView) rootView.findViewById(R.id.iv_froward);
		iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
		edit_drop_location = (AutoCompleteTextView) rootView.findViewById(R.id.edit_drop_location);
		edit_pick_up_location = (AutoCompleteTextView)rootView.findViewById(R.id.edit_pick_up_location);
		btn_cancel_pick_up_location = (ImageView) rootView.findViewById(R.id.btn_cancel_pick_up_location);
		btn_cancel_drop_up_location = (ImageView) rootView.findViewById(R.id.btn_cancel_drop_up_location);
		iv_cancel_outlet = (ImageView) rootView.findViewById(R.id.iv_cancel_outlet);
		iv_cancel_city = (ImageView) rootView.findViewById(R.id.iv_cancel_city);
		iv_cancel_state = (ImageView) rootView.findViewById(R.id.iv_cancel_state);
		state_et = (Spinner)rootView.findViewById(R.id.state_et);
		city_et = (Spinner)rootView.findViewById(R.id.city_et);
		outlet_et = (Spinner)rootView.findViewById(R.id.outlet_et);
		tabs_layout = (LinearLayout) rootView.findViewById(R.id.tabs_layout);


		iv_back.setVisibility(View.GONE);
		inflatorView = (LinearLayout) rootView.findViewById(R.id.inflatorView);
		layout_fueltype = (LinearLayout) rootView.findViewById(R.id.layout_fueltype);
		layout_rocategory = (LinearLayout) rootView.findViewById(R.id.layout_rocategory);
		layout_rosearch = (LinearLayout) rootView.findViewById(R.id.layout_rosearch);
		layout_roradius = (LinearLayout) rootView.findViewById(R.id.layout_roradius);
		layout_rofacilities = (LinearLayout) rootView.findViewById(R.id.layout_rofacilities);
		layout_fueltype.setOnClickListener(this);
		layout_roradius.setOnClickListener(this);
		layout_rofacilities.setOnClickListener(this);
		layout_rocategory.setOnClickListener(this);
		layout_rosearch.setOnClickListener(this);
		current_location_btn.setOnClickListener(this);
		refresh_btn.setOnClickListener(this);
		direction_btn.setOnClickListener(this);
		// Each setup step below sits in a catch-all block, so a failure leaves that step undone
		// without stopping view creation.
		try {
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// On API 23 and later the location permission is requested at run time;
					// earlier versions grant it at install.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						checkLocationPermission();
					}
					// getMapAsync calls onMapReady on this fragment once the map is usable; mMap
					// stays null until then.
					SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
					mapFragment.getMapAsync(HomeFragmentNew.this);

					// The search header pager, the expand/collapse of the address fields and the
					// arrow handlers are set up here, after the 100 ms delay.
					initSearchComponents();
				}
			}, 100);
		}catch (Exception e){}
		// The outlet spinner lets the user pick one outlet from the current list and shows only
		// it, next to the device pin.
		outlet_et.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Position 0 is the "Select RO" placeholder and is ignored; a real pick is handled
				// only while the search tab is active.
				if ((position >0)&&is_Ro_Search_Selected){
					if((position >0)){
						mMap.clear();
						LatLng latLng = new LatLng(srcLat,srcLong);
						drawCurrentLocationMarker(latLng,CUREENT_PIN_TEXT,CURRENT_LOCATION_DETAIL);
						ArrayList<RoDetail> tempListPosition = new ArrayList<>();
						// Spinner position p maps to strRoDetailsLists.get(p - 1) because of the
						// placeholder.
						tempListPosition.add(strRoDetailsLists.get(position - 1));
						// The "selected_outlet" status keeps strRoLists and strRoDetailsLists
						// unchanged, so the spinner entries and their positions stay valid after
						// the pick.
						drawMarkerList(tempListPosition,"selected_outlet");
						// Clearing the chosen places makes the direction button fall back to a
						// plain search and stops the source and destination pins from being
						// redrawn.
						latLongSourcePlaceAPI=null;
						latLongDestinationPlaceAPI=null;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		try {
			// Places-only client, auto-managed by the activity; onDestroyView stops the auto-management.
			GoogleApiClient = new GoogleApiClient.Builder(getActivity())
					.addApi(Places.GEO_DATA_API)
					.enableAutoManage(getActivity(),GOOGLE_API_CLIENT_ID,
							this).addConnectionCallbacks(this).build();
		}catch (Exception e){}
		try {
			// Shows a progress dialog. Once its empty background step finishes, it wires the
			// autocomplete adapters and the state spinner.
			onStartService();
		}catch (Exception e){}

		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Handles taps on the five bottom tabs and the three map buttons. Every tab hides the
		// search header except the search tab, which toggles the header itself.
		switch (v.getId()) {
			case R.id.direction_btn:
                // With both places chosen, opens the Google Maps app with the device coordinates
                // srcLat/srcLong as start and the chosen destination as end; otherwise it opens a
                // plain place search. retailOutletDetails later replaces this button's listener.
                if(latLongSourcePlaceAPI!=null && latLongDestinationPlaceAPI!=null){
                    String url = "http://maps.google.com/maps?q=loc:" + srcLat + "," + srcLong + "&daddr="
                            +latLongDestinationPlaceAPI.latitude+","+latLongDestinationPlaceAPI.longitude;
       				Intent intentDirection = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
       				intentDirection.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
       				startActivity(intentDirection);
    			}else {
                    String geo ="geo:0,0?q=Fuel Station";
                    Intent intentDirection = new Intent(Intent.ACTION_VIEW,  Uri.parse(geo));
                    intentDirection.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(intentDirection);
		
    			}
				break;
			case R.id.layout_fueltype:
				// lay1 is the search header; the filter tabs hide it before showing their own
				// panel.
				lay1.setVisibility(View.INVISIBLE);
				onClick_layout_fueltype();
				break;
			case R.id.layout_roradius:
				lay1.setVisibility(View.INVISIBLE);
				onClick_layout_radius();
				break;
			case R.id.layout_rofacilities:
				lay1.setVisibility(View.INVISIBLE);
				onClick_layout_facilities();
				break;
			case R.id.layout_rocategory://Ro Category
				lay1.setVisibility(View.INVISIBLE);
				onClick_layout_category();
				break;
			case R.id.layout_rosearch:
				onClick_layout_search();
				break;
			case R.id.current_location_btn:
                // Resets every filter, then redraws the cached radius list (with the radius tag,
                // drawMarkerList reads the cache itself). The camera is centred on the device at
                // zoom 15.
                setToDefaultUI();
				ArrayList<RoDetail> roList = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
				drawMarkerList(roList,TAG_SEARCH_RO_BY_RADIUS);
				mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(srcLat, srcLong)));
				mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
				break;
			case R.id.refresh_btn:
				// Resets the UI and asks the server for outlets again, subject to the 1000 ms
				// guard in drawRoFromRadius.
				setToDefaultUI();
				drawRoMarkerByRadius();
				break;
		}
	}
	/**
	 * Rebuilds the state spinner from the state list stored in SharedPreference, with "Select
	 * State" at index 0. It installs the listeners that chain a state pick to the city spinner and
	 * a city pick to the outlet request. The listeners read the local stateCityArray captured
	 * here, not the field of the same name.
	 */
	private void setAdapterOfStateCity(){
		strStates.clear();
		strCities.clear();
		ArrayList<StateArray> stateCityArray = share.getStateList(SharedPreference.STATE_LIST);
		strStates.add("Select State");
		for(int i=0;i<stateCityArray.size();i++){
			String strStateName = stateCityArray.get(i).getStateName();
			strStates.add(strStateName);
		}
		ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(),R.layout.custom_textview, strStates);
		state_et.setAdapter(adapter_state);

		state_et.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Changes are acted on only while the search tab is active; picking the
				// placeholder resets the city spinner to its own placeholder.
				if((is_Ro_Search_Selected)){
					if((position == 0)){
						strCities.clear();
						strCities.add("Select City");
						ArrayAdapter<String> adapter_city = new ArrayAdapter<String>(getActivity(),R.layout.custom_textview, strCities);
						city_et.setAdapter(adapter_city);
					}else{
						// The state id is stored in the spinner's tag so the city listener can
						// read it without a lookup.
						state_et.setTag(""+stateCityArray.get(position - 1).getStateId());
						cityArray.clear();
						strCities.clear();
						strCities.add("Select City");
						// cityArray is replaced by a copy of the chosen state's cities, aligned
						// with strCities after its placeholder.
						cityArray = new ArrayList<>(stateCityArray.get(position - 1).getCityArray());
						for(int i=0;i<cityArray.size();i++){
							String strCityName = cityArray.get(i).getCityName();
							strCities.add(strCityName);
						}
						ArrayAdapter<String> adapter_city = new ArrayAdapter<String>(getActivity(),R.layout.custom_textview, strCities);
						city_et.setAdapter(adapter_city);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		city_et.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// A real city pick sends the stored state id and the city at index position - 1 to
				// getStateCityRo.
				if((is_Ro_Search_Selected)&&(position>0)){
					String selectedStateID = String.valueOf(state_et.getTag());
					String selectedCityID = cityArray.get(position - 1).getCityId();
					getStateCityRo(selectedStateID, selectedCityID);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// strRoLists is the same list that drawMarkerList refills, but drawMarkerList re-creates
		// the adapter only while the search tab shows the first two pager pages.
		ArrayAdapter<String> adapter_ro = new ArrayAdapter<String>(getActivity(),R.layout.custom_textview, strRoLists);
		outlet_et.setAdapter(adapter_ro);
	}

	/**
	 * Fetches outlets for a state and city, stamps each with its straight-line distance from the
	 * device and draws them. The results become the search lists that the search-tab filters start
	 * from, and they are cached under STATE_CITY_RO_LIST.
	 */
	public void getStateCityRo(String selectedStateID,String selectedCityID){
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);
		Call<GetStateCityRoResponse> call = apiService.getStateCityRoResponse(selectedStateID,selectedCityID);
		call.enqueue(new Callback<GetStateCityRoResponse>() {
			@Override
			public void onResponse(Call<GetStateCityRoResponse> call, Response<GetStateCityRoResponse> response) {
				if(response!=null && response.body()!=null){
					List<RoDetail> roListByStateCity=response.body().getRoDetails();
					// Distances and the first drawing happen only for a non-empty list.
					// is_Search_Functionality is set here so that later filters treat this as a
					// search result.
					if(roListByStateCity.size() > 0){
						is_Search_Functionality=true;
						latLongSourcePlaceAPI=null; latLongDestinationPlaceAPI=null;
						LatLng latLng1 = new LatLng(srcLat, srcLong);
						for(int i=0;i<roListByStateCity.size();i++){
							Location locationA = new Location("");
							locationA.setLatitude(latLng1.latitude);
							locationA.setLongitude(latLng1.longitude);
							Location locationB = new Location("");
							locationB.setLatitude(Double.parseDouble(roListByStateCity.get(i).getLatitude()));
							locationB.setLongitude(Double.parseDouble(roListByStateCity.get(i).getLongitude()));
							// Location.distanceTo returns metres. The value is stored as a string,
							// which getCheapestValue parses to pick the nearest of equally cheap
							// outlets.
							float distance = locationA.distanceTo(locationB);
							roListByStateCity.get(i).setDistance(""+distance);
						}
						drawMarkerList(roListByStateCity,"statecity");
					}
					// Both lists are replaced even when empty, so an empty answer leaves the
					// search tab with no outlets to filter.
					strRoDetailsLists = roListByStateCity;
					searchedROLists=roListByStateCity;

					LatLng latLng = new LatLng(srcLat,srcLong);
					drawCurrentLocationMarker(latLng,CUREENT_PIN_TEXT,CURRENT_LOCATION_DETAIL);

					share.setRoListByRadius(SharedPreference.STATE_CITY_RO_LIST,roListByStateCity);
					try{
						// On status "1" the map is cleared and the outlets drawn again through the
						// default branch of drawMarkerList, which also hides the progress bar. If
						// getStatus throws, the catch only logs and hides the bar.
						if(response.body().getStatus().equalsIgnoreCase("1")){
							mMap.clear();
							drawMarkerList(response.body().getRoDetails(),"");
						}
					}catch (Exception e){
						e.printStackTrace();
						progressBar.setIndeterminate(false);
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setIndeterminate(false);
					progressBar.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(Call<GetStateCityRoResponse> call, Throwable t) {
				// A failed request only hides the progress bar and leaves the map as it was.
				Log.e("DataMap", t.toString());
				progressBar.setIndeterminate(false);
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Toggles the search header. When the header is open, or the category tab is active, it closes
	 * and everything resets to the radius view. Otherwise the search tab becomes the only active
	 * tab, the category resets to "All" and the header opens.
	 */
	private void onClick_layout_search(){
		if(flag||is_Ro_Category_Selected){
			inflatorView.removeAllViews();
			lay1.setVisibility(View.INVISIBLE);
			flag = false;
			layout_rosearch.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			setToDefaultUI();
			try {
				setMarkers(TAG_SEARCH_RO_BY_RADIUS);
			}catch (Exception e){e.printStackTrace();}
		}else{
			lay1.setVisibility(View.VISIBLE);
			selectedFacilitiesNames.clear();
			inflatorView.removeAllViews();
			is_Fuel_Type_Selected = false;
			is_Ro_Category_Selected = false;
			is_Ro_Search_Selected = true;
			is_Ro_Radius_Selected = false;
			is_Ro_Facilities_Selected = false;
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rosearch.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			// The category is reset to "All" both in the field and in SharedPreference, because
			// setMarkersByCategory and the fuel options read the stored value.
			selected_row_index = 0;
			share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, "All");
			setMarkers(TAG_SEARCH_RO_BY_RADIUS);
			view_Fuel_Type = null;
			view_Ro_Category = null;
			view_Ro_Radius = null;
			view_Fuel_Type = null;
			if(flag){
				layout_rosearch.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
				inflatorView.removeAllViews();
				lay1.setVisibility(View.INVISIBLE);
				flag = false;
			}else{
				// On this branch flag ends true, so the next tap on the search tab closes the
				// header.
				inflatorView.removeAllViews();
				lay1.setVisibility(View.VISIBLE);
				flag = true;
			}
		}
	}
	/**
	 * Prepares the search header: the pager, expand/collapse of the two address fields, the page
	 * arrows and the clear buttons. It runs after the 100 ms delay in onCreateView.
	 */
	private void initSearchComponents(){
		WizardPagerAdapter adapter = new WizardPagerAdapter(getActivity());
		// An offscreen limit of 3 keeps up to three pages on each side of the current one alive
		// instead of recreating them.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		// The pager was laid out before it had an adapter; setAdapter alone then lays out no page.
		viewPager.requestLayout();

		// The pickup field starts expanded and the drop field collapsed; touching either field
		// swaps the two.
		expand(edit_pick_up_location, btn_cancel_pick_up_location);
		collapse(edit_drop_location, btn_cancel_drop_up_location);

		edit_pick_up_location.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				expand(edit_pick_up_location,btn_cancel_pick_up_location);
				collapse(edit_drop_location, btn_cancel_drop_up_location);
				// Returning false leaves the touch to the field itself, so focus and the cursor
				// still work.
				return false;
			}
		});

		edit_drop_location.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				expand(edit_drop_location,btn_cancel_drop_up_location);
				collapse(edit_pick_up_location, btn_cancel_pick_up_location);
				return false;
			}
		});

		iv_froward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The counter moves before the pager. At 3 the forward arrow hides, and the back
				// arrow always becomes visible.
				searchHeaderViewPagerPos++;
				if(searchHeaderViewPagerPos==3){
					iv_froward.setVisibility(View.GONE);
				}
				iv_back.setVisibility(View.VISIBLE);
				// getItem adds the offset to the pager's current page.
				viewPager.setCurrentItem(getItem(+1), true);
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				searchHeaderViewPagerPos--;
				if(searchHeaderViewPagerPos==1){
					iv_back.setVisibility(View.GONE);
				 }
				iv_froward.setVisibility(View.VISIBLE);
				viewPager.setCurrentItem(getItem(-1), true);
			}
		});
		btn_cancel_pick_up_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also drops the chosen place, so the direction button and the
				// trip pins no longer use it.
				edit_pick_up_location.setText("");
				latLongSourcePlaceAPI=null;
			}
		});
		btn_cancel_drop_up_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edit_drop_location.setText("");
				latLongDestinationPlaceAPI=null;
			}
		});

		iv_cancel_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		iv_cancel_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		iv_cancel_outlet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	/**
	 * Returns the pager page offset by i from the current one; for example, page 1 with i = +1
	 * gives 2.
	 */
	private int getItem(int i) {
		return viewPager.getCurrentItem() + i;
	}
	/**
	 * Toggles the category panel. Closing it while the search tab is active keeps the route and
	 * searched outlets and resets the category to "All"; closing it otherwise resets to the radius
	 * view. Opening it makes category the active filter and shows a horizontal list of the labels
	 * from initRoCategoryList.
	 */
	private void onClick_layout_category(){
		Animation slideUp = null, slideDown = null;
		slideDown = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_down);
		slideUp = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_up);
		if((view_Ro_Category!=null)&&is_Ro_Category_Selected){
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			view_Ro_Category = null;
			if(is_Ro_Search_Selected){
				inflatorView.removeAllViews();
				is_Ro_Category_Selected = false;
				// The map is cleared, so the stored route is drawn again before the markers.
				mMap.clear();
				if(drawedPathResult.size() > 0){
					drawOutlinePath(drawedPathResult);
				}
				selected_row_index = 0;
				share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, "All");
				setMarkersByCategory("All");
			}else {
				setToDefaultUI();
				try {
					setMarkers(TAG_SEARCH_RO_BY_RADIUS);
				}catch (Exception e){e.printStackTrace();}
			}
		}else{
			// Opening clears the selected facilities and the other panel flags.
			// is_Ro_Search_Selected is left as it is, so the category filter works on searched
			// outlets.
			selectedFacilitiesNames.clear();
			inflatorView.removeAllViews();
			is_Fuel_Type_Selected = false;
			is_Ro_Category_Selected = true;
			is_Ro_Radius_Selected = false;
			is_Ro_Facilities_Selected = false;
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			if(is_Ro_Search_Selected)
			layout_rosearch.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view_Ro_Category = inflater.inflate(R.layout.ro_category_recyclerview, null);
			view_Fuel_Type = null;
			view_Ro_Search=null;
			view_Ro_Radius=null;
			view_Ro_Facilities=null;
			// RoCategoryList must be filled before the adapter is built, since the adapter keeps
			// this list.
			initRoCategoryList();
			ro_category_horizontal_recycler_view = (RecyclerView) view_Ro_Category.findViewById(R.id.ro_category_horizontal_recycler_view);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
			ro_category_horizontal_recycler_view.setLayoutManager(layoutManager);
			roCategoryHorizontalAdapter = new RoCategoryHorizontalAdapter(RoCategoryList);
			ro_category_horizontal_recycler_view.setAdapter(roCategoryHorizontalAdapter);
			view_Ro_Category.startAnimation(slideUp);
			inflatorView.addView(view_Ro_Category);
		}
	}
	/*RO Radius BottomSheet*/
	private void onClick_layout_radius(){
		// Toggles the radius panel. Opening it resets the category to "All", redraws, and shows a
		// seek bar with nearest and cheapest check boxes and a search button. Closing it while a
		// search result exists redraws the route and the searched outlets; otherwise everything
		// resets to the radius view.
		Animation slideUp = null, slideDown = null;
		slideDown = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_down);
		slideUp = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_up);
		if((view_Ro_Radius==null)&&!is_Ro_Radius_Selected){
			selectedFacilitiesNames.clear();
			inflatorView.removeAllViews();
			is_Fuel_Type_Selected = false;
			is_Ro_Category_Selected = false;
			is_Ro_Radius_Selected = true;
			is_Ro_Facilities_Selected=false;
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			if(is_Ro_Search_Selected){ layout_rosearch.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark)); }
			selected_row_index = 0;
			share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, "All");
			setMarkersByCategory("All");
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view_Ro_Radius = inflater.inflate(R.layout.ro_radius_bottomview, null);
			view_Fuel_Type = null;
			view_Ro_Category = null;
			view_Ro_Search=null;
			view_Ro_Facilities=null;
			mSeekBar = (SeekBar) view_Ro_Radius.findViewById(R.id.seekbar);
			seekbar_progress = (TextView) view_Ro_Radius.findViewById(R.id.seekbar_progress);
			search_radius = (Button) view_Ro_Radius. findViewById(R.id.search_radius);
			cheapest = (CheckBox) view_Ro_Radius.findViewById(R.id.cheapest);
			nearest = (CheckBox) view_Ro_Radius.findViewById(R.id.nearest);


			// Nearest mode re-enables the search button and redraws the current list: the searched
			// outlets with their route in search mode, else the cached radius list, through the
			// default branch of drawMarkerList.
			nearest.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					search_radius.setEnabled(true);
					search_radius.setBackground(getResources().getDrawable(R.drawable.rounded_search_btn));
					isCheapestSearched=false;
					seekbar_progress.setEnabled(true);
					cheapest.setChecked(false);
					nearest.setChecked(true);
					List<RoDetail> filter_ro = new ArrayList<RoDetail>();
					if(is_Ro_Search_Selected){
						mMap.clear();
						if(drawedPathResult.size() > 0){
							drawOutlinePath(drawedPathResult);
						}
						filter_ro = searchedROLists;
					}else {
						filter_ro = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
					}
					drawMarkerList(filter_ro,"search_nearest");
				}
			});
			// Cheapest mode disables the search button and draws only the cheapest outlet for the
			// stored fuel from the same source list that nearest mode uses.
			cheapest.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					search_radius.setEnabled(false);
					search_radius.setBackground(getResources().getDrawable(R.drawable.rounded_search_button_disabled_icon));
					isCheapestSearched=true;
					seekbar_progress.setEnabled(false);
					cheapest.setChecked(true);
					nearest.setChecked(false);
					// isPriceAvailable reflects the last drawMarkerList pass. Without prices no
					// cheapest outlet can be chosen, so only a toast is shown.
					if(isPriceAvailable){
						ArrayList<RoDetail> filter_ro = new ArrayList<RoDetail>();
						mMap.clear();
						if (is_Ro_Search_Selected) {
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							filter_ro=(ArrayList<RoDetail>)searchedROLists;
							getCheapestValue(filter_ro);
						}else {
							filter_ro = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
							getCheapestValue(filter_ro);
						}
					}else {
						Toast.makeText(getActivity(),"Prices are not currently Available , Unable to fetch cheapest RO.",Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Only nearest mode sends a request. setToDefaultUI first clears the panel and flags,
			// the chosen radius is stored, and then a new radius request runs.
			search_radius.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (nearest.isChecked()) {
						try {
							setToDefaultUI();
							share.setValue(SharedPreference.RADIUS,""+radius);
							drawRoMarkerByRadius();
						}catch (Exception e){e.printStackTrace();}
					}
				}
			});
			settingSeekBar();
			view_Fuel_Type = null;
			view_Ro_Category = null;
			view_Ro_Search=null;
			view_Ro_Facilities=null;
			view_Ro_Radius.startAnimation(slideUp);
			inflatorView.addView(view_Ro_Radius);
		}else{
			// The tab toggles off when its view is shown or its flag is still set.
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			view_Ro_Radius = null;
			if(is_Ro_Search_Selected&&is_Search_Functionality){
				inflatorView.removeAllViews();
				is_Ro_Radius_Selected = false;
				mMap.clear();
				if(drawedPathResult.size() > 0){
					drawOutlinePath(drawedPathResult);
				}
				setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
			}else {
				setToDefaultUI();
				try {
					setMarkers(TAG_SEARCH_RO_BY_RADIUS);
				}catch (Exception e){e.printStackTrace();}
			}
		}
	}
	/**
	 * Starts the bar at the stored radius and keeps radius in step with it.
	 * SharedPreference.RADIUS must hold an integer string, because Integer.parseInt throws on
	 * anything else, including an empty value.
	 */
	public void settingSeekBar(){
		previousVal=Integer.parseInt(share.getValue(SharedPreference.RADIUS));
		mSeekBar.setProgress(previousVal);
		seekbar_progress.setText(previousVal+"Km");
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
				// Values below 2 count as 2: dragging to 0 shows "2Km" and sets radius to 2, while
				// the bar itself stays at 0.
				if(progress>=2) {
					seekbar_progress.setText(progress + "Km");
				}else {
					seekbar_progress.setText(2+"Km");
					progress=2;
				}
				radius=progress;
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	/**
	 * Draws the single cheapest outlet for the stored fuel type, choosing the nearest among ties,
	 * in three passes over filter_ro. Outlets without product data or without a parsable price are
	 * skipped.
	 */
	public void getCheapestValue(ArrayList<RoDetail> filter_ro){
		// The running minimum starts at 1000, so a price above 1000 is never chosen. With prices
		// 105, 98, 102 and 98 for outlets A to D, the first pass adds A (min 105) and B (min 98),
		// skips C and adds D, giving listFinal = [A, B, D] and lowestprice 98.
		float lowestprice = 1000;
		List<RoDetail> listFinal = new ArrayList<>();
		// Collect outlets priced at or below the lowest price seen so far for the selected fuel
		for(int i = 0; i<filter_ro.size(); i++){
			try {
				ArrayList<ProductList> list = (ArrayList<ProductList>) filter_ro.get(i).getProductList();
				if (list!=null) {
					for (int j = 0; j < list.size(); j++) {
						String strName = list.get(j).getName();
						String strRsp = list.get(j).getRsp();
						if (strName.equalsIgnoreCase(share.getValue(SharedPreference.SELECTED_FUEL_TYPE))) {
							float p = Float.parseFloat(strRsp);
							if (p <= lowestprice) {
								lowestprice = p;
								listFinal.add(filter_ro.get(i));
							}
						}

					}

				}
			}catch (Exception e){e.printStackTrace();}
		}

		// The second pass keeps only outlets whose price equals the final minimum: from [A, B, D]
		// it keeps [B, D]. The check is exact float equality on values parsed from the same
		// strings.
		List<RoDetail> filterRo2 = new ArrayList<>();


		//Here for checking all the ro with the lowest price and finding the nearest

		for(int i = 0; i<listFinal.size(); i++){
			try {
				ArrayList<ProductList> list = (ArrayList<ProductList>) listFinal.get(i).getProductList();
				if(list != null) {
					for (int j = 0; j < list.size(); j++) {
						String strName = list.get(j).getName();
						String strRsp = list.get(j).getRsp();
						if (strName.equalsIgnoreCase(share.getValue(SharedPreference.SELECTED_FUEL_TYPE))) {
							float p = Float.parseFloat(strRsp);
							if (p == lowestprice) {
								filterRo2.add(listFinal.get(i));

							}
						}
					}
				}
			}catch (Exception e){e.printStackTrace();}
		}



		// The third pass keeps the smallest distance, truncated to whole metres; because of <=, a
		// later outlet wins a tie. An outlet without a parsable distance is skipped. If filterRo2
		// is empty, the one entry drawn is a fresh RoDetail().
		long distanceNew = 999999999;
		RoDetail roDetails = new RoDetail();
		for(int r = 0; r<filterRo2.size(); r++){
			try {
				float dis = Float.parseFloat(filterRo2.get(r).getDistance());
				if (dis <= distanceNew) {
					distanceNew = ((long) dis);
					roDetails = new RoDetail();
					roDetails = filterRo2.get(r);
				}
			}catch (Exception e){e.printStackTrace();}
		}
		filterRo2.clear();
		filterRo2.add(roDetails);

		// In search mode the source-destination tag makes drawMarkerList draw this list as given;
		// otherwise "CheapestRO" goes through the default branch.
		drawMarkerList(filterRo2,is_Ro_Search_Selected?TAG_SEARCH_RO_BY_SOURCE_DESTINATION:"CheapestRO");
	}

	/**
	 * Toggles the facilities panel. Opening it resets the category to "All", makes facilities the
	 * active filter and shows the facility list with a search button. Closing it redraws the
	 * searched outlets with their route in search mode, or resets to the radius view and clears
	 * the chosen facilities.
	 */
	private void onClick_layout_facilities(){
		Animation slideUp = null, slideDown = null;
		slideDown = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_down);
		slideUp = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_up);
		if((view_Ro_Facilities ==null)&&!is_Ro_Facilities_Selected){
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			selected_row_index = 0;
			share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, "All");
			setMarkersByCategory("All");
			inflatorView.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view_Ro_Facilities = inflater.inflate(R.layout.ro_facilities_btm_recyclerview, null);
			view_Fuel_Type = null;
			view_Ro_Category = null;
			view_Ro_Search=null;
			view_Ro_Radius=null;
			is_Fuel_Type_Selected = false;
			is_Ro_Category_Selected = false;
			is_Ro_Radius_Selected = false;
			is_Ro_Facilities_Selected = true;
			if(is_Ro_Search_Selected){ layout_rosearch.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark)); }
			btn_search_facilities = (Button) view_Ro_Facilities. findViewById(R.id.btn_search_facilities);
			// The search button clears the map and redraws the device pin and, in search mode, the
			// route. It then keeps only the outlets offering every facility in strname and draws
			// them with the facilities tag.
			btn_search_facilities.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mMap.clear();
					LatLng latLng = new LatLng(srcLat, srcLong);
					drawCurrentLocationMarker(latLng,CUREENT_PIN_TEXT,CURRENT_LOCATION_DETAIL);
					List<RoDetail> ro_list = new ArrayList<>();
					List<RoDetail> tempServiceList = new ArrayList<>();
					if (is_Ro_Search_Selected) {
						if(drawedPathResult.size() > 0){
							drawOutlinePath(drawedPathResult);
						}
						ro_list = searchedROLists;
					} else {
						ro_list = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
					}

					// strname is the comma-separated list set by getSelectedFacilities. Splitting
					// an empty string yields [""], which is turned into an empty array so no
					// filter is applied.
					String facilitiesArray[] = strname.split(",");
					if((facilitiesArray.length==1)&&(facilitiesArray[0].equals("")))
						facilitiesArray = new String[]{};

					// Keep only outlets that offer every selected facility
					if(facilitiesArray.length > 0){
						// An outlet is kept only if none of the selected facilities' fields is
						// "0". For "atm,toilet", an outlet needs getAtm() and getToilet() both
						// different from "0". Names are upper-cased before matching, and a name
						// with no case rejects every outlet through the default branch. Once
						// true_value is false, the remaining names are not checked.
						boolean true_value;
						for(int i = 0; i<ro_list.size(); i++){
							true_value=true;
							for(int j = 0; j<facilitiesArray.length; j++){
								if(true_value){
									switch (facilitiesArray[j].toUpperCase()){
										case "AUTO_LPG":
											if(ro_list.get(i).getAutoLpg().equals("0")){
												true_value = false;
											}
											break;
										case "CUT_ON_DIVIDER":
											if(ro_list.get(i).getCutOnDivider().equals("0")){
												true_value = false;
											}
											break;
										case "SERVICE_CENTER":
											if(ro_list.get(i).getServiceCenter().equals("0")){
												true_value = false;
											}
											break;
										case "DORMITORY":
											if(ro_list.get(i).getDormitory().equals("0")){
												true_value = false;
											}
											break;
										case "IN_OUT":
											if(ro_list.get(i).getInOut().equals("0")){
												true_value = false;
											}
											break;
										case "CNG":
											if(ro_list.get(i).getCng().equals("0")){
												true_value = false;
											}
											break;
										case "WATER":
											if(ro_list.get(i).getWater().equals("0")){
												true_value = false;
											}
											break;
										case "SFCCC":
											if(ro_list.get(i).getSfccc().equals("0")){
												true_value = false;
											}
											break;
										case "ATM":
											if(ro_list.get(i).getAtm().equals("0")){
												true_value = false;
											}
											break;
										case "PFS":
											if(ro_list.get(i).getPfs().equals("0")){
												true_value = false;
											}
											break;
										case "TOILET":
											if(ro_list.get(i).getToilet().equals("0")){
												true_value = false;
											}
											break;
										case "LOYALTY":
										if(ro_list.get(i).getLoyalty().equals("0")){
											true_value = false;
										}
											break;
											case "AUTOMATION":
											if(ro_list.get(i).getAutomation().equals("0")){
												true_value = false;
											}
											break;
											case "LAUNDRY":
											if(ro_list.get(i).getLaundry().equals("0")){
												true_value = false;
											}
											break;
											case "EMERGENCY":
											if(ro_list.get(i).getEmergency().equals("0")){
												true_value = false;
											}
											break;
											case "GHAR_DHABA":
											if(ro_list.get(i).getGharDhaba().equals("0")){
												true_value = false;
											}
											break;
											case "BRANDED_FUELS":
											if(ro_list.get(i).getBrandedFuels().equals("0")){
												true_value = false;
											}
											break;
										case "SECURED_PARKING":
											if(ro_list.get(i).getSecuredParking().equals("0")){
												true_value = false;
											}
											break;
										case "COOKING_AREA":
											if(ro_list.get(i).getCookingArea().equals("0")){
												true_value = false;
											}
											break;
										case "BATH_FACILITY":
											if(ro_list.get(i).getBathFacility().equals("0")){
												true_value = false;
											}
											break;
										default:
											true_value = false;
											break;


									}
								}
							}
							if(true_value){
								tempServiceList.add(ro_list.get(i));
							}
						}
						ro_list = tempServiceList;
					}

					drawMarkerList(ro_list,TAG_SEARCH_RO_BY_FACILITIES);
				}
			});
			horizontal_recycler_view = (RecyclerView) view_Ro_Facilities.findViewById(R.id.horizontal_recycler_view);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
			horizontal_recycler_view.setLayoutManager(layoutManager);
			// Facilities come from the SharedPreference cache. An empty cache starts
			// getFacilitiesList, whose callback replaces this adapter once the server answers.
			facilitiesList=share.getFacilitiesList(SharedPreference.FACILITIES_LIST);
			if(facilitiesList.size()==0) getFacilitiesList();
			facilitiesAdapter=new FacilitiesAdapter(HomeFragmentNew.this,facilitiesList);
			horizontal_recycler_view.setAdapter(facilitiesAdapter);
			view_Ro_Facilities.startAnimation(slideUp);
			inflatorView.addView(view_Ro_Facilities);
		}else{
			// Closing always clears the map before the redraw, in both branches.
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			view_Ro_Facilities=null;
			mMap.clear();
			if(is_Ro_Search_Selected){
				inflatorView.removeAllViews();
				is_Ro_Facilities_Selected=false;
				if(drawedPathResult.size() > 0){
					drawOutlinePath(drawedPathResult);
				}
				setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
			}else {
				setToDefaultUI();
				selectedFacilitiesNames.clear();
				try {
					setMarkers(TAG_SEARCH_RO_BY_RADIUS);
				}catch (Exception e){e.printStackTrace();}
			}
		}
	}

	/**
	 * Fetches the facility list and caches it under FACILITIES_LIST. When the list is non-empty,
	 * it swaps a new adapter into horizontal_recycler_view, so the facilities panel must have
	 * bound that view first. Any error, including a null body, is caught and logged.
	 */
	public void getFacilitiesList(){
		Call<GetFacilitiesResponse> call = apiService.getOutletFacilitiesList();
		call.enqueue(new Callback<GetFacilitiesResponse>() {
			@Override
			public void onResponse(Call<GetFacilitiesResponse> call, Response<GetFacilitiesResponse> response) {
				try{
				if(response!= null && response.body().getStatus().equalsIgnoreCase("1")){
					facilitiesList=(ArrayList<OutlateService>)response.body().getOutlateServices();
					share.setFacilitiesList(SharedPreference.FACILITIES_LIST,facilitiesList);
					if(facilitiesList.size()>0){
						facilitiesAdapter=new FacilitiesAdapter(HomeFragmentNew.this,facilitiesList);
						horizontal_recycler_view.setAdapter(facilitiesAdapter);
					}
				}}catch (Exception e){e.printStackTrace();}
			}
			@Override
			public void onFailure(Call<GetFacilitiesResponse> call, Throwable t) {
				Log.e("DataMap", t.toString());
			}
		});
	}

	/**
	 * Toggles the fuel-type panel. Opening it re-highlights the other active tabs, marks the
	 * stored fuel and gives each of the five options a handler that stores the fuel and redraws.
	 * The fuel strings written here are what drawMarkerList and getCheapestValue compare with
	 * product names, ignoring case.
	 */
	public void onClick_layout_fueltype() {
		Animation slideUp = null;
		slideUp = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
				R.anim.slide_up);
		if ((view_Fuel_Type != null)) {
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
			inflatorView.removeAllViews();
			view_Fuel_Type = null;
		}else{
			layout_fueltype.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			is_Fuel_Type_Selected = true;
			if(is_Ro_Category_Selected)
			layout_rocategory.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			if(is_Ro_Search_Selected)
			layout_rosearch.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			if(is_Ro_Radius_Selected)
			layout_roradius.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			 if(is_Ro_Facilities_Selected)
			layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

			inflatorView.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view_Fuel_Type = inflater.inflate(R.layout.fuel_type_menu, null);
			view_Ro_Category = null;
			view_Ro_Search = null;
			view_Ro_Radius = null;
			view_Ro_Facilities=null;
			view_petrol = view_Fuel_Type.findViewById(R.id.view_petrol);
			view_diesel = view_Fuel_Type.findViewById(R.id.view_diesel);
			view_speed = view_Fuel_Type.findViewById(R.id.view_speed);
			view_hi_speed = view_Fuel_Type.findViewById(R.id.view_hi_speed);
			view_speed_97 = view_Fuel_Type.findViewById(R.id.view_speed_97);
			ll_petrol = (LinearLayout) view_Fuel_Type.findViewById(R.id.petrol);
			ll_diesel = (LinearLayout) view_Fuel_Type.findViewById(R.id.diesel);
			ll_speed = (LinearLayout) view_Fuel_Type.findViewById(R.id.speed);
			ll_hi_speed = (LinearLayout) view_Fuel_Type.findViewById(R.id.hi_speed);
			ll_speed_97 = (LinearLayout) view_Fuel_Type.findViewById(R.id.speed_97);

			setSelectedFuelType(share.getValue(SharedPreference.SELECTED_FUEL_TYPE));

			// Redraw order after a fuel change: the category filter first, then facilities, then
			// radius (cheapest or plain), then the search results with their route, else the
			// radius view. The four options below follow the same order.
			ll_petrol.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The map is cleared first, so pins priced for the previous fuel disappear
					// before the redraw.
					mMap.clear();
					setSelectedFuelType("petrol");
					if(is_Ro_Category_Selected){
						setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
					}else if(is_Ro_Facilities_Selected){
						setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
					}else if(is_Ro_Radius_Selected){
						if(isCheapestSearched){
							getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
						}else {
							setMarkers(TAG_SEARCH_RO_BY_RADIUS);
						}
					}else if(is_Ro_Search_Selected){
						mMap.clear();
						if(is_Search_Functionality){
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
						}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
					} else
						{
						setMarkers(TAG_SEARCH_RO_BY_RADIUS);
					}
				}
			});
			// Same redraw order as petrol, storing "diesel".
			ll_diesel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mMap.clear();
					setSelectedFuelType("diesel");
					if(is_Ro_Category_Selected){
						setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
					}else if(is_Ro_Facilities_Selected){
						setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
					}else if(is_Ro_Radius_Selected){

						if(isCheapestSearched){
							getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
						}else {
							setMarkers(TAG_SEARCH_RO_BY_RADIUS);
						}
					}else if(is_Ro_Search_Selected){
						mMap.clear();
						if(is_Search_Functionality){
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
						}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
					}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
				}
			});
			// Same redraw order as petrol, storing "speed".
			ll_speed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mMap.clear();
					setSelectedFuelType("speed");
					if(is_Ro_Category_Selected){
						setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
					}else if(is_Ro_Facilities_Selected){
						setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
					}else if(is_Ro_Radius_Selected){
						if(isCheapestSearched){
							getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
						}else {
							setMarkers(TAG_SEARCH_RO_BY_RADIUS);
						}
					}else if(is_Ro_Search_Selected){
						mMap.clear();
						if(is_Search_Functionality){
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
						}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
					}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
				}});
			// Same redraw order as petrol, storing "hi_speed".
			ll_hi_speed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mMap.clear();
					setSelectedFuelType("hi_speed");
					if(is_Ro_Category_Selected){
						setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
					}else if(is_Ro_Facilities_Selected){
						setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
					}else if(is_Ro_Radius_Selected){
						if(isCheapestSearched){
							getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
						}else {
							setMarkers(TAG_SEARCH_RO_BY_RADIUS);
						}
					}else if(is_Ro_Search_Selected){
						mMap.clear();
						if(is_Search_Functionality){
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
						}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
					}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
				}});
			// Same redraw order as petrol, storing "speed 97"; the space must match the product
			// name used elsewhere.
			ll_speed_97.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mMap.clear();
					setSelectedFuelType("speed 97");
					if(is_Ro_Category_Selected){
						setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
					}else if(is_Ro_Facilities_Selected){
						setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
					}else if(is_Ro_Radius_Selected){
						if(isCheapestSearched){
							getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
						}else {
							setMarkers(TAG_SEARCH_RO_BY_RADIUS);
						}
					}else if(is_Ro_Search_Selected){
						mMap.clear();
						if(is_Search_Functionality){
							if(drawedPathResult.size() > 0){
								drawOutlinePath(drawedPathResult);
							}
							setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
						}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
					}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
				}});

			view_Fuel_Type.startAnimation(slideUp);
			inflatorView.addView(view_Fuel_Type);
		}
	}
	/**
	 * Called when either client built in this class connects, since both register this fragment
	 * for callbacks. With location permission, it requests updates every 1000 ms, takes the last
	 * known location as srcLat/srcLong, requests outlets in the radius and centres the camera at
	 * zoom 10. It then fills the pickup field from those coordinates and hands the Places client
	 * to the autocomplete adapter.
	 */
	public void onConnected(Bundle connectionHint) {
		try {
			mLocationRequest = new LocationRequest();

			mLocationRequest.setInterval(1000);
			mLocationRequest.setFastestInterval(1000);
			mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED) {

				// onLocationChanged removes these updates after the first fix, so this request
				// yields one update.
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

				mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
				if (mLastLocation != null) {
					srcLat = mLastLocation.getLatitude();
					srcLong = mLastLocation.getLongitude();
					try {
						System.out.println("<<---ONE :ONE");
						System.out.println("<<--- onConnected called:");
						drawRoMarkerByRadius();

					}catch (Exception e){e.printStackTrace();}
					lastLocationlatLong = new LatLng(srcLat, srcLong);
					mMap.moveCamera(CameraUpdateFactory.newLatLng(lastLocationlatLong));
					mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(srcLat, srcLong)));
					mMap.animateCamera( CameraUpdateFactory.zoomTo( 10 ));
				}
				// The pickup address is looked up even when no location was found; srcLat/srcLong
				// may then still be 0.
				LatLng latLng = new LatLng(srcLat, srcLong);
				String strAddress = getCompleteAddressString(latLng.latitude,latLng.longitude);
				edit_pick_up_location.setText(strAddress);
				edit_drop_location.setText("");
			}
		}catch (Exception e){e.printStackTrace();}
		// mPlaceArrayAdapter_dest is created in onStartService's onPostExecute. If that has not
		// run yet, the call throws and the catch leaves the adapter without a client.
		try{
			mPlaceArrayAdapter_dest.setGoogleApiClient(GoogleApiClient);
			Log.i("place_api", "Google Places API connected.");
		}catch (Exception e){}
	}
	/**
	 * Removes the client from the autocomplete adapter while the connection is suspended.
	 */
	public void onConnectionSuspended(int i) {
		try {
			mPlaceArrayAdapter_dest.setGoogleApiClient(null);
			Log.e("connection suspend", "Google Places API connection suspended.");
		}catch (Exception e){}
	}
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.e("PlaceApi failed", "Google Places API connection failed with error code: " + connectionResult.getErrorCode());
	}

	/**
	 * Replaces the previous pin with one at the new position and removes the update request, so
	 * each request moves the pin once. srcLat/srcLong are not changed here; onConnected and the
	 * camera listener set them.
	 */
	public void onLocationChanged(Location location) {
		try{
			mLastLocation = location;
			if (mCurrLocationMarker != null) {
				mCurrLocationMarker.remove();
			}
			lastLocationlatLong =  new LatLng(location.getLatitude(), location.getLongitude());
			drawCurrentLocationMarker(lastLocationlatLong,CUREENT_PIN_TEXT,CURRENT_LOCATION_DETAIL);
			if (mGoogleApiClient != null) {
				LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
			}

		}catch (Exception e){}
	}

	/**
	 * Stores the map and adds a camera listener. With location permission it builds the location
	 * client and turns on the my-location layer with its button and the map toolbar off.
	 */
	public void onMapReady(GoogleMap googleMap) {
		try {
			mMap = googleMap;
			// On every camera move, srcLat/srcLong are refreshed from the last known location, so
			// later requests use the newest fix without a new update request.
			googleMap.setOnCameraChangeListener( new GoogleMap.OnCameraChangeListener()
			{
				@Override
				public void onCameraChange(CameraPosition position)
				{
					try {
						if (ContextCompat.checkSelfPermission(getActivity(),
								Manifest.permission.ACCESS_FINE_LOCATION)
								== PackageManager.PERMISSION_GRANTED) {

							mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

							if (mLastLocation != null) {
								srcLat = mLastLocation.getLatitude();
								srcLong = mLastLocation.getLongitude();
							}
						}
					}catch (Exception e){}
				}
			});

			// On API 23 and later, the location client and my-location layer are set up only with
			// permission; without it they wait for onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(getActivity(),
						Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) {
					buildGoogleApiClient();
					mMap.setMyLocationEnabled(true);
					mMap.getUiSettings().setMyLocationButtonEnabled(false);
					mMap.getUiSettings().setMapToolbarEnabled(false);
				}
			} else {
				buildGoogleApiClient();
				mMap.setMyLocationEnabled(true);
				mMap.getUiSettings().setMyLocationButtonEnabled(false);
				mMap.getUiSettings().setMapToolbarEnabled(false);
			}
		}catch (Exception e){}
	}

	/**
	 * Builds the fused location client and starts connecting; onConnected runs when the connection
	 * completes.
	 */
	protected synchronized void buildGoogleApiClient() {
		try {
			mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(LocationServices.API)
					.build();
			mGoogleApiClient.connect();
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Requests the location permission when it is missing and returns false; returns true when it
	 * is already granted. Both branches make the same request. ActivityCompat delivers the answer
	 * to the activity, so this fragment's onRequestPermissionsResult runs only if the host
	 * activity passes it on.
	 */
	public boolean checkLocationPermission() {
		if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION))
			{
				ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission. ACCESS_FINE_LOCATION },MY_PERMISSIONS_REQUEST_LOCATION);
			} else {
				ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission. ACCESS_FINE_LOCATION },MY_PERMISSIONS_REQUEST_LOCATION);
			}
			return false;
		} else {
			return true;
		}
	}
	/**
	 * On a grant it builds the location client if absent and enables the my-location layer with
	 * its button and the map toolbar off; a denial only shows a toast.
	 */
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_LOCATION: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					if (ContextCompat.checkSelfPermission(getActivity(),
							Manifest.permission.ACCESS_FINE_LOCATION)
							== PackageManager.PERMISSION_GRANTED) {
						try {
							if (mGoogleApiClient == null) {
								buildGoogleApiClient();
							}
							mMap.setMyLocationEnabled(true);
							mMap.getUiSettings().setMyLocationButtonEnabled(false);
							mMap.getUiSettings().setMapToolbarEnabled(false);
						}catch (Exception e){}
					}

				} else {
					Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
				}
				return;
			}
		}
	}

	/**
	 * Adds a pin at latLng, titled pinText with detailText as its snippet. The icon is chosen by
	 * pinText, ignoring case: the destination pin, the source pin, or the centre pin for anything
	 * else, each scaled to 130 by 130 px. The marker is kept in mCurrLocationMarker.
	 */
	public void drawCurrentLocationMarker(LatLng latLng,String pinText,String detailText){
		try {
			Bitmap smallMarker = null;
			if (pinText.equalsIgnoreCase(DESTINATION_PIN_TEXT)) {
				Bitmap icon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.destination_pin)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon, 130, 130, false);
			} else if (pinText.equalsIgnoreCase(SOURCE_PIN_TEXT)) {
				Bitmap icon2 = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.center_source)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon2, 130, 130, false);
			} else {
				Bitmap icon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.center_pin)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon, 130, 130, false);
			}
			MarkerOptions markerOptions = new MarkerOptions()
					.title(pinText)
					.snippet(detailText)
					.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
			markerOptions.position(latLng);
			mCurrLocationMarker = mMap.addMarker(markerOptions);
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Same steps as drawCurrentLocationMarker; the source-destination paths in drawMarkerList use
	 * this one.
	 */
	public void newdrawCurrentLocationMarker(LatLng latLng,String pinText,String detailText){
		try {
			Bitmap smallMarker = null;
			if (pinText.equalsIgnoreCase(DESTINATION_PIN_TEXT)) {
				Bitmap icon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.destination_pin)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon, 130, 130, false);
			} else if (pinText.equalsIgnoreCase(SOURCE_PIN_TEXT)) {
				Bitmap icon2 = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.center_source)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon2, 130, 130, false);
			} else {
				Bitmap icon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.center_pin)).getBitmap();
				smallMarker = Bitmap.createScaledBitmap(icon, 130, 130, false);
			}
			MarkerOptions markerOptions = new MarkerOptions()
					.title(pinText)
					.snippet(detailText)
					.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
			markerOptions.position(latLng);
			mCurrLocationMarker = mMap.addMarker(markerOptions);
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Wraps getRoByRadius so that an exception there is only logged.
	 */
	private void drawRoMarkerByRadius() {
		try{
			System.out.println("<<---TWO  :"+"drawRoMarkerByRadius");
			getRoByRadius();
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Returns the screen to the radius view. It refills the pickup field from srcLat/srcLong and
	 * clears the drop field, both chosen places, the stored route, the map, the spinners, the
	 * search list, every tab flag and panel; the category resets to "All". It draws nothing, so
	 * callers redraw markers afterwards.
	 */
	public void setToDefaultUI(){
		LatLng latLng = new LatLng(srcLat, srcLong);
		String strAddress = getCompleteAddressString(latLng.latitude,latLng.longitude);
		edit_pick_up_location.setText(strAddress);
		edit_drop_location.setText("");
		is_Search_Functionality=false;
		latLongSourcePlaceAPI=null; latLongDestinationPlaceAPI=null;
		if(drawedPathResult!=null)
			drawedPathResult.clear();
		mMap.clear();
		setAdapterOfStateCity();
		strCities.clear();
		strCities.add("Select City");
		ArrayAdapter<String> adapter_city = new ArrayAdapter<String>(getActivity(),R.layout.custom_textview, strCities);
		city_et.setAdapter(adapter_city);

		lay1.setVisibility(View.INVISIBLE);
		isCheapestSearched=false;
		// After a search, searchedROLists may be the same list object as strRoDetailsLists, so
		// clearing it empties both.
		searchedROLists.clear();
		selected_row_index = 0;
		share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, "All");
		view_Ro_Radius = null;
		view_Fuel_Type = null;
		view_Ro_Category = null;
		view_Ro_Search=null;
		view_Ro_Facilities=null;
		is_Fuel_Type_Selected = false;
		is_Ro_Category_Selected = false;
		is_Ro_Search_Selected = false;
		is_Ro_Radius_Selected = false;
		is_Ro_Facilities_Selected=false;
		inflatorView.removeAllViews();
		layout_fueltype.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
		layout_rocategory.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
		layout_rosearch.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
		layout_roradius.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
		layout_rofacilities.setBackgroundColor(getResources().getColor(R.color.bpcl_ThemeColor_Blue));
	}
	private void setdefalutSpinnerValues (){
		strStates.clear();
		strCities.clear();
		strStates.add("Select State");
		ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, strStates);
		state_et.setAdapter(adapter_state);

		strCities.add("Select City");
		ArrayAdapter<String> adapter_city  = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, strCities);
		city_et.setAdapter(adapter_city);

	}
	/**
	 * Requests outlets around srcLat/srcLong. A zero latitude or longitude counts as no fix, and
	 * the coordinates of a new GPSTracker are used instead; if that tracker reports tracking
	 * disabled, nothing is requested.
	 */
	public void getRoByRadius() {
		LatLng latLng = new LatLng(srcLat,srcLong);
		Double lat  =  latLng.latitude;
		Double longitudes = latLng.longitude;

		if (lat != 0 && longitudes != 0) {
			System.out.println("<<---FOUR  :"+"LAT :"+lat);
			System.out.println("<<---FOUR  :"+"LONG :"+longitudes);
			drawRoFromRadius(lat, longitudes);
		} else {
			GPSTracker gpsTracker = new GPSTracker(getActivity());
			if(gpsTracker.getIsGPSTrackingEnabled()) {
				Double latitude = gpsTracker.latitude;
				Double longitude = gpsTracker.longitude;
				System.out.println("<<---THREE  :"+"LAT :"+latitude);
				System.out.println("<<---THREE  :" + "LONG :" + longitude);
				drawRoFromRadius(latitude, longitude);
			}
		}
	}

	//business code to draw Ro Marker
	public void drawRoFromRadius(final Double currentLatitude,final Double currentLongitude) {

		 // Asks the server for outlets within the stored radius of the given point, caches a
		 // non-empty answer under ROLIST_RADIUS and draws it. A call arriving within 1000 ms of
		 // the very first call is dropped.
		 final String latitudes = currentLatitude.toString();
		 final String longitudes = currentLongitude.toString();
		 double diff=0;
		 System.out.println("<<---drawRoFromRadius called start ");

		// timestampToCall is set only once. For the first call at t=0, diff becomes the current
		// time, far above 1000, so the call proceeds. A call at t=400 ms gives diff 400 and
		// returns; a call at t=5000 ms gives 5000 and proceeds, as does every later call.
		if(timestampToCall==0){
			timestampToCall=System.currentTimeMillis();
			diff=timestampToCall;
		}else {
			//Calculating time diff.
			diff=System.currentTimeMillis()-timestampToCall;
		}
		//Checking timediff
		if(diff<1000){
			System.out.println("<<---drawRoFromRadius called if (diff < 1000) ");
			return;
		}

		System.out.println("<<---drawRoFromRadius called end ");

		// This local radius shadows the field. The server gets the stored string, not the seek bar
		// value; search_radius stores the seek bar value first.
		final String radius =share.getValue(SharedPreference.RADIUS);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);

		// The pickup field shows the geocoded address of the point being searched.
		String strAddress = getCompleteAddressString(currentLatitude,currentLongitude);
		edit_pick_up_location.setText(strAddress);
		final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

		System.out.println("<<--- FIVE_Lat :"+currentLatitude.toString());
		System.out.println("<<---FIVE_Long :"+currentLongitude.toString());
		System.out.println("<<---FIVE_radius :"+radius);


		Call<OutletByRadiusResponse> call = apiService.getRoListByRadius_new(currentLatitude.toString(),currentLongitude.toString(),radius);
		call.enqueue(new Callback<OutletByRadiusResponse>() {
			@Override
			public void onResponse(Call<OutletByRadiusResponse> call, Response<OutletByRadiusResponse> response) {
				try {

					// Only status "1" is used; a null body throws, and the catch hides the
					// progress bar.
					if (response != null && response.body().getStatus().equalsIgnoreCase("1")) {

						List<RoDetail> ro_list  = new ArrayList<>();

						if (ro_list.size() > 0) {
							ro_list.clear();
						}
						ro_list = response.body().getRoDetails();
						System.out.println("<<---ROLIST SIZE :" + ro_list.size());

						for (int x = 0; x < ro_list.size(); x++) {
							System.out.println("<<---RONAME :" + ro_list.get(x).getRoName().toString() + "Address :" + ro_list.get(x).getAddress().toString());
						}
						// An empty list leaves the earlier cached radius list in place.
						if(ro_list.size() > 0) {
							share.setRoListByRadius(SharedPreference.ROLIST_RADIUS,ro_list);
							drawMarkerList(ro_list,TAG_SEARCH_RO_BY_RADIUS);
						}

						progressBar.setIndeterminate(false);
						progressBar.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
					progressBar.setIndeterminate(false);
					progressBar.setVisibility(View.GONE);
				}

				// Runs after every response that reaches onResponse. It redraws from the cached
				// radius list through drawMarkerList, so an empty or rejected answer still shows
				// the outlets from the last good fetch.
				setMarkers(TAG_SEARCH_RO_BY_RADIUS);
			}
			@Override
			public void onFailure(Call<OutletByRadiusResponse> call, Throwable t) {
				Log.e("DataMap", t.toString());
				progressBar.setIndeterminate(false);
				progressBar.setVisibility(View.GONE);
			}
		});

	}
	/**
	 * Draws outlets as price pins and wires marker taps; every filter ends here. status picks the
	 * list: the radius tag reads the cached radius list, while the others use roList. Unless
	 * status is "selected_outlet", the outlet spinner lists are rebuilt from it. It also sets
	 * isPriceAvailable, and it shows "No Outlet found" when the list is empty or every outlet has
	 * prices but none for the selected fuel.
	 */
	public void drawMarkerList(List<RoDetail> roList,String status){
		  progressBar.setVisibility(View.GONE);
		  LatLng srcLocattion = new LatLng(srcLat, srcLong);
		  drawCurrentLocationMarker(srcLocattion,CUREENT_PIN_TEXT , CURRENT_LOCATION_DETAIL);
		  // "selected_outlet" leaves strRoLists alone, so the spinner the user just picked from
		  // keeps its positions.
		  if(!status.equals("selected_outlet")){
			  strRoLists.clear();
		  }
		  List<RoDetail> list;
		  switch (status){
			  case TAG_SEARCH_BY_CATEGORY:
				  LatLng latLng = new LatLng(srcLat, srcLong);
				  drawCurrentLocationMarker(latLng, CUREENT_PIN_TEXT, CURRENT_LOCATION_DETAIL);
				  list = roList;
				  break;
			  // roList is ignored here: the list comes from the ROLIST_RADIUS cache, and a
			  // non-empty one is remembered in mainRoDetails.
			  case TAG_SEARCH_RO_BY_RADIUS:
				  ArrayList<RoDetail> roDetails2 = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
				  if(roDetails2.size() > 0){
					  mainRoDetails=roDetails2;
				  }
				  list = roDetails2;
				  break;
			  case TAG_SEARCH_RO_BY_SOURCE_DESTINATION:
				  list = roList;

				  newdrawCurrentLocationMarker(srcLocattion,CUREENT_PIN_TEXT,CURRENT_LOCATION_DETAIL);

				  break;
			  case TAG_SEARCH_RO_BY_FACILITIES:
				  list = roList;
				  if(list.size() > 0){
					  mainRoDetails=list;
				  }
				  break;
			  default:
				  list = roList;
		  }
		  final List<RoDetail> roDetails = list;

		  // Labels follow roDetails in order after "Select RO", so label i + 1 names
		  // roDetails.get(i).
		  if(!status.equals("selected_outlet")){
			  strRoLists.add("Select RO");
			  strRoDetailsLists=roDetails;
		  }
		  boolean isOutletFound = false;
		  boolean isPriceShown = false;

		 for(int i = 0; i<roDetails.size(); i++) {
			 if(!status.equals("selected_outlet")) {
				 strRoLists.add(roDetails.get(i).getRoName());
			 }
			 String latitude = roDetails.get(i).getLatitude();
			 String longitude = roDetails.get(i).getLongitude();
			 try{

				 // Each pin is a small layout rendered to a bitmap. The view is measured, a bitmap
				 // of the measured size is made, the view is laid out at 110 by 110 px, the icon
				 // and price text are set, and marker.draw paints it onto the bitmap.
				 View marker = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_pin_custom, null);
				 ImageView	image = (ImageView) marker.findViewById(R.id.fuel_marker);
				 TextView rupeesText = (TextView) marker.findViewById(R.id.tv_fuel_price);

				 marker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				 marker.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				 final Bitmap bmp = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(),
						 Bitmap.Config.ARGB_8888);
				 Canvas canvas =new Canvas(bmp);
				 marker.layout(0, 0, 110, 110);
				 marker.buildDrawingCache();

				 // The pin image follows the stored fuel; an unknown value keeps the layout's own
				 // image.
				 String visibleSelectedFuel = share.getValue(SharedPreference.SELECTED_FUEL_TYPE);
				 if(visibleSelectedFuel.equalsIgnoreCase("petrol")){
					 image.setImageResource(R.drawable.petrol_pin);
				 }else if(visibleSelectedFuel.equalsIgnoreCase("diesel")){
					 image.setImageResource(R.drawable.diesel_pin);
				 }else if(visibleSelectedFuel.equalsIgnoreCase("speed")){
					 image.setImageResource(R.drawable.pin_speed);
				 }else if(visibleSelectedFuel.equalsIgnoreCase("hi_speed")){
					 image.setImageResource(R.drawable.hi_speed_diesel_pin);
				 }else if(visibleSelectedFuel.equalsIgnoreCase("speed 97")){
					 image.setImageResource(R.drawable.speed_nineseven_pin);
				 }
				 boolean isAnyProductAvailable=false;
				 try {
					 ArrayList<ProductList> productList = null;
					 // A null or empty product list marks the outlet as having no prices: it gets
					 // the price-less pin image, isPriceAvailable becomes false, and the outlet
					 // still counts as found. Otherwise the price of the product whose name
					 // matches the selected fuel is written into the pin.
					 if ((productList = (ArrayList<ProductList>) roDetails.get(i).getProductList()) != null) {
						 if(productList.size()==0){
							 isPriceAvailable=false;
							 image.setImageResource(R.drawable.pin_smartdrive);
							 isOutletFound = true;
						 }else {
							 isPriceAvailable=true;
							 for (int j = 0; j < productList.size(); j++) {
								 String strName = productList.get(j).getName();
								 String strRsp = productList.get(j).getRsp();
								 if (strName.equalsIgnoreCase(visibleSelectedFuel)) {
									 rupeesText.setText("" + getResources().getString(R.string.Rs) + "" + strRsp);
									 isAnyProductAvailable = true;
									 isOutletFound=true;
								 }
							 }
						 }
					 }else{
						 isPriceAvailable=false;
						 image.setImageResource(R.drawable.pin_smartdrive);
						 isOutletFound = true;
					 }
				 }catch (Exception e){	e.printStackTrace();}

				 // The view is drawn after the image and text are set, so the bitmap shows them.
				 marker.draw(canvas);
				 // Only outlets with a price for the selected fuel get a pin here. The marker tag
				 // is i, the index into roDetails that the click listener reads back.
				 if(isAnyProductAvailable){
					 MarkerOptions markerOptions = new MarkerOptions()
							 .icon(BitmapDescriptorFactory.fromBitmap(bmp));

					 LatLng locationLatLng = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
					 markerOptions.position(locationLatLng);
					 mCurrLocationMarker = mMap.addMarker(markerOptions);
					 mCurrLocationMarker.setTag(i);
					 markerlist.add(mCurrLocationMarker);
					 // The map keeps a single marker click listener. Once an outlet with prices is
					 // drawn in this pass, a tap on any marker opens that marker's outlet.
					 isPriceShown = true;
					 mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						 @Override
						 public boolean onMarkerClick(Marker marker) {
							 try {
								 tabs_layout.setVisibility(View.GONE);
								 lay1.setVisibility(View.GONE);
								 // marker.getTag() returns the index set when drawing. A marker
								 // without a tag, such as a location pin, makes the unboxing
								 // throw, and the catch shows the tabs again.
								 int markerClickPos = (Integer) marker.getTag();
								 retailOutletDetails(roDetails.get(markerClickPos), status);
							 }catch (Exception e){e.printStackTrace();
							 getActivity().runOnUiThread(new Runnable() {
								 @Override
								 public void run() {
									tabs_layout.setVisibility(View.VISIBLE);
								 }
							 });
							 }
							 return false;
						 }
					 });
				 }
				 // isPriceAvailable is a field; after the loop it is true when an outlet with prices
				 // was drawn, else it reflects the last outlet that had product data. The cheapest
				 // filter and the fuel-type toasts read it.
				 if(!isPriceAvailable){
					 // Outlets without product data get a pin carrying the bitmap. Outlets that
					 // have product data but no price for the selected fuel get no pin, since
					 // isPriceAvailable is then true.
					 MarkerOptions markerOptions = new MarkerOptions()
							 .icon(BitmapDescriptorFactory.fromBitmap(bmp));
					 LatLng locationLatLng = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
					 markerOptions.position(locationLatLng);
					 mCurrLocationMarker = mMap.addMarker(markerOptions);
					 mCurrLocationMarker.setTag(i);
					 markerlist.add(mCurrLocationMarker);
					 // The toast listener is installed only while no priced pin exists in this
					 // pass, so it never replaces the detail listener.
					 if(!isPriceShown)
					 mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						 @Override
						 public boolean onMarkerClick(Marker marker) {
							 Toast.makeText(getActivity(), "Prices are not currently Available", Toast.LENGTH_SHORT).show();
							 return false;
						 }
					 });
				 }
				 // The outlet spinner is refreshed only in search mode, while the header pager
				 // shows one of its first two pages.
				 if(is_Ro_Search_Selected&&(viewPager.getCurrentItem()<2)){
					 ArrayAdapter<String> adapter_ro   = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, strRoLists);
					 outlet_et.setAdapter(adapter_ro);
				 }
				 // markerlist is emptied at the end of every iteration, so the bounds cover the
				 // device location and at most this iteration's pin, with 200 px padding. The
				 // camera ends on the last outlet that got a pin.
				 LatLngBounds.Builder builder = new LatLngBounds.Builder();
				 builder.include(new LatLng(srcLat, srcLong));
				 for (Marker m : markerlist) {
					 builder.include(m.getPosition());
				 }
				 if(markerlist.size()>0)
					 mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
				 // In search mode the chosen source and destination pins are drawn again, since an
				 // earlier mMap.clear() removed them.
				 if(is_Ro_Search_Selected){
					 if(latLongSourcePlaceAPI!=null && latLongDestinationPlaceAPI!=null){
						 newdrawCurrentLocationMarker(latLongSourcePlaceAPI,SOURCE_PIN_TEXT,SOURCE_LOCATION_DETAIL);
						 newdrawCurrentLocationMarker(latLongDestinationPlaceAPI,DESTINATION_PIN_TEXT,DESTINATION_LOCATION_DETAIL);
					 }
				 }
				 if(markerlist.size()>0){
					 markerlist.clear();
				 }
			 }catch (Exception e){
				 e.printStackTrace();
			 }
		 }
		// Any priced pin in this pass restores isPriceAvailable to true, whatever the last outlet
		// had.
		if(isPriceShown) isPriceAvailable=true;
		// isOutletFound stays false when the list is empty or every outlet has prices but none for
		// the selected fuel.
		if(!isOutletFound) {
			try {
				Toast.makeText(getActivity(), "No Outlet found", Toast.LENGTH_SHORT).show();
				if(is_Ro_Search_Selected){
					if(latLongSourcePlaceAPI!=null && latLongDestinationPlaceAPI!=null){
						newdrawCurrentLocationMarker(latLongSourcePlaceAPI,SOURCE_PIN_TEXT,SOURCE_LOCATION_DETAIL);
						newdrawCurrentLocationMarker(latLongDestinationPlaceAPI,DESTINATION_PIN_TEXT,DESTINATION_LOCATION_DETAIL);
					}
				}
			}catch (Exception e){e.printStackTrace();}

		}
	}

	/**
	 * The source-destination tag redraws the search results. Any other tag redraws mainRoDetails,
	 * which the radius tag in turn ignores in favour of the cache.
	 */
	private void setMarkers(String tag){
		if(tag.equals(TAG_SEARCH_RO_BY_SOURCE_DESTINATION)){
			drawMarkerList(searchedROLists,tag);
		}else {
			drawMarkerList(mainRoDetails,tag);
		}
	}

	/**
	 * Marks one fuel option and stores it under SELECTED_FUEL_TYPE, first showing a toast if the
	 * last pass found no prices. The five view_* indicators must already be bound by the fuel
	 * panel. An unknown value changes nothing.
	 */
	public void setSelectedFuelType(String selected_fuel_type) {
		switch (selected_fuel_type) {
			case "petrol":
				if(!isPriceAvailable){
					Toast.makeText(getActivity(),"Prices are not currently Available",Toast.LENGTH_SHORT).show();
				}
				view_petrol.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.INVISIBLE);
				view_petrol.setVisibility(View.VISIBLE);
				share.setValue(SharedPreference.SELECTED_FUEL_TYPE, selected_fuel_type);
				break;
			case "diesel":
				if(!isPriceAvailable){
					Toast.makeText(getActivity(),"Prices are not currently Available",Toast.LENGTH_SHORT).show();
				}
				view_petrol.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.VISIBLE);
				share.setValue(SharedPreference.SELECTED_FUEL_TYPE, selected_fuel_type);
				break;
			case "speed":
				if(!isPriceAvailable){
					Toast.makeText(getActivity(),"Prices are not currently Available ",Toast.LENGTH_SHORT).show();
				}
				view_petrol.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.VISIBLE);
				share.setValue(SharedPreference.SELECTED_FUEL_TYPE, selected_fuel_type);
				break;
			case "hi_speed":
				if(!isPriceAvailable){
					Toast.makeText(getActivity(),"Prices are not currently Available ",Toast.LENGTH_SHORT).show();
				}
				view_petrol.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.VISIBLE);
				share.setValue(SharedPreference.SELECTED_FUEL_TYPE, selected_fuel_type);
				break;
			case "speed 97":
				if(!isPriceAvailable){
					Toast.makeText(getActivity(),"Prices are not currently Available ",Toast.LENGTH_SHORT).show();
				}
				view_petrol.setVisibility(View.INVISIBLE);
				view_diesel.setVisibility(View.INVISIBLE);
				view_speed.setVisibility(View.INVISIBLE);
				view_hi_speed.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.INVISIBLE);
				view_speed_97.setVisibility(View.VISIBLE);
				share.setValue(SharedPreference.SELECTED_FUEL_TYPE, selected_fuel_type);
				break;
		}
	}
	/**
	 * Hides the outlet detail panel if it is showing and returns false; otherwise returns true.
	 * slideDown(0) hides the panel because 0 is below the 0.02 threshold. A caller handling Back
	 * can use the result to decide whether to leave.
	 */
	public boolean closeRoDetailSectionIfOpened(){
		boolean allowToCloseApp=true;
		if (mLayout !=null && mLayout.getVisibility()== View.VISIBLE) {
			slideDown(0);
			allowToCloseApp=false;
		} else {
			allowToCloseApp=true;
		}

		return allowToCloseApp;
	}

	/**
	 * Stores the category and draws the matching outlets with the category tag. The source is
	 * searchedROLists in search mode, with the route redrawn, else the cached radius list. "All"
	 * draws the whole list, or nothing if it is empty. Any other type keeps outlets whose
	 * getTypeOfRo matches it ignoring case, e.g. "COCO".
	 */
	public void setMarkersByCategory(String type){
		share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, type);
		List<RoDetail> filter_ro = new ArrayList<RoDetail>();
		if (is_Ro_Search_Selected) {
			if(drawedPathResult.size() > 0){
				drawOutlinePath(drawedPathResult);
			}
			filter_ro=searchedROLists;
		}else {
			filter_ro = share.getRoListByRadius(SharedPreference.ROLIST_RADIUS);
		}
		ArrayList<RoDetail> filter_ro2 = new ArrayList<RoDetail>();
		if(!type.equalsIgnoreCase("All")){
			for(int i = 0; i<filter_ro.size(); i++){
				try {
					if (filter_ro.get(i).getTypeOfRo().equalsIgnoreCase(type)) {
						filter_ro2.add(filter_ro.get(i));
					}else if(type.equalsIgnoreCase("All")){
						filter_ro2.add(filter_ro.get(i));
					}
				}catch (Exception e){e.printStackTrace();}
			}
			drawMarkerList(filter_ro2,TAG_SEARCH_BY_CATEGORY);
		}else {
			if(filter_ro.size() >0){
				drawMarkerList(filter_ro,TAG_SEARCH_BY_CATEGORY);
			}
		}
	}

	/**
	 * Stores the comma-separated facility names read by the facilities search button; a new value
	 * takes effect on the next search tap.
	 */
	public void getSelectedFacilities(String strname){
		this.strname=strname;
	}

	/**
	 * Labels of the category bar. "All" must stay first, because index 0 is the reset value of
	 * selected_row_index and "All" bypasses filtering in setMarkersByCategory. The other labels
	 * are matched against getTypeOfRo.
	 */
	public void initRoCategoryList() {
		RoCategoryList =new ArrayList<>();
		RoCategoryList.add("All");
		RoCategoryList.add("COCO");
		RoCategoryList.add("OSTS");
		RoCategoryList.add("Loyalty");
	}
	/**
	 * Horizontal list of category labels; the row at selected_row_index is highlighted, and a tap
	 * refilters the map.
	 */
	public class RoCategoryHorizontalAdapter extends RecyclerView.Adapter<RoCategoryHorizontalAdapter.MyViewHolder> {
		private List<String> RoCategoryList;

		public class MyViewHolder extends RecyclerView.ViewHolder {
			public TextView txtView;
			public View view_yellow;
			public RelativeLayout ro_category_listitem;
			public MyViewHolder(View view) {
				super(view);
				txtView =  (TextView) view.findViewById(R.id.txtView);
				view_yellow =  view.findViewById(R.id.view_yellow);
				ro_category_listitem =  (RelativeLayout) view.findViewById(R.id.ro_category_listitem);
			}
		}
		public RoCategoryHorizontalAdapter(List<String> RoCategoryList) {
			this.RoCategoryList = RoCategoryList;
		}
		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.ro_category_recycleritem, parent, false);
			return new MyViewHolder(itemView);
		}
		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			String category = RoCategoryList.get(position);
			holder.txtView.setText(category);
			holder.ro_category_listitem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The tapped index is stored before notifyDataSetChanged, so every row rebinds
					// with the new highlight.
					selected_row_index = position;
					roCategoryHorizontalAdapter.notifyDataSetChanged();
					String category = RoCategoryList.get(position);
					mMap.clear();
					String select_category_type = RoCategoryList.get(position);
					share.setValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED, select_category_type);
					setMarkersByCategory(select_category_type);
				}
			});
			// The selected row gets a visible underline and blue text; the others get no underline
			// and grey text.
			if (selected_row_index == position) {
				holder.view_yellow.setVisibility(View.VISIBLE);
				holder.txtView.setTextColor(Color.parseColor("#017DC7"));
			} else {
				holder.view_yellow.setVisibility(View.GONE);
				holder.txtView.setTextColor(Color.parseColor("#787878"));
			}
		}
		@Override
		public int getItemCount() {
			return RoCategoryList.size();
		}
	}

	/**
	 * Returns the address lines of the first geocoder match for the point, each followed by a
	 * newline. It returns an empty string on any exception, including an empty result list where
	 * get(0) throws. makeMyTrip strips these newlines before sending.
	 */
	private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		String strAdd = "";
		Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
			if (addresses != null) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");

				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
				}
				strAdd = strReturnedAddress.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strAdd;
	}

	/**
	 * Widens the field to full width with no margins and puts a 65 by 65 px clear icon at the
	 * right. An animation then keeps the field at its measured height plus 75, with white
	 * backgrounds and fixed padding.
	 */
	public static void expand(final AutoCompleteTextView v, final ImageView v2) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(0, 0, 0, 0);
		v.setLayoutParams(p);
		FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(65, 65);
		p2.setMargins(0, 0, 0, 0);
		p2.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		v2.setLayoutParams(p2);
		v.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		final int targetHeight = v.getMeasuredHeight();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				v.getLayoutParams().height = targetHeight+75;
				v.setPadding(16, 5, 5, 15);
				v.setBackgroundColor(v.getResources().getColor(android.R.color.white));
				v.setTextSize(12);
				v.requestLayout();
				v2.setBackgroundColor(v.getResources().getColor(android.R.color.white));
				v2.setPadding(5, 0, 5, 0);
				v2.requestLayout();
			}
			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// The animation runs for 500000 ms, and each frame reapplies the same layout values for
		// that long.
		a.setDuration(500000);
		v.startAnimation(a);
		v2.startAnimation(a);
	}

	/**
	 * The reverse of expand: 16 px side margins, a 50 by 50 px icon, the measured height minus 80
	 * and the light search background, reapplied the same way.
	 */
	public static void collapse(final AutoCompleteTextView v, final ImageView v2) {
		FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		p2.setMargins(16, 0, 16, 0);
		v.setLayoutParams(p2);
		FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(50, 50);
		p3.setMargins(16, 0, 16, 0);
		p3.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		v2.setLayoutParams(p3);
		v.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		final int targetHeight = v.getMeasuredHeight();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				v.getLayoutParams().height = targetHeight - 80;
				v.setPadding(16, 15, 5, 15);
				v.setBackgroundColor(v.getResources().getColor(R.color.search_light));
				v.setTextSize(12);
				v.requestLayout();
				v2.setBackgroundColor(v.getResources().getColor(R.color.search_light));
				v2.setPadding(5, 0, 5, 0);
				v2.requestLayout();
			}
			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration(500000);
		v.startAnimation(a);
		v2.startAnimation(a);
	}

	/**
	 * Starts an async directions download whose parsed route ParserTask stores and draws. It fits
	 * the camera to the two points with 15 px padding and computes the straight-line distance,
	 * which is only logged.
	 */
	public void drawSourceDestinationPath(double src_latitude,double src_longitude,double des_latitude,double des_longitude,String tag){
		System.out.println("srcLat="+src_latitude);
		System.out.println("srcLong="+src_longitude);
		System.out.println("desLat="+des_latitude);
		System.out.println("desLong="+des_longitude);


		String url = getUrl(new LatLng(src_latitude,src_longitude),new LatLng(des_latitude,des_longitude));
		FetchUrl FetchUrl = new FetchUrl();
		FetchUrl.execute(url);

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(new LatLng(src_latitude,src_longitude));
		builder.include(new LatLng(des_latitude,des_longitude));

		CameraUpdate center= CameraUpdateFactory.newLatLngBounds(builder.build(),15);
		mMap.animateCamera(center);
		CalculationByDistance(new LatLng(src_latitude,src_longitude),new LatLng(des_latitude,des_longitude));
	}

	/**
	 * Asks the server for outlets along a trip between the chosen places and stamps each with its
	 * straight-line distance in metres from the source. It draws them with the source-destination
	 * tag, then the route. The result becomes the search lists and is cached under
	 * MAKEMYTRIP_RO_LIST.
	 */
	public void makeMyTrip(final String src,final String dest,final double srcLatitude,final double srcLongitude,final double desLatitude,final double desLongtitude){

		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);
		Utils.hideKeyboard(getActivity());
		// The source text comes from the geocoder with line breaks, which are removed; coordinates
		// are sent as strings.
		Call<MakeMyTripResponse> call = apiService.makeMyTripResponse_new(src.replace("\n",""),dest,srcLatitude+"",srcLongitude+"",desLatitude+"",desLongtitude+"");
		call.enqueue(new Callback<MakeMyTripResponse>() {
			@Override
			public void onResponse(Call<MakeMyTripResponse> call, Response<MakeMyTripResponse> response) {
				try {

					if (response != null && response.body().getStatus().equalsIgnoreCase("1")) {
						is_Search_Functionality=true;
						List<RoDetail> roDetails=
								response.body().getRoDetails();
						LatLng latLng1 = new LatLng(srcLatitude, srcLongitude);

						if(roDetails.size() > 0){
						for(int i=0;i<roDetails.size();i++){
							Location locationA = new Location("");
							locationA.setLatitude(latLng1.latitude);
							locationA.setLongitude(latLng1.longitude);
							Location locationB = new Location("");
							locationB.setLatitude(Double.parseDouble(roDetails.get(i).getLatitude()));
							locationB.setLongitude(Double.parseDouble(roDetails.get(i).getLongitude()));
							float distance = locationA.distanceTo(locationB);
							roDetails.get(i).setDistance(""+distance);
						}

							drawMarkerList(roDetails,TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
					    	// The route uses the place fields, which held these same values when
					    	// mUpdatePlaceDetailsCallback called makeMyTrip. It is drawn only when
					    	// outlets came back.
					    	drawSourceDestinationPath(latLongSourcePlaceAPI.latitude,latLongSourcePlaceAPI.longitude,latLongDestinationPlaceAPI.latitude,latLongDestinationPlaceAPI.longitude,"");
						}
						// Both search lists point at the same returned list object, which replaces
						// them even when it is empty.
						strRoDetailsLists = roDetails;
						searchedROLists=roDetails;
						share.setRoListByRadius(SharedPreference.MAKEMYTRIP_RO_LIST,roDetails);
						progressBar.setIndeterminate(false);
						progressBar.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
					progressBar.setIndeterminate(false);
					progressBar.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(Call<MakeMyTripResponse> call, Throwable t) {
				Log.e("DataMap", t.toString());
				progressBar.setIndeterminate(false);
				progressBar.setVisibility(View.GONE);
			}

		});
	}

	/**
	 * Opens the detail panel for a tapped outlet. It first clears and redraws the map for the
	 * active filter, so the pins stay. It then fills in the name, address, phone and per-fuel
	 * prices, draws the route from the device to the outlet, and wires directions, feedback and
	 * the service list.
	 */
	private void retailOutletDetails(final RoDetail roDetail,final String tag){
		try{
		mMap.clear();}catch (Exception e){}
		try{
		// Same filter order as the fuel options: category, facilities, radius (cheapest or plain),
		// search, else radius.
		if (is_Ro_Category_Selected) {
			setMarkersByCategory(share.getValue(SharedPreference.RO_CATEGORY_TYPE_SELECTED));
		}else if(is_Ro_Facilities_Selected){
			setMarkers(TAG_SEARCH_RO_BY_FACILITIES);
		}else if(is_Ro_Radius_Selected){
			if(isCheapestSearched){
				getCheapestValue(share.getRoListByRadius(SharedPreference.ROLIST_RADIUS));
			}else {
				setMarkers(TAG_SEARCH_RO_BY_RADIUS);
			}
		}else if(is_Ro_Search_Selected){
			if(is_Search_Functionality){
				setMarkers(TAG_SEARCH_RO_BY_SOURCE_DESTINATION);
			}else {
				setMarkers(TAG_SEARCH_RO_BY_RADIUS);
			}
		}else{  setMarkers(TAG_SEARCH_RO_BY_RADIUS); }
		}catch (Exception e){}

		Animation slideUp = null;
		slideUp = AnimationUtils.loadAnimation(getActivity()
						.getApplicationContext(), R.anim.slide_up);
		inflatorView.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.retail_outlet,null);

		mLayout = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
		ImageView layoutvisible_img = (ImageView) view.findViewById(R.id.layoutvisible);
		LinearLayout layoutvisible = (LinearLayout)view.findViewById(R.id.layout_visible_btm);
		slideup_img = (ImageView) view.findViewById(R.id.slideup_img);
		TextView tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
		TextView station_details = (TextView) view.findViewById(R.id.station_address);
		TextView station_contactNo = (TextView) view.findViewById(R.id.station_contactNo);
		rate_tv = (TextView) view.findViewById(R.id.rate_tv);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar_default);
		TextView tv_petrolprice = (TextView) view.findViewById(R.id.tv_petrolprice);
		TextView tv_dieselprice = (TextView) view.findViewById(R.id.tv_dieselprice);
		TextView tv_speedprice = (TextView) view.findViewById(R.id.tv_speedprice);
		TextView tv_hispeedprice = (TextView) view.findViewById(R.id.tv_hispeedprice);
		TextView tv_speedprice97 = (TextView) view.findViewById(R.id.tv_speed_97_price);
		TextView view_all_feedback = (TextView) view.findViewById(R.id.view_all_rate_review);
		Button ll_submit_btn = (Button) view.findViewById(R.id.ll_submit_btn);
		et_ro_feedback_txt = (EditText)view.findViewById(R.id.et_ro_feedback_txt);

		RelativeLayout ll_panel = (RelativeLayout)view.findViewById(R.id.ll_panel);
		ImageView img_back = (ImageView)view.findViewById(R.id.img_back);
		ImageView img_forward=(ImageView)view.findViewById(R.id.img_forward);

		// Done on the feedback keyboard only hides the keyboard; submitting needs the button.
		et_ro_feedback_txt.setOnEditorActionListener(new DoneOnEditorActionListener());

		try{
			googleMapdestLat= Double.parseDouble(roDetail.getLatitude());
			googleMapdestLong=Double.parseDouble(roDetail.getLongitude());

		}catch (Exception e){}

		// Feedback goes to roFeedBackRating with this outlet's id.
		ll_submit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				roFeedBackRating(roDetail.getId());
			}
		});

		view_all_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent viewFeedbackRatingIntent=new Intent(getActivity(), ViewRoFeedbackRating.class);
				startActivity(viewFeedbackRatingIntent);
			}
		});
		// rate_tv ends up holding only the number, e.g. "3.5"; roFeedBackRating sends that text as
		// the rating.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar arg0, float rating,boolean fromUser) {

				rate_tv.setText("Rating : " + String.valueOf(rating));
				if(fromUser) {
					rate_tv.setText(String.valueOf(rating));
				}
				else {
					rate_tv.setText(String.valueOf(rating));
				}
			}
		});

		tv_station_name.setText(roDetail.getRoName());
		station_details.setText(roDetail.getAddress());
		station_contactNo.setText(roDetail.getMobile());

		// Prices are matched by product name to the five fuel rows; a fuel the outlet lacks keeps
		// the layout's text.
		try{
			ArrayList<ProductList> list = (ArrayList<ProductList>) roDetail.getProductList();
			for (int j = 0; j < list.size(); j++) {
				String strName = list.get(j).getName();
				String strRsp = list.get(j).getRsp();
				if (strName.equalsIgnoreCase("petrol")) {
					tv_petrolprice.setText(getResources().getString(R.string.Rs)+strRsp);
				}
				else if(strName.equalsIgnoreCase("diesel")) {
					tv_dieselprice.setText(getResources().getString(R.string.Rs)+strRsp);
				}
				else if(strName.equalsIgnoreCase("speed")) {
					tv_speedprice.setText(getResources().getString(R.string.Rs)+strRsp);
				}
				else if(strName.equalsIgnoreCase("hi_speed")) {
					tv_hispeedprice.setText(getResources().getString(R.string.Rs)+strRsp);
				}
				else if(strName.equalsIgnoreCase("speed 97")) {
					tv_speedprice97.setText(getResources().getString(R.string.Rs)+strRsp);
				}
			}
		}catch (Exception e){e.printStackTrace();}
		try{
			Double ro_deslat = Double.parseDouble(roDetail.getLatitude());
			Double ro_deslng = Double.parseDouble(roDetail.getLongitude());
			// The route runs from the device location, not from a chosen source place.
			drawSourceDestinationPath(srcLat,srcLong,ro_deslat,ro_deslng,tag);
			mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			ll_panel.setEnabled(false);

			layoutvisible_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String url = "http://maps.google.com/maps?q=loc:" + srcLat + "," + srcLong + "&daddr="
							+String.valueOf(ro_deslat)+","+String.valueOf(ro_deslng);
					Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
					startActivity(intent);
				}
			});
			// This replaces the fragment's own listener on direction_btn. From now on the button
			// routes to the last opened outlet until the view is created again.
			direction_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = "http://maps.google.com/maps?q=loc:" + srcLat + "," + srcLong + "&daddr="
							+String.valueOf(ro_deslat)+","+String.valueOf(ro_deslng);

					Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
					startActivity(intent);

				}
			});

		}catch (Exception e){}

		// Sliding calls slideDown with the offset; near 0 it hides the panel and shows the tabs
		// again.
		mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				slideDown(slideOffset);
			}
			@Override
			public void onPanelStateChanged(View panel, SlidingUpPanelLayout .PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
				Log.i("DataMap", "onPanelStateChanged " + newState);
			}
		});

		mLayout.setFadeOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
		});
		// If the anchor is already 1.0, the panel opens anchored with the down arrow; otherwise
		// the anchor is set to 1.0 and the panel starts collapsed.
		try{
			if(mLayout!=null) {
				view.startAnimation(slideUp);
				if (mLayout.getAnchorPoint() == 1.0f) {
					mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
					slideup_img.setImageResource(R.drawable.slide_down);
				} else {
					mLayout.setAnchorPoint(1.0f);
					mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				}
			}
		}catch (Exception e){}

		ro_search_horizontal_recycler_view= (RecyclerView) view.findViewById(R.id.ro_search_horizontal_recycler_view);
		horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		ro_search_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
		// The service list shows the outlet's services. The arrows scroll one item past the last
		// visible item or before the first visible one.
		List<ServiceArray> serviceList=roDetail.getServiceArray();
		RoSearchAdapter roSearchAdapter=new RoSearchAdapter(serviceList);
		ro_search_horizontal_recycler_view.setAdapter(roSearchAdapter);
		inflatorView.addView(view);

		img_forward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ro_search_horizontal_recycler_view.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.
						findLastVisibleItemPosition() + 1);
			}
		});
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ro_search_horizontal_recycler_view.getLayoutManager().scrollToPosition(horizontalLayoutManagaer.
						findFirstVisibleItemPosition() - 1);
			}
		});

	}
	/**
	 * Reacts to the panel offset. Below 0.02 the panel is hidden and the tabs, which a marker tap
	 * hid, reappear; at 1.0 or above only the arrow image is set.
	 */
	public void slideDown(float slideOffset) {
		Log.i("DataMap", "onPanelSlide, offset " + slideOffset);
		if (slideOffset < 0.02f) {
			mLayout.setVisibility(View.GONE);
			slideup_img.setImageResource(R.drawable.slide_down);
			tabs_layout.setVisibility(View.VISIBLE);
		} else if (slideOffset >= 1.0f) {
			slideup_img.setImageResource(R.drawable.slide_down);
		}
	}

	/**
	 * Shows an outlet's services, each with a formatted name and an image loaded by Picasso: a
	 * progress placeholder while loading and an error image on failure.
	 */
	public class RoSearchAdapter extends RecyclerView.Adapter<RoSearchAdapter.MyViewHolder> {

		private List<ServiceArray> RoSearchList;

		public class MyViewHolder extends RecyclerView.ViewHolder {
			public TextView txtView;
			public View view_yellow;
			public LinearLayout ro_search_click_item;
			public ImageView service_img;

			public MyViewHolder(View view) {
				super(view);
				txtView = (TextView) view.findViewById(R.id.txtView);
				view_yellow = view.findViewById(R.id.view_yellow);
				ro_search_click_item =  (LinearLayout) view.findViewById(R.id.ro_search_click_item);
				service_img = (ImageView) view.findViewById(R.id.service_img);
			}
		}

		public RoSearchAdapter(List<ServiceArray> RoSearchList) {
			this.RoSearchList = RoSearchList;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.ro_search_recyclerview_item, parent, false);

			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			ServiceArray roSearch_obj = RoSearchList.get(position);

			Picasso.with(getActivity())
					.load(roSearch_obj.getServiceImage())
					.placeholder(R.drawable.progress_animation)
					.error(R.drawable.placeholder)
					.into(holder.service_img);

			String nameServices = roSearch_obj.getServiceName();
			// The name becomes sentence case with underscores shown as spaces: "CAR_WASH" gives
			// "Car wash". An empty name makes substring(0, 1) throw.
			nameServices = nameServices.substring(0, 1).toUpperCase() +
					nameServices.substring(1).toLowerCase();
			holder.txtView.setText(nameServices.replace("_"," "));

			holder.ro_search_click_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		}
		@Override
		public int getItemCount() {
			return RoSearchList.size();
		}
	}
	/**
	 * enableAutoManage in onCreateView registers the Places client with the activity under
	 * GOOGLE_API_CLIENT_ID, which connects it while the activity is started. Stopping
	 * auto-management with the view lets a recreated view register the same id again.
	 */
	public void onDestroyView() {
		super.onDestroyView();
		try {
			if (GoogleApiClient != null) {
				GoogleApiClient.stopAutoManage(getActivity());
				GoogleApiClient.disconnect();
			}
		}catch (Exception e){}
	}
	/**
	 * Shows a progress dialog, then sets up autocomplete on the main thread. Both address fields
	 * share one PlaceArrayAdapter, suggestions start after 3 characters, and each field gets its
	 * own item listener. The state spinner is filled as well. The dialog is dismissed even if
	 * setup fails.
	 */
	private void onStartService() {
		new AsyncTask<String, String, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setTitle("Please wait....");
				progressDialog.setMessage("Loading");
				progressDialog.show();
			}
			@Override
			protected String doInBackground(String... arg0) {
				// Nothing runs in the background; the task only orders the dialog before the setup
				// in onPostExecute.
				return null;
			}
			@Override
			protected void onPostExecute(String s) {
				try {
					edit_drop_location = (AutoCompleteTextView)rootView.findViewById(R.id.edit_drop_location);
					edit_drop_location.setThreshold(3);
					mPlaceArrayAdapter_dest = new PlaceArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,
							BOUNDS_MOUNTAIN_VIEW, null);
					edit_drop_location.setAdapter(mPlaceArrayAdapter_dest);
					edit_pick_up_location.setAdapter(mPlaceArrayAdapter_dest);
					edit_drop_location.setOnItemClickListener(mAutocompleteClickListenerDestination);
					edit_pick_up_location.setOnItemClickListener(mAutocompleteClickListenerSource);

					setAdapterOfStateCity();

				}catch (Exception e){e.printStackTrace();}
				progressDialog.dismiss();
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	/**
	 * A pick in the drop field marks the next place result as the destination and asks the Places
	 * client for the place's details, which arrive in mUpdatePlaceDetailsCallback.
	 */
	private AdapterView.OnItemClickListener mAutocompleteClickListenerDestination = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
			try {
				isSource=false; isDestination=true;
				// The item comes from the shared adapter, which serves both fields, so index i is
				// valid for either one.
				PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter_dest.getItem(i);
				final String placeId = String.valueOf(item.placeId);
				Log.i("place_api", "Selected: " + item.description);
				final PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
						.getPlaceById(GoogleApiClient, placeId);
				placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
				Log.i("place_api", "Fetching details for ID: " + item.placeId);
			}catch (Exception e){}
		}

	};
	/**
	 * Same as the destination listener, but marks the result as the source.
	 */
	private AdapterView.OnItemClickListener mAutocompleteClickListenerSource = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
			try {
				isSource=true; isDestination=false;
				PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter_dest.getItem(i);
				final String placeId = String.valueOf(item.placeId);
				Log.i("place_api", "Selected: " + item.description);
				final PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
						.getPlaceById(GoogleApiClient, placeId);
				placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
				Log.i("place_api", "Fetching details for ID: " + item.placeId);
			}catch (Exception e){}
		}

	};
	/**
	 * Receives place details. A source result only stores its coordinates. A destination result
	 * stores them, uses the device position as source if none was chosen, clears the map, hides
	 * the search header and starts makeMyTrip. An unsuccessful status changes nothing.
	 */
	private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
		@Override
		public void onResult(PlaceBuffer places) {
			try {
				if (!places.getStatus().isSuccess()) {
					return;
				}
				final Place  place = places.get(0);
				CharSequence attributions = places.getAttributions();

				if(isSource) {
					latLongSourcePlaceAPI = place.getLatLng();
				}
				if(isDestination) {
					latLongDestinationPlaceAPI = place.getLatLng();
					if(latLongSourcePlaceAPI==null){ latLongSourcePlaceAPI = new LatLng(srcLat,srcLong);}
					if((latLongSourcePlaceAPI!=null)&&(latLongDestinationPlaceAPI!=null)){
						mMap.clear();
						lay1.setVisibility(View.GONE);
						makeMyTrip(edit_pick_up_location.getText().toString(),edit_drop_location.getText().toString(),
								latLongSourcePlaceAPI.latitude, latLongSourcePlaceAPI.longitude,
								latLongDestinationPlaceAPI.latitude, latLongDestinationPlaceAPI.longitude);

						if (attributions != null) {
							mAttTextView.setText(Html.fromHtml(attributions.toString()));
						}
					}
				}

			}catch (Exception e){e.printStackTrace();}
		}
	};

	/**
	 * Builds a directions request in JSON for the two points. The base comes from the
	 * maps.base.url system property and otherwise falls back to the built-in default.
	 */
	private String getUrl(LatLng origin, LatLng dest) {
		String str_origin = "origin="+origin.latitude+","+origin.longitude;
		String str_dest = "destination="+dest.latitude+","+dest.longitude;
		String sensor = "sensor=false";
		String parameters = str_origin+"&"+str_dest+"&"+sensor;
		String output = "json";
		String url = System.getProperty("maps.base.url", "https://maps.googleapis.com/maps/")+"api/directions/"+output+"?"+parameters;
		return url;
	}
	/**
	 * Haversine distance in km with an earth radius of 6371 km. For two points one degree of
	 * latitude apart on the same meridian, dLat is 0.01745 rad, a is about 0.0000762, c about
	 * 0.01745, and the result about 111.2 km, logged as 111. drawSourceDestinationPath only logs
	 * it.
	 */
	public double CalculationByDistance(LatLng StartP, LatLng EndP) {
		int Radius=6371;
		double lat1 = StartP.latitude;
		double lat2 = EndP.latitude;
		double lon1 = StartP.longitude;
		double lon2 = EndP.longitude;
		double dLat = Math.toRadians(lat2-lat1);
		double dLon = Math.toRadians(lon2-lon1);
		double a = Math.sin(dLat/2) * Math.sin(dLat/2) + Math.cos(Math.toRadians(lat1)) *
				Math.cos(Math.toRadians(lat2)) * Math.sin(dLon/2) * Math.sin(dLon/2);
		double c = 2 * Math.asin(Math.sqrt(a));
		double valueResult= Radius*c;
		edit_drop_location.getText().toString();
		double km=valueResult/1;
		// The pattern "####" formats with no decimals, so 111.19 becomes "111" for
		// Integer.valueOf.
		DecimalFormat newFormat = new DecimalFormat("####");
		int kmInDec =  Integer.valueOf(newFormat.format(km));
		double meter=valueResult%1000;
		int meterInDec= Integer.valueOf(newFormat.format(meter));
		Log.i("Radius Value",""+valueResult+"   KM  "+kmInDec+" Meter   "+meterInDec);
		return Radius * c;
	}

	/**
	 * Downloads the directions response off the main thread, returning an empty string on failure,
	 * then hands the response to a ParserTask.
	 */
	private class FetchUrl extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... url) {

			// For storing data from web service
			String data = "";

			try{
				// Fetching the data from web service
				data = downloadUrl(url[0]);
				Log.d("Background Task data", data.toString());
			}catch(Exception e){
				Log.d("Background Task",e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			ParserTask parserTask = new ParserTask();
			// Invokes the thread for parsing the JSON data
			parserTask.execute(result);
		}
	}

	/**
	 * Parses the directions JSON with DataParser into routes of "lat"/"lng" maps, off the main
	 * thread. Any failure, such as the empty string from a failed download, yields null.
	 */
	private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

		@Override
		protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;

			try{
				jObject = new JSONObject(jsonData[0]);
				Log.d("ParserTask",jsonData[0].toString());
				DataParser parser = new DataParser();
				Log.d("ParserTask", parser.toString());

				// Starts parsing data
				routes = parser.parse(jObject);
				Log.d("ParserTask","Executing routes");
				Log.d("ParserTask",routes.toString());

			}catch(Exception e){
				Log.d("ParserTask",e.toString());
				e.printStackTrace();
			}
			return routes;
		}

		@Override
		protected void onPostExecute(List<List<HashMap<String, String>>> result) {
			// result is null when download or parsing failed; the kept route is then empty.
			drawedPathResult = result != null ? result : new ArrayList<List<HashMap<String, String>>>();
			// "You are here." matches neither the source nor the destination pin text, so the
			// centre pin icon is used.
			drawCurrentLocationMarker(new LatLng(srcLat, srcLong),"You are here.", "You are here.");
			drawOutlinePath(result);
		}
	}
	/**
	 * Builds one polyline per route but adds only the last one to the map, 10 px wide and blue.
	 * Each point needs parsable "lat" and "lng" values. A null result or a bad point throws and is
	 * caught, leaving nothing drawn.
	 */
	public void drawOutlinePath(List<List<HashMap<String,String>>> result){
		PolylineOptions lineOptions = null;
		try{
		// Traversing through all the routes
		for(int i = 0;i<result.size();i++){

			ArrayList<LatLng> points = new ArrayList<LatLng>();
			lineOptions = new PolylineOptions();

			// Fetching i-th route
			List<HashMap<String, String>> path = result.get(i);

			// Fetching all the points in i-th route
			for(int j=0;j<path.size();j++){
				HashMap<String,String> point = path.get(j);
				double lat = Double.parseDouble(point.get("lat"));
				double lng = Double.parseDouble(point.get("lng"));
				LatLng position = new LatLng(lat, lng);
				points.add(position);
			}
			 lineOptions.addAll(points);
			 lineOptions.width(10);
			 lineOptions.color(Color.BLUE);
			Log.d("onPostExecute","onPostExecute lineoptions decoded");

		}

		// Drawing polyline in the Google Map for the last route
		if(lineOptions != null) {
			mMap.addPolyline(lineOptions);
		}
		else {
			Log.d("onPostExecute","without Polylines drawn");
		}

		}catch (Exception e){}
	}
	/**
	 * Reads the whole body into one string, dropping line breaks, which the JSON parser does not
	 * need. Any exception is logged and yields an empty string. The stream and connection are
	 * closed in finally, where close itself may throw the declared IOException.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try{
			URL url = new URL(strUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.connect();
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
			StringBuffer sb  = new StringBuffer();
			String line = "";
			while( ( line = br.readLine())  != null){
				sb.append(line);
			}
			data = sb.toString();
			Log.d("downloadUrl", data.toString());
			br.close();

		}catch(Exception e){
			Log.d("Exception", e.toString());
		}finally{
			if (iStream != null) {
				iStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return data;
	}
	/**
	 * Checks the feedback text and the rating, then allows one submission per 24 hours. For
	 * example, a success at time T stores T + 86,400,000 ms: a tap at T + 10 h is ignored without
	 * a message, and a tap at T + 25 h sends again. Once the flag is set, the stored mark must be
	 * a number, or Long.parseLong throws.
	 */
	public void roFeedBackRating(String roId){
		roFeedbackTxt=et_ro_feedback_txt.getText().toString().trim();
		roRatingTxt=rate_tv.getText().toString().trim();
		if(roFeedbackTxt.equalsIgnoreCase("")){
			Toast.makeText(getActivity(), "Enter Feedback", Toast.LENGTH_SHORT).show();
		}else if(roRatingTxt.equalsIgnoreCase("")){
			Toast.makeText(getActivity(), "Select Star Rating", Toast.LENGTH_SHORT).show();
		}else{
			// Once feedback was submitted, allow another only after the stored 24 hour mark
			boolean isRogiven=share.getBooleanValue(SharedPreference.IS_FEEDBACK_SUBMITTED);
			if(isRogiven){
				String value=share.getValue(SharedPreference.timeAfterTwentyFourHour);
				long CurrentTimeInMillis=System.currentTimeMillis();
				if(CurrentTimeInMillis>=Long.parseLong(value)){
					getRoFeedBckRating(roId);
				}
			}else {
				getRoFeedBckRating(roId);
			}
		}
	}
	/**
	 * Sends the rating and feedback for roId. The user name and id both come from USER_NAME; an
	 * empty value is sent as "Guest" for the name and "NA" for the id. Without a connection
	 * nothing is sent and a toast is shown.
	 */
	public void getRoFeedBckRating(final String roId){
		final String userId = share.getValue(SharedPreference.USER_NAME) ;
		final String name = share.getValue(SharedPreference.USER_NAME);
		final String userName = share.getValue(SharedPreference.USER_NAME);
		String userName1;
		String userId1;
		if(userName.equals("")){
			userName1 ="Guest";
		}else{
			userName1 = share.getValue(SharedPreference.USER_NAME);
		}

		if(userId.equals("")){
			userId1 ="NA";
		}else{
			userId1 = share.getValue(SharedPreference.USER_NAME);
		}

		if (NetworkUtility.checkInternetConn(getActivity())) {
			DialogUtility.showProgressDialog(getActivity(), true, "Please wait...");
			apiService = ApiClient.getClient().create(ApiInterface.class);

			Call<SendRoFeedbackRatingResponse> call = apiService.sendRoFeedBackRating(userName1, userId1, roRatingTxt, roFeedbackTxt, roId);
			call.enqueue(new Callback<SendRoFeedbackRatingResponse>() {
				@Override
				public void onResponse(Call<SendRoFeedbackRatingResponse> call, Response<SendRoFeedbackRatingResponse> response) {
					if (response.body() == null) {
						Toast.makeText(getActivity(), "No Response", Toast.LENGTH_SHORT).show();
					} else if (response.body().getStatus().equalsIgnoreCase("1")) {
						Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
						// 86400000 ms is 24 hours. On status "1", this next-allowed time and the
						// submitted flag are stored for roFeedBackRating.
						long twentyFourHrInMillis=(System.currentTimeMillis()+86400000);
						IS_FEEDBACK_SUBMITTED=true;
						share.setBooleanValue(SharedPreference.IS_FEEDBACK_SUBMITTED,true);
						share.setValue(SharedPreference.timeAfterTwentyFourHour,""+twentyFourHrInMillis);
					}else {
						Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
					}
					DialogUtility.pauseProgressDialog();
				}

				@Override
				public void onFailure(Call<SendRoFeedbackRatingResponse> call, Throwable t) {
					Toast.makeText(getActivity(), "No Response", Toast.LENGTH_SHORT).show();
					DialogUtility.pauseProgressDialog();
				}
			});
		}else{
			Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Hides the keyboard on the Done action and consumes the action; other actions are left to the
	 * default handling.
	 */
	class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return true;
			}
			return false;
		}
	}

	List<OfferArrayBean> offers = new ArrayList<>();
	private void getofferresponse() {
		if (NetworkUtility.checkInternetConn(getActivity())) {
			Call<GetOffersResponse> call = apiService.getofferresponse("1","1","1");
			call.enqueue(new Callback<GetOffersResponse>() {
				@Override
				public void onResponse(Call<GetOffersResponse> call, Response<GetOffersResponse> response) {

					if (response != null && response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
						offers = response.body().getOfferArray();
						if (offers != null && offers.size() > 0 && Const.IS_IN_APP_FIRST_TIME.equalsIgnoreCase("true")) {
							Intent bannerIntent=new Intent(getActivity(),BannerActivity.class);
							Bundle bundleOfferList=new Bundle();
							bundleOfferList.putSerializable("OFFERS_ARRAYLIST",(Serializable)offers);
							bannerIntent.putExtra("BUNDLE",bundleOfferList);
							startActivity(bannerIntent);
							Const.IS_IN_APP_FIRST_TIME = "false";
						}


					}
				}

				@Override
				public void onFailure(Call<GetOffersResponse> call, Throwable t) {
					Log.e("ContentValues", t.toString());
				}
			});
		} else {
			Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Radius last read from SharedPreference by settingSeekBar and used as the bar's start
	 * position.
	 */
	int previousVal;

}
