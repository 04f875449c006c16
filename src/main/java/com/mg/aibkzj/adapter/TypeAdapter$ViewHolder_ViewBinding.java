/*
 * Fills a TypeAdapter.ViewHolder's image, tip and name fields from one row view and later clears
 * them. Each lookup goes by id and fails if the view is missing or not of the stated type. unbind
 * nulls all three fields and its holder reference, and throws if called a second time.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TypeAdapter.ViewHolder holder;

    @UiThread
    public TypeAdapter$ViewHolder_ViewBinding(TypeAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        holder.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
        holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder first marks the binding as cleared.
        this.holder = null;

        holder.mPicIv = null;
        holder.mTipTv = null;
        holder.mNameTv = null;
    }
}
