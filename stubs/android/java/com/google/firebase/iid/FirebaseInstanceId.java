/*
 * Stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId): the device's push
 * token, made once and kept on the device (its own SharedPreferences). Until a FirebaseInstanceIdService
 * has started there is no token yet (null), as with Firebase before it is ready.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    static Context context;
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // A random 32-hex-digit id made here; Firebase's token is issued by its servers.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
