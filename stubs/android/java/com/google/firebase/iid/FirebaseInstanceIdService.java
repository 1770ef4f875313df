/*
 * Stand-in for Firebase's token service (com.google.firebase.iid.FirebaseInstanceIdService), which is in
 * no served version of Firebase: a Service that, when started, calls onTokenRefresh(), after which
 * FirebaseInstanceId.getInstance().getToken() answers the device's token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.context = getApplicationContext();
    }

    /** Called when the device's token is (re)issued. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start; Firebase calls it only when the token changes.
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
