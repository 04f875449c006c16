/*
 * Connects NewChatAiActivity's consultant avatar, consultant type label, SendEditText input and
 * two image buttons to its fields. Clicks on four views (member icon, identify icon, consultant
 * change control and back icon) go to onClick. Lookups and listener setup interleave, but each
 * view is independent, so the order only decides which missing id is reported first. The four
 * clickable views are stored so that unbind can detach their listeners after nulling the five
 * fields.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.SendEditText;

public class NewChatAiActivity_ViewBinding implements Unbinder {
  private NewChatAiActivity target;

  /**
   * This is the same view as target.showMember, kept here so unbind can still reach it after the
   * target's fields are cleared.
   */
  private View showMemberView;

  private View identifyView;

  private View consultantChangeView;

  private View backIvView;

  @UiThread
  public NewChatAiActivity_ViewBinding(NewChatAiActivity target) {
    // setContentView must have run before this, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChatAiActivity_ViewBinding(final NewChatAiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_member, "field 'showMember' and method 'onClick'");
    target.showMember = Utils.castView(view, R.id.show_member, "field 'showMember'", ImageView.class);
    showMemberView = view;
    // A second tap that lands before the re-enable posted by the first is ignored. onClick tells
    // the four sources apart by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeConsultantHead = Utils.findRequiredViewAsType(source, R.id.home_consultant_head, "field 'homeConsultantHead'", ImageView.class);
    target.homeConsultantType = Utils.findRequiredViewAsType(source, R.id.home_consultant_type, "field 'homeConsultantType'", TextView.class);
    target.homeBottomEdit = Utils.findRequiredViewAsType(source, R.id.home_bottom_edit, "field 'homeBottomEdit'", SendEditText.class);
    view = Utils.findRequiredView(source, R.id.home_bottom_identify, "field 'homeBottomIdentify' and method 'onClick'");
    target.homeBottomIdentify = Utils.castView(view, R.id.home_bottom_identify, "field 'homeBottomIdentify'", ImageView.class);
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change control is only clickable and is not stored on the activity, so this binding owns
    // the sole reference to it.
    view = Utils.findRequiredView(source, R.id.home_consultant_change_collapse, "method 'onClick'");
    consultantChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChatAiActivity target = this.target;
    // This guards against a double unbind. The local copy lets the fields be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMember = null;
    target.homeConsultantHead = null;
    target.homeConsultantType = null;
    target.homeBottomEdit = null;
    target.homeBottomIdentify = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through it.
    showMemberView.setOnClickListener(null);
    showMemberView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;
    consultantChangeView.setOnClickListener(null);
    consultantChangeView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
