/*
 * Lists compared words with their similarity score shown as a percentage, reusing row views
 * through a holder kept in each view's tag; setItems only stores the list, and a null list shows
 * no rows.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.CompareInfos;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {

    Context context;
    /**
     * Set by setItems without notifying; getView reads it by index, so it must match the count
     * reported at the last refresh.
     */
    List<CompareInfos> items;

    public CompareAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CompareInfos> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        CompareViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            holder = new CompareViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CompareViewHolder) view.getTag();
        }

        holder.wordView.setText(items.get(i).word);
        // The score is scaled by 100 as a float and turned into a string before formatting with
        // pattern 0.##; e.g. a score of 0.5 becomes "50.0", which is passed to Utils.setFormat and
        // then given a percent sign.
        String txt = Utils.setFormat("0.##", items.get(i).score * 100.0F + "");
        holder.rateView.setText(txt + "%");

        return view;
    }

    static class CompareViewHolder {
        TextView wordView;
        TextView rateView;

        CompareViewHolder(View view) {
            wordView = view.findViewById(R.id.m_txt_tv);
            rateView = view.findViewById(R.id.m_rate_tv);
        }
    }
}
