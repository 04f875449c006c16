/*
 * Removes the row at the carried position from the adapter; RemoveItemRunnable posts this through
 * runOnUiThread, so it runs on the UI thread.
 */
package com.mg.aibkzj.activity.home;

class UiRemoveItemRunnable implements Runnable {

    final RemoveItemRunnable removeItemRunnable;

    UiRemoveItemRunnable(RemoveItemRunnable removeItemRunnable) {
        this.removeItemRunnable = removeItemRunnable;
    }

    @Override
    public void run() {
        removeItemRunnable.adapter.removeAt(removeItemRunnable.position);
    }
}
