/*
 * Shows an array of names as rows, with one row highlighted. The row at selectedIndex gets a blue
 * background and white text; every other row gets gray with black text. selectItem highlights the
 * row whose name equals a given string. When itemHeight is positive, each row's text view is
 * resized on bind.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aibkzj.R;
import com.mg.aibkzj.utils.Utils;

public class TableAdapter extends BaseAdapter {


    /**
     * Starts at 0, so the first row is highlighted until selectItem or a direct assignment changes
     * it.
     */
    public int selectedIndex = 0;
    Context context;
    String[] names;
    /**
     * Height in dp. A value of zero or below leaves the row's layout size as inflated.
     */
    public int itemHeight;

    public TableAdapter(Context context) {
        this.context = context;
    }

    /**
     * Scans for the first name equal to address. If none matches, selectedIndex keeps its old
     * value; the list is refreshed either way. Both names and address must be non-null.
     */
    public void selectItem(String address) {
        for (int i = 0; i < names.length; i++) {
            if (address.equals(names[i])) {
                selectedIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setNames(String[] names) {
        this.names = names;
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
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 动态修改 item 布局 mNameTv 的 w和h值
        if (itemHeight > 0) {
            // Both sizes go through dip2px, so itemHeight 40 gives a cell 88 dp wide and 40 dp
            // tall, converted to pixels for the screen density.
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(Utils.dip2px(context, 88), Utils.dip2px(context, itemHeight));
            viewHolder.mNameTv.setLayoutParams(parames);
        }
        // Both branches set the background and the text colour, so a recycled row never keeps its
        // previous highlight.
        if (selectedIndex == position) {
            viewHolder.mNameTv.setBackgroundResource(R.drawable.rect_blue_6);
            viewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.mNameTv.setBackgroundResource(R.drawable.rect_gray_6);
            viewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        viewHolder.mNameTv.setText(names[position]);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
