// Stand-in for com.chad.library.adapter.base.listener.OnLoadMoreListener (BaseRecyclerViewAdapterHelper 3.x,
// not served here): asked for the next page when the last row is shown.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
