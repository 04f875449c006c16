/*
 * Connects a ChatFragment2 to its views. It stores nine views in the fragment's fields and passes
 * item clicks on the example list to OnItemClick with the row position. Clicks on four other views
 * (identify, stop, reset and send) go through debounced listeners to one shared onViewClicked
 * handler. Each view that gets a listener is kept in a private field so that unbind can detach it.
 * unbind then nulls the fragment's fields and may run only once.
 */
package com.mg.aibkzj.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.baseutils.widget.ListViewForScrollView;

public class ChatFragment2_ViewBinding implements Unbinder {
  private ChatFragment2 target;

  /**
   * Kept for unbind; this list gets an item click listener rather than a plain click listener.
   */
  private View viewExampleLv;

  private View viewHomeBottomIdentify;

  private View viewStopTv;

  private View viewResetTv;

  private View viewSendIv;

  @UiThread
  public ChatFragment2_ViewBinding(final ChatFragment2 target, View source) {
    this.target = target;

    View view;
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
    // Fetched as a plain View so that it can be both cast into mExampleLv and given a listener.
    view = Utils.findRequiredView(source, R.id.m_example_lv, "field 'mExampleLv' and method 'OnItemClick'");
    target.mExampleLv = Utils.castView(view, R.id.m_example_lv, "field 'mExampleLv'", ListViewForScrollView.class);
    viewExampleLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is passed on; the parent, row view and id are dropped, so
        // OnItemClick must find the row in its own data.
        target.OnItemClick(position);
      }
    });
    target.homeBottomEdit = Utils.findRequiredViewAsType(source, R.id.home_bottom_edit, "field 'homeBottomEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_bottom_identify, "field 'homeBottomIdentify' and method 'onViewClicked'");
    target.homeBottomIdentify = Utils.castView(view, R.id.home_bottom_identify, "field 'homeBottomIdentify'", ImageView.class);
    viewHomeBottomIdentify = view;
    // Debouncing means quick repeated taps reach the handler once. Four views share onViewClicked,
    // so it must branch on the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; it gets no listener.
    target.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times_tv, "field 'mFreeTimesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_tv, "field 'mStopTv' and method 'onViewClicked'");
    target.mStopTv = Utils.castView(view, R.id.stop_tv, "field 'mStopTv'", TextView.class);
    viewStopTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onViewClicked'");
    target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    viewResetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The send view has no field in the fragment and is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.m_send_iv, "method 'onViewClicked'");
    viewSendIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment2 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that still uses them
    // would throw NullPointerException.
    target.mHeadLl = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mExampleLv = null;
    target.homeBottomEdit = null;
    target.homeBottomIdentify = null;
    target.mFreeTimesTv = null;
    target.mStopTv = null;
    target.mResetTv = null;

    ((AdapterView<?>) viewExampleLv).setOnItemClickListener(null);
    viewExampleLv = null;
    // Each removal drops the listener's hold on the fragment, which the anonymous listener
    // captures.
    viewHomeBottomIdentify.setOnClickListener(null);
    viewHomeBottomIdentify = null;
    viewStopTv.setOnClickListener(null);
    viewStopTv = null;
    viewResetTv.setOnClickListener(null);
    viewResetTv = null;
    viewSendIv.setOnClickListener(null);
    viewSendIv = null;
  }
}
