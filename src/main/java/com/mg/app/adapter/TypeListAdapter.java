/*
 * Lists category rows, each showing a name and a tip line from parallel String arrays. The row
 * count comes from names, and getView reads tips at the same index, so setTips must supply at
 * least one entry per name before the list draws.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiassistant.R;

public class TypeListAdapter extends BaseAdapter {
    Context context;
    int[] images;
    String[] names;
    String[] tips;

    public TypeListAdapter(Context context) {
        this.context = context;
    }

    public void setNames(String[] infos) {
        names = infos;
    }


    public void setImages(int[] images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // Until setNames is called the list is empty, even if tips or images were already set.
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
        TypeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            holder = new TypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }
        // Each bind overwrites both texts, so a recycled row never shows the previous row's name
        // or tip.
        holder.name.setText(names[position]);
        holder.tip.setText(tips[position]);

        return convertView;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    /**
     * Looks up the row's image, name and tip views once per inflated row, so recycled rows reuse
     * them through the tag.
     */
    static class TypeHolder {
        ImageView pic;
        TextView name;
        TextView tip;

        TypeHolder(View view) {
            pic = view.findViewById(R.id.m_pic_iv);
            tip = view.findViewById(R.id.m_tip_tv);
            name = view.findViewById(R.id.m_name_tv);
        }
    }
}
