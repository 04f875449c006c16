package com.mg.aibkzj.activity.home;

import entity.HistoryRecord;

import android.view.View;

import androidx.annotation.NonNull;

import listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aibkzj.db.AppDatabase;

import java.util.concurrent.Executors;

/**
 * Deletes the record of the row whose child view was clicked. The row is removed from the list
 * only after the delete completes.
 */
class ItemClickListener implements OnItemChildClickListener {

    final HistoryRecordsActivity activity;

    ItemClickListener(HistoryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The record is read before the delete starts, while this position still points at it.
        HistoryRecord record = (HistoryRecord) adapter.jJBBJBJj(position);

        AppDatabase.getInstance()
                .deleteRecord(record.id)
                .addListener(new RemoveItemRunnable(this, adapter, position), Executors.newSingleThreadExecutor());
    }

}
