/*
 * Renders tool groups as sections, each showing the group's name above a nested RecyclerView that
 * lays out the group's list in a three-column grid. A fresh GridLayoutManager and ToolAdapter are
 * built on every bind, so a recycled section never keeps the previous group's adapter. setItems
 * only stores the reference and does not notify.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ToolsInfo;
import com.mg.app.network.ApiCallbacks;

import java.util.List;

public class ToolsAdapter2 extends RecyclerView.Adapter<ToolsAdapter2.ToolsViewHolder> {
    List<ToolsInfo> items;
    Context context;
    ApiCallbacks.ItemClickListener itemClickListener;
    public int selectedIndex = 0;
    public ToolsAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public ToolsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the XML layout params and lets
        // RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tools, parent,false);
        return new ToolsViewHolder(view);
    }

    public void setItems(List<ToolsInfo> items) {
        this.items = items;
    }

    public void setOnItemClickListener(ApiCallbacks.ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ToolsViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).name);
        // Three columns: for example, a group with 7 tools fills rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(context,3);
        holder.optionsView.setLayoutManager(manager);
        ToolAdapter toolAdapter = new ToolAdapter(context);
        toolAdapter.setItems(items.get(position).list);
        holder.optionsView.setAdapter(toolAdapter);

    }

    class ToolsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView optionsView;
        public ToolsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.m_tab_tv);
            optionsView = itemView.findViewById(R.id.m_option_gv);
        }
    }
}
