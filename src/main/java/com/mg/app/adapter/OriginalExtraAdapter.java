/*
 * Shows OriginalExtraInfo options as text buttons, and each item's own isSelect flag decides the
 * look: white text on rect_green_8 when selected, and the refresh text color on rect_gray_8
 * otherwise. Selection lives in the items, so changing it means updating the item and rebinding.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.OriginalExtraInfo;

public class OriginalExtraAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalExtraAdapter.OriginalExtraViewHolder> {



    public OriginalExtraAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull OriginalExtraViewHolder helper, OriginalExtraInfo originalExtraInfo) {
        TextView originalFunctionBtn = (TextView)helper.getView(R.id.original_function_btn);
        originalFunctionBtn.setText(originalExtraInfo.getExtraText());
        // Text color and background are both set in each branch, so a recycled button never keeps
        // the look of the other state.
        if(originalExtraInfo.isSelect()){
            originalFunctionBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            originalFunctionBtn.setBackgroundResource(R.drawable.rect_green_8);
        }else{
            originalFunctionBtn.setTextColor(getContext().getResources().getColor(R.color.txt_refresh_color));
            originalFunctionBtn.setBackgroundResource(R.drawable.rect_gray_8);
        }
    }

    static class OriginalExtraViewHolder extends BaseViewHolder {

        public OriginalExtraViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
