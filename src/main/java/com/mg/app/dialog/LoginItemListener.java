/*
 * Item listener for the login tip from the model list: position 1 sends the held activity to
 * login, and any other position does nothing.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.app.Activity;

import com.mg.aibkzj.utils.Utils;

class LoginItemListener implements ItemClickListener {
    final Activity activity;

    LoginItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsClick(int position) {
        if (position == 1) {
            Utils.goLogin(activity);
        }
    }
}
