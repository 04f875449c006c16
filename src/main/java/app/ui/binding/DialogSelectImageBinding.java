/*
 * Wraps the dialog_select_image layout, whose root is a FrameLayout, exposing a close ImageView
 * and two TextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * iv_close, tv_album_addition and tv_photo_add in that order, then either builds the binding or
 * throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogSelectImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlbumAddition;

  @NonNull
  public final TextView tvPhotoAdd;

  private DialogSelectImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAlbumAddition, @NonNull TextView tvPhotoAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlbumAddition = tvAlbumAddition;
    this.tvPhotoAdd = tvPhotoAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, and attaching is done separately below. This
    // way bind receives the inflated root itself rather than the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_album_addition;
      TextView tvAlbumAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumAddition == null) {
        break missingId;
      }

      id = R.id.tv_photo_add;
      TextView tvPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAdd == null) {
        break missingId;
      }

      return new DialogSelectImageBinding((FrameLayout) rootView, ivClose, tvAlbumAddition,
          tvPhotoAdd);
    }
    // The message carries the resource name of the missing view, for example one ending in
    // id/tv_photo_add when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
