/*
 * Lists tool categories and marks the selected one by showing an indicator line under its title.
 * Selection lives in each ToolsTypeBean's selected flag. selectPosition rewrites the flags and
 * refreshes only rows whose flag changed, and bind reads the flag back. The row layout defaults to
 * item_tools_left, and a layout passed to the second constructor must still contain title_tv and
 * line_iv.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ToolsTypeBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ToolsTypeAdapter extends BaseListAdapter<ToolsTypeBean> {

    private int layoutResId;

    public ToolsTypeAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools_left;
    }

    public ToolsTypeAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ToolsTypeViewHolder();
    }

    /**
     * Only delegates to the base setData.
     */
    @Override
    public void setData(@Nullable List<ToolsTypeBean> data) {
        super.setData(data);
    }

    public void selectPosition(int position){
        // Notifies only the rows that flip. For example, with 2 selected, selectPosition(4) clears
        // item 2 and sets item 4, giving two notifies. A position outside the list deselects every
        // item.
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean bean = getData().get(i);
            if(bean.selected != (position == i)){
                bean.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    private final class ToolsTypeViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder{

        private final TextView titleView;
        private final ImageView lineView;


        /**
         * Reads layoutResId from the enclosing adapter, which the constructors set before any
         * holder is created.
         */
        private ToolsTypeViewHolder() {
            super(layoutResId);
            titleView = findViewById(R.id.title_tv);
            lineView = findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean bean =getItem(position);
            titleView.setText(bean.getName());
            if(bean.selected){
                lineView.setVisibility(View.VISIBLE);
            }else{
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
