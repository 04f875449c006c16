/*
 * Connects an AIDrawResultActivity to four views in its layout: the constructor looks each one up
 * by id and writes it into the activity's fields, and unbind later clears those fields. No click
 * listeners are attached here, so unbinding only has to drop the target and null its view fields.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class AIDrawResultActivity_ViewBinding implements Unbinder {
    private AIDrawResultActivity target;

    @UiThread
    public AIDrawResultActivity_ViewBinding(AIDrawResultActivity target) {
        // Searches the whole window's decor view, so the activity's content must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIDrawResultActivity_ViewBinding(AIDrawResultActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mCallWordTv = Utils.findRequiredViewAsType(source, R.id.call_word_tv, "field 'mCallWordTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AIDrawResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mCallWordTv = null;
    }
}
