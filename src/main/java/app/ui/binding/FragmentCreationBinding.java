/*
 * Binds the fragment_creation layout, whose CoordinatorLayout root holds an AppBarLayout, a
 * CollapsingToolbarLayout, a LinearLayout, a RecyclerView, a SlidingTabLayout, a Toolbar, an
 * EditText, a TextView and a ViewPager. inflate turns the layout into views, and bind then
 * resolves those nine children by id in a fixed order, stopping at the first one that is absent.
 * The root is exposed twice, through getRoot and through the creationRoot field, and both refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mg.aiassistant.R;

public final class FragmentCreationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final LinearLayout creationEmpty;

  @NonNull
  public final CoordinatorLayout creationRoot;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final EditText topEdit;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCreationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout creationAppBarLayout,
      @NonNull CollapsingToolbarLayout creationCollapsingToolBar,
      @NonNull LinearLayout creationEmpty, @NonNull CoordinatorLayout creationRoot,
      @NonNull RecyclerView creationSearchRv, @NonNull SlidingTabLayout creationSlideTab,
      @NonNull Toolbar creationToolBar, @NonNull EditText creationTopEdit,
      @NonNull TextView creationTopSearch, @NonNull ViewPager creationViewPager) {
    this.rootView = rootView;
    this.appBarLayout = creationAppBarLayout;
    this.collapsingToolBar = creationCollapsingToolBar;
    this.creationEmpty = creationEmpty;
    this.creationRoot = creationRoot;
    this.searchRv = creationSearchRv;
    this.slideTab = creationSlideTab;
    this.toolBar = creationToolBar;
    this.topEdit = creationTopEdit;
    this.topSearch = creationTopSearch;
    this.viewPager = creationViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it. When attachToParent is true
    // the root is added manually, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.creation_app_bar_layout;
      AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.creation_collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.creation_empty;
      LinearLayout creationEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationEmpty == null) {
        break missingId;
      }

      // findChildViewById walks only the root's children and never matches the root itself, so
      // creation_root is taken by casting rootView. It therefore needs no null check and can never
      // be reported as missing.
      CoordinatorLayout creationRoot = (CoordinatorLayout) rootView;

      id = R.id.creation_search_rv;
      RecyclerView searchRv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.creation_slide_tab;
      SlidingTabLayout slideTab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.creation_tool_bar;
      Toolbar toolBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.creation_top_edit;
      EditText topEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topEdit == null) {
        break missingId;
      }

      id = R.id.creation_top_search;
      TextView topSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.creation_view_pager;
      ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same instance as creationRoot. With a root of
      // another type, ClassCastException is raised at the earlier cast, unless one of the first
      // three lookups has already failed and produced the missing-view exception instead.
      return new FragmentCreationBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolBar, creationEmpty, creationRoot, searchRv, slideTab, toolBar, topEdit,
          topSearch, viewPager);
    }
    // id keeps the last value assigned before the break. For example, if everything up to
    // creation_slide_tab resolves but creation_tool_bar does not, the message names
    // creation_tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
