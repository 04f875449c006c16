/*
 * Binds the popup_consultant layout, whose ConstraintLayout root must contain one RecyclerView
 * with id popup_consultant_recyclerview. bind returns the binding when that view is found and
 * throws a NullPointerException naming the id when it is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupConsultantBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView popupConsultantRecyclerview;

  @NonNull
  public static PopupConsultantBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConsultantBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching is a separate addView call that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConsultantBinding2 bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.popup_consultant_recyclerview when the block is
    // left by break.
    missingId: {
      id = R.id.popup_consultant_recyclerview;
      RecyclerView popupConsultantRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popupConsultantRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new PopupConsultantBinding2((ConstraintLayout) rootView, popupConsultantRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PopupConsultantBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popupConsultantRecyclerview) {
    this.rootView = rootView;
    this.popupConsultantRecyclerview = popupConsultantRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
