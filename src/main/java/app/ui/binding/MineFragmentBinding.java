/*
 * Binds the mine fragment layout, whose root is a ScrollView, to twelve typed child views. Either
 * inflate overload inflates the layout and passes the root to bind, which looks the children up by
 * id in a fixed order and builds the binding only when all are present. The first absent id ends
 * the search and is reported by name in a NullPointerException, so a layout change that drops one
 * of these views surfaces at bind time rather than later on field access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * The ScrollView root is kept private and exposed through getRoot(), which narrows the return
   * type from View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout consumeRecordLayout;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final LinearLayout staffServiceLayout;

  @NonNull
  public final TextView banTv;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ListViewForScrollView typeList;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView refreshMemberTv;

  @NonNull
  public final TextView vipInfoTv;

  /**
   * Parameter names follow the layout ids while the fields use different names, so the mapping
   * lives only in the assignment order below; with six LinearLayout and four TextView arguments, a
   * swap at the call in bind would compile and bind the wrong view to a field.
   */
  private MineFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llFragmentNewMineConsumeRecord,
      @NonNull LinearLayout llFragmentNewMineRecharge,
      @NonNull LinearLayout llFragmentNewMineStaffService, @NonNull TextView mBanIv,
      @NonNull LinearLayout mChargeIv, @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv,
      @NonNull ListViewForScrollView mTypeLv, @NonNull LinearLayout mUserinfoLl,
      @NonNull LinearLayout mineLayout, @NonNull TextView mineRefreshMember,
      @NonNull TextView mineVipInfo) {
    this.rootView = rootView;
    this.consumeRecordLayout = llFragmentNewMineConsumeRecord;
    this.rechargeLayout = llFragmentNewMineRecharge;
    this.staffServiceLayout = llFragmentNewMineStaffService;
    this.banTv = mBanIv;
    this.chargeLayout = mChargeIv;
    this.headImage = mHeadIv;
    this.nameTv = mNameTv;
    this.typeList = mTypeLv;
    this.userInfoLayout = mUserinfoLl;
    this.mineLayout = mineLayout;
    this.refreshMemberTv = mineRefreshMember;
    this.vipInfoTv = mineVipInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params of the ScrollView root; when attachToParent is
    // true the view is added afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup lands on the throw after this block, with id holding the failed
    // lookup's id.
    missingId: {
      id = R.id.ll_fragment_new_mine_consume_record;
      LinearLayout llFragmentNewMineConsumeRecord = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewMineConsumeRecord == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_mine_recharge;
      LinearLayout llFragmentNewMineRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewMineRecharge == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_mine_staff_service;
      LinearLayout llFragmentNewMineStaffService = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewMineStaffService == null) {
        break missingId;
      }

      id = R.id.m_ban_iv;
      TextView mBanIv = ViewBindings.findChildViewById(rootView, id);
      if (mBanIv == null) {
        break missingId;
      }

      id = R.id.m_charge_iv;
      LinearLayout mChargeIv = ViewBindings.findChildViewById(rootView, id);
      if (mChargeIv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // Assigning the generic result to a CircleImageView casts it, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_type_lv;
      ListViewForScrollView mTypeLv = ViewBindings.findChildViewById(rootView, id);
      if (mTypeLv == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout mUserinfoLl = ViewBindings.findChildViewById(rootView, id);
      if (mUserinfoLl == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.mine_refresh_member;
      TextView mineRefreshMember = ViewBindings.findChildViewById(rootView, id);
      if (mineRefreshMember == null) {
        break missingId;
      }

      id = R.id.mine_vip_info;
      TextView mineVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineVipInfo == null) {
        break missingId;
      }

      // Reached with all twelve children non-null; the root cast throws ClassCastException if the
      // inflated root is not a ScrollView.
      return new MineFragmentBinding((ScrollView) rootView, llFragmentNewMineConsumeRecord,
          llFragmentNewMineRecharge, llFragmentNewMineStaffService, mBanIv, mChargeIv, mHeadIv,
          mNameTv, mTypeLv, mUserinfoLl, mineLayout, mineRefreshMember, mineVipInfo);
    }
    // getResourceName yields the full name of the id that failed, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
