/*
 * Binds the remove watermark screen to its LinearLayoutCompat root and three required child views.
 * inflate creates the view tree and hands the root to bind. bind finds each child by id and builds
 * the instance, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class RemoveWatermarkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView playLayout;

  /**
   * Filled from id tv_copy_url, whose word order differs from the field name.
   */
  @NonNull
  public final TextView copyUrlTv;

  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is typed LinearLayoutCompat, so getRoot returns that type rather than a plain
   * LinearLayout.
   */
  private RemoveWatermarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout mDeleteLl, @NonNull TextView playLayout, @NonNull TextView tvCopyUrl) {
    this.rootView = rootView;
    this.deleteLl = mDeleteLl;
    this.playLayout = playLayout;
    this.copyUrlTv = tvCopyUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveWatermarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries id, still set to the missing view, out to the error path; lookups stop at
    // the first miss.
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.play_layout;
      TextView playLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new RemoveWatermarkBinding((LinearLayoutCompat) rootView, mDeleteLl, playLayout,
          tvCopyUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
