/*
 * Carries the adapter and a row index found after a record was deleted, and on run posts a
 * UiRemoveItemRunnable to the activity's UI thread, which performs the actual removal.
 */
package com.mg.aibkzj.activity.home;

import com.chad.library.adapter.base.BaseQuickAdapter;

class RemoveItemRunnable implements Runnable {

    final ItemClickListener itemClickListener;
    final BaseQuickAdapter adapter;
    final int position;

    RemoveItemRunnable(ItemClickListener itemClickListener, BaseQuickAdapter adapter, int position) {
        this.itemClickListener = itemClickListener;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        itemClickListener.activity.runOnUiThread(new UiRemoveItemRunnable(this));
    }
}
