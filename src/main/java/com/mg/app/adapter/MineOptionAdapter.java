/*
 * Binds TextBean rows of an option list. Each row gets a title, an icon loaded through
 * ImageLoader, and on its right side either a tip text or an arrow. The holder looks its four
 * views up once, and convert fills them on every bind.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.glide.ImageLoader;

public class MineOptionAdapter extends BaseQuickAdapter<TextBean, MineOptionAdapter.MineOptionViewHolder> {

    private ChargeInfo chargeInfo;
    int type = 0;
    public MineOptionAdapter() {
        super(R.layout.item_mine_option);
    }

    /**
     * A custom layout must contain the ids tv, iv, tv_tip and m_arrow_iv, because the holder looks
     * up exactly these views and convert uses all four.
     */
    public MineOptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChargeInfo(ChargeInfo chargeInfo){
        this.chargeInfo = chargeInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull MineOptionViewHolder helper, TextBean item) {
        helper.titleView.setText(item.title);
        ImageLoader.with(getContext()).asBitmap().load(item.imgId).into(helper.iconView);

        // Exactly one of tip and arrow is visible: with no text the arrow shows, and otherwise the
        // tip shows item.text. Both visibilities are set each time, because rows are recycled and
        // would otherwise keep the previous item's state.
        if(StringUtil.isEmpty(item.text)){
            helper.tipView.setVisibility(View.GONE);
            helper.arrowView.setVisibility(View.VISIBLE);
        }else {
            helper.tipView.setVisibility(View.VISIBLE);
            helper.arrowView.setVisibility(View.GONE);
            helper.tipView.setText(item.text);
        }
    }

    static class MineOptionViewHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView tipView;
        private final ImageView arrowView;

        public MineOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
            tipView = findView(R.id.tv_tip);
            arrowView = findView(R.id.m_arrow_iv);
        }
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

}
