/*
 * Binds the adapter_original_extra_function layout, a ConstraintLayout root with one TextView
 * exposed as functionButton. Both inflate methods end in bind, which looks up that text view and
 * either wraps it with the root or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtraFunctionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView functionButton;

  @NonNull
  public static ExtraFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ExtraFunctionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView originalFunctionBtn) {
    this.root = rootView;
    this.functionButton = originalFunctionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtraFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds R.id.original_function_btn, the only id looked up, so the message
    // names it.
    missingId: {
      id = R.id.original_function_btn;
      TextView originalFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (originalFunctionBtn == null) {
        break missingId;
      }

      return new ExtraFunctionItemBinding((ConstraintLayout) rootView, originalFunctionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
