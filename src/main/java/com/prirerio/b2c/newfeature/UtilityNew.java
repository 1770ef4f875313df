/*
 * Shows a long-duration Snackbar anchored to the given view, tinting its background with a color
 * resolved through the context.
 */
package com.prirerio.b2c.newfeature;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class UtilityNew {
    public static void displaySnackbar( Context context,View v, String message, int color) {
        Snackbar snack = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        // color must be a color resource id, not a packed ARGB value, because
        // ContextCompat.getColor resolves it as a resource.
        view.setBackgroundColor(ContextCompat.getColor(context, color));
        snack.show();
    }

}
