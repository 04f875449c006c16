/*
 * Renders membership price options through the BaseQuickAdapter library, which calls convert for
 * each bound row with that row's ChargeInfo. The item's selected flag and the adapter-wide
 * memberType choose colours and backgrounds, the quantity chooses between a lifetime label and a
 * per-day price, and only the first row shows the top tag.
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
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

public class MemberPriceAdapter extends BaseQuickAdapter<ChargeInfo, MemberPriceAdapter.MemberPriceViewHolder> {

    /**
     * Read only for selected rows: 0 picks the dark title colour and default selected background,
     * any other value white text and the alternate background; changing it does not rebind rows
     * already shown.
     */
    private int memberType = 0;

    public MemberPriceAdapter() {
        super(R.layout.adapter_member_price);
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    @Override
    protected void convert(@NonNull MemberPriceViewHolder helper, ChargeInfo item) {
        // The position comes from looking the item up in the adapter's data rather than from the
        // holder, and only decides whether the top tag is visible.
        int position = getItemPosition(item);

        //标签 选中和非选中的背景
        ImageView priceBg = (ImageView) helper.getView(R.id.iv_bg);
        TextView adapterTitle = (TextView) helper.getView(R.id.adapter_price_title);
        TextView adapterUnit = (TextView) helper.getView(R.id.adapter_price_unit);
        TextView adapterRealPrice = (TextView) helper.getView(R.id.adapter_real_price);
        TextView adapterDailyPrice = (TextView) helper.getView(R.id.adapter_daily_price);
        ImageView adapterTopTag = (ImageView) helper.getView(R.id.adapter_member_top_tag);

        // Every branch sets the title colour, background and tag image, because holders are reused
        // for items in different states.
        if (item.isSelect) {
            if (memberType == 0) {
                adapterTitle.setTextColor(getContext().getResources().getColor(R.color.vip_member_sel_dark_color));
                priceBg.setBackgroundResource(R.mipmap.charge_price_select);
            } else {
                adapterTitle.setTextColor(getContext().getResources().getColor(R.color.white));
                priceBg.setBackgroundResource(R.mipmap.charge_price_select_svip);
            }
            adapterTopTag.setBackgroundResource(R.mipmap.charge_member_top_2);
        } else {
            adapterTitle.setTextColor(getContext().getResources().getColor(R.color.white));
            priceBg.setBackgroundResource(R.mipmap.charge_price_unselect);
            adapterTopTag.setBackgroundResource(R.mipmap.charge_member_top_3);
        }

        // The quantity must parse as an integer or parseInt throws; values of 360 and above get
        // the lifetime title and a fixed daily-price text.
        int day = Integer.parseInt(item.getQuantity());
        // An empty title falls back to the quantity followed by a month suffix; otherwise the
        // item's own title is shown, while the lifetime case is handled the same in both branches.
        if (StringUtil.isEmpty(item.getTitle())) {
            if (day >= 360) {
                adapterTitle.setText("终身会员");
                adapterDailyPrice.setText("0.01/天");
            } else {
                // Divides the promotion price by quantity times 30 through Utils.div with 1 as its
                // last argument; e.g. quantity "3" and price "90" divide 90 by 90.
                adapterDailyPrice.setText(Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
                adapterTitle.setText(day + "个月");
            }
        } else {
            if (day >= 360) {
                adapterTitle.setText("终身会员");
                adapterDailyPrice.setText("0.01/天");
            } else {
                adapterDailyPrice.setText(Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
                adapterTitle.setText(item.getTitle());
            }
        }

        // Visibility is set both ways because holders are recycled.
        if (position == 0) {
            adapterTopTag.setVisibility(View.VISIBLE);
        } else {
            adapterTopTag.setVisibility(View.GONE);
        }

        // The current price is shown after a fixed prefix, formatted with pattern #.##.
        adapterRealPrice.setText("现价" + Utils.setFormat("#.##", item.getPromotionPrice()));
    }

    public int getMemberType() {
        return memberType;
    }

    static class MemberPriceViewHolder extends BaseViewHolder {
        public MemberPriceViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
