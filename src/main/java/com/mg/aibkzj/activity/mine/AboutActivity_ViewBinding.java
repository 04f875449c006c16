/*
 * Binds the about screen's views into its activity and sends clicks on nine views to one handler,
 * onViewClicked. Three views are plain field bindings, two are both stored in the activity and
 * made clickable, and seven are clickable only. unbind reverses this only once: it nulls the
 * activity's five view fields and detaches all nine listeners.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings have already been cleared.
   */
  private AboutActivity target;

  /**
   * Private references to every clickable view, including the two also stored in the activity.
   * Because of them, unbind can detach listeners after it has already nulled the activity's
   * fields.
   */
  private View viewContactLl;

  private View viewPublicityLl;

  private View viewLogo;

  private View viewBackIv;

  private View viewEvaLl;

  private View viewPersonalLl;

  private View viewFeedbackLl;

  private View viewVersionLl;

  private View viewIcpTv;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window through the decor view; the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException that names the quoted field, and a view of the
    // wrong class also fails here.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.m_version_num_tv, "field 'mVersionNumTv'", TextView.class);
    // The description names both the field and the method, so a missing-id error reports both
    // uses; castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.m_version_ll, "field 'mVersionLl' and method 'onViewClicked'");
    target.mVersionLl = Utils.castView(view, R.id.m_version_ll, "field 'mVersionLl'", LinearLayout.class);
    viewVersionLl = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_publicity_ll, "field 'mPublicityLl' and method 'onViewClicked'");
    target.mPublicityLl = Utils.castView(view, R.id.m_publicity_ll, "field 'mPublicityLl'", LinearLayout.class);
    viewPublicityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logo and the remaining views get listeners only, so onViewClicked must tell all nine
    // sources apart by their id.
    view = Utils.findRequiredView(source, R.id.logo, "method 'onViewClicked'");
    viewLogo = view;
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
    view = Utils.findRequiredView(source, R.id.m_contact_ll, "method 'onViewClicked'");
    viewContactLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_eva_ll, "method 'onViewClicked'");
    viewEvaLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_personal_ll, "method 'onViewClicked'");
    viewPersonalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_feedback_ll, "method 'onViewClicked'");
    viewFeedbackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_icp_tv, "method 'onViewClicked'");
    viewIcpTv = view;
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
    AboutActivity target = this.target;
    // A repeated call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVersionNumTv = null;
    target.mVersionLl = null;
    target.mPublicityLl = null;

    // Detaching each listener drops the anonymous class that captures the activity, so the views
    // stop keeping it reachable.
    viewVersionLl.setOnClickListener(null);
    viewVersionLl = null;
    viewPublicityLl.setOnClickListener(null);
    viewPublicityLl = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewContactLl.setOnClickListener(null);
    viewContactLl = null;
    viewEvaLl.setOnClickListener(null);
    viewEvaLl = null;
    viewPersonalLl.setOnClickListener(null);
    viewPersonalLl = null;
    viewFeedbackLl.setOnClickListener(null);
    viewFeedbackLl = null;
    viewIcpTv.setOnClickListener(null);
    viewIcpTv = null;
  }
}
