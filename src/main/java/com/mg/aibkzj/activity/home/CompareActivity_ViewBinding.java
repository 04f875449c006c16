/*
 * Binds a CompareActivity whose size, input and delete views come in pairs with ids suffixed 1 and
 * 2, plus similarity and text displays and a compare container. The constructor stores nine views
 * into the activity's fields and hooks five views, back, retry, compare and the two deletes, to
 * the one onViewClicked method. unbind nulls the nine fields and then detaches the five listeners
 * in the order they were attached.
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

public class CompareActivity_ViewBinding implements Unbinder {
    private CompareActivity target;

    /**
     * Only the clickable views are retained here; unbind needs them to clear listeners, while the
     * nine field views are reached through the activity.
     */
    private View backIvView;
    private View retryTvView;
    private View compareTvView;
    private View delete1LlView;
    private View delete2LlView;

    @UiThread
    public CompareActivity_ViewBinding(CompareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareActivity_ViewBinding(final CompareActivity target, View source) {
        this.target = target;

        // Every lookup is required: if any of these ids is absent from the layout or holds a view
        // of another class, construction throws before the later fields are assigned, leaving the
        // earlier ones set.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSize1Tv = Utils.findRequiredViewAsType(source, R.id.m_size1_tv, "field 'mSize1Tv'", TextView.class);
        target.mInput1Et = Utils.findRequiredViewAsType(source, R.id.m_input1_et, "field 'mInput1Et'", InputFilterEditText.class);
        target.mSize2Tv = Utils.findRequiredViewAsType(source, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
        target.mInput2Et = Utils.findRequiredViewAsType(source, R.id.m_input2_et, "field 'mInput2Et'", InputFilterEditText.class);
        target.mSimilarityTv = Utils.findRequiredViewAsType(source, R.id.m_similarity_tv, "field 'mSimilarityTv'", TextView.class);
        target.mTxtTv = Utils.findRequiredViewAsType(source, R.id.m_txt_tv, "field 'mTxtTv'", TextView.class);
        target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
        // Reusing one local view for all five lookups works because each listener is attached
        // before the variable is reassigned and calls onViewClicked with the view it was clicked
        // on, not with this local.
        View view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_retry_tv, "method 'onViewClicked'");
        retryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_compare_tv, "method 'onViewClicked'");
        compareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete1_ll, "method 'onViewClicked'");
        delete1LlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // delete1 and delete2 share the handler with the other buttons, so the clicked view passed
        // in is the only thing that distinguishes them.
        view = Utils.findRequiredView(source, R.id.m_delete2_ll, "method 'onViewClicked'");
        delete2LlView = view;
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
        CompareActivity target = this.target;
        // unbind is not idempotent: calling it after an earlier unbind throws an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSize1Tv = null;
        target.mInput1Et = null;
        target.mSize2Tv = null;
        target.mInput2Et = null;
        target.mSimilarityTv = null;
        target.mTxtTv = null;
        target.mCompareLl = null;

        // These dereferences rely on the constructor having completed; each stored view is then
        // non-null because findRequiredView either returns a view or throws.
        backIvView.setOnClickListener(null);
        backIvView = null;
        retryTvView.setOnClickListener(null);
        retryTvView = null;
        compareTvView.setOnClickListener(null);
        compareTvView = null;
        delete1LlView.setOnClickListener(null);
        delete1LlView = null;
        delete2LlView.setOnClickListener(null);
        delete2LlView = null;
    }
}
