/*
 * Lists WriteInfo records with a title, a time and a colored type label, optionally with a per-row
 * check image for multi-select. setWrites supplies the list and setChoiceMode turns the check
 * image on. checkedStates maps row position to checked, and a tap on the image flips it. Each tap
 * calls notifyDataSetChanged, so getView redraws every row from that map. Rows reuse their views
 * through the ViewHolder stored in each view's tag.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.baseutils.widget.GradientView;

import java.util.HashMap;
import java.util.List;

public class WorkAdapter extends BaseAdapter {

    //为 2 时显示多选勾选框
    int choiceMode;
    List<WriteInfo> writes;
    Context context;
    /**
     * Keyed by position rather than by record, so an entry stays with its index if writes is
     * replaced or reordered. A missing key counts as unchecked.
     */
    public HashMap<Integer,Boolean> checkedStates=new HashMap<>();

    public WorkAdapter(Context context) {
        this.context=context;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void setWrites(List<WriteInfo> writes) {
        this.writes = writes;
    }

    @Override
    public int getCount() {
        return writes==null?0:writes.size();
    }

    @Override
    public Object getItem(int position) {
        return writes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_work,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Any choiceMode other than 2 hides the check image, so stored states have no visible
        // effect.
        if (choiceMode==2){
            holder.mChoiceIv.setVisibility(View.VISIBLE);
            // Both checks are needed: get returns null for a row never tapped, and unboxing that
            // null would throw.
            if (checkedStates.get(position)!=null&&checkedStates.get(position)){
                holder.mChoiceIv.setImageResource(R.mipmap.icon_login_choice);
            }else {
                holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
            }
            // A new listener is set on each bind and captures this position, so a recycled view
            // always toggles the row it now shows.
            holder.mChoiceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedStates.get(position)!=null&&checkedStates.get(position)){
                        checkedStates.put(position, false);
                    }else {
                        checkedStates.put(position, true);
                    }
                    // Redrawing the whole list is how the tapped row picks up its new check image.
                    notifyDataSetChanged();
                }
            });
        }else {
            holder.mChoiceIv.setVisibility(View.GONE);
        }
        holder.mNameTv.setText(writes.get(position).title);
        holder.mTimeTv.setText(writes.get(position).time);
        // Types 1 to 4 each get their own background color and label; other values set neither.
        if (writes.get(position).type==1){
            holder.mTypeTv.setBgColor(ContextCompat.getColor(context,R.color.theme_color));
            holder.mTypeTv.setText("智能写作");
        }else if (writes.get(position).type==2){
            holder.mTypeTv.setBgColor(ContextCompat.getColor(context,R.color.orange));
            holder.mTypeTv.setText("文章续写");
        }else if (writes.get(position).type==3){
            holder.mTypeTv.setBgColor(ContextCompat.getColor(context,R.color.purse));
            holder.mTypeTv.setText("文章标题");
        }else if (writes.get(position).type==4){
            holder.mTypeTv.setBgColor(ContextCompat.getColor(context,R.color.green));
            holder.mTypeTv.setText("段落生成");
        }
        return convertView;
    }

   static class ViewHolder{
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_type_tv)
        GradientView mTypeTv;
        @BindView(R.id.m_details_tv)
        GradientView mDetailsTv;
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
