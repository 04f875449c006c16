/*
 * Keeps a table row's custom box and the activity's storage in step. On each length change it
 * rewrites the counter and copies the box's text under the entry's key or into its promptIndex
 * slot, reading the fields of the TableItemClickListener that created it.
 */
package com.mg.aibkzj.activity.creater;

import com.mg.aibkzj.widget.ChineseNumberEditText;

class TableEditListener implements ChineseNumberEditText.TextLengthListener {
    final TableItemClickListener clickListener;

    TableEditListener(final TableItemClickListener tableItemClickListener) {
        this.clickListener = tableItemClickListener;
    }

    @Override
    public void onLengthChanged(int length) {
        // Updates the counter without checking isLimitNumber. For example, length 12 with limit
        // 200 shows "12/200".
        this.clickListener.sizeText.setText(length + "/" + this.clickListener.createrInfo.limit);
        if (this.clickListener.createrInfo.key != null) {
            this.clickListener.activity.conditionsMap.put(this.clickListener.createrInfo.key, this.clickListener.inputEditText.getText().toString());
        } else {
            this.clickListener.activity.inputValues.set(this.clickListener.createrInfo.promptIndex, this.clickListener.inputEditText.getText().toString());
        }
    }
}
