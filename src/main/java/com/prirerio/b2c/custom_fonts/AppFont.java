/*
 * Sets the app's asset font and a 0.02 em letter spacing on a text view, but skips this in the
 * layout editor's preview.
 */
package com.prirerio.b2c.custom_fonts;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The font the custom font views set, the one CustomAutofillTextView sets.
 */
class AppFont {

    static void apply(TextView view) {
        if (!view.isInEditMode()) {
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Antenna Light.otf"));
            view.setLetterSpacing(0.02f);
        }
    }
}
