/*
 * Binds each ConsultantData to a row showing its head image resource, its type and its
 * description. The constructor registers the change button as a child click view, so
 * BaseQuickAdapter reports taps on it through the adapter's child click listener rather than the
 * row click. Holder is the view holder type given to BaseQuickAdapter.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ConsultantData;
import androidx.annotation.NonNull;

public class ConsultantChooseAdapter extends BaseQuickAdapter<ConsultantData, ConsultantChooseAdapter.Holder> {
    public ConsultantChooseAdapter() {
        super(R.layout.adapter_consultant_choose);

        addChildClickViewIds(R.id.consultant_choose_change);
    }

    @Override
    protected void convert(@NonNull Holder holder, ConsultantData consultantData) {
        ImageView headPortraitView = holder.getView(R.id.consultant_choose_head);
        TextView consultantTypeView = holder.getView(R.id.consultant_choose_type);
        TextView consultantDescribeView = holder.getView(R.id.consultant_choose_describe);

        // getHeadPortrait is used directly as a drawable resource id.
        headPortraitView.setImageResource(consultantData.getHeadPortrait());
        consultantTypeView.setText(consultantData.getConsultantType());
        consultantDescribeView.setText(consultantData.getConsultantDescribe());
    }

    public static final class Holder extends BaseViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
