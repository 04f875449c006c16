/*
 * Binds the adapter_send_bottom layout, a ConstraintLayout root holding an ImageView picture and a
 * TextView title. The three-argument inflate lets a caller pass a parent for layout params without
 * attaching the view to it; bind then looks up the picture and the title in that order and throws
 * if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class AdapterSendBottomBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sendBottomPic;

  @NonNull
  public final TextView sendBottomTitle;

  private AdapterSendBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sendBottomPic, @NonNull TextView sendBottomTitle) {
    this.rootView = rootView;
    this.sendBottomPic = sendBottomPic;
    this.sendBottomTitle = sendBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build the root's layout params from, so they
    // are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_send_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSendBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.send_bottom_pic;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the root would not match.
      ImageView sendBottomPic = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendBottomPic == null) {
        break missingId;
      }

      id = R.id.send_bottom_title;
      TextView sendBottomTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendBottomTitle == null) {
        break missingId;
      }

      return new AdapterSendBottomBinding((ConstraintLayout) rootView, sendBottomPic,
          sendBottomTitle);
    }
    // Only the first missing view is reported: if both are absent, the message names
    // send_bottom_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
