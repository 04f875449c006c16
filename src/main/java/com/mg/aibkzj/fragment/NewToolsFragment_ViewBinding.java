/*
 * Connects NewToolsFragment's view fields to the inflated layout and later disconnects them. The
 * constructor looks up each id in the source view and casts the result to the field's type,
 * failing when a required view is missing or has another type. unbind nulls every field and the
 * stored target.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class NewToolsFragment_ViewBinding implements Unbinder {
    private NewToolsFragment target;

    @UiThread
    public NewToolsFragment_ViewBinding(NewToolsFragment target, View source) {
        this.target = target;

        // Each lookup passes a description of the field, which appears in the exception message
        // when the view is absent or has the wrong type.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
        target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
        target.mSearchSortRv = Utils.findRequiredViewAsType(source, R.id.search_sort_rv, "field 'mSearchSortRv'", RecyclerView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.m_refresh_tv, "field 'mRefreshTv'", TextView.class);
        target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewToolsFragment target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mLeftRv = null;
        target.mRightRv = null;
        target.mSearchSortRv = null;
        target.mSearchEt = null;
        target.mContentLl = null;
        target.mRefreshTv = null;
        target.mDelIv = null;
    }
}
