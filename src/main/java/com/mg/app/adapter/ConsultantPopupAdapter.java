/*
 * Binds each ConsultantData to a popup row with its head image and type title. The title is
 * colored txt_green when the row's position equals ConsultantManager's selected position and
 * DEDEDE otherwise. Both branches set a color, so a recycled row never keeps the highlight of the
 * item it showed before. The position is looked up from the item through getItemPosition rather
 * than passed in.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import androidx.annotation.NonNull;

public class ConsultantPopupAdapter extends BaseQuickAdapter<ConsultantData, ConsultantPopupAdapter.Holder> {

    public ConsultantPopupAdapter() {
        super(R.layout.adapter_popup_consultant);
    }

    @Override
    protected void convert(@NonNull Holder holder, ConsultantData consultantData) {
        int position = getItemPosition(consultantData);
        ImageView consultantHeadView = holder.getView(R.id.popup_consultant_head);
        TextView consultantTitleView = holder.getView(R.id.popup_consultant_title);

        consultantHeadView.setImageResource(consultantData.getHeadPortrait());
        if (position == ConsultantManager.getInstance().getSelectPosition()) {
            consultantTitleView.setTextColor(getContext().getResources().getColor(R.color.txt_green));
        }else {
            consultantTitleView.setTextColor(getContext().getResources().getColor(R.color.DEDEDE));
        }
        consultantTitleView.setText(consultantData.getConsultantType());
    }

    public static final class Holder extends BaseViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
