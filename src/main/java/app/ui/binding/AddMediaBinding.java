/*
 * Gives typed access to the add_media layout's single RelativeLayout. inflate pours that layout
 * straight into a caller-supplied parent and then binds against the parent, so the parent, not the
 * inflated layout, becomes the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;

public final class AddMediaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout addMedia;

  private AddMediaBinding(@NonNull View rootView, @NonNull RelativeLayout addMedia) {
    this.rootView = rootView;
    this.addMedia = addMedia;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the returned view.
    inflater.inflate(R.layout.add_media, parent);
    return bind(parent);
  }

  @NonNull
  public static AddMediaBinding bind(@NonNull View rootView) {
    int id = R.id.add_media;
    RelativeLayout addMedia = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // A missing view is reported by its full resource name through a NullPointerException.
    if (addMedia == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AddMediaBinding(rootView, addMedia);
  }
}
