/*
 * Fills a ToolsAdapter.TabHolder's view fields from its row view and clears them again. The
 * constructor finds the tab title text view and the nested RecyclerView by id, and fails if either
 * is missing or of the wrong type. unbind nulls both fields and may be called only once.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ToolsAdapter$TabHolder_ViewBinding implements Unbinder {
    private ToolsAdapter.TabHolder holder;

    @UiThread
    public ToolsAdapter$TabHolder_ViewBinding(ToolsAdapter.TabHolder holder, View source) {
        this.holder = holder;
        holder.mTabTv = Utils.findRequiredViewAsType(source, R.id.m_tab_tv, "field 'mTabTv'", TextView.class);
        holder.mOptionGv = Utils.findRequiredViewAsType(source, R.id.m_option_gv, "field 'mOptionGv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsAdapter.TabHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTabTv = null;
        holder.mOptionGv = null;
    }
}
