// Stand-in for com.chad.library.adapter.base.module.LoadMoreModule (BaseRecyclerViewAdapterHelper 3.x,
// not served here): the marker an adapter implements to get a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
