/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 * Place search handed on to android.location.Geocoder (one per application, see geocoder): a
 * prediction is an address the Geocoder found for the text, and its place id gives that place back.
 */
package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class GeoDataApi {
    private static Geocoder geocoder;
    private final Map<String, Place> found = new ConcurrentHashMap<>();

    GeoDataApi() {
    }

    /** The Geocoder the place search hands on to. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) geocoder = new Geocoder(context.getApplicationContext());
        return geocoder;
    }

    /**
     * Bounds and filter are ignored: the predictions are at most five Geocoder addresses for the
     * text.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(final GoogleApiClient client,
            final String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return new PendingResult<>(new Callable<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer call() throws Exception {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (Address address : fromLocationName(client.getContext(), query)) {
                    String text = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
                    String id = text + "@" + address.getLatitude() + "," + address.getLongitude();
                    found.put(id, new Place(new LatLng(address.getLatitude(), address.getLongitude())));
                    predictions.add(new AutocompletePrediction(id, text));
                }
                return new AutocompletePredictionBuffer(Status.SUCCESS, predictions);
            }
        }, new AutocompletePredictionBuffer(Status.ERROR, Collections.<AutocompletePrediction>emptyList()));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, final String... placeIds) {
        return new PendingResult<>(new Callable<PlaceBuffer>() {
            @Override
            public PlaceBuffer call() {
                List<Place> places = new ArrayList<>();
                for (String id : placeIds) {
                    // An id not stored by an earlier prediction search is skipped, where Places
                    // would look it up.
                    if (found.containsKey(id)) places.add(found.get(id));
                }
                return new PlaceBuffer(places.isEmpty() ? Status.ERROR : Status.SUCCESS, places);
            }
        }, new PlaceBuffer(Status.ERROR, Collections.<Place>emptyList()));
    }

    private static List<Address> fromLocationName(Context context, String query) throws Exception {
        Geocoder geocoder = geocoder(context);
        if (Build.VERSION.SDK_INT < 33) return geocoder.getFromLocationName(query, 5);
        final List<Address> result = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                result.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                done.countDown();
            }
        });
        done.await(60, TimeUnit.SECONDS);
        return result;
    }
}
