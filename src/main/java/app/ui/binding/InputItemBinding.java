/*
 * Binds the layout_input_2 layout and exposes six of its descendants: a delete container, a number
 * edit field, name and size text views, a star image and a plain view. The inflate methods build
 * the tree and hand it to bind. bind resolves the children in a fixed order and stops at the first
 * one not found, so no partial binding is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView starImage;

  /**
   * Typed only as View, so callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; the root reaches the parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.layout_input_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private InputItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mDeleteLl,
      @NonNull ChineseNumberEditText mInputEt, @NonNull TextView mNameTv,
      @NonNull TextView mSizeTv, @NonNull ImageView mStarIv, @NonNull View mView) {
    this.root = rootView;
    this.deleteLayout = mDeleteLl;
    this.inputEdit = mInputEt;
    this.nameText = mNameTv;
    this.sizeText = mSizeTv;
    this.starImage = mStarIv;
    this.view = mView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. Example: if m_delete_ll and m_input_et are found
    // but m_name_tv is not, the break leaves id at R.id.m_name_tv, so the exception names
    // m_name_tv and the size, star and view lookups never run.
    missingId: {
      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new InputItemBinding((LinearLayout) rootView, deleteLl, inputEt, nameTv, sizeTv,
          starIv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
