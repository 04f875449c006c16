/*
 * Binds the adapter_assistant layout, whose ConstraintLayout root doubles as assistantClick, to
 * typed fields. bind reuses the root without a lookup, then finds four children by id and throws,
 * naming the first one missing. inflate delegates to bind, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;

public final class AdapterAssistantBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as assistantClick, because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not found by id: it is the root view itself, so it spans the whole inflated item.
   */
  @NonNull
  public final ConstraintLayout assistantClick;

  @NonNull
  public final TextView assistantDescribe;

  @NonNull
  public final ImageView assistantHead;

  @NonNull
  public final TextView assistantType;

  @NonNull
  public final ImageView leftBg;

  @NonNull
  public static AdapterAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Even when attachToParent is false, a
   * non-null parent still gives the root matching layout params.
   */
  @NonNull
  public static AdapterAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assistantClick, @NonNull TextView assistantDescribe,
      @NonNull ImageView assistantHead, @NonNull TextView assistantType,
      @NonNull ImageView leftBg) {
    this.root = rootView;
    this.assistantClick = assistantClick;
    this.assistantDescribe = assistantDescribe;
    this.assistantHead = assistantHead;
    this.assistantType = assistantType;
    this.leftBg = leftBg;
  }

  @NonNull
  public static AdapterAssistantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast comes first and needs no null check. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error. id is first assigned just
      // after this line and before any break, so the error path always has a value.
      ConstraintLayout assistantClick = (ConstraintLayout) rootView;

      id = R.id.assistant_describe;
      TextView assistantDescribe = ViewBindings.findChildViewById(rootView, id);
      if (assistantDescribe == null) {
        break missingId;
      }

      id = R.id.assistant_head;
      ImageView assistantHead = ViewBindings.findChildViewById(rootView, id);
      if (assistantHead == null) {
        break missingId;
      }

      id = R.id.assistant_type;
      TextView assistantType = ViewBindings.findChildViewById(rootView, id);
      if (assistantType == null) {
        break missingId;
      }

      id = R.id.left_bg;
      ImageView leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as assistantClick.
      return new AdapterAssistantBinding((ConstraintLayout) rootView, assistantClick,
          assistantDescribe, assistantHead, assistantType, leftBg);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
