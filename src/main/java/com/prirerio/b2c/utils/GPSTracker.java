/*
 * Reads a last known position once, in the constructor, trying the GPS provider first and then the
 * network provider. The first non-null fix fills latitude and longitude and sets the flag; later
 * providers are not asked.
 */
package com.prirerio.b2c.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from Android's LocationManager.
 */
public class GPSTracker {

    public double latitude;
    public double longitude;
    private boolean isGPSTrackingEnabled;

    /**
     * A provider that is disabled, or that throws SecurityException because the location
     * permission is missing, is skipped and the next one is tried.
     */
    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = null;
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                isGPSTrackingEnabled = true;
                return;
            }
        }
    }

    /**
     * False when neither provider had a fix; latitude and longitude then stay 0.0 and should not
     * be used.
     */
    public boolean getIsGPSTrackingEnabled() {
        return isGPSTrackingEnabled;
    }
}
