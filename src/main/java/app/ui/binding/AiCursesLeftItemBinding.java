/*
 * Holds typed references to the two child views of a list item whose root is a ConstraintLayout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * child by id and stops at the first one missing. The instance is only created once both children
 * are found, and its fields never change after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class AiCursesLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GradientView numTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static AiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attaching is done by
    // hand, so the value returned is the inflated root and not the parent; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AiCursesLeftItemBinding(@NonNull ConstraintLayout rootView, @NonNull GradientView numTv,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiCursesLeftItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // A failed lookup breaks out of this block with id still set, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.num_tv;
      GradientView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AiCursesLeftItemBinding((ConstraintLayout) rootView, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
