/*
 * An EditText that applies the shared font and letter spacing through AppFont from every
 * constructor. The font is therefore set whether the field is inflated from XML, with or without a
 * default style, or created in code.
 */
package com.prirerio.b2c.custom_fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.blikoon.qrcodescanner.custom_fonts.CustomAutofillTextView;

/**
 * A EditText in the app's font, like {@link CustomAutofillTextView}.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppFont.apply(this);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppFont.apply(this);
    }

    public CustomEditText(Context context) {
        super(context);
        AppFont.apply(this);
    }
}
