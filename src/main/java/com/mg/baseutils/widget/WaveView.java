package com.mg.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view where a wave is shown while recording. */
public class WaveView extends View {

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
