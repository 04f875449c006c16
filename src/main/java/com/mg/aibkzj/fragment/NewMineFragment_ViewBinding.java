/*
 * Connects NewMineFragment's layout to the fragment through Butterknife. The constructor fills
 * view fields, forwards a list's item clicks to OnItemClick, and sends clicks on six views to one
 * onViewClicked handler. Five of those six clickable views get no fragment field at all, so this
 * binding's own references are the only handles unbind has on them. One call to unbind nulls the
 * fields and detaches every listener.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are cleared, and any later unbind throws.
   */
  private NewMineFragment target;

  private View mTypeLvView;

  private View mRefreshMemberView;

  private View mChargeIvView;

  private View mUserinfoLlView;

  private View rechargeView;

  private View consumeRecordView;

  private View staffServiceView;

  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", ViewGroup.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mVipInfo = Utils.findRequiredViewAsType(source, R.id.mine_vip_info, "field 'mVipInfo'", TextView.class);
    // The list is both a field and a listener source, so the view is looked up once and reused for
    // the cast and the item listener.
    view = Utils.findRequiredView(source, R.id.m_type_lv, "field 'mTypeLv' and method 'OnItemClick'");
    target.mTypeLv = Utils.castView(view, R.id.m_type_lv, "field 'mTypeLv'", ListViewForScrollView.class);
    mTypeLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the fragment, and the parent, row view and row id are
        // dropped; tapping the third row calls OnItemClick(2).
        target.OnItemClick(p2);
      }
    });
    target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_refresh_member, "field 'mRefreshMember' and method 'onViewClicked'");
    target.mRefreshMember = Utils.castView(view, R.id.mine_refresh_member, "field 'mRefreshMember'", TextView.class);
    mRefreshMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the next four are bound for clicks only and set no fragment field, so the stored
    // view is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.m_charge_iv, "method 'onViewClicked'");
    mChargeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
    mUserinfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_mine_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-only view calls the same handler with the clicked view, so onViewClicked
        // must tell recharge, consume record, staff service and the others apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_mine_consume_record, "method 'onViewClicked'");
    consumeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_new_mine_staff_service, "method 'onViewClicked'");
    staffServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields the constructor assigned are nulled here; the click-only views never
    // had a fragment field.
    target.mineLayout = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mVipInfo = null;
    target.mTypeLv = null;
    target.mBanTv = null;
    target.mRefreshMember = null;

    ((AdapterView<?>) mTypeLvView).setOnItemClickListener(null);
    // The list's item listener is removed with a cast back to AdapterView, as in the constructor,
    // because it is not a plain click listener.
    mTypeLvView = null;
    mRefreshMemberView.setOnClickListener(null);
    mRefreshMemberView = null;
    // Clearing each captured-target listener keeps the views from holding the fragment after
    // unbind.
    mChargeIvView.setOnClickListener(null);
    mChargeIvView = null;
    mUserinfoLlView.setOnClickListener(null);
    mUserinfoLlView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    consumeRecordView.setOnClickListener(null);
    consumeRecordView = null;
    staffServiceView.setOnClickListener(null);
    staffServiceView = null;
  }
}
