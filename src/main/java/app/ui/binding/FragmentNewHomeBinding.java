/*
 * Binds the views of the new home fragment layout to typed final fields, from the app bar and
 * collapsing toolbar to the tab strip, view pager and search RecyclerView. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on an existing tree.
 * bind resolves eighteen required IDs in a fixed order. It either builds the instance through the
 * private constructor or throws for the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mg.aiassistant.R;

/**
 * ViewBinding for {@code fragment_new_home.xml}.
 */
public final class FragmentNewHomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the view it receives to that class; a layout whose
   * top element is anything else fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout root;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final ImageView bgImage;

  @androidx.annotation.NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @androidx.annotation.NonNull
  public final LinearLayout creationEmpty;

  @androidx.annotation.NonNull
  public final RecyclerView creationSearchRecycler;

  @androidx.annotation.NonNull
  public final SlidingTabLayout creationSlideTab;

  @androidx.annotation.NonNull
  public final ViewPager creationViewPager;

  @androidx.annotation.NonNull
  public final ImageView homeVip;

  /**
   * Filled from R.id.iv_fragment_new_home_search; several fields carry shorter names than their
   * IDs, and the constructor assignments are where each pair is set.
   */
  @androidx.annotation.NonNull
  public final ImageView searchIcon;

  /**
   * Filled from R.id.ll_fragment_new_home_aihh; the four fields after it come from IDs with the
   * same prefix and their own suffixes.
   */
  @androidx.annotation.NonNull
  public final LinearLayout aihhLayout;

  @androidx.annotation.NonNull
  public final LinearLayout aiwdLayout;

  @androidx.annotation.NonNull
  public final LinearLayout wztqLayout;

  @androidx.annotation.NonNull
  public final LinearLayout zngxLayout;

  @androidx.annotation.NonNull
  public final LinearLayout znxzLayout;

  @androidx.annotation.NonNull
  public final LinearLayout modelLayout;

  @androidx.annotation.NonNull
  public final TextView modelText;

  @androidx.annotation.NonNull
  public final Toolbar titleToolbar;

  /**
   * Filled from R.id.tv_new_home_title_zw, not from an ID named after the field.
   */
  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Inflates with no parent, so the root's layout width and height attributes are not resolved
   * against any container.
   */
  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so inflate returns the new root
    // rather than parent, while parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // parent must be non-null when attachToParent is true; the view is added by hand only after
    // inflation, with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called only from bind, after every lookup has returned non-null. Parameters are positional and
   * several share a type, such as the seven LinearLayout ones and three ImageView ones, so
   * swapping two same-typed arguments in bind still compiles but binds the wrong views.
   */
  private FragmentNewHomeBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appbar, @androidx.annotation.NonNull ImageView bgIv,
      @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar,
      @androidx.annotation.NonNull LinearLayout creationEmpty,
      @androidx.annotation.NonNull RecyclerView creationSearchRv,
      @androidx.annotation.NonNull SlidingTabLayout creationSlideTab,
      @androidx.annotation.NonNull ViewPager creationViewPager, @androidx.annotation.NonNull ImageView homeVip,
      @androidx.annotation.NonNull ImageView ivFragmentNewHomeSearch,
      @androidx.annotation.NonNull LinearLayout llFragmentNewHomeAihh,
      @androidx.annotation.NonNull LinearLayout llFragmentNewHomeAiwd,
      @androidx.annotation.NonNull LinearLayout llFragmentNewHomeWztq,
      @androidx.annotation.NonNull LinearLayout llFragmentNewHomeZngx,
      @androidx.annotation.NonNull LinearLayout llFragmentNewHomeZnxz,
      @androidx.annotation.NonNull LinearLayout modelLl, @androidx.annotation.NonNull TextView modelTv,
      @androidx.annotation.NonNull Toolbar tbHomeTitle, @androidx.annotation.NonNull TextView tvNewHomeTitleZw) {
    this.root = rootView;
    this.appBar = appbar;
    this.bgImage = bgIv;
    this.collapsingToolbar = collapsingToolbar;
    this.creationEmpty = creationEmpty;
    this.creationSearchRecycler = creationSearchRv;
    this.creationSlideTab = creationSlideTab;
    this.creationViewPager = creationViewPager;
    this.homeVip = homeVip;
    this.searchIcon = ivFragmentNewHomeSearch;
    this.aihhLayout = llFragmentNewHomeAihh;
    this.aiwdLayout = llFragmentNewHomeAiwd;
    this.wztqLayout = llFragmentNewHomeWztq;
    this.zngxLayout = llFragmentNewHomeZngx;
    this.znxzLayout = llFragmentNewHomeZnxz;
    this.modelLayout = modelLl;
    this.modelText = modelTv;
    this.titleToolbar = tbHomeTitle;
    this.titleText = tvNewHomeTitleZw;
  }

  @androidx.annotation.NonNull
  public static FragmentNewHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view; the lookup order therefore decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below the root and returns null for an unknown ID; its generic
      // result is cast to the local's type, so a view of another class under this ID fails with
      // ClassCastException, not null.
      AppBarLayout appbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // This ID is written in camel case, unlike the others; the local is spelled
      // collapsingtoolbar and is passed as the constructor's collapsingToolbar.
      CollapsingToolbarLayout collapsingtoolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbar == null) {
        break missingId;
      }

      id = R.id.creation_empty;
      LinearLayout creationEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationEmpty == null) {
        break missingId;
      }

      id = R.id.creation_search_rv;
      RecyclerView creationSearchRv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationSearchRv == null) {
        break missingId;
      }

      id = R.id.creation_slide_tab;
      SlidingTabLayout creationSlideTab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationSlideTab == null) {
        break missingId;
      }

      id = R.id.creation_view_pager;
      ViewPager creationViewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationViewPager == null) {
        break missingId;
      }

      id = R.id.home_vip;
      ImageView homeVip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeVip == null) {
        break missingId;
      }

      id = R.id.iv_fragment_new_home_search;
      ImageView ivFragmentNewHomeSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentNewHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_home_aihh;
      LinearLayout llFragmentNewHomeAihh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewHomeAihh == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_home_aiwd;
      LinearLayout llFragmentNewHomeAiwd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewHomeAiwd == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_home_wztq;
      LinearLayout llFragmentNewHomeWztq = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewHomeWztq == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_home_zngx;
      LinearLayout llFragmentNewHomeZngx = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewHomeZngx == null) {
        break missingId;
      }

      id = R.id.ll_fragment_new_home_znxz;
      LinearLayout llFragmentNewHomeZnxz = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFragmentNewHomeZnxz == null) {
        break missingId;
      }

      id = R.id.model_ll;
      LinearLayout modelLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelLl == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_home_title_zw;
      TextView tvNewHomeTitleZw = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNewHomeTitleZw == null) {
        break missingId;
      }

      // Reached only once all eighteen views exist; the cast of rootView to CoordinatorLayout
      // happens here and is not checked earlier.
      return new FragmentNewHomeBinding((CoordinatorLayout) rootView, appbar, bgIv, collapsingtoolbar,
          creationEmpty, creationSearchRv, creationSlideTab, creationViewPager, homeVip,
          ivFragmentNewHomeSearch, llFragmentNewHomeAihh, llFragmentNewHomeAiwd,
          llFragmentNewHomeWztq, llFragmentNewHomeZngx, llFragmentNewHomeZnxz, modelLl, modelTv,
          tbHomeTitle, tvNewHomeTitleZw);
    }
    // Converts the numeric ID into its full resource name for the message;
    // Resources.NotFoundException is thrown instead if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the interface's View return type to CoordinatorLayout and returns the view bind
    // received.
    return root;
  }
}
