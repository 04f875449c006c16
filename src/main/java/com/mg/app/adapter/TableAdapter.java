/*
 * Shows a column of selectable text tabs from a String array. One tab is drawn with a blue
 * background and white text, and the rest are gray with black text. selectItem moves that
 * highlight by matching a name and then redraws. A positive itemHeight gives every tab a fixed
 * size.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

public class TableAdapter extends BaseAdapter {
    Context context;
    String[] names;
    /**
     * Height passed through Utils.dip2px when positive; at 0 or below, getView leaves the
     * TextView's layout params alone.
     */
    public int itemHeight;
    /**
     * Defaults to 0, so the first tab is highlighted until selectItem or the caller changes it.
     */
    public int selectedPosition = 0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    /**
     * setNames must be called first. The first exact match wins, and with no match
     * selectedPosition keeps its old value while the list still refreshes; for example, names {A,
     * B, B} and name B select index 1.
     */
    public void selectItem(String name) {
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setNames(String[] infos) {
        names = infos;
    }

    @Override
    public int getCount() {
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
        TableHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            holder = new TableHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TableHolder) convertView.getTag();
        }
        // Width is fixed at 88 and height follows itemHeight, both converted by Utils.dip2px; for
        // example, itemHeight 40 gives a height of dip2px(context, 40).
        if (itemHeight > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Utils.dip2px(context, 88), Utils.dip2px(context, itemHeight));
            holder.name.setLayoutParams(params);
        }
        // Both states set the background and the text color, so a recycled tab loses any earlier
        // highlight.
        if (selectedPosition == position) {
            holder.name.setBackgroundResource(R.drawable.rect_blue_6);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.name.setBackgroundResource(R.drawable.rect_gray_6);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.name.setText(names[position]);
        return convertView;
    }

    static class TableHolder {
        TextView name;

        TableHolder(View view) {
            name = view.findViewById(R.id.m_name_tv);
        }
    }
}
