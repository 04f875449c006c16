/*
 * Binds each ConsultantData item to an adapter_assistant row, showing its portrait resource, its
 * consultant type and its description.
 */
package com.mg.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ConsultantData;

public class AssistantAdapter extends BaseQuickAdapter<ConsultantData, AssistantAdapter.Holder> {

    public AssistantAdapter() {
        super(R.layout.adapter_assistant);
        // Registering assistant_click sends taps on that child view to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.assistant_click);
    }

    @Override
    protected void convert(@NonNull Holder helper, ConsultantData item) {
        ImageView head = helper.getView(R.id.assistant_head);
        TextView type = helper.getView(R.id.assistant_type);
        TextView describe = helper.getView(R.id.assistant_describe);
        // getHeadPortrait must return a drawable resource id, because its value goes to
        // setImageResource.
        head.setImageResource(item.getHeadPortrait());
        type.setText(item.getConsultantType());
        describe.setText(item.getConsultantDescribe());
    }

    public static final class Holder extends BaseViewHolder {
        public Holder(@NonNull View view) {
            super(view);
        }
    }
}
