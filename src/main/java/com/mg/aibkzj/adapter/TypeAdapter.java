/*
 * Supplies rows for an AdapterView from parallel arrays: names sets the row count, while icons and
 * tips are read at the same index. getView inflates the row layout only when there is no view to
 * recycle and keeps the ViewHolder in the view's tag. It then fills in the name, the optional icon
 * and the tip for the position.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aibkzj.R;

public class TypeAdapter extends BaseAdapter {

    String[] names;
    int[] icons;
    String[] tips;
    Context context;

    public TypeAdapter(Context context) {
        this.context=context;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // Row count follows names alone, so icons and tips must be at least as long as names.
        return names==null?0:names.length ;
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
        ViewHolder holder=null;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached with setTag for later reuse through getTag.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_type,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.mNameTv.setText(names[position]);
        // When icons is null the image view is left untouched.
        if (icons!=null){
            holder.mPicIv.setImageResource(icons[position]);
        }
        holder.mTipTv.setText(tips[position]);
        return convertView;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    static class ViewHolder{
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
