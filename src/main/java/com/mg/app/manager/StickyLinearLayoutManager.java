/*
 * LinearLayoutManager whose smooth scrolling to a position uses a TopSmoothScroller built from the
 * stored context instead of the superclass scroller. The three constructors mirror the superclass
 * ones and each keeps the context for that purpose.
 */
package com.mg.app.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyLinearLayoutManager extends LinearLayoutManager {
    private Context context;

    public StickyLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public StickyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public StickyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // context is set by every constructor.
        RecyclerView.SmoothScroller TOPsmoothScroller = new TopSmoothScroller(context);
        // The target must be set before startSmoothScroll, which begins scrolling toward it.
        TOPsmoothScroller.setTargetPosition(position);
        startSmoothScroll(TOPsmoothScroller);
    }
}
