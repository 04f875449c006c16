/*
 * Binds the views of HomeActivity's layout to its fields and routes clicks on the four bottom-bar
 * items (tools, home, works, mine) to its onViewClicked method, and unbind undoes both. The
 * constructor looks up each view by resource id under a source view and assigns ten typed fields
 * plus mToolLl. It keeps the four clickable views in its own fields so that unbind can detach
 * their listeners later. Construction must happen after the layout is in place, and unbind may run
 * only once; a second call throws.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeActivity target;

  private View toolsLlView;

  /**
   * This is the only reference to the home item, since the activity has no field for it; without
   * it, unbind could not reach the view to clear its listener.
   */
  private View homeLlView;

  private View worksLlView;

  private View mineLlView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type. A layout change therefore fails here rather than as a
    // later null dereference.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.homeBottomLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_btn_layout, "field 'homeBottomLayout'", LinearLayout.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
    target.mToolsIv = Utils.findRequiredViewAsType(source, R.id.m_tools_iv, "field 'mToolsIv'", ImageView.class);
    target.mToolsTv = Utils.findRequiredViewAsType(source, R.id.m_tools_tv, "field 'mToolsTv'", TextView.class);
    target.mWorksIv = Utils.findRequiredViewAsType(source, R.id.m_works_iv, "field 'mWorksIv'", ImageView.class);
    target.mWorksTv = Utils.findRequiredViewAsType(source, R.id.m_works_tv, "field 'mWorksTv'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.m_tools_ll, "field 'mToolLl' and method 'onViewClicked'");
    target.mToolLl = Utils.castView(view, R.id.m_tools_ll, "field 'mToolLl'", LinearLayout.class);
    toolsLlView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click runs, so a double tap reaches onViewClicked once. onViewClicked tells the
    // four items apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_home_ll, "method 'onViewClicked'");
    homeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_works_ll, "method 'onViewClicked'");
    worksLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_ll, "method 'onViewClicked'");
    mineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second
    // unbind hits the null check and throws instead of clearing twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.homeBottomLayout = null;
    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mToolsIv = null;
    target.mToolsTv = null;
    target.mWorksIv = null;
    target.mWorksTv = null;
    target.mMineIv = null;
    target.mMineTv = null;
    target.mToolLl = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    toolsLlView.setOnClickListener(null);
    toolsLlView = null;
    homeLlView.setOnClickListener(null);
    homeLlView = null;
    worksLlView.setOnClickListener(null);
    worksLlView = null;
    mineLlView.setOnClickListener(null);
    mineLlView = null;
  }
}
