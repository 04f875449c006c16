/*
 * Wires OpenChargeDialog's two buttons, found in the window's decor view, to its onClick through
 * debouncing listeners. It binds no fields. unbind detaches both listeners and throws if called
 * again.
 */
package com.mg.aibkzj.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class OpenChargeDialog_ViewBinding implements Unbinder {

    private OpenChargeDialog target;

    private View activateView;
    private View refuseView;

    @UiThread
    public OpenChargeDialog_ViewBinding(OpenChargeDialog target) {
        // Decor view lookups need setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenChargeDialog_ViewBinding(final OpenChargeDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, and names onClick in its message.
        activateView = Utils.findRequiredView(source, R.id.activate_member_btn, "method 'onClick'");
        activateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        refuseView = Utils.findRequiredView(source, R.id.refuse_btn, "method 'onClick'");
        refuseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target makes any later unbind throw the exception above.
        target = null;

        activateView.setOnClickListener(null);
        activateView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
