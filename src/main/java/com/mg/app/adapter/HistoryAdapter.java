/*
 * Displays saved PersonalInfo records in a ListView; each row shows the record's time and its
 * content after a fixed label. Rows are recycled through a holder stored in the view tag.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    Context context;
    List<PersonalInfo> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference only; the ListView redraws after notifyDataSetChanged.
     */
    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not called before items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history,null);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        holder.timeView.setText(items.get(position).time);
        // The label is prepended to the raw content; a null content is concatenated as the text
        // "null".
        holder.contentView.setText("收集内容：" + items.get(position).content);
        return convertView;
    }

    /**
     * Caches the two text views, found once per inflated row.
     */
    static class HistoryViewHolder {
        TextView timeView;
        TextView contentView;
        HistoryViewHolder(View v) {
            timeView = v.findViewById(R.id.m_time_tv);
            contentView = v.findViewById(R.id.m_content_tv);
        }
    }
}
