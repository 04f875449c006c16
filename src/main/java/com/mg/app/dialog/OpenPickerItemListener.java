/*
 * Item listener for the camera limit dialog: any clicked position opens the media picker for the
 * held activity, using the free-use count captured when the listener was built.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.app.Activity;

class OpenPickerItemListener implements ItemClickListener {
    final Activity activity;
    final int freeNum;

    OpenPickerItemListener(Activity activity, int freeNum) {
        this.activity = activity;
        this.freeNum = freeNum;
    }

    @Override
    public void onItemsClick(int position) {
        AppDialogs.openPicker(activity, freeNum);
    }
}
