// Stand-in for com.chad.library.adapter.base.viewholder.BaseViewHolder (BaseRecyclerViewAdapterHelper 3.x,
// not served here): a RecyclerView holder that looks up the row's views by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        T view = findView(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
