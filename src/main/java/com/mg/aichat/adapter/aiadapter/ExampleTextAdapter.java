/*
 * Binds example entries to a list, showing each entry's title in item_example through a
 * BaseQuickAdapter.
 */
package com.mg.aichat.adapter.aiadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ExampleBean;

import java.util.List;

public class ExampleTextAdapter extends BaseQuickAdapter<ExampleBean, ExampleTextAdapter.ExampleTextViewHolder> {

    public ExampleTextAdapter(@Nullable List<ExampleBean> data) {
        super(R.layout.item_example, data);
    }

    @Override
    protected void convert(@NonNull ExampleTextViewHolder helper, ExampleBean item) {
        helper.titleView.setText(item.title);
    }

    static class ExampleTextViewHolder extends BaseViewHolder {
        /**
         * Looked up once per holder; field initializers run after super(itemView), so itemView is
         * already set when findView runs.
         */
        private final TextView titleView = findView(R.id.title_tv);

        public ExampleTextViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
