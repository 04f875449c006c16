/*
 * Base screen for the app's activities: onCreate sets the subclass layout, optionally applies an
 * immersive system-bar style and locks the screen to portrait, then calls the subclass's
 * initView(). Helpers set the status bar style, title text and back button by fixed view ids. A
 * single lazily created loading dialog is shown and dismissed through runOnUiThread, so worker
 * threads can call these methods.
 */
package com.mg.aiassistant;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.app.dialog.LoadingDialog;
import com.mg.baseutils.utils.ToastUtils;


public abstract class BaseActivity extends AppCompatActivity implements ImmersionHost, ChatAdapterListener, ActivityCallback {


    /**
     * Created by the first showLoading() call and reused afterwards, so only the message from that
     * first call is ever passed to it.
     */
    protected LoadingDialog loadingDialog;


    protected abstract int getLayoutId();


    protected boolean isPortraitOnly() {
        return true;
    }


    protected boolean isImmersionEnabled() {
        return true;
    }


    protected abstract void initView();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView() runs, otherwise findViewById lookups there
        // would return null.
        setContentView(getLayoutId());


        // Subclasses can return false from isImmersionEnabled() to skip this style; the same flag
        // also controls applyImmersionBarTo().
        if (isImmersionEnabled()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .keyboardEnable(true)
                    .keyboardMode(16)
                    .init();
        }

        // Portrait is the default; a subclass overrides isPortraitOnly() to allow rotation.
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs last, once the layout and window settings are in place.
        setupViews();
    }


    protected void applyDefaultImmersionBar() {
        // Passing a null title bar applies only the dark-text styling for the status and
        // navigation bars.
        applyImmersionBar(null, true);
    }


    /**
     * darkText sets both the status bar font and the navigation bar icons in a single call.
     */
    protected void applyImmersionBar(View titleBar, boolean darkText) {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(darkText)
                .navigationBarDarkIcon(darkText)
                .init();
    }


    protected void applyImmersionBarWithTitle(View titleBar, boolean darkText) {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(darkText)
                .navigationBarDarkIcon(darkText)
                .init();
    }


    protected void applyTitleBarImmersion(View titleBar) {
        applyImmersionBar(titleBar, true);
    }


    protected void applyImmersionBarTo(Activity activity, View... views) {
        if (isImmersionEnabled()) {
            ImmersionBar.setTitleBar(activity, views);
        }
    }


    protected void setTitleText(String title) {
        // Layouts without this id are allowed; the title is then silently not set.
        TextView titleView = findViewById(R.id.m_title_tv);
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    protected void bindBackButton() {
        // Clicking the view with this id finishes the activity; layouts without it get no binding.
        View backButton = findViewById(R.id.m_back_iv);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }
    }


    private void setupViews() {
        initView();
    }


    private void onBackClicked(View v) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showLoading(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check and creation both run on the main thread, so two calls from
                // workers cannot create two dialogs.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(BaseActivity.this, s, new LoadingDialog.LoadingDialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                loadingDialog.showDialog();
            }
        });
    }

    /** Runs the task on the main thread (at once when called there). */
    public void runTask(Runnable task) {
        runOnUiThread(task);
    }

    /** A short message; a call from a worker thread shows it on the main thread. */
    public void showToast(String message) {
        runOnUiThread(() -> ToastUtils.show(this, message));
    }

    public void dismissLoading() {
        // The null check runs on the calling thread, so a dialog that is still being created by a
        // queued showLoading() is not dismissed.
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissDialog();
                }
            });
        }
    }


    // Hide the soft keyboard when a touch lands outside the focused view
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, so moves and lifts do not retrigger
        // keyboard hiding.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {

                hideKeyboard(v);
            }
        }

        // The event is always passed on, so views still receive the touch that hid the keyboard.
        return super.dispatchTouchEvent(event);
    }

}
