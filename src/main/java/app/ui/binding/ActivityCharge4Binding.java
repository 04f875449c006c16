/*
 * Binds the views of the activity_charge4 layout into typed final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind resolves the four required children in a fixed order and either builds the binding or
 * throws naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SegmentTabLayout2;
import com.mg.baseutils.widget.NoSlideViewPager;

public final class ActivityCharge4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView chargeBack;

  @NonNull
  public final SegmentTabLayout2 stlTop;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final NoSlideViewPager viewpager;

  @NonNull
  public static ActivityCharge4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharge4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, not the parent, while
    // the parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_charge4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharge4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // error below names the first missing child.
    missingId: {
      id = R.id.charge_back;
      ImageView chargeBack = ViewBindings.findChildViewById(rootView, id);
      if (chargeBack == null) {
        break missingId;
      }

      id = R.id.stl_top;
      SegmentTabLayout2 stlTop = ViewBindings.findChildViewById(rootView, id);
      if (stlTop == null) {
        break missingId;
      }

      id = R.id.title_fl;
      FrameLayout titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSlideViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCharge4Binding((ConstraintLayout) rootView, chargeBack, stlTop, titleFl,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityCharge4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView chargeBack,
      @NonNull SegmentTabLayout2 stlTop, @NonNull FrameLayout titleFl,
      @NonNull NoSlideViewPager viewpager) {
    this.root = rootView;
    this.chargeBack = chargeBack;
    this.stlTop = stlTop;
    this.titleFl = titleFl;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
