/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 */
package com.google.android.gms.common.api;

public final class Status {
    public static final Status SUCCESS = new Status(0), ERROR = new Status(13);
    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
