/*
 * Binds the activity_extract_copy layout, whose root is a LinearLayoutCompat holding a
 * NavigationTabStrip and a ViewPager. inflate creates the view tree and passes its root to bind.
 * bind finds both children by ID and returns a binding only when both exist; otherwise it throws
 * an exception naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.NavigationTabStrip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtractCopyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final NavigationTabStrip tabStrip;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  private ExtractCopyBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull NavigationTabStrip tabStrip, @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExtractCopyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExtractCopyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attaching, so the returned view is the layout root.
    // That root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_extract_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ExtractCopyBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The tab strip is looked up before the pager, so if both are absent the message names
    // nts_top.
    missingId: {
      id = R.id.nts_top;
      NavigationTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException.
      return new ExtractCopyBinding((LinearLayoutCompat) rootView, tabStrip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
