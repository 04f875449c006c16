/*
 * Binds the fragment_year_end_sort layout and keeps its LinearLayout root, a TextView child and a
 * ListView child in final fields. inflate creates the views and calls bind, which finds both
 * children by id. bind builds the instance only when both exist and otherwise throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;

public final class YearEndSortBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMoreTv;

  @NonNull
  public final ListView mSortGv;

  private YearEndSortBinding(@NonNull LinearLayout rootView, @NonNull TextView mMoreTv,
      @NonNull ListView mSortGv) {
    this.rootView = rootView;
    this.mMoreTv = mMoreTv;
    this.mSortGv = mSortGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearEndSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens afterwards through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_year_end_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearEndSortBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m_more_tv;
      TextView mMoreTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mMoreTv == null) {
        break missingId;
      }

      id = R.id.m_sort_gv;
      ListView mSortGv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSortGv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The fields point at the views inside the
      // inflated tree itself, so changes made through them show on screen.
      return new YearEndSortBinding((LinearLayout) rootView, mMoreTv, mSortGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
