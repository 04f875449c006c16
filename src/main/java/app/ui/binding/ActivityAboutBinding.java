/*
 * Binds the views of the activity_about layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up nine required children in a fixed order and builds the instance through the private
 * constructor, so every public field is non-null once an instance exists. A missing child ends
 * bind with a NullPointerException naming the first absent ID, and the root itself must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.MultiImageView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView logo;

  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final LinearLayout evaLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final TextView icpTv;

  @NonNull
  public final LinearLayout personalLl;

  @NonNull
  public final LinearLayout publicityLl;

  @NonNull
  public final LinearLayout versionLl;

  @NonNull
  public final TextView versionNumTv;

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated for it;
   * attachToRoot is always false, and attaching is done by addView here, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a break leaves the labeled block, it still holds
    // the ID of the view that was not found. Lookups run in field order, so if logo exists but
    // m_contact_ll does not, the message names m_contact_ll and later views are never searched.
    int id;
    missingId: {
      id = R.id.logo;
      MultiImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.m_contact_ll;
      LinearLayout contactLl = ViewBindings.findChildViewById(rootView, id);
      if (contactLl == null) {
        break missingId;
      }

      id = R.id.m_eva_ll;
      LinearLayout evaLl = ViewBindings.findChildViewById(rootView, id);
      if (evaLl == null) {
        break missingId;
      }

      id = R.id.m_feedback_ll;
      LinearLayout feedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLl == null) {
        break missingId;
      }

      id = R.id.m_icp_tv;
      TextView icpTv = ViewBindings.findChildViewById(rootView, id);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.m_personal_ll;
      LinearLayout personalLl = ViewBindings.findChildViewById(rootView, id);
      if (personalLl == null) {
        break missingId;
      }

      id = R.id.m_publicity_ll;
      LinearLayout publicityLl = ViewBindings.findChildViewById(rootView, id);
      if (publicityLl == null) {
        break missingId;
      }

      id = R.id.m_version_ll;
      LinearLayout versionLl = ViewBindings.findChildViewById(rootView, id);
      if (versionLl == null) {
        break missingId;
      }

      id = R.id.m_version_num_tv;
      TextView versionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNumTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAboutBinding((LinearLayout) rootView, logo, contactLl, evaLl, feedbackLl,
          icpTv, personalLl, publicityLl, versionLl, versionNumTv);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull MultiImageView logo,
      @NonNull LinearLayout mContactLl, @NonNull LinearLayout mEvaLl,
      @NonNull LinearLayout mFeedbackLl, @NonNull TextView mIcpTv,
      @NonNull LinearLayout mPersonalLl, @NonNull LinearLayout mPublicityLl,
      @NonNull LinearLayout mVersionLl, @NonNull TextView mVersionNumTv) {
    this.rootView = rootView;
    this.logo = logo;
    this.contactLl = mContactLl;
    this.evaLl = mEvaLl;
    this.feedbackLl = mFeedbackLl;
    this.icpTv = mIcpTv;
    this.personalLl = mPersonalLl;
    this.publicityLl = mPublicityLl;
    this.versionLl = mVersionLl;
    this.versionNumTv = mVersionNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
