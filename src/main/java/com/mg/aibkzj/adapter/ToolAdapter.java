/*
 * RecyclerView adapter for SortInfo entries. Each item shows a title and an image resolved from
 * imageid by Utils.getCreateRecourse. Tapping an item opens CreateActivity with the title and a
 * page address built from the entry's url. getItemViewType reports 0 or 1, but onCreateViewHolder
 * inflates the same layout for both.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.creater.CreateActivity;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

@Deprecated
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolHolder> {

    Context context;
    List<SortInfo> sortList;
    public int selectedIndex = 0;

    public ToolAdapter(Context context) {
        this.context = context;
    }


    /**
     * An inner class, so it holds a reference to the adapter. ButterKnife fills its three fields
     * from the item view.
     */
    class ToolHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_option_ll)
        LinearLayout mOptionLl;
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        public ToolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ToolHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's own layout params while
        // leaving the attaching to RecyclerView.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_tool, viewGroup, false);
        return new ToolHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ToolHolder viewHolder, int position) {
        viewHolder.mNameTv.setText(sortList.get(position).title);
        viewHolder.mPicIv.setImageResource(Utils.getCreateRecourse(sortList.get(position).imageid));
        // The listener reads sortList at click time using the bound position, so it opens
        // whichever entry is at that index when tapped.
        viewHolder.mOptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, CreateActivity.class);
                intent.putExtra("title", sortList.get(position).title);
                // The entry's url goes after "#" in a fixed page address, followed by
                // "?from=android". For example, url "poem" ends the address with
                // "#poem?from=android".
                intent.putExtra("url", "https://www.writing-tools.example/aixzzj/black/#" + sortList.get(position).url + "?from=android");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Stores the reference only; callers notify the adapter after changing it.
     */
    public void setSortList(List<SortInfo> sortList) {
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList == null ? 0 : sortList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to view type 0; any other value, such as 2 or -1, maps to 1.
        return sortList.get(position).type == 0 ? 0 : 1;
    }
}
