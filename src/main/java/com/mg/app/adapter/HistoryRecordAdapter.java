/*
 * Shows history records as rows of content text and a formatted time. Each row has a delete button
 * registered for child clicks, and the adapter gets load-more support through LoadMoreModule.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.app.db.dao.HistoryRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordBean.FavoriteRecord, HistoryRecordAdapter.HistoryViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule{

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    /**
     * convert reuses this one Date and the formatter for every row instead of allocating new ones.
     * SimpleDateFormat and Date are not thread-safe, so binding must stay on one thread.
     */
    private Date date = new Date();

    public HistoryRecordAdapter(){
        super(R.layout.item_history_records);
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder helper, HistoryRecordBean.FavoriteRecord item) {
        TextView contentView= helper.getView(R.id.item_history_content);
        TextView timeView=helper.getView(R.id.item_history_time);
        contentView.setText(item.content);
        // item.time is read as milliseconds since the epoch, which is what Date.setTime expects.
        date.setTime(item.time);
        timeView.setText(dateFormat.format(date));
    }

    static class HistoryViewHolder extends BaseViewHolder {
        public HistoryViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
