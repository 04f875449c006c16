package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * A view binding for the layout {@code R.layout.activity_wechat_service}.
 */
public final class ActivityWechatServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final ConstraintLayout qrCl;

  @NonNull
  public final ImageView qrIv;

  /**
   * The view with id root is an included layout, exposed as its own binding rather than as a raw
   * View.
   */
  @NonNull
  public final CommonTitleBinding rootBinding;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView wxTv;

  /**
     * Inflates {@code R.layout.activity_wechat_service} and binds its views to the returned instance.
     */
  @NonNull
  public static ActivityWechatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
     * Inflates {@code R.layout.activity_wechat_service} and binds its views to the returned instance.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @param parent The parent that the views will be inflated into.
     * @param attachToParent Whether to add the inflated view to the parent immediately.
     */
  @NonNull
  public static ActivityWechatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the activity_wechat_service root itself. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wechat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter root becomes rootBinding. It is separate from rootView, which is the
   * ConstraintLayout of this layout.
   */
  private ActivityWechatServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mContactTv, @NonNull TextView methodTitleTv, @NonNull ConstraintLayout qrCl,
      @NonNull ImageView qrIv, @NonNull CommonTitleBinding root, @NonNull TextView saveTv,
      @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.contactTv = mContactTv;
    this.methodTitleTv = methodTitleTv;
    this.qrCl = qrCl;
    this.qrIv = qrIv;
    this.rootBinding = root;
    this.saveTv = saveTv;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatServiceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.m_contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.method_title_tv;
      TextView methodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_cl;
      ConstraintLayout qrCl = ViewBindings.findChildViewById(rootView, id);
      if (qrCl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      // The included view is found first, then bound through CommonTitleBinding.bind. Any failure
      // inside that call surfaces here, before save_tv and wx_tv are checked, so the error may
      // name an id that belongs to the included layout.
      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }
      CommonTitleBinding rootBinding = CommonTitleBinding.bind(root);

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException after
      // all seven lookups have passed.
      return new ActivityWechatServiceBinding((ConstraintLayout) rootView, contactTv,
          methodTitleTv, qrCl, qrIv, rootBinding, saveTv, wxTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
