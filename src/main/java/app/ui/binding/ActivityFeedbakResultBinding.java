/*
 * Binds the activity_feedbak_result layout: a ConstraintLayout root holding an ImageView, an
 * included title section and a TextView. inflate builds the tree and defers to bind, which checks
 * the three children in a fixed order and stops at the first one absent. The included section is
 * handed to CommonTitleBinding.bind, so its own views are resolved as a nested binding exposed
 * through includeTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class ActivityFeedbakResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  /**
   * A nested binding for the included title view, not the raw View found by id.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView tv;

  private ActivityFeedbakResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentIv, @NonNull CommonTitleBinding includeTitle,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.includeTitle = includeTitle;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbakResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbakResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedbak_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbakResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before tv is looked up, so any exception from the nested bind escapes here before tv
      // is checked.
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      id = R.id.tv;
      TextView tv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityFeedbakResultBinding((ConstraintLayout) rootView, contentIv,
          binding_includeTitle, tv);
    }
    // Reached only by a break; id still holds the last id assigned, e.g. R.id.tv when contentIv
    // and the title were found but tv was not, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
