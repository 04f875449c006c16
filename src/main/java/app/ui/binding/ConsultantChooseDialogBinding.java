/*
 * Gives typed access to the dialog_consultant_choose layout: a close ImageView, a RecyclerView and
 * a title TextView inside a ConstraintLayout root. inflate creates the tree, bind checks that each
 * of the three children exists, and the private constructor stores them. Every field is therefore
 * non-null for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConsultantChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView consultantChooseClose;

  @NonNull
  public final RecyclerView consultantChooseRecyclerview;

  @NonNull
  public final TextView consultantChooseTitle;

  @NonNull
  public static ConsultantChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is dialog_consultant_choose, not a name matching the class. parent
    // supplies layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_consultant_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, list, title. id tracks the view under test, so the message after a
    // break names exactly that one, e.g. consultant_choose_title when only the title is absent.
    missingId: {
      id = R.id.consultant_choose_close;
      ImageView consultantChooseClose = ViewBindings.findChildViewById(rootView, id);
      if (consultantChooseClose == null) {
        break missingId;
      }

      id = R.id.consultant_choose_recyclerview;
      RecyclerView consultantChooseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (consultantChooseRecyclerview == null) {
        break missingId;
      }

      id = R.id.consultant_choose_title;
      TextView consultantChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultantChooseTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires the root to be a ConstraintLayout.
      return new ConsultantChooseDialogBinding((ConstraintLayout) rootView,
          consultantChooseClose, consultantChooseRecyclerview, consultantChooseTitle);
    }
    // The id is converted to its resource name before being put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ConsultantChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView consultantChooseClose, @NonNull RecyclerView consultantChooseRecyclerview,
      @NonNull TextView consultantChooseTitle) {
    this.rootView = rootView;
    this.consultantChooseClose = consultantChooseClose;
    this.consultantChooseRecyclerview = consultantChooseRecyclerview;
    this.consultantChooseTitle = consultantChooseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
