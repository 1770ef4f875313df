/*
 * Takes the refreshed Firebase instance ID token, logs it, and saves it in SharedPreference under
 * FIREBASE_DEVICE_TOKEN; no network call happens here.
 */
package com.prirerio.b2c.firebase_service;

import android.util.Log;

import com.prirerio.b2c.utils.SharedPreference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

	private static final String TAG = "FirebaseIDService";
	SharedPreference share;

	@Override
	public void onTokenRefresh() {
		String token = FirebaseInstanceId.getInstance().getToken();
		Log.d(TAG, "Refreshed token: " + token);
		// share must be set before sendRegistrationToServer runs, because that method reads the
		// field.
		share = SharedPreference.getInstance(this);
		sendRegistrationToServer(token);
	}

	private void sendRegistrationToServer(String token) {

		share.setValue(SharedPreference.FIREBASE_DEVICE_TOKEN, token);

	}

}
