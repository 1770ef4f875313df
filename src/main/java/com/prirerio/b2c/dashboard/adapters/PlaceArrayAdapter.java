/*
 * Feeds an AutoCompleteTextView with place suggestions. The view runs the adapter's Filter on a
 * worker thread as the user types. The Filter asks the Places autocomplete API, through the
 * GoogleApiClient, for predictions within the given bounds and filter, and turns each into a place
 * id and its full text. The list is then published on the UI thread, where it replaces the list
 * the adapter shows. setGoogleApiClient must be called before any suggestions appear.
 */
package com.prirerio.b2c.dashboard.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Place suggestions for an AutoCompleteTextView, asked of the Places API once a client is set.
 */
public class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {
    private static final String TAG = "PlaceArrayAdapter";
    private GoogleApiClient mGoogleApiClient;
    private AutocompleteFilter mPlaceFilter;
    private LatLngBounds mBounds;
    /**
     * The list the view shows. getCount and getItem read it instead of ArrayAdapter's own storage,
     * and only a non-empty result replaces it.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();

    public PlaceArrayAdapter(Context context, int resource, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, resource);
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        mGoogleApiClient = googleApiClient;
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    /**
     * Blocks for up to 60 seconds; its caller, performFiltering, runs on the Filter's worker
     * thread, not the UI thread. Returns null when there is no client or the status is a failure.
     * The prediction buffer is released on both exits that obtained it.
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        if (mGoogleApiClient == null) {
            Log.e(TAG, "Google API client is not connected.");
            return null;
        }
        PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi
                .getAutocompletePredictions(mGoogleApiClient, constraint.toString(), mBounds, mPlaceFilter);
        AutocompletePredictionBuffer predictions = results.await(60, TimeUnit.SECONDS);
        if (!predictions.getStatus().isSuccess()) {
            predictions.release();
            return null;
        }
        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>(predictions.getCount());
        for (AutocompletePrediction prediction : predictions) {
            // getFullText(null) gives plain text without style spans. The wrapper's toString
            // returns it, so it is the text the view displays and fills in.
            resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
        }
        predictions.release();
        return resultList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint or a failed lookup leaves count at 0.
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> found = getPredictions(constraint);
                    if (found != null) {
                        results.values = found;
                        results.count = found.size();
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results the previous list is kept and the view is only told that its
                // data is invalid.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * A non-static inner class, so each instance holds a reference to its adapter.
     */
    public class PlaceAutocomplete {
        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            return description.toString();
        }
    }
}
