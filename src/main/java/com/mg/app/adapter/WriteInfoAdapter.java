/*
 * Lists saved WriteInfo records in a ListView with a title, a time and a colored type badge. In
 * mode 2 it adds a check box per row for multi-selection. Checked rows are kept in the public
 * checkedStates map keyed by row position, which callers can read to find the selected rows.
 * Tapping a box flips its entry and refreshes the list, so getView redraws every box from the map.
 * The map is tied to positions, not records, so after setItems the same indices stay checked until
 * a caller clears it.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.baseutils.widget.GradientView;

import java.util.HashMap;
import java.util.List;

public class WriteInfoAdapter extends BaseAdapter {
    Context context;
    /**
     * A missing key counts as unchecked. Only an entry of true marks a row as checked.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    List<WriteInfo> items;
    /**
     * Defaults to 0. Only the value 2 shows the check boxes.
     */
    int mode;
    public WriteInfoAdapter(Context context){
        this.context = context;
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    public void setItems(List<WriteInfo> items){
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        WriteInfoViewHolder writeInfoViewHolder = null;
        if(convertView == null ){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_work,null);
            writeInfoViewHolder = new WriteInfoViewHolder(convertView);
            convertView.setTag(writeInfoViewHolder);
        }else {
            writeInfoViewHolder = (WriteInfoViewHolder) convertView.getTag();
        }
        if(mode == 2){ //显示选择框
            writeInfoViewHolder.choiceView.setVisibility(View.VISIBLE);
            // Both null and false mean unchecked, and the null test comes first so a missing entry
            // is never unboxed.
            if ((checkedStates.get(position) != null) && checkedStates.get(position)) {
                writeInfoViewHolder.choiceView.setImageResource(R.mipmap.icon_login_choice);
            }else{
                writeInfoViewHolder.choiceView.setImageResource(R.mipmap.icon_unchoose);
            }
            // The listener is set again on every bind, so on a recycled row it toggles the current
            // position, not the one the view showed before. For example, position 3 with no entry
            // becomes true on the first tap and false on the second.
            writeInfoViewHolder.choiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((checkedStates.get(position) != null) && checkedStates.get(position)) {
                        checkedStates.put(position, false);
                    }else{
                        checkedStates.put(position, true);
                    }
                    notifyDataSetChanged();
                }
            });
        }else{
            // GONE removes the box and its space, so rows outside mode 2 lay out without it.
            writeInfoViewHolder.choiceView.setVisibility(View.GONE);
        }
        writeInfoViewHolder.nameView.setText(items.get(position).title);
        writeInfoViewHolder.timeView.setText(items.get(position).time);
        // Types 1 to 4 each set a badge color and a label together in the same branch.
        if(items.get(position).type == 1) { //智能写作
            writeInfoViewHolder.typeView.setBgColor(ContextCompat.getColor(context, R.color.theme_color));
            writeInfoViewHolder.typeView.setText("智能写作");
        }else if(items.get(position).type == 2) { //文章续写
            writeInfoViewHolder.typeView.setBgColor(ContextCompat.getColor(context, R.color.orange));
            writeInfoViewHolder.typeView.setText("文章续写");
        } else if(items.get(position).type == 3) { //文章标题
            writeInfoViewHolder.typeView.setBgColor(ContextCompat.getColor(context, R.color.purse));
            writeInfoViewHolder.typeView.setText("文章标题");
        }else if(items.get(position).type == 4) { //段落生成
            writeInfoViewHolder.typeView.setBgColor(ContextCompat.getColor(context, R.color.green));
            writeInfoViewHolder.typeView.setText("段落生成");
        }

        return convertView;
    }

    static class WriteInfoViewHolder {
        ImageView choiceView;
        TextView nameView;
        GradientView typeView;
        GradientView detailsView;
        TextView timeView;

        WriteInfoViewHolder(View v){
            choiceView = (ImageView) v.findViewById(R.id.m_choice_iv);
            nameView = (TextView) v.findViewById(R.id.m_name_tv);
            typeView = (GradientView) v.findViewById(R.id.m_type_tv);
            detailsView = (GradientView) v.findViewById(R.id.m_details_tv);
            timeView = (TextView) v.findViewById(R.id.m_time_tv);
        }
    }
}
