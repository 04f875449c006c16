/*
 * Binds SortInfo items into rows inflated from adapter_ai_creation, each showing an icon, a title
 * and a description. The icon is not carried by the item: it is looked up by title in
 * Utils.getSortMap and loaded with Glide as a resource id.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.Utils;

public class SortAdapter2 extends BaseQuickAdapter<SortInfo, SortAdapter2.SortViewHolder>{

    public SortAdapter2() {
        super(R.layout.adapter_ai_creation);
    }

    @Override
    protected void convert(@NonNull SortViewHolder helper, SortInfo item) {
        ImageView sortIconView = helper.getView(R.id.ai_creation_pic);
        TextView sortTypeView = helper.getView(R.id.ai_creation_title);
        TextView sortDescriptionView = helper.getView(R.id.ai_creation_content);
        // A title absent from the map gives null, and that null is passed to Glide unchanged.
        Integer imageResources = Utils.getSortMap().get(item.title);
        Glide.with(sortIconView).load(imageResources).into(sortIconView);
        sortTypeView.setText(item.title);
        sortDescriptionView.setText(item.content);
    }

    static class SortViewHolder extends BaseViewHolder{

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
