/*
 * Holds the two child views of the item_tools_left layout, whose root is a RelativeLayout. inflate
 * creates the layout, optionally adds it to a parent and passes its root to bind. bind finds
 * line_iv and then title_tv, and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ToolsLeftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextView titleTv;

  private ToolsLeftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lineIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lineIv = lineIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; attach getRoot yourself or use the three-argument form with
    // attachToParent set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsLeftItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If line_iv is found but title_tv is not, id is left as R.id.title_tv and the exception names
    // it.
    missingId: {
      id = R.id.line_iv;
      ImageView lineIv = ViewBindings.findChildViewById(rootView, id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view of any other type throws
      // ClassCastException here.
      return new ToolsLeftItemBinding((RelativeLayout) rootView, lineIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
