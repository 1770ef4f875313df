/*
 * showProgressDialog and pauseProgressDialog share the static dialog field, and
 * pauseProgressDialog always leaves that field null.
 */
package com.prirerio.b2c.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog shared by all screens: showing a new one closes the one before.
 */
public class DialogUtility {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, boolean cancelable, String message) {
        // Dismisses any dialog still up first, so two calls in a row leave a single dialog on
        // screen.
        pauseProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void pauseProgressDialog() {
        // A failing dismiss, such as one on a window that is already gone, is only printed. The
        // field is cleared either way.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }
}
