/*
 * Connects the reset confirmation dialog to ChatFragment2: confirming calls resetChat on the held
 * fragment, and cancelling does nothing.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.app.dialog.CommonTipsDialog;

class ResetDialogListener implements CommonTipsDialog.DialogListener {
    final ChatFragment2 fragment;

    ResetDialogListener(final ChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.resetChat();
    }

    @Override
    public void onCancel() {
    }
}
