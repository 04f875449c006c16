/*
 * Maps the adapter_option layout, a LinearLayout row with a name TextView and a picture ImageView,
 * to typed fields. inflate creates the row, optionally under a parent, and hands it to bind. bind
 * looks up m_name_tv and then m_pic_iv. It either returns a binding with both views set or throws
 * a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OptionAdapterItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  private OptionAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView picIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.picIv = picIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a RecyclerView or other parent is given, it supplies layout params for the row even
    // though attachment here is false; the row is added to the parent only below, when asked.
    View root = inflater.inflate(R.layout.adapter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAdapterItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run name first, then picture. If both are missing, only m_name_tv is reported,
    // because the first break skips the picture lookup.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new OptionAdapterItemBinding((LinearLayout) rootView, nameTv, picIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
