/*
 * An AutoCompleteTextView that applies the Antenna Light font from assets and slight letter
 * spacing, whichever of the three constructors builds it.
 */
package com.blikoon.qrcodescanner.custom_fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutofillTextView extends AutoCompleteTextView {

    public CustomAutofillTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomAutofillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomAutofillTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, where loading assets can fail.
        if (!isInEditMode()) {
            // Each instance loads the font file again, and the path must match the asset's file
            // name exactly, including the space.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/Antenna Light.otf");
            setTypeface(tf);
            // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setLetterSpacing(0.02f);
        }
    }

}
