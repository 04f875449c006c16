/*
 * Connects ConsultantChooseDialog to its views, as ButterKnife.bind(this) in the dialog expects.
 * It finds the RecyclerView and the close button in the window's decor view and routes close
 * clicks to the dialog's onClick. unbind reverses both steps and may run only once.
 */
package com.mg.aibkzj.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class ConsultantChooseDialog_ViewBinding implements Unbinder {

    private ConsultantChooseDialog target;

    private View closeView;

    @UiThread
    public ConsultantChooseDialog_ViewBinding(ConsultantChooseDialog target) {
        // The decor view holds the content set by setContentView, so this must run after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultantChooseDialog_ViewBinding(final ConsultantChooseDialog dialog, View source) {
        this.target = dialog;

        dialog.consultantChooseRecyclerview = Utils.findRequiredViewAsType(source, R.id.consultant_choose_recyclerview, "field 'consultantChooseRecyclerview'", RecyclerView.class);
        closeView = Utils.findRequiredView(source, R.id.consultant_choose_close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultantChooseDialog dialog = target;
        // A second unbind finds target already null and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dialog.consultantChooseRecyclerview = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
