/*
 * Finds the choice icon, name text and size text of a TextWordAdapter row and assigns them to the
 * holder. unbind sets all three fields and the target back to null.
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

public class TextWordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TextWordAdapter.ViewHolder target;

    @UiThread
    public TextWordAdapter$ViewHolder_ViewBinding(TextWordAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from the row or the found view has another type
        // than requested.
        target.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextWordAdapter.ViewHolder target = this.target;
        // Calling unbind after the bindings were cleared throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mChoiceIv = null;
            target.mNameTv = null;
            target.mSizeTv = null;
        }
    }
}
