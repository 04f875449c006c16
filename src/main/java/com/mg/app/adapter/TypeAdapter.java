/*
 * Lists TextBean rows for a ListView, each with an icon from the item's imgId resource, a title, a
 * right-hand text and a right-hand icon. The right icon is hidden for one fixed title and shown
 * for all others. Rows are recycled, with the four views looked up once and kept in the view's
 * tag.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.TextBean;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
    private List<TextBean> items;
    private Context context;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TextBean> items) {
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
        // Row ids are simply positions.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TypeViewHolder viewHolder = null;
        if(convertView == null ){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type_new,null);

            viewHolder = new TypeViewHolder();
            viewHolder.picView = (ImageView) convertView.findViewById(R.id.m_pic_iv);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.m_name_tv);
            viewHolder.rightText = (TextView) convertView.findViewById(R.id.right_tv);
            viewHolder.rightIcon = (ImageView) convertView.findViewById(R.id.right_iv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (TypeViewHolder) convertView.getTag();
        }

        TextBean user = items.get(position);
        viewHolder.titleView.setText(user.title);
        // imgId must be a drawable resource id, because it goes straight to setImageResource.
        viewHolder.picView.setImageResource(user.imgId);


        // The right text is always made visible and filled, even when the item's text is empty.
        viewHolder.rightText.setVisibility(View.VISIBLE);
        viewHolder.rightText.setText(user.text);

        // TextUtils.equals treats two nulls as equal and returns false when only one side is null,
        // so an item with no title keeps the icon. Visibility is set in both branches because
        // recycled rows carry the previous state.
        if(TextUtils.equals("免费试用", user.title)) {
            viewHolder.rightIcon.setVisibility(View.GONE);
        } else {
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private static class TypeViewHolder {
        ImageView picView;
        TextView titleView;
        TextView rightText;
        ImageView rightIcon;
    }
}
