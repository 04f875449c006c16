/*
 * Shows a list of tag strings, each in the title_tv view of the item_model_child layout;
 * ModelAdapter nests one of these in each model row.
 */
package com.mg.aichat.adapter.aiadapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagAdapter(@Nullable List<String> data) {
        super(R.layout.item_model_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        TextView titleView = baseViewHolder.findView(R.id.title_tv);
        // findView yields null when the layout lacks title_tv, and the row is then left blank.
        if (titleView == null) {
            return;
        }
        titleView.setText(s);
    }
}
