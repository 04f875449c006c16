/*
 * Lists drawing style choices, where each row may carry a second, nested choice shown beside the
 * main one. selectStyle leaves just one choice selected across all rows and both levels, and
 * findSelectedItem returns it. Rows draw selected choices fully opaque and the rest at half alpha,
 * and hide the second slot when a row has no nested bean.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;
import com.mg.aibkzj.network.bean.TextBean;

public class StyleAdapter extends BaseListAdapter<TextBean> {

    public StyleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder();
    }

    /**
     * Clears both levels on every row, then with type 2 selects the nested bean of the row at
     * position, and otherwise the row itself, before redrawing all rows. Type 2 requires that row
     * to have a nested bean.
     */
    public void selectStyle(int position,int type) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            TextBean bean = getData().get(i);
            bean.selected = false;
            if (bean.mTextBean != null) {
                bean.mTextBean.selected = false;
            }
        }
        if (type == 2) {
            getData().get(position).mTextBean.selected = true;
        } else {
            getData().get(position).selected = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Scans rows in order, checking each row's own flag before its nested bean, and returns the
     * first hit, or null when nothing is selected.
     */
    public TextBean findSelectedItem(){
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            TextBean bean = getData().get(i);
            if(bean.selected){
                return bean;
            }
            if(bean.mTextBean != null && bean.mTextBean.selected){
                return bean.mTextBean;
            }
        }
        return null;
    }

    private final class StyleViewHolder extends ItemViewHolder {

        private final TextView titleView = findViewById(R.id.content_tv);
        private final TextView subTitleView = findViewById(R.id.content_tv2);
        private final ImageView imageView = findViewById(R.id.iv);
        private final ImageView subImageView = findViewById(R.id.iv2);

        private StyleViewHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleView.setText(bean.title);
            imageView.setImageResource(bean.imgId);
            // Selected shows full alpha (1.0 for text, 255 for the image); unselected halves both
            // (0.5 and 128 out of 255).
            if (bean.selected) {
                titleView.setAlpha(1.0f);
                imageView.setImageAlpha(255);
            } else {
                titleView.setAlpha(0.5f);
                imageView.setImageAlpha(128);
            }

            if (bean.mTextBean != null) {
                subTitleView.setVisibility(View.VISIBLE);
                subImageView.setVisibility(View.VISIBLE);
                subTitleView.setText(bean.mTextBean.title);
                subImageView.setImageResource(bean.mTextBean.imgId);
                if (bean.mTextBean.selected) {
                    subTitleView.setAlpha(1.0f);
                    subImageView.setImageAlpha(255);
                } else {
                    subTitleView.setAlpha(0.5f);
                    subImageView.setImageAlpha(128);
                }
            } else {
                // Rows without a nested bean hide the second slot, which a recycled row may have
                // shown.
                subTitleView.setVisibility(View.GONE);
                subImageView.setVisibility(View.GONE);
            }

        }
    }

}
