/*
 * Shows a list of ExampleBean items, each row filling a title and a subtitle text view from the
 * bean in the item_example_original layout.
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

public class ExampleAdapter extends BaseQuickAdapter<ExampleBean, ExampleAdapter.ExampleViewHolder> {


    public ExampleAdapter(@Nullable List<ExampleBean> data) {
        super(R.layout.item_example_original, data);
    }

    @Override
    protected void convert(@NonNull ExampleViewHolder holder, ExampleBean obj) {
        // Both texts are set on every bind, so a recycled row never keeps old text.
        holder.titleView.setText(obj.title);
        holder.subtitleView.setText(obj.subtitle);
    }

    static class ExampleViewHolder extends BaseViewHolder{

        /**
         * Field initializers run after super(itemView), so these lookups already have the row view
         * to search.
         */
        private final TextView titleView = findView(R.id.title_tv);
        private final TextView subtitleView = findView(R.id.subtitle_tv);

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
