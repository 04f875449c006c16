/*
 * Wraps one inflated adapter_personal layout and exposes eight of its child views as final fields.
 * Each inflate call inflates the layout and hands its root to bind, which looks up every child by
 * ID in a fixed order and only then calls the private constructor. A binding therefore either
 * holds every view or is never created: the first absent ID ends bind with a NullPointerException
 * naming it. getRoot returns the root view, which is what a caller places on screen or attaches to
 * a list item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class AdapterPersonalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from the child whose ID is R.id.layout, not from the root, which is held separately in
   * rootLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView collectNumText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView lookText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView objectiveText;

  @NonNull
  public final TextView sceneText;

  /**
   * Arguments are positional and six of them are TextViews or LinearLayouts, so bind must pass
   * them in exactly this order.
   */
  private AdapterPersonalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView mArrowIv, @NonNull TextView mCollectNumTv, @NonNull LinearLayout mInfoLl,
      @NonNull TextView mLookTv, @NonNull TextView mNameTv, @NonNull TextView mObjectiveTv,
      @NonNull TextView mSceneTv) {
    this.rootLayout = rootView;
    this.mainLayout = layout;
    this.arrowIcon = mArrowIv;
    this.collectNumText = mCollectNumTv;
    this.infoLayout = mInfoLl;
    this.lookText = mLookTv;
    this.nameText = mNameTv;
    this.objectiveText = mObjectiveTv;
    this.sceneText = mSceneTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. The optional addView then follows, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout;
      // findChildViewById returns null when no view under rootView carries the ID, and that null
      // triggers the break.
      LinearLayout layout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_arrow_iv;
      ImageView mArrowIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mArrowIv == null) {
        break missingId;
      }

      id = R.id.m_collect_num_tv;
      TextView mCollectNumTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCollectNumTv == null) {
        break missingId;
      }

      id = R.id.m_info_ll;
      LinearLayout mInfoLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mInfoLl == null) {
        break missingId;
      }

      id = R.id.m_look_tv;
      TextView mLookTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mLookTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_objective_tv;
      TextView mObjectiveTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mObjectiveTv == null) {
        break missingId;
      }

      id = R.id.m_scene_tv;
      TextView mSceneTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSceneTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterPersonalBinding((LinearLayout) rootView, layout, mArrowIv, mCollectNumTv,
          mInfoLl, mLookTv, mNameTv, mObjectiveTv, mSceneTv);
    }
    // id was last set just before the failed lookup. If only m_look_tv is absent, every earlier
    // lookup succeeded, and the message names m_look_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
