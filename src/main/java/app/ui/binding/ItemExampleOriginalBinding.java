/*
 * Binds the item_example_original layout, a LinearLayout root with two TextViews, subtitle_tv and
 * title_tv. The constructor is private, so instances come only from inflate or bind, and bind
 * yields one only when both children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class ItemExampleOriginalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemExampleOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than parent, which is why that
    // root is what gets added and bound.
    View root = inflater.inflate(R.layout.item_example_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleOriginalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subtitle_tv is checked before title_tv, so when neither exists the exception names
      // subtitle_tv.
      id = R.id.subtitle_tv;
      TextView subtitleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemExampleOriginalBinding((LinearLayout) rootView, subtitleTv, titleTv);
    }
    // getResourceName gives the full resource name for id, which is concatenated into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
