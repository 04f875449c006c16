/*
 * Shows each favorite record's content text in a single TextView row. Implementing LoadMoreModule
 * gives the adapter BaseQuickAdapter's load-more module for paging; FavRecordViewHolder is the
 * holder type.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.app.db.dao.HistoryRecordBean;
import androidx.annotation.NonNull;

public class FavRecordAdapter extends BaseQuickAdapter<HistoryRecordBean.FavoriteRecord, FavRecordAdapter.FavRecordViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public FavRecordAdapter() {
        super(R.layout.item_fav_records);
    }

    @Override
    protected void convert(@NonNull FavRecordViewHolder holder, HistoryRecordBean.FavoriteRecord recordResult) {
        TextView tv = holder.getView(R.id.content_tv);
        tv.setText(recordResult.content);
    }

    static class FavRecordViewHolder extends BaseViewHolder {

        public FavRecordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
