/*
 * Binds the item_private_sort layout: bind looks up seven required children under a
 * ConstraintLayout root, two of them GradientView instances, and keeps them in public final
 * fields. The inflate overloads inflate the layout, optionally attach it to a parent and then call
 * bind, so inflated and existing views get the same checks. The first child not found stops the
 * lookup and throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPrivateSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final GradientView tipGv1;

  @NonNull
  public final GradientView tipGv2;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView titleTv;

  private ItemPrivateSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView headIv, @NonNull TextView textTv, @NonNull GradientView tipGv1,
      @NonNull GradientView tipGv2, @NonNull LinearLayout tipLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.headIv = headIv;
    this.textTv = textTv;
    this.tipGv1 = tipGv1;
    this.tipGv2 = tipGv2;
    this.tipLl = tipLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSortBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // id is written before every search so the break carries out the id that failed; checks run
    // from bgIv to titleTv, and if tipGv1 and tipLl were both gone only tipGv1 is reported.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.tip_gv1;
      GradientView tipGv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipGv1 == null) {
        break missingId;
      }

      id = R.id.tip_gv2;
      GradientView tipGv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipGv2 == null) {
        break missingId;
      }

      id = R.id.tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after every
      // child was found.
      return new ItemPrivateSortBinding((ConstraintLayout) rootView, bgIv, headIv, textTv, tipGv1,
          tipGv2, tipLl, titleTv);
    }
    // getResourceName gives the package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
