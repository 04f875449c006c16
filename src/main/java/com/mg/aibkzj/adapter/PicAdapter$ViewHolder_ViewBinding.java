/*
 * Looks up the picture ImageView and the close ImageView inside a row view and assigns them to a
 * PicAdapter.ViewHolder. unbind later clears both fields and the stored target.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class PicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PicAdapter.ViewHolder target;

    @UiThread
    public PicAdapter$ViewHolder_ViewBinding(PicAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the source view has no view with this id, or if that
        // view is not an ImageView.
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPicIv = null;
            target.mCloseIv = null;
        }
    }
}
