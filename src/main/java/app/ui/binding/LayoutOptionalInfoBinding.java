/*
 * Turns the layout_optional_info layout into a binding with an arrow ImageView and three nested
 * LinearLayouts under a LinearLayout root. inflate builds the tree and bind resolves the four
 * children by id, throwing on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOptionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionalArrowIv;

  /**
   * optionalLayout and optionalLl are two separate LinearLayouts, bound from m_optional_layout and
   * m_optional_ll respectively. titleLl comes from m_title_ll.
   */
  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final LinearLayout optionalLl;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public static LayoutOptionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_optional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. For example, with m_optional_ll missing, id is
    // R.id.m_optional_ll at the break, the arrow and optional layout were found, and m_title_ll is
    // skipped.
    missingId: {
      id = R.id.m_optional_arrow_iv;
      ImageView optionalArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (optionalArrowIv == null) {
        break missingId;
      }

      id = R.id.m_optional_layout;
      LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.m_optional_ll;
      LinearLayout optionalLl = ViewBindings.findChildViewById(rootView, id);
      if (optionalLl == null) {
        break missingId;
      }

      id = R.id.m_title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout and is distinct from the three LinearLayout
      // children.
      return new LayoutOptionalInfoBinding((LinearLayout) rootView, optionalArrowIv, optionalLayout,
          optionalLl, titleLl);
    }
    // The message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutOptionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mOptionalArrowIv, @NonNull LinearLayout mOptionalLayout,
      @NonNull LinearLayout mOptionalLl, @NonNull LinearLayout mTitleLl) {
    this.rootView = rootView;
    this.optionalArrowIv = mOptionalArrowIv;
    this.optionalLayout = mOptionalLayout;
    this.optionalLl = mOptionalLl;
    this.titleLl = mTitleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
