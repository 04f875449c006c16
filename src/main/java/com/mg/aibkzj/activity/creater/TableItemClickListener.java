/*
 * Handles a tap in a table row's option grid. It moves the adapter's highlight to the tapped
 * option and stores the chosen value in the activity's shared storage, either conditionsMap or
 * inputValues. Choosing 自定义 reveals the custom box and attaches a TableEditListener that tracks
 * later typing. Any other option hides the box and stores the option's label.
 */
package com.mg.aibkzj.activity.creater;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.app.adapter.TableAdapter;
import com.mg.aibkzj.network.bean.CreaterInfo;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.widget.ChineseNumberEditText;

class TableItemClickListener implements AdapterView.OnItemClickListener {
    final TableAdapter tableAdapter;
    final CreaterInfo createrInfo;
    final ConstraintLayout customLayout;
    final ChineseNumberEditText inputEditText;
    final TextView sizeText;
    final Creater2Activity activity;

    TableItemClickListener(final Creater2Activity creater2Activity, final TableAdapter tableAdapter, final CreaterInfo createrInfo, final ConstraintLayout customLayout, final ChineseNumberEditText inputEditText, final TextView sizeText) {
        this.tableAdapter = tableAdapter;
        this.createrInfo = createrInfo;
        this.customLayout = customLayout;
        this.inputEditText = inputEditText;
        this.sizeText = sizeText;
        this.activity = creater2Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Redraws only when the selection changes. Tapping the selected option skips the refresh
        // but still re-stores its value below.
        if (tableAdapter.selectedPosition != position) {
            tableAdapter.selectedPosition = position;
            tableAdapter.notifyDataSetChanged();
        }
        // position indexes infos directly, which matches the grid because addTableItem gave the
        // adapter the same array.
        String item = createrInfo.infos[position];
        // The "自定义" option opens the free-text box. The stored value is set to the box's current
        // text, which is empty when the box is empty.
        if ("自定义".equals(item)) {
            customLayout.setVisibility(View.VISIBLE);
            inputEditText.setOnEditListener(new TableEditListener(this));
            // The box keeps its text while hidden. If it held abc, choosing another option and
            // then 自定义 again stores abc once more.
            String customText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(customText)) {
                if (createrInfo.key != null) {
                    activity.conditionsMap.put(createrInfo.key, "");
                } else {
                    activity.inputValues.set(createrInfo.promptIndex, "");
                }
            } else if (createrInfo.key != null) {
                activity.conditionsMap.put(createrInfo.key, customText);
            } else {
                activity.inputValues.set(createrInfo.promptIndex, customText);
            }

        } else {
            // For infos ["A", "B", "自定义"], tapping position 1 hides the box and stores "B".
            customLayout.setVisibility(View.GONE);
            if (createrInfo.key != null) {
                activity.conditionsMap.put(createrInfo.key, item);
            } else {
                activity.inputValues.set(createrInfo.promptIndex, item);
            }
        }
    }
}
