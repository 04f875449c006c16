/*
 * Deletes the record behind a clicked child view of a history row: it removes the record from the
 * database by id and, once that finishes, removes the matching row from the adapter.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aibkzj.db.AppDatabase;

import java.util.concurrent.Executors;

class ItemClickListener implements OnItemChildClickListener {

    final HistoryRecordsActivity activity;

    ItemClickListener(HistoryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FavoriteRecord record = (FavoriteRecord) adapter.getItem(position);

        AppDatabase.getInstance()
                .deleteRecord(record.id)
                .addListener(() -> new RemoveItemRunnable(this, adapter, adapter.getData().indexOf(record)).run(),
                        activity::runOnUiThread);
    }

}
