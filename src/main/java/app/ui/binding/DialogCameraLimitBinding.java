/*
 * Wraps the dialog_camera_limit layout, a LinearLayout root with three required views, in an
 * object with typed final fields. inflate builds the tree and passes it to bind. bind looks the
 * ids up in order and either builds the instance or throws, naming the first missing id.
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

/**
 * View Binding for {@link com.mg.aiassistant.R.layout#dialog_camera_limit} layout.
 */
public final class DialogCameraLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  /**
   * Held as plain View even though it is set from the id m_close_iv and the constructor parameter
   * mCloseIv; a caller that needs a more specific type must cast.
   */
  @NonNull
  public final View closeIv;

  @NonNull
  public final TextView sureTv;

  private DialogCameraLimitBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View mCloseIv, @NonNull TextView mSureTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.closeIv = mCloseIv;
    this.sureTv = mSureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view; attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      View closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if rootView is not
      // a LinearLayout.
      return new DialogCameraLimitBinding((LinearLayout) rootView, line1, closeIv, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
