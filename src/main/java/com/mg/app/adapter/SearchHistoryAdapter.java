/*
 * Shows past search strings, one per row, using the layout id the caller passes, which must
 * contain tv_rcv_search_history.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, SearchHistoryAdapter.SearchHistoryViewHolder> {
    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull SearchHistoryViewHolder helper, String item) {
        // The text view is fetched by id on each bind because the holder keeps no field for it.
        TextView t = helper.getView(R.id.tv_rcv_search_history);
        t.setText(item);
    }

    static class SearchHistoryViewHolder extends BaseViewHolder {

        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
