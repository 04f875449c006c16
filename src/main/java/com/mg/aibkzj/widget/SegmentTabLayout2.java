/*
 * Gives SegmentTabLayout a setter for its private border-colour field, written by reflection, and
 * redraws the view.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

import java.lang.reflect.Field;

/** Flyco's segment tabs, whose border colour can also be changed after inflation. */
public class SegmentTabLayout2 extends SegmentTabLayout {

    public SegmentTabLayout2(Context context) {
        super(context);
    }

    public SegmentTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarStrokeColor(int color) {
        // If the field cannot be found or set, the method returns without redrawing and the colour
        // stays as it was.
        try {
            Field field = SegmentTabLayout.class.getDeclaredField("mBarStrokeColor");
            field.setAccessible(true);
            field.setInt(this, color);
        } catch (ReflectiveOperationException e) {
            return;
        }
        invalidate();
    }
}
