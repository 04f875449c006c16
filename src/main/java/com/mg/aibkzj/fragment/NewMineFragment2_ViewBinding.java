/*
 * Binds the views of NewMineFragment2's inflated layout into the fragment's fields and sends
 * clicks on four of them to the fragment's single onViewClicked handler, following Butterknife's
 * Unbinder contract. The constructor looks up each view by id under the given root and casts it.
 * It keeps its own reference to every clickable view so that unbind can detach those listeners
 * later. One call to unbind then clears both the fragment's fields and the listeners.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

public class NewMineFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared, which is how unbind rejects a
   * second call.
   */
  private NewMineFragment2 target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field for the
   * same view is nulled separately.
   */
  private View mineUserLayoutView;

  private View mineUserIDCopyView;

  private View ivMemberView;

  private View mRefreshMemberView;

  @UiThread
  public NewMineFragment2_ViewBinding(final NewMineFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_user_layout, "field 'mineUserLayout' and method 'onViewClicked'");
    target.mineUserLayout = Utils.castView(view, R.id.mine_user_layout, "field 'mineUserLayout'", ViewGroup.class);
    mineUserLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward the clicked view itself, so onViewClicked has to tell
        // them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'headPortrait'", CircleImageView.class);
    target.mineUserID = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mineUserID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_id_copy, "field 'mineUserIDCopy' and method 'onViewClicked'");
    target.mineUserIDCopy = Utils.castView(view, R.id.mine_user_id_copy, "field 'mineUserIDCopy'", ImageView.class);
    mineUserIDCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    target.mVipInfo = Utils.findRequiredViewAsType(source, R.id.mine_vip_info, "field 'mVipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_member_banner, "field 'ivMember' and method 'onViewClicked'");
    target.ivMember = Utils.castView(view, R.id.mine_member_banner, "field 'ivMember'", ImageView.class);
    ivMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_refresh_member, "field 'mRefreshMember' and method 'onViewClicked'");
    target.mRefreshMember = Utils.castView(view, R.id.mine_refresh_member, "field 'mRefreshMember'", TextView.class);
    mRefreshMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lists are bound as plain fields with no listener, so unbind only nulls them.
    target.mineFuncList = Utils.findRequiredViewAsType(source, R.id.mine_func_list, "field 'mineFuncList'", RecyclerView.class);
    target.mineServiceList = Utils.findRequiredViewAsType(source, R.id.mine_service_list, "field 'mineServiceList'", RecyclerView.class);
    target.mineOtherServiceList = Utils.findRequiredViewAsType(source, R.id.mine_other_service_list, "field 'mineOtherServiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment2 target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUserLayout = null;
    target.headPortrait = null;
    target.mineUserID = null;
    target.mineUserIDCopy = null;
    target.mNameTv = null;
    target.mBanTv = null;
    target.mVipInfo = null;
    target.ivMember = null;
    target.mRefreshMember = null;
    target.mineFuncList = null;
    target.mineServiceList = null;
    target.mineOtherServiceList = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbind.
    mineUserLayoutView.setOnClickListener(null);
    mineUserLayoutView = null;
    mineUserIDCopyView.setOnClickListener(null);
    mineUserIDCopyView = null;
    ivMemberView.setOnClickListener(null);
    ivMemberView = null;
    mRefreshMemberView.setOnClickListener(null);
    mRefreshMemberView = null;
  }
}
