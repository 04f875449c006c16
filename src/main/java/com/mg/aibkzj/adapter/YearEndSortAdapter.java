/*
 * Shows SortInfo entries as title and content rows in an AdapterView. setSorts stores the caller's
 * list, which drives the count, the items and the binding, and also refills copiedSorts with the
 * same entries. getView reuses recycled views through the ViewHolder kept in each view's tag.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.SortInfo;

import java.util.ArrayList;
import java.util.List;

public class YearEndSortAdapter extends BaseAdapter {
    List<SortInfo> sorts;
    /**
     * A separate list owned by this adapter: later adds or removals on the caller's list do not
     * change it, though the SortInfo objects themselves are shared.
     */
    List<SortInfo> copiedSorts =new ArrayList<>();
    Context context;

    public YearEndSortAdapter(Context context) {
        this.context=context;
    }

    public void setSorts(List<SortInfo> sorts) {
        this.sorts = sorts;
        // Clearing first keeps copiedSorts from growing over repeated setSorts calls; for example,
        // two calls with three items each leave three entries, not six.
        copiedSorts.clear();
        copiedSorts.addAll(sorts);
    }

    @Override
    public int getCount() {
        return sorts==null?0:sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_year_end,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.mTitleTv.setText(sorts.get(position).title);
        holder.mContentTv.setText(sorts.get(position).content);
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.m_sort_ll)
        LinearLayout mSortLl;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
