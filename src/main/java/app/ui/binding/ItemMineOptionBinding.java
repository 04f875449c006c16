/*
 * Binds the item_mine_option layout's ConstraintLayout root and four children to fields named
 * icon, arrow, title and tip. inflate delegates to bind, which resolves the ids iv, m_arrow_iv, tv
 * and tv_tip in that order and throws on the first one missing. Otherwise the private constructor
 * stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;

public final class ItemMineOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tip;

  @NonNull
  public static ItemMineOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachment happens by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameter names follow the ids rather than the fields: iv is stored in icon, mArrowIv in
   * arrow, tv in title and tvTip in tip.
   */
  private ItemMineOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView mArrowIv, @NonNull TextView tv, @NonNull TextView tvTip) {
    this.root = rootView;
    this.icon = iv;
    this.arrow = mArrowIv;
    this.title = tv;
    this.tip = tvTip;
  }

  @NonNull
  public static ItemMineOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Example: a layout holding iv and m_arrow_iv but lacking tv exits with id equal to R.id.tv,
    // so tv_tip is never looked up.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.m_arrow_iv;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException here rather than in a lookup.
      return new ItemMineOptionBinding((ConstraintLayout) rootView, icon, arrow, title, tip);
    }
    // Resolves the int id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
