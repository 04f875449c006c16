/*
 * Wraps the adapter_history layout, exposing an inner LinearLayout named layout plus content and
 * time TextViews. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or they call bind on a view they already hold. bind resolves the three children in order
 * and fails on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mTimeTv;

  private AdapterHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mContentTv, @NonNull TextView mTimeTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.mContentTv = mContentTv;
    this.mTimeTv = mTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so on failure it identifies which child was missing; lookups
    // after a missing one are never attempted.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv == null) {
        break missingId;
      }

      return new AdapterHistoryBinding((LinearLayout) rootView, layout, mContentTv, mTimeTv);
    }
    // getResourceName resolves the ID through the root's resources. For example, when the time
    // view is absent it yields a package-qualified name ending in id/m_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
