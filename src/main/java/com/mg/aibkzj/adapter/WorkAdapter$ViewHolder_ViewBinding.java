/*
 * Fills a WorkAdapter.ViewHolder's five view fields from one row view and clears them again. The
 * constructor finds the choice image, the name and time text views and two GradientView labels by
 * id. Each lookup fails if the view is missing or not of the stated type. unbind nulls all five
 * fields and its own holder reference, so a second call finds the holder gone and throws an
 * IllegalStateException.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public class WorkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WorkAdapter.ViewHolder holder;

    @UiThread
    public WorkAdapter$ViewHolder_ViewBinding(WorkAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
        holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        holder.mTypeTv = Utils.findRequiredViewAsType(source, R.id.m_type_tv, "field 'mTypeTv'", GradientView.class);
        holder.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.m_details_tv, "field 'mDetailsTv'", GradientView.class);
        holder.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkAdapter.ViewHolder holder = this.holder;
        // The holder reference doubles as the bound flag.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mChoiceIv = null;
        holder.mNameTv = null;
        holder.mTypeTv = null;
        holder.mDetailsTv = null;
        holder.mTimeTv = null;
    }
}
