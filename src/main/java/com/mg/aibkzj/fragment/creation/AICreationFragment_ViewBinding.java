/*
 * Fills AICreationFragment's mAICreationList from the source view in the constructor, throwing if
 * ai_creation_list is absent or not a RecyclerView, and clears it again in unbind.
 */
package com.mg.aibkzj.fragment.creation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class AICreationFragment_ViewBinding implements Unbinder {
    private AICreationFragment target;

    @UiThread
    public AICreationFragment_ViewBinding(AICreationFragment target, View source) {
        this.target = target;

        target.mAICreationList = Utils.findRequiredViewAsType(source, R.id.ai_creation_list, "field 'mAICreationList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AICreationFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAICreationList = null;
    }
}
