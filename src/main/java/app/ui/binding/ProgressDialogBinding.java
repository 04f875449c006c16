/*
 * Gives typed access to the dialog_progressbar layout: a LinearLayout root holding a ProgressBar
 * and a TextView. Inflating passes the root to bind, which looks up both children and builds the
 * object only when both exist, so its fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressRound;

  @NonNull
  public final TextView dialogProgressTips;

  private ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogProgressRound, @NonNull TextView dialogProgressTips) {
    this.rootView = rootView;
    this.dialogProgressRound = dialogProgressRound;
    this.dialogProgressTips = dialogProgressTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root and not parent. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is checked first, so if both views are missing only dialog_progress_round
    // is reported. id tracks the current lookup for the message at the end.
    missingId: {
      id = R.id.dialog_progress_round;
      ProgressBar dialogProgressRound = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressRound == null) {
        break missingId;
      }

      id = R.id.dialog_progress_tips;
      TextView dialogProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressTips == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, dialogProgressRound,
          dialogProgressTips);
    }
    // Reached only through a break; the thrown NullPointerException carries the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
