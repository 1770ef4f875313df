/*
 * Cuts the digits after the first '.' once an edit leaves too many, then moves the cursor to the
 * end.
 */
package com.prirerio.b2c.newfeature;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps at most the given number of decimals in the field.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimals;

    public DecimalInputTextWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        // With decimals 2, "12.345" has the dot at 2 and 6-2-1 = 3 digits after it, so everything
        // from index 5 is cut, giving "12.34"; the dot itself always stays.
        if (dot >= 0 && s.length() - dot - 1 > decimals) {
            // Deleting runs afterTextChanged again, where the check now fails, so the recursion
            // stops.
            s.delete(dot + 1 + decimals, s.length());
            editText.setSelection(s.length());
        }
    }
}
