/*
 * Lists image ratio choices, each with a title, a text line and an icon, with one choice selected
 * by position. Selection sets the selected state of the icon and background and switches both
 * texts between white and the title color.
 */
package com.mg.aichat.adapter.aiadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.app.adapter.BaseListAdapter;
import com.mg.aibkzj.network.bean.TextBean;

public class StyleImgRatioAdapter extends BaseListAdapter<TextBean> {

    public StyleImgRatioAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgRatioViewHolder();
    }

    /**
     * Clears every row's flag and any nested bean's flag, then selects only the row at position
     * and redraws the whole list. A position out of range throws from get after the flags are
     * already cleared.
     */
    public void selectScale(int position) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            TextBean bean = getData().get(i);
            bean.selected = false;
            if (bean.mTextBean != null) {
                bean.mTextBean.selected = false;
            }
        }
        getData().get(position).selected = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected row or nested bean in list order, or null if none; after
     * selectScale, the row at that position is the one returned.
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

    private final class ImgRatioViewHolder extends ItemViewHolder {

        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView textView = findViewById(R.id.text_tv);
        private final ImageView imageView = findViewById(R.id.iv);
        private final ImageView bgView = findViewById(R.id.bg_iv);

        private ImgRatioViewHolder() {
            super(R.layout.item_ai_draw_img_ratio);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleView.setText(bean.title);
            textView.setText(bean.text);
            imageView.setImageResource(bean.imgId);
            // Both views take the selected state, so state-based drawables can follow the flag.
            imageView.setSelected(bean.selected);
            bgView.setSelected(bean.selected);
            if(bean.selected){
                titleView.setTextColor(getColor(R.color.white));
                textView.setTextColor(getColor(R.color.white));
            }else{
                titleView.setTextColor(getColor(R.color.title_color));
                textView.setTextColor(getColor(R.color.title_color));
            }

        }
    }

}
