// Stand-in for com.chad.library.adapter.base.listener.OnItemChildLongClickListener (BaseRecyclerViewAdapterHelper 3.x,
// not served here): called when a view registered with addChildLongClickViewIds is long-clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
