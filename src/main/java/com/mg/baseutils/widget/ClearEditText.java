/*
 * Adds nothing to AppCompatEditText: both constructors pass their arguments straight through, so
 * it acts as a plain edit text.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field. */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
