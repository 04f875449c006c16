/*
 * Gives typed access to the dialog_import_load_auido layout: a LinearLayout root with two
 * LinearLayouts and an EditText. Inflating always goes through bind, which resolves each child by
 * ID and throws if any is absent, so the public fields are always set.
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

public final class ImportLoadAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final EditText titleEdit;

  private ImportLoadAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull LinearLayout okBtn,
      @NonNull EditText titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelBtn;
    this.okButton = okBtn;
    this.titleEdit = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportLoadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportLoadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so this call returns the inflated root
    // itself and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_import_load_auido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportLoadAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancelBtn, okBtn, titleId. id always holds the ID being searched,
    // so the exception reports the first one not found.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleId;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // Field names differ from the layout IDs: cancelBtn goes to cancelButton, okBtn to okButton
      // and titleId to titleEdit.
      return new ImportLoadAudioBinding((LinearLayout) rootView, cancelButton, okButton, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
