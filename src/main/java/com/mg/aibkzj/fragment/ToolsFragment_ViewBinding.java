/*
 * Connects ToolsFragment to its layout by looking up required views by id into the fragment's
 * fields. Item clicks on the left category list are forwarded to OnItemClick with the clicked
 * position, and clicks on the search button go to onViewClicked. Both listener sources are kept so
 * unbind can detach them, and unbind clears every field and throws if it is called twice.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

/**
 * {@link ToolsFragment} 的 ButterKnife 视图绑定类，
 * 把布局中的各视图绑定到 {@link ToolsFragment} 的对应属性上，并注册点击事件。
 */
public class ToolsFragment_ViewBinding implements Unbinder {

  /**
   * ToolsFragment，持有其中的视图
   */
  private ToolsFragment target;
  /**
   * 对应 ToolsFragment#OnItemClick
   */
  private View leftListView;
  /**
   * 对应 ToolsFragment#onViewClicked
   */
  private View searchView;

  /**
   * 绑定 ToolsFragment 中的各视图，左侧列表的条目点击调用 ToolsFragment#OnItemClick，
   * 搜索按钮的点击调用 ToolsFragment#onViewClicked
   *
   * @param target ToolsFragment
   * @param view   ToolsFragment 的根视图
   */
  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View view) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(view, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // The left list is both a field and an item-click source, so it is found untyped and then
    // cast, which fails if the view is not a ListView.
    View view1 = Utils.findRequiredView(view, R.id.m_left_lv, "field 'mLeftLv' and method 'OnItemClick'");
    target.mLeftLv = Utils.castView(view1, R.id.m_left_lv, "field 'mLeftLv'", ListView.class);
    leftListView = view1;
    ((AdapterView<?>)view1).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    target.mToolsRv = Utils.findRequiredViewAsType(view, R.id.m_tools_rv, "field 'mToolsRv'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(view, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mSearchRv = Utils.findRequiredViewAsType(view, R.id.m_search_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(view, R.id.m_search_et, "field 'mSearchEt'", EditText.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(view, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    // The search button has no field in the fragment and is held only here, so its listener can
    // still be removed in unbind.
    view1 = Utils.findRequiredView(view, R.id.m_search_tv, "method 'onViewClicked'");
    searchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.mRootLl = null;
    target.mLeftLv = null;
    target.mToolsRv = null;
    target.mNameTv = null;
    target.mSearchRv = null;
    target.mSearchEt = null;
    target.mEmptyLl = null;

    ((AdapterView<?>)leftListView).setOnItemClickListener(null);
    leftListView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
