/*
 * Connects ToolsChatFragment to its inflated layout. It looks up each required view by id into the
 * fragment's fields and sends clicks on four views to the fragment's one onViewClicked handler,
 * passing along the clicked view. Those four views are also kept here so unbind can detach their
 * listeners, and unbind clears every field and may run only once.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SlideRecyclerView;

/**
 * {@link ToolsChatFragment} 的 ButterKnife 视图绑定类，
 * 把布局中的各视图绑定到 {@link ToolsChatFragment} 的对应属性上，并注册点击事件。
 */
public class ToolsChatFragment_ViewBinding implements Unbinder {

  /**
   * ToolsChatFragment，持有其中的视图
   */
  private ToolsChatFragment target;
  /**
   * 对应 ToolsChatFragment#onViewClicked
   */
  private View sendIvView;
  /**
   * 对应 ToolsChatFragment#onViewClicked
   */
  private View stopTvView;
  /**
   * 对应 ToolsChatFragment#onViewClicked
   */
  private View resetTvView;
  /**
   * 对应 ToolsChatFragment#onViewClicked
   */
  private View photoFetchIvView;

  /**
   * 绑定 ToolsChatFragment 中的各视图，并为可点击的视图设置点击监听，点击时调用 ToolsChatFragment#onViewClicked
   *
   * @param target ToolsChatFragment
   * @param view   ToolsChatFragment 的根视图
   */
  @UiThread
  public ToolsChatFragment_ViewBinding(final ToolsChatFragment target, View view) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field or method in that error.
    target.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(view, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.sendBottomRecycler = Utils.findRequiredViewAsType(view, R.id.send_bottom_recycler, "field 'sendBottomRecycler'", RecyclerView.class);
    // The send view is both a field and a click source, so it is found untyped once and then cast
    // to ImageView.
    View view1 = Utils.findRequiredView(view, R.id.m_send_iv, "field 'mSendIv' and method 'onViewClicked'");
    target.mSendIv = Utils.castView(view1, R.id.m_send_iv, "field 'mSendIv'", ImageView.class);
    sendIvView = view1;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps on send does not all reach onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFreeTimesTv = Utils.findRequiredViewAsType(view, R.id.free_times_tv, "field 'mFreeTimesTv'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.stop_tv, "field 'mStopTv' and method 'onViewClicked'");
    target.mStopTv = Utils.castView(view2, R.id.stop_tv, "field 'mStopTv'", TextView.class);
    stopTvView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and photo views have no field in the fragment and are held only here, so their
    // listeners can still be removed in unbind.
    view2 = Utils.findRequiredView(view, R.id.reset_tv, "method 'onViewClicked'");
    resetTvView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.photo_fetch_iv, "method 'onViewClicked'");
    photoFetchIvView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsChatFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind throw at the check above.
    this.target = null;

    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mInputEt = null;
    target.sendBottomRecycler = null;
    target.mSendIv = null;
    target.mFreeTimesTv = null;
    target.mStopTv = null;

    // The listeners capture the fragment, so they are removed too; nulling the fields alone would
    // leave the views referencing it.
    sendIvView.setOnClickListener(null);
    sendIvView = null;
    stopTvView.setOnClickListener(null);
    stopTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    photoFetchIvView.setOnClickListener(null);
    photoFetchIvView = null;
  }
}
