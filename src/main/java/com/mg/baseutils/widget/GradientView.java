/*
 * A centred text view whose background is a single GradientDrawable kept in a field. The
 * constructor sets rounded corners, a blue fill and white text, and setBgColor recolours that same
 * drawable in place.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button on a rounded coloured background. */
public class GradientView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 16 dp corners: multiplying by the density turns dp into pixels, so density 2 gives 32
        // px.
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        background.setColor(0xFF2F7BF5);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setContentColor(int color) {
        setTextColor(color);
    }
}
