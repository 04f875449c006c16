/*
 * Binds the fragment_new_mine2 layout, rooted at a ScrollView, to eighteen typed child views
 * covering lists, titles, images and nested layouts. The inflate overloads build the tree,
 * optionally attach it, and delegate to bind. bind looks each child up by id in a fixed sequence,
 * and only when all are present does it call the private constructor. The first id that cannot be
 * found ends the sequence and is reported through a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

public final class FragmentMineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView banIv;

  /**
   * Typed as the custom CircleImageView, so the view under m_head_iv must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView mineBg;

  @NonNull
  public final RecyclerView mineFuncList;

  @NonNull
  public final ImageView mineMemberBanner;

  @NonNull
  public final RecyclerView mineOtherServiceList;

  @NonNull
  public final TextView mineRefreshMember;

  @NonNull
  public final RecyclerView mineServiceList;

  @NonNull
  public final TextView mineTitle0;

  @NonNull
  public final TextView mineTitle1;

  @NonNull
  public final TextView mineUserId;

  @NonNull
  public final ImageView mineUserIdCopy;

  @NonNull
  public final ConstraintLayout mineUserIdLayout;

  @NonNull
  public final LinearLayout mineUserInfoLayout;

  @NonNull
  public final ConstraintLayout mineUserLayout;

  @NonNull
  public final ConstraintLayout mineUserNameLayout;

  @NonNull
  public final TextView mineVipInfo;

  /**
   * Only bind calls this, in exactly this parameter order; swapping two arguments of the same
   * type, such as the TextView pair mineTitle0 and mineTitle1, would compile yet wire the wrong
   * views to the fields.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView mBanIv,
      @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv, @NonNull ImageView mineBg,
      @NonNull RecyclerView mineFuncList, @NonNull ImageView mineMemberBanner,
      @NonNull RecyclerView mineOtherServiceList, @NonNull TextView mineRefreshMember,
      @NonNull RecyclerView mineServiceList, @NonNull TextView mineTitle0,
      @NonNull TextView mineTitle1, @NonNull TextView mineUserId, @NonNull ImageView mineUserIdCopy,
      @NonNull ConstraintLayout mineUserIdLayout, @NonNull LinearLayout mineUserInfoLayout,
      @NonNull ConstraintLayout mineUserLayout, @NonNull ConstraintLayout mineUserNameLayout,
      @NonNull TextView mineVipInfo) {
    this.rootView = rootView;
    // The three m-prefixed parameters map onto fields without the prefix, while their ids keep the
    // m_ form, so a search by id name finds the lookups in bind but not the field names.
    this.banIv = mBanIv;
    this.headIv = mHeadIv;
    this.nameTv = mNameTv;
    this.mineBg = mineBg;
    this.mineFuncList = mineFuncList;
    this.mineMemberBanner = mineMemberBanner;
    this.mineOtherServiceList = mineOtherServiceList;
    this.mineRefreshMember = mineRefreshMember;
    this.mineServiceList = mineServiceList;
    this.mineTitle0 = mineTitle0;
    this.mineTitle1 = mineTitle1;
    this.mineUserId = mineUserId;
    this.mineUserIdCopy = mineUserIdCopy;
    this.mineUserIdLayout = mineUserIdLayout;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.mineUserLayout = mineUserLayout;
    this.mineUserNameLayout = mineUserNameLayout;
    this.mineVipInfo = mineVipInfo;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can scroll or inspect it
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to resolve against,
    // and the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_new_mine2, so edits to the view tree belong in that file,
    // and every id bound below must stay in it.
    View root = inflater.inflate(R.layout.fragment_new_mine2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.m_ban_iv;
      TextView banIv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (banIv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // If a view with id m_head_iv exists but is a different class, this cast throws
      // ClassCastException rather than reaching the missing-id message.
      CircleImageView headIv = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.mine_bg;
      ImageView mineBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineBg == null) {
        break missingId;
      }

      id = R.id.mine_func_list;
      RecyclerView mineFuncList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // Example: with the first four views present and mine_func_list absent, id holds
      // R.id.mine_func_list at this break, so the message ends with id/mine_func_list.
      if (mineFuncList == null) {
        break missingId;
      }

      id = R.id.mine_member_banner;
      ImageView mineMemberBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineMemberBanner == null) {
        break missingId;
      }

      id = R.id.mine_other_service_list;
      RecyclerView mineOtherServiceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineOtherServiceList == null) {
        break missingId;
      }

      id = R.id.mine_refresh_member;
      TextView mineRefreshMember = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineRefreshMember == null) {
        break missingId;
      }

      id = R.id.mine_service_list;
      RecyclerView mineServiceList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineServiceList == null) {
        break missingId;
      }

      id = R.id.mine_title0;
      TextView mineTitle0 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineTitle0 == null) {
        break missingId;
      }

      id = R.id.mine_title1;
      TextView mineTitle1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineTitle1 == null) {
        break missingId;
      }

      id = R.id.mine_user_id;
      TextView mineUserId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserId == null) {
        break missingId;
      }

      id = R.id.mine_user_id_copy;
      ImageView mineUserIdCopy = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserIdCopy == null) {
        break missingId;
      }

      id = R.id.mine_user_id_layout;
      ConstraintLayout mineUserIdLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserIdLayout == null) {
        break missingId;
      }

      id = R.id.mine_user_info_layout;
      LinearLayout mineUserInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.mine_user_layout;
      ConstraintLayout mineUserLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserLayout == null) {
        break missingId;
      }

      id = R.id.mine_user_name_layout;
      ConstraintLayout mineUserNameLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineUserNameLayout == null) {
        break missingId;
      }

      id = R.id.mine_vip_info;
      TextView mineVipInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mineVipInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root to be a
      // ScrollView, or it throws ClassCastException.
      return new FragmentMineBinding((ScrollView) rootView, banIv, headIv, nameTv, mineBg,
          mineFuncList, mineMemberBanner, mineOtherServiceList, mineRefreshMember, mineServiceList,
          mineTitle0, mineTitle1, mineUserId, mineUserIdCopy, mineUserIdLayout, mineUserInfoLayout,
          mineUserLayout, mineUserNameLayout, mineVipInfo);
    }
    // Runs only after a break; getResourceName converts the remembered numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
