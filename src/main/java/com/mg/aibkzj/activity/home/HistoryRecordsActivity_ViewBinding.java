/*
 * Binds a HistoryRecordsActivity to its layout: a root container, a title text, a RecyclerView and
 * a right-hand text view go into the activity's fields, and the right text and back views get
 * debounced listeners forwarding to onViewClicked. unbind clears the four fields, then removes
 * both listeners.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class HistoryRecordsActivity_ViewBinding implements Unbinder {
    private HistoryRecordsActivity target;

    private View rightTvView;
    private View backIvView;

    @UiThread
    public HistoryRecordsActivity_ViewBinding(HistoryRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryRecordsActivity_ViewBinding(final HistoryRecordsActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        // The field is named mTitle but bound to the m_title_tv id, and tvRight to m_right_tv; the
        // description strings use the field names, so error messages show these names.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
        target.recordsList = Utils.findRequiredViewAsType(source, R.id.advanced_original_records_list, "field 'recordsList'", RecyclerView.class);
        // m_right_tv is both a field and a click target, so it is found once, cast to TextView for
        // tvRight, and kept in rightTvView for unbind.
        View view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.m_right_tv, "field 'tvRight'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = view;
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
        HistoryRecordsActivity target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitle = null;
        target.recordsList = null;
        target.tvRight = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
