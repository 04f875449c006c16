/*
 * Behaves exactly as an AppCompatImageView: both constructors only hand their arguments on, adding
 * no state or behaviour.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view. */
public class MultiImageView extends AppCompatImageView {

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
