/*
 * Shows a row of text labels in a RecyclerView, one GradientView per label. The item at
 * selectedPosition is drawn in the theme colors, and the rest use a title color over a
 * configurable background. Callers fill the data through setLabels, setTags and setUnChoiceColor,
 * then refresh the list themselves, since none of these setters notifies the adapter. A tap only
 * reports the position to the ItemClickListener, so moving the highlight means the caller updates
 * selectedPosition and rebinds.
 */
package com.mg.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.widget.GradientView;
import com.mg.app.network.ApiCallbacks;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
    Context context;
    /**
     * Background for unselected labels. A value of 0 means the fixed fallback color is used, so a
     * color whose int value is 0 (fully transparent) also gets the fallback.
     */
    int unChoiceColor;
    String[] labels;
    String[] tags;
    /**
     * Index of the highlighted label. It starts at 0, so the first label is highlighted until a
     * caller changes it.
     */
    public int selectedPosition = 0;
    ApiCallbacks.ItemClickListener clickListener;

    public LabelAdapter(Context context){
        this.context = context;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_lable, parent, false);
        return new LabelViewHolder(view);
    }

    public void setLabels(String[] labels){
        this.labels = labels;
    }

    public void setOnItemClickListener(ApiCallbacks.ItemClickListener onItemClickListener){
        this.clickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(labels == null){
            return 0;
        }
        // A trailing null or empty label is not shown, so onBindViewHolder never reaches that last
        // entry. For example, {"A", "B", ""} gives a count of 2. An empty string in any other slot
        // is still counted.
        if(TextUtils.isEmpty(labels[labels.length -1])){
            return labels.length - 1;
        }
        return labels.length;
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Both branches set the text and background colors, because a recycled holder keeps the
        // colors of the label it showed before.
        if(selectedPosition == position){
            holder.labelView.setContentColor(ContextCompat.getColor(context, R.color.white));
            holder.labelView.setBgColor(ContextCompat.getColor(context, R.color.theme_color));
        }else{
            holder.labelView.setContentColor(ContextCompat.getColor(context, R.color.title_color));
            if(unChoiceColor == 0){
                holder.labelView.setBgColor(Color.parseColor("#F1F1F1"));
            }else {
                holder.labelView.setBgColor(unChoiceColor);
            }
        }
        holder.labelView.setText(labels[position]);
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time. The adapter does not change
                // selectedPosition itself.
                clickListener.onItemsClick(position);
            }
        });
        // Non-empty tags must have at least as many entries as the shown labels. A value other
        // than HOT or NEW shows no badge.
        if(tags == null || tags.length == 0){
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a badge
            // lay out alike.
            holder.hotView.setVisibility(View.INVISIBLE);
        }else{
            if(StringUtil.isEmpty(tags[position])){
                holder.hotView.setVisibility(View.INVISIBLE);
            }else if(tags[position].equals("HOT")){
                holder.hotView.setVisibility(View.VISIBLE);
                holder.hotView.setImageResource(R.mipmap.icon_label_hot);
            }else if(tags[position].equals("NEW")){
                holder.hotView.setVisibility(View.VISIBLE);
                holder.hotView.setImageResource(R.mipmap.icon_label_new);
            }else{
                holder.hotView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setUnChoiceColor(int color){
        this.unChoiceColor = color;
    }

    public void setTags(String[] tags){
        this.tags = tags;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder{
        GradientView labelView;
        ImageView hotView;
        public LabelViewHolder(View view){
            super(view);
            labelView = (GradientView)view.findViewById(R.id.m_lable_tv);
            hotView = (ImageView) view.findViewById(R.id.m_hot_iv);
        }
    }
}
