/*
 * Lists options, each an icon plus a name, built from parallel arrays set by the caller. The row
 * count comes from names alone, while getView reads images at the same index, so images must be
 * set and hold an entry for every name before the list draws.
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

public class OptionAdapter extends BaseAdapter {
    Context context;
    int[] images;
    String[] names;
    String[] hints;
    OnPlayListener listener;
    /**
     * -1 means no option is selected.
     */
    public int selectedPosition = -1;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    public void setHints(String[] hints) {
        this.hints = hints;
    }

    public void setListener(OnPlayListener listener) {
        this.listener = listener;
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
        OptionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new OptionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        // images is indexed by the same position as names, so it needs at least names.length
        // entries.
        holder.pic.setImageResource(images[position]);
        holder.name.setText(names[position]);
        return convertView;
    }

    static class OptionHolder {
        TextView name;
        ImageView pic;

        OptionHolder(View view) {
            name = view.findViewById(R.id.m_name_tv);
            pic = view.findViewById(R.id.m_pic_iv);
        }
    }

    /**
     * Callback taking a row position and a boolean flag, registered through setListener.
     */
    public interface OnPlayListener {
        void onPlay(int position, boolean isPaly);
    }
}
