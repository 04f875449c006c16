/*
 * Finds the m_name_tv TextView in a TableAdapter row and assigns it to the holder's mNameTv.
 * unbind clears that field and the stored target, and throws if called again.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TableAdapter.ViewHolder target;

    @UiThread
    public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
        this.target = target;
        // The lookup throws if the row has no m_name_tv or if that view is not a TextView.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TableAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameTv = null;
        }
    }
}
