/*
 * Lists title and content pairs in a ListView-style adapter, reusing row views through a holder
 * stored in each view's tag. setItems keeps the caller's list for display and copies its entries
 * into sortedItems, which getCount and getView do not read.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.SortInfo;

import java.util.ArrayList;
import java.util.List;

public class YearEndAdapter extends BaseAdapter {

    Context context;
    List<SortInfo> items;
    List<SortInfo> sortedItems = new ArrayList<>();

    public YearEndAdapter(Context context) {
        this.context = context;
    }

    /**
     * items must not be null, since addAll is called on it; the copy is rebuilt on every call and
     * no observers are notified.
     */
    public void setItems(List<SortInfo> items) {
        this.items = items;
        sortedItems.clear();
        sortedItems.addAll(items);
    }

    @Override
    public int getCount() {
        // Counts the caller's list, so entries added to it later appear on the next refresh.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        YearEndViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent, so layout params declared on the row's root element are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_year_end, null);
            holder = new YearEndViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (YearEndViewHolder) view.getTag();
        }
        holder.titleView.setText(items.get(i).title);
        holder.contentView.setText(items.get(i).content);

        return view;
    }

    static class YearEndViewHolder {
        LinearLayout container;
        TextView titleView;
        TextView contentView;

        YearEndViewHolder(View view) {
            container = view.findViewById(R.id.m_sort_ll);
            titleView = view.findViewById(R.id.m_title_tv);
            contentView = view.findViewById(R.id.m_content_tv);
        }
    }
}
