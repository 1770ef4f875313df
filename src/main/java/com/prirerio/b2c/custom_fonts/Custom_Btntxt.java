/*
 * A Button whose three constructors each end by calling AppFont.apply. Every way of building it,
 * from layout XML with or without a style attribute or directly in code, gets the app font and
 * spacing.
 */
package com.prirerio.b2c.custom_fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.blikoon.qrcodescanner.custom_fonts.CustomAutofillTextView;

/**
 * A Button in the app's font, like {@link CustomAutofillTextView}.
 */
public class Custom_Btntxt extends Button {

    public Custom_Btntxt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppFont.apply(this);
    }

    public Custom_Btntxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppFont.apply(this);
    }

    public Custom_Btntxt(Context context) {
        super(context);
        AppFont.apply(this);
    }
}
