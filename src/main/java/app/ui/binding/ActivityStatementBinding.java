/*
 * Gives typed access to the five TextViews of the activity_statement layout, which sit under a
 * LinearLayout root. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks the views up in a fixed order and either builds the binding through the private
 * constructor or throws an exception naming the first view it could not find.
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

public final class ActivityStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView xieyiTv;

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statement, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityStatementBinding(@NonNull LinearLayout rootView, @NonNull TextView mCancleTv,
      @NonNull TextView mContentTv, @NonNull TextView mNameTv, @NonNull TextView mSureTv,
      @NonNull TextView mXieyiTv) {
    this.rootView = rootView;
    this.cancleTv = mCancleTv;
    this.contentTv = mContentTv;
    this.nameTv = mNameTv;
    this.sureTv = mSureTv;
    this.xieyiTv = mXieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the order m_cancle_tv, m_content_tv, m_name_tv, m_sure_tv, m_xieyi_tv. If,
      // say, both m_name_tv and m_xieyi_tv are absent, the exception names only m_name_tv, because
      // the block is left at the first null.
      id = R.id.m_cancle_tv;
      TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleTv == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though all
      // five lookups succeeded.
      return new ActivityStatementBinding((LinearLayout) rootView, cancleTv, contentTv, nameTv,
          sureTv, xieyiTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
