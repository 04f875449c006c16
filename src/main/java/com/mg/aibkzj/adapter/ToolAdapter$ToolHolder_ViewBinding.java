/*
 * Finds the option layout, picture and name views of a ToolAdapter row and assigns them to the
 * ToolHolder. unbind sets all three fields and the stored target back to null.
 */
package com.mg.aibkzj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ToolAdapter$ToolHolder_ViewBinding implements Unbinder {
    private ToolAdapter.ToolHolder target;

    @UiThread
    public ToolAdapter$ToolHolder_ViewBinding(ToolAdapter.ToolHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row has no view with that id or the view is not of the
        // requested type.
        target.mOptionLl = Utils.findRequiredViewAsType(source, R.id.m_option_ll, "field 'mOptionLl'", LinearLayout.class);
        target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolAdapter.ToolHolder target = this.target;
        if (target == null) {
            // Unbinding a second time finds no target and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mOptionLl = null;
            target.mPicIv = null;
            target.mNameTv = null;
        }
    }
}
