/*
 * Binds Creater2Activity to its layout, making nine views into fields. Four clickable views all
 * route clicks to the single onViewClicked, which receives the clicked view and must branch on it:
 * the right title text, the model panel, the back image and the create text. Each clickable view
 * is also stored privately so unbind can remove its listener. Unbind detaches them in a different
 * order from binding but covers all four. A missing id, or a view of another class, throws
 * IllegalStateException during construction.
 */
package com.mg.aibkzj.activity.creater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class Creater2Activity_ViewBinding implements Unbinder {
  private Creater2Activity target;

  /**
   * These four fields hold the views that carry listeners so unbind can detach them; viewCreateTv
   * and viewBackIv have no matching activity field.
   */
  private View viewCreateTv;

  private View viewRightTv;

  private View viewBackIv;

  private View viewModelCl;

  @UiThread
  public Creater2Activity_ViewBinding(Creater2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Creater2Activity_ViewBinding(final Creater2Activity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These typed lookups cover the views that take no listener.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mExampleCl = Utils.findRequiredViewAsType(source, R.id.example_cl, "field 'mExampleCl'", ConstraintLayout.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'mModelTv'", TextView.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'mTipIv'", ImageView.class);
    // The model panel is a ConstraintLayout used as a clickable area; castView throws if the
    // layout changes that view to another class.
    view = Utils.findRequiredView(source, R.id.model_cl, "field 'mModelCl' and method 'onViewClicked'");
    target.mModelCl = Utils.castView(view, R.id.model_cl, "field 'mModelCl'", ConstraintLayout.class);
    viewModelCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The create text is bound only for its click; if its id leaves the layout, construction
    // throws rather than the button silently doing nothing.
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Creater2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mLayout = null;
    target.mExampleRv = null;
    target.mExampleCl = null;
    target.mModelTv = null;
    target.mTipIv = null;
    target.mModelCl = null;

    // Each stored view's listener is set to null, releasing the closure over target; a view left
    // out here would keep calling onViewClicked after unbind.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewModelCl.setOnClickListener(null);
    viewModelCl = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
  }
}
