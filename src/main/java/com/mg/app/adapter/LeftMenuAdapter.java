/*
 * Feeds a ListView of text menu entries from a String array and highlights one row. The entry at
 * selectedPosition is drawn in blue with its divider visible, and every other entry is dark gray
 * with the divider gone. The caller sets names, changes selectedPosition directly and must refresh
 * the list for the highlight to move.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiassistant.R;

public class LeftMenuAdapter extends BaseAdapter {
    Context context;
    String[] names;
    /**
     * Starts at 0, so the first entry is highlighted before any choice; a value outside the array
     * highlights nothing.
     */
    public int selectedPosition = 0;

    public LeftMenuAdapter(Context context) {
        this.context = context;
    }

    public void setNames(String[] infos) {
        names = infos;
    }

    @Override
    public int getCount() {
        // Until setNames is called, the list is empty.
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_left, null);
            holder = new LeftHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LeftHolder) convertView.getTag();
        }
        holder.name.setText(names[position]);
        // Both branches set the color and the divider because a recycled row keeps the previous
        // row's look.
        if (selectedPosition == position) {
            holder.name.setTextColor(Color.parseColor("#577EFF"));
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.divider.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class LeftHolder {
        TextView name;
        View divider;

        LeftHolder(View view) {
            name = view.findViewById(R.id.m_name_tv);
            divider = view.findViewById(R.id.line);
        }
    }
}
