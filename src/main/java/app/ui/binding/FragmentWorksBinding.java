/*
 * Binds the fragment_works layout, a LinearLayout holding a manager TextView, a SlidingTabLayout
 * and a ViewPager, to typed fields. bind looks up three descendants in order, reuses the root
 * itself for rootLl, and throws a NullPointerException naming the first ID it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiassistant.R;

public final class FragmentWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managerTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, since addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_manager_tv;
      TextView managerTv = ViewBindings.findChildViewById(rootView, id);
      if (managerTv == null) {
        break missingId;
      }

      // The root layout doubles as the m_root_ll view.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      // The ID is viewpager while the field is viewPager; the XML ID, not the field name, is what
      // must match the layout.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and rootLl are the same object, so getRoot() and rootLl are interchangeable. No
      // lookup is made for m_root_ll because findChildViewById checks only descendants and would
      // never return the root.
      return new FragmentWorksBinding((LinearLayout) rootView, managerTv, rootLl, slideTab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView mManagerTv,
      @NonNull LinearLayout mRootLl, @NonNull SlidingTabLayout mSlideTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.managerTv = mManagerTv;
    this.rootLl = mRootLl;
    this.slideTab = mSlideTab;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
