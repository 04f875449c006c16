/*
 * Connects CreationFragment to its layout. The constructor fills eight view fields from the source
 * view, and each lookup throws if its id is missing or has the wrong type. It also routes clicks
 * on creation_top_search to target.onViewClicked. unbind reverses all of this once: it nulls each
 * field, removes the click listener and drops the stored view.
 */
package com.mg.aibkzj.fragment.creation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mg.aibkzj.R;

public class CreationFragment_ViewBinding implements Unbinder {
    private CreationFragment target;

    /**
     * Kept only so that unbind can remove the listener set on the search view.
     */
    private View searchButtonView;

    @UiThread
    public CreationFragment_ViewBinding(final CreationFragment target, View source) {
        this.target = target;

        target.creationAppBarLayout = Utils.findRequiredViewAsType(source, R.id.creation_app_bar_layout, "field 'creationAppBarLayout'", AppBarLayout.class);
        target.creationToolBar = Utils.findRequiredViewAsType(source, R.id.creation_tool_bar, "field 'creationToolBar'", Toolbar.class);
        target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.creation_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.creation_view_pager, "field 'mViewPager'", ViewPager.class);
        target.creationEdit = Utils.findRequiredViewAsType(source, R.id.creation_top_edit, "field 'creationEdit'", EditText.class);
        target.creationEmpty = Utils.findRequiredViewAsType(source, R.id.creation_empty, "field 'creationEmpty'", LinearLayout.class);
        target.creationSearchList = Utils.findRequiredViewAsType(source, R.id.creation_search_rv, "field 'creationSearchList'", RecyclerView.class);
        target.creationCollapsingToolBar = Utils.findRequiredViewAsType(source, R.id.creation_collapsing_tool_bar, "field 'creationCollapsingToolBar'", CollapsingToolbarLayout.class);
        View view;
        // The description string only names the bound method in the exception thrown when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.creation_top_search, "method 'onViewClicked'");
        searchButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked is not called twice
        // for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any second unbind throw at the check
        // above.
        this.target = null;

        target.creationAppBarLayout = null;
        target.creationToolBar = null;
        target.mSlideTab = null;
        target.mViewPager = null;
        target.creationEdit = null;
        target.creationEmpty = null;
        target.creationSearchList = null;
        target.creationCollapsingToolBar = null;

        // The anonymous listener captures target, so it must be removed for the view to stop
        // referring to the fragment.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
