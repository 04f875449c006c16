/*
 * Inflates or wraps dialog_record_save_dialog and exposes three Buttons and a title TextView under
 * a LinearLayout root. Both inflate overloads feed the view to bind. bind resolves the
 * dialog_three ids in a fixed sequence and throws at the first gap. The constructor maps the
 * lookup names onto the shorter public field names, firstBtn through titleTv.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * A view binding for {@code dialog_record_save_dialog}.
 */
public final class RecordSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final Button secondBtn;

  @NonNull
  public final Button thirdBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static RecordSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs. The optional addView afterwards requires a non-null parent.
    View view = inflater.inflate(R.layout.dialog_record_save_dialog, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private RecordSaveDialogBinding(@NonNull LinearLayout root,
      @NonNull Button dialogThreeFirstBtn, @NonNull Button dialogThreeSecondBtn,
      @NonNull Button dialogThreeThirdBtn, @NonNull TextView dialogThreeTitle) {
    this.root = root;
    firstBtn = dialogThreeFirstBtn;
    secondBtn = dialogThreeSecondBtn;
    thirdBtn = dialogThreeThirdBtn;
    titleTv = dialogThreeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordSaveDialogBinding bind(@NonNull View view) {
      int viewId;
    // Lookups run first, second, third button and then the title. When several ids are absent,
    // only the earliest in this order is reported, because viewId is frozen at the failing lookup
    // by the break.
    missingId: {
      viewId =  R.id.dialog_three_firstBtn;
      Button dialogThreeFirstBtn = ViewBindings.findChildViewById(view, viewId);
      if (dialogThreeFirstBtn == null) {
        break missingId;
      }
      viewId = R.id.dialog_three_secondBtn;
      Button dialogThreeSecondBtn = ViewBindings.findChildViewById(view, viewId);
      if (dialogThreeSecondBtn == null) {
        break missingId;
      }
      viewId = R.id.dialog_three_thirdBtn;
      Button dialogThreeThirdBtn = ViewBindings.findChildViewById(view, viewId);
      if (dialogThreeThirdBtn == null) {
        break missingId;
      }
      viewId = R.id.dialog_three_title;
      TextView dialogThreeTitle = ViewBindings.findChildViewById(view, viewId);
      if (dialogThreeTitle == null) {
        break missingId;
      }
      // This cast requires the dialog layout's root to be a LinearLayout.
      return new RecordSaveDialogBinding((LinearLayout) view, dialogThreeFirstBtn,
          dialogThreeSecondBtn, dialogThreeThirdBtn, dialogThreeTitle);
    }
    // getResourceName converts the failing numeric id into its package:type/name string for the
    // message.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
