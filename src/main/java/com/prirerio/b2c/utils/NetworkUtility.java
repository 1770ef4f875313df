/*
 * Reports whether the device has an active network by asking the system connectivity service. Wifi
 * and mobile state and the data-usage preference are read along the way, but the final answer
 * comes only from the active network lookup.
 */
package com.prirerio.b2c.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

	public static boolean checkInternetConn(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// For Wifi
		android.net.NetworkInfo wifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// For Mobile
		android.net.NetworkInfo mobile = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		SharedPreference preference = SharedPreference.getInstance(context);
		// The per-network state is queried but does not affect the result
		if ((!checkItFromSetting(preference, SharedPreference.RESTRICT_DATA_USAGE) || mobile == null || !mobile.isConnected())
				&& checkItFromSetting(preference, SharedPreference.RESTRICT_DATA_USAGE) && wifi != null) {
			wifi.isConnected();
		}

		// Only null is checked, not isConnected, so an active network that is not yet connected
		// still makes this return true.
		NetworkInfo net_info = connectivityManager.getActiveNetworkInfo();
		return net_info != null;
	}

	/**
	 * Returns the stored boolean for the key as is; the conditional expression only restates it.
	 */
	public static boolean checkItFromSetting(SharedPreference preference, String key) {
		return preference.getBooleanValue(key) ? true : false;
	}
}
