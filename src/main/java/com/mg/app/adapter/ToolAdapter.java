/*
 * Shows SortInfo tools as tiles with a name and an image, and opens CreateActivity for the tapped
 * tool. The activity gets the tool's title and a page address built from a fixed prefix, the
 * item's url field and a fixed query suffix. Items must be set before the list binds, and setItems
 * does not refresh the view.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.CreateActivity;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

@Deprecated
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {
    Context context;
    List<SortInfo> items;
    public int selectedIndex = 0;

    public ToolAdapter(Context context){
        this.context = context;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tool, parent, false);
        ToolViewHolder toolViewHolder = new ToolViewHolder(view);
        return toolViewHolder;
    }

    public void setItems(List<SortInfo> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A SortInfo type of 0 maps to view type 0, and any other value maps to 1.
        if(items.get(position).type == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).title);
        // imageid is not used as a resource directly: Utils.getCreateRecourse turns it into the id
        // passed to setImageResource.
        holder.picView.setImageResource(Utils.getCreateRecourse(items.get(position).imageid));
        int finalPosition = position;
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again when tapped, at the index bound earlier. If items has
                // been replaced since binding, the tap uses the new list's entry at that index.
                Intent intent = new Intent();
                intent.setClass(context, CreateActivity.class);
                intent.putExtra("title",items.get(finalPosition).title);
                // For a url value of abc, the extra is the fixed prefix, then abc, then
                // ?from=android.
                intent.putExtra("url","https://www.writer.example/aixzzj/black/#" + items.get(finalPosition).url+"?from=android");
                context.startActivity(intent);
            }
        });
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView picView;
        TextView nameView;
        public ToolViewHolder(View view){
            super(view);
            container = (LinearLayout) view.findViewById(R.id.m_option_ll);
            picView = (ImageView) view.findViewById(R.id.m_pic_iv);
            nameView = (TextView) view.findViewById(R.id.m_name_tv);
        }
    }
}
