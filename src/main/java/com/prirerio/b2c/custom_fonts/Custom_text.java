/*
 * A TextView given the app font and letter spacing by AppFont once the superclass constructor has
 * run. This happens in all three constructor forms, used by code, by plain XML inflation and by
 * styled XML inflation.
 */
package com.prirerio.b2c.custom_fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blikoon.qrcodescanner.custom_fonts.CustomAutofillTextView;

/**
 * A TextView in the app's font, like {@link CustomAutofillTextView}.
 */
public class Custom_text extends TextView {

    public Custom_text(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppFont.apply(this);
    }

    public Custom_text(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppFont.apply(this);
    }

    public Custom_text(Context context) {
        super(context);
        AppFont.apply(this);
    }
}
