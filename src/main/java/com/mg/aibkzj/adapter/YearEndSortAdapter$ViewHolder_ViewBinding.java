/*
 * Fills a YearEndSortAdapter.ViewHolder's container, title and content fields from one row view
 * and clears them again. Each lookup goes by id and fails if the view is absent or of another
 * type. unbind nulls the three fields and the holder reference, and a second call throws because
 * that reference is already null.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class YearEndSortAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YearEndSortAdapter.ViewHolder holder;

    @UiThread
    public YearEndSortAdapter$ViewHolder_ViewBinding(YearEndSortAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mSortLl = Utils.findRequiredViewAsType(source, R.id.m_sort_ll, "field 'mSortLl'", LinearLayout.class);
        holder.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        holder.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YearEndSortAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind fail at once.
        this.holder = null;

        holder.mSortLl = null;
        holder.mTitleTv = null;
        holder.mContentTv = null;
    }
}
