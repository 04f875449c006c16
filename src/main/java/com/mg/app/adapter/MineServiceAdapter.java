/*
 * Fills service rows from MineServiceData: an image loaded with Glide from the item's resource id,
 * a title, and an optional try-count text.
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
import com.mg.aibkzj.network.bean.MineServiceData;

public class MineServiceAdapter extends BaseQuickAdapter<MineServiceData, MineServiceAdapter.MineServiceViewHolder> {


    public MineServiceAdapter() {
        super(R.layout.item_mine_service);
    }

    @Override
    protected void convert(@NonNull MineServiceViewHolder helper, MineServiceData item) {
        ImageView showMineService = helper.getView(R.id.show_mine_service);
        TextView serviceTitle = helper.getView(R.id.mine_server_title);
        TextView showMineTryCount = helper.getView(R.id.show_mine_try_count);

        String tryCount = item.getTryCount();
       // An empty count string hides the count view with GONE, and any other value is shown. Both
       // branches run on every bind so a recycled row does not keep the previous row's visibility.
       if(tryCount.isEmpty()){
           showMineTryCount.setVisibility(View.GONE);
       }else{
           showMineTryCount.setVisibility(View.VISIBLE);
           showMineTryCount.setText(tryCount);
       }

        // Glide.with(view) ties the load to the lifecycle that hosts the view, and into() replaces
        // any earlier load on the same ImageView.
        Glide.with(showMineService).load(item.getServiceResID()).into(showMineService);
        serviceTitle.setText(item.getServiceTitle());
    }

    static class MineServiceViewHolder extends BaseViewHolder {

        public MineServiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
