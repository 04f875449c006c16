/*
 * Inflates or wraps dialog_save and holds its LinearLayout root, a cancel LinearLayout, an
 * EditText for input and a confirm LinearLayout. Each inflate overload delegates to bind. bind
 * looks up m_cancle_ll, m_input_et and m_sure_ll in that order, and throws naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * A view binding for {@code dialog_save}.
 */
public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout sureLl;

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // Passing false returns the layout's own root, which bind requires. The parent is attached
    // manually only when attachToRoot is true, and it must then be non-null.
    View view = inflater.inflate(R.layout.dialog_save, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private SaveDialogBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout mCancleLl, @NonNull EditText mInputEt, @NonNull LinearLayout mSureLl) {
    this.root = root;
    // The parameter keeps the id's spelling while the public field is named cancelLl; both refer
    // to the same view.
    cancelLl = mCancleLl;
    inputEt = mInputEt;
    sureLl = mSureLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View view) {
      int viewId;
    // A break here jumps past the return with viewId holding the unresolved id. For example, if
    // m_input_et is missing, the message names m_input_et.
    missingId: {
      viewId =  R.id.m_cancle_ll;
      LinearLayout mCancleLl = ViewBindings.findChildViewById(view, viewId);
      if (mCancleLl == null) {
        break missingId;
      }
      viewId = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(view, viewId);
      if (mInputEt == null) {
        break missingId;
      }
      viewId = R.id.m_sure_ll;
      LinearLayout mSureLl = ViewBindings.findChildViewById(view, viewId);
      if (mSureLl == null) {
        break missingId;
      }
      return new SaveDialogBinding((LinearLayout) view, mCancleLl, mInputEt, mSureLl);
    }
    // The message is built from the id's full resource name.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
