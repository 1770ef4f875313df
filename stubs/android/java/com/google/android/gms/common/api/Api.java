/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 * An API a client is built for (Places.GEO_DATA_API, LocationServices.API).
 */
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
