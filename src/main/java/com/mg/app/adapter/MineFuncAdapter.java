/*
 * Shows a list of drawable resource ids, one image per row inflated from item_mine_func. Each id
 * is loaded into the row's ImageView through Glide.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;

public class MineFuncAdapter extends BaseQuickAdapter<Integer, MineFuncAdapter.MineFuncViewHolder>{

    public MineFuncAdapter() {
        super(R.layout.item_mine_func);
    }

    @Override
    protected void convert(@NonNull MineFuncViewHolder helper, Integer item) {
        ImageView mineFuncItemInfo = helper.getView(R.id.show_mine_func);
        // Glide treats an Integer model as a resource id. Loading into the same ImageView replaces
        // any earlier request on it, so a recycled row doesn't show a stale image.
        Glide.with(mineFuncItemInfo).load(item).into(mineFuncItemInfo);
    }

    static class MineFuncViewHolder extends BaseViewHolder{

        public MineFuncViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
