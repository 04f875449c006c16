/*
 * Wires an AIParagraphActivity to its layout: the constructor finds eight views by id and stores
 * them in the activity's fields, and routes clicks on five views to the activity's single
 * onViewClicked handler, which receives the clicked view. The five clickable views are also kept
 * in this object's own fields because unbind must detach their listeners after nulling the
 * activity's fields. The constructor must run before unbind, and unbind may run only once.
 */
package com.mg.aibkzj.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.InputFilterEditText;

public class AIParagraphActivity_ViewBinding implements Unbinder {
    private AIParagraphActivity target;

    /**
     * Kept only so unbind can remove the listeners; mRightTv is also an activity field, but the
     * other four views are bound for clicks alone.
     */
    private View rightTvView;
    private View backIvView;
    private View deleteLlView;
    private View createTvView;
    private View copyTvView;

    @UiThread
    public AIParagraphActivity_ViewBinding(AIParagraphActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIParagraphActivity_ViewBinding(final AIParagraphActivity target, View source) {
        this.target = target;

        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // The right text view is both a field and a click target, so it is found untyped first and
        // then cast; castView throws an exception naming mRightTv if the view with this id is not
        // a TextView.
        View view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a quick double tap calls onViewClicked once; every listener here
        // forwards to the same method, so the passed view is all that tells the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mKeyEt = Utils.findRequiredViewAsType(source, R.id.m_key_et, "field 'mKeyEt'", InputFilterEditText.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", InputFilterEditText.class);
        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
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
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
        copyTvView = view;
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
        AIParagraphActivity target = this.target;
        // A second unbind throws here rather than passing silently, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mSizeTv = null;
        target.mKeyEt = null;
        target.mInputEt = null;
        target.mCreateLl = null;
        target.mResultTv = null;

        // Each anonymous listener captures the activity through target, so a listener left on its
        // view would keep the activity reachable after unbinding.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        deleteLlView.setOnClickListener(null);
        deleteLlView = null;
        createTvView.setOnClickListener(null);
        createTvView = null;
        copyTvView.setOnClickListener(null);
        copyTvView = null;
    }
}
