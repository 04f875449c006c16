/*
 * Jumps with scrollToPosition, which does not animate, and skips the call when the list has no
 * adapter or no items, so position -1 is never passed.
 */
package com.mg.aibkzj.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /** Jumps to the last item. */
    public static void scrollToBottomByToPosition(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
