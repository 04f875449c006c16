/*
 * Binds EquityDialog's image view and close button within the window's decor view and sends close
 * clicks through a debouncing listener to the dialog's onClick. unbind clears the image field and
 * the listener, and throws if called twice.
 */
package com.mg.aibkzj.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class EquityDialog_ViewBinding implements Unbinder {

    private EquityDialog target;

    private View closeView;

    @UiThread
    public EquityDialog_ViewBinding(EquityDialog target) {
        // Uses the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquityDialog_ViewBinding(final EquityDialog target, View source) {
        this.target = target;

        target.showEquityPic = Utils.findRequiredViewAsType(source, R.id.show_equity_pic, "field 'showEquityPic'", ImageView.class);
        closeView = Utils.findRequiredView(source, R.id.dialog_equity_close, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityDialog temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.showEquityPic = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
