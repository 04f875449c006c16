/*
 * Binds the common_title2 title bar: a back image, a model container with its text view, and a
 * title RelativeLayout. The inflate methods build the tree and pass its root to bind, which checks
 * each child in order and throws on the first missing id. The root is also exposed as rootLayout,
 * so that field and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecondTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backImage;

  /**
   * Not looked up by id; it holds the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public static SecondTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent set the root's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private SecondTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull LinearLayout mRootLl, @NonNull LinearLayout modelLl, @NonNull TextView modelTv,
      @NonNull RelativeLayout titleLayout) {
    this.root = rootView;
    this.backImage = mBackIv;
    this.rootLayout = mRootLl;
    this.modelLayout = modelLl;
    this.modelText = modelTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found, for
    // the message below.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      // The root view itself serves as the root layout
      LinearLayout mRootLl = (LinearLayout) rootView;

      // Reached only after the root cast above succeeded. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than a missing-view message, unless
      // m_back_iv was already missing.
      id = R.id.model_ll;
      LinearLayout modelLl = ViewBindings.findChildViewById(rootView, id);
      if (modelLl == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new SecondTitleBinding((LinearLayout) rootView, mBackIv, mRootLl, modelLl, modelTv,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
