/*
 * Inflates or wraps the item_ai_draw_img_ratio layout and keeps typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads end in bind. bind looks each
 * required id up beneath the root in a fixed order and throws at the first one that is absent, so
 * an instance exists only when every view was found.
 */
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
 * A view binding for {@code item_ai_draw_img_ratio}.
 */
public final class AiDrawImgRatioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public static AiDrawImgRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawImgRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. The parent still supplies layout parameters, and the view is attached
    // by hand below, so attachToRoot needs a non-null parent.
    View view = inflater.inflate(R.layout.item_ai_draw_img_ratio, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private AiDrawImgRatioItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgIv,
      @NonNull ImageView iv, @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.root = root;
    bgImageView = bgIv;
    imageView = iv;
    textView = textTv;
    titleView = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiDrawImgRatioItemBinding bind(@NonNull View view) {
      int viewId;
    // A break skips the return and leaves viewId holding the id that failed. For example, if bg_iv
    // is found but iv is not, viewId ends as R.id.iv.
    missingId: {
      viewId =  R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(view, viewId);
      if (bgIv == null) {
        break missingId;
      }
      viewId = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(view, viewId);
      if (iv == null) {
        break missingId;
      }
      viewId = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(view, viewId);
      if (textTv == null) {
        break missingId;
      }
      viewId = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(view, viewId);
      if (titleTv == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new AiDrawImgRatioItemBinding((ConstraintLayout) view, bgIv, iv, textTv, titleTv);
    }
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
