/*
 * Callback for the clear-text confirmation dialog: index 1 empties the given input field, and any
 * other index leaves it unchanged. Setting the empty text also fires the field's text listeners,
 * so its stored value is cleared as well.
 */
package com.mg.aibkzj.activity.creater;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.mg.aibkzj.widget.ChineseNumberEditText;

class ClearConfirmListener implements ItemClickListener {
    final Creater2Activity activity;
    final ChineseNumberEditText inputEditText;

    ClearConfirmListener(final Creater2Activity creater2Activity, final ChineseNumberEditText chineseNumberEditText) {
        this.activity = creater2Activity;
        this.inputEditText = chineseNumberEditText;
    }

    @Override
    public void onItemsClick(int idx) {
        if (idx == 1) {
            inputEditText.setText("");
        }
    }
}
