/*
 * Binds the work screen layout, a LinearLayout root with two TextViews, an ImageView and a
 * ListView, to public final fields. Inflate overloads create the view and pass it to bind, which
 * searches for each child by id in order and throws a NullPointerException naming the first one
 * not found, so a half-built binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class WorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ListView workList;

  /**
   * Arguments are assigned in order; mAllTv and mDeleteTv are both TextViews, so swapping them at
   * the call in bind compiles yet wires allTv and deleteTv to each other's views.
   */
  private WorkBinding(@NonNull LinearLayout rootView, @NonNull TextView mAllTv,
      @NonNull TextView mDeleteTv, @NonNull ImageView mEmptyIv, @NonNull ListView mWorkLv) {
    this.rootView = rootView;
    this.allTv = mAllTv;
    this.deleteTv = mDeleteTv;
    this.emptyImage = mEmptyIv;
    this.workList = mWorkLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; addView below runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.m_all_tv;
      TextView mAllTv = ViewBindings.findChildViewById(rootView, id);
      if (mAllTv == null) {
        break missingId;
      }

      id = R.id.m_delete_tv;
      TextView mDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteTv == null) {
        break missingId;
      }

      id = R.id.m_empty_iv;
      ImageView mEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyIv == null) {
        break missingId;
      }

      id = R.id.m_work_lv;
      // The ListView lookup is last, so a missing list is reported only after the other three
      // children were found.
      ListView mWorkLv = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLv == null) {
        break missingId;
      }

      return new WorkBinding((LinearLayout) rootView, mAllTv, mDeleteTv, mEmptyIv, mWorkLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
