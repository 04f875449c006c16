package com.mg.aibkzj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The lyrics area of the music player. */
public class LrcView extends View {

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
