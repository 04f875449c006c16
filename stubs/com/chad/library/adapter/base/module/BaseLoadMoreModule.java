// Stand-in for com.chad.library.adapter.base.module.BaseLoadMoreModule (BaseRecyclerViewAdapterHelper 3.x,
// not served here): asks its listener for the next page when the adapter binds its last row.
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean loading;
    private boolean end;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void loadMoreEnd(boolean gone) {
        loading = false;
        end = true;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    /** Called by the adapter for every bound data row. */
    public void autoLoadMore(int position) {
        if (!enableLoadMore || listener == null || loading || end || position < adapter.getData().size() - 1) {
            return;
        }
        loading = true;
        // Posted, so the listener may change the list outside the RecyclerView's layout pass.
        new Handler(Looper.getMainLooper()).post(listener::onLoadMore);
    }
}
