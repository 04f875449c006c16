/*
 * Lists Mp3Info entries in a ListView-style adapter, each row showing file name, file size and a
 * check mark. Only the row whose index equals selectedPosition gets the chosen icon, and callers
 * set that field and refresh the list themselves. Row views are recycled through convertView, with
 * the holder kept in the view's tag.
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
import com.mg.aibkzj.network.bean.Mp3Info;

import java.util.List;

public class Mp3Adapter extends BaseAdapter {
    Context context;
    List<Mp3Info> items;
    /**
     * -1 matches no row, so nothing is checked until a caller picks an index.
     */
    public int selectedPosition = -1;

    public Mp3Adapter(Context context){
        this.context = context;
    }

    public void setItems(List<Mp3Info> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an entry when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Mp3ViewHolder viewHolder = null;
        // A new row is inflated and its holder cached in the tag only when no recycled view is
        // offered. Otherwise the tag gives back the holder created with that view.
        if(convertView == null ){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word,null);
            viewHolder = new Mp3ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (Mp3ViewHolder) convertView.getTag();
        }
        // The icon is set in both cases, because a recycled row may still show the check from
        // another position.
        if(selectedPosition == position){
            viewHolder.checkView.setImageResource(R.mipmap.icon_login_choice);
        }else {
            viewHolder.checkView.setImageResource(R.mipmap.icon_unchoose);
        }
        viewHolder.nameView.setText(items.get(position).getFileName());
        viewHolder.sizeView.setText(items.get(position).getFileSize());
        return convertView;
    }

    static class Mp3ViewHolder {
        ImageView checkView;
        TextView nameView;
        TextView sizeView;

        Mp3ViewHolder(View v){
            checkView = (ImageView) v.findViewById(R.id.m_choice_iv);
            nameView = (TextView) v.findViewById(R.id.m_name_tv);
            sizeView = (TextView) v.findViewById(R.id.m_size_tv);
        }
    }
}
