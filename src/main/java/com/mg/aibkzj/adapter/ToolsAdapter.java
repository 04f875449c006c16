/*
 * Shows a list of tool tabs, where each row holds a title and a three-column grid of that tab's
 * tools. setTabs supplies the ToolsInfo list, and getItemCount returns 0 until it is set.
 * onBindViewHolder gives each row a fresh grid layout manager and a fresh ToolAdapter filled from
 * that tab's own list.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aibkzj.R;
import com.mg.aibkzj.listener.OnItemsClickListener;
import com.mg.aibkzj.network.bean.ToolsInfo;

import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.TabHolder> {
    public int selectedTab=0;
    Context context;
    List<ToolsInfo> tabs;

    public ToolsAdapter(Context context) {
        this.context=context;
    }

    OnItemsClickListener listener;

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tools,parent,false);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder( TabHolder holder, int i) {
        holder.mTabTv.setText(tabs.get(i).name);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous tab's tools.
        GridLayoutManager layoutManager=new GridLayoutManager(context,3);
        holder.mOptionGv.setLayoutManager(layoutManager);
        ToolAdapter adapter=new ToolAdapter(context);
        adapter.setSortList(tabs.get(i).list);
        holder.mOptionGv.setAdapter(adapter);
    }

    public void setTabs(List<ToolsInfo> tabs) {
        // Stores the reference without calling notifyDataSetChanged, so rows already shown change
        // only once the list is refreshed.
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        return tabs==null?0:tabs.size();
    }

    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    class TabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_tab_tv)
        TextView mTabTv;
        @BindView(R.id.m_option_gv)
        RecyclerView mOptionGv;
        public TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
