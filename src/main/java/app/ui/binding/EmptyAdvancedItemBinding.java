/*
 * Wraps the item_empty_advanced_original layout: inflate builds the view tree and hands it to
 * bind, which requires one ImageView under the root and stores it with the ConstraintLayout root
 * that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class EmptyAdvancedItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEmptyAdvancedOriginal;

  @NonNull
  public static EmptyAdvancedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAdvancedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_advanced_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAdvancedItemBinding bind(@NonNull View rootView) {
    // The id is stored first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.ic_empty_advanced_original;
      ImageView icEmptyAdvancedOriginal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icEmptyAdvancedOriginal == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though the image view was found.
      return new EmptyAdvancedItemBinding((ConstraintLayout) rootView, icEmptyAdvancedOriginal);
    }
    // Reached only after a null lookup; id still holds that view's id, so the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private EmptyAdvancedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEmptyAdvancedOriginal) {
    this.rootView = rootView;
    this.icEmptyAdvancedOriginal = icEmptyAdvancedOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
