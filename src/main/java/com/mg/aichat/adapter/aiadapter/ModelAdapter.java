/*
 * Shows a list of models with image, icon, name and popularity text, and marks one row as selected
 * by index. The index is set directly or found by model id, and either change redraws the whole
 * list. Each row also holds a horizontal tag list whose item taps are reported as taps on the
 * enclosing model row, so one item click listener serves both.
 */
package com.mg.aichat.adapter.aiadapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.baseutils.glide.ImageLoader;

import java.util.List;

public class ModelAdapter extends BaseQuickAdapter<ModelBean, ModelAdapter.ModelViewHolder> {

    /**
     * Row index drawn as selected; it defaults to the first row.
     */
    private int selectedIndex = 0;

    public ModelAdapter(@Nullable List<ModelBean> data) {
        super(R.layout.item_model, data);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void convert(@NonNull ModelViewHolder holder, ModelBean model) {
        // Index of this model in the data, looked up on each bind; it decides the selected
        // background and is captured for the tag click.
        final int position = getItemPosition(model);
        holder.titleView.setText(model.getModelName());
        holder.bgView.setSelected(position == selectedIndex);
        holder.hotView.setText(model.getHotNumStr());
        ImageLoader.with(getContext())
                .asBitmap()
                .load(model.getModelImg())
                .into(holder.headView);
        ImageLoader.with(getContext())
                .asBitmap()
                .load(model.getModelIcon())
                .into(holder.vipView);
        // A new two-span horizontal staggered grid and a new tag adapter are set on every bind, so
        // recycled rows never keep a previous model's tags.
        holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,RecyclerView.HORIZONTAL));
        TagAdapter tagAdapter = new TagAdapter(model.getTagList());
        tagAdapter.setOnItemClickListener((adapter, view, position1) -> onTagItemClick(holder,position ,adapter,view, position1));
        holder.recyclerView.setAdapter(tagAdapter);
    }

    // A tap on a tag is forwarded as a click on the model item itself
    private void onTagItemClick(ModelViewHolder holder, int position,BaseQuickAdapter<?,?> adapter, View view, int position1) {
        setOnItemClick(holder.recyclerView, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectModel(ModelBean model) {
        if (model == null) {
            return;
        }
        // There is no break, so if several models share the id the last one wins; if none match,
        // selectedIndex stays as it was.
        for (int i = 0; i < getData().size(); i++) {
            ModelBean bean = getData().get(i);
            if (bean.getModelId().equals(model.getModelId())) {
                selectedIndex = i;
            }
        }
        notifyDataSetChanged();
    }

    static class ModelViewHolder extends BaseViewHolder{

        private final TextView titleView = findView(R.id.title_tv);
        private final TextView hotView = findView(R.id.hot_tv);
        private final ImageView vipView = findView(R.id.vip_iv);
        private final ImageView bgView = findView(R.id.bg_iv);
        private final ImageView headView = findView(R.id.head_iv);
        private final RecyclerView recyclerView = findView(R.id.recycler_view);

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
