/*
 * Binds a CheckWordsActivity to its layout: four views are looked up by id into the activity's
 * fields, and three more, the back, delete and check views, get debounced listeners that all call
 * the activity's onViewClicked with the clicked view. unbind reverses both steps, clearing the
 * fields and then removing the three listeners.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class CheckWordsActivity_ViewBinding implements Unbinder {
    private CheckWordsActivity target;

    /**
     * These three views have no field in the activity; they are held here only so unbind can
     * remove their listeners.
     */
    private View backIvView;
    private View deleteLlView;
    private View checkTvView;

    @UiThread
    public CheckWordsActivity_ViewBinding(CheckWordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckWordsActivity_ViewBinding(final CheckWordsActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        // mInputEt is bound as a plain EditText here, unlike the InputFilterEditText used for the
        // input fields of the paragraph and compare activities.
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // findRequiredView throws an IllegalStateException containing the given description if the
        // id is missing, so a layout without m_back_iv fails when binding rather than on the first
        // click.
        View view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_check_tv, "method 'onViewClicked'");
        checkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckWordsActivity target = this.target;
        // Nulling this.target before clearing the fields means any repeated call hits the check
        // above and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        deleteLlView.setOnClickListener(null);
        deleteLlView = null;
        checkTvView.setOnClickListener(null);
        checkTvView = null;
    }
}
