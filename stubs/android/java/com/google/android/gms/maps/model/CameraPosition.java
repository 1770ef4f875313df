/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 * The stand-in map keeps no camera, so a position carries nothing.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
}
