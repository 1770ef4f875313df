/*
 * Wraps a Context so that callers can ask NetworkUtility whether the device has an internet
 * connection.
 */
package com.prirerio.b2c.utils;

import android.content.Context;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return NetworkUtility.checkInternetConn(context);
    }
}
