/*
 * Finds the five views of a SortAdapter row and assigns them to the holder: the picture, the tag
 * text, the collect icon, the title text and the tip text. unbind sets all five fields and the
 * stored target back to null.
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

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortAdapter.ViewHolder target;

    @UiThread
    public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the row or the view has another type. Note
        // that mPicTv and mCollectIv come from the ids pic_tv and collect_iv, which lack the m_
        // prefix the other ids use.
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        target.mPicTv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'mPicTv'", TextView.class);
        target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
        target.mSortTv = Utils.findRequiredViewAsType(source, R.id.m_sort_tv, "field 'mSortTv'", TextView.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because the target was already cleared by the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPicIv = null;
            target.mPicTv = null;
            target.mCollectIv = null;
            target.mSortTv = null;
            target.mTipTv = null;
        }
    }
}
