/*
 * Binds the adapter_year_end_hot layout, whose LinearLayout root holds an m_name_tv TextView and
 * an m_pic_ll LinearLayout, to an object with typed fields. Both fresh inflation and wrapping of
 * an existing view go through bind, which succeeds only when both children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class AdapterYearEndHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public static AdapterYearEndHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYearEndHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false keeps the returned view as the
    // layout's own root, which is what bind and getRoot must hold.
    View root = inflater.inflate(R.layout.adapter_year_end_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterYearEndHotBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull LinearLayout mPicLl) {
    this.rootView = rootView;
    this.nameTv = mNameTv;
    this.picLl = mPicLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearEndHotBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_ll;
      LinearLayout picLl = ViewBindings.findChildViewById(rootView, id);
      if (picLl == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise the cast throws ClassCastException after
      // both lookups have passed.
      return new AdapterYearEndHotBinding((LinearLayout) rootView, nameTv, picLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
