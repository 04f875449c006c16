/*
 * Wraps an AlertDialog whose window is stretched to the device size and filled with a common tips
 * layout. It offers a message with zero, one or two buttons, an optional title, and horizontal,
 * indeterminate or round progress indicators. With a context, the constructor creates and shows
 * the dialog and caches its views at once; the show methods then fill the text and show it again
 * if it is hidden. The right button reports confirm, and the left button or a back press while
 * cancelable reports cancel; each then dismisses. A null listener is replaced by one that does
 * nothing.
 */
package com.mg.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

/**
 * 功能描述:确认框,可以选择确认或者取消,
 */
public class CommonTipsDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    protected AlertDialog dialog;
    protected TextView titleView;
    protected TextView contentView;
    protected TextView leftButton;
    protected TextView rightButton;
    protected ImageView leftLine;
    protected ImageView leftLineClick; //按钮点击时的线
    protected ProgressBar lineProgress, indeterminateProgress; //横向进度条
    protected TextView progressText;
    protected ProgressBar roundProgress; //圆点进度条
    protected View titleSpace; //占位标题

    protected DialogListener listener;
    protected boolean cancelable = false; //按back键时，没有调用按钮，是否cancel
    /**
     * Cast from the constructor's context. dismiss, isShowing and showWithButtons check it so a
     * finishing activity's dialog is left alone.
     */
    private Activity activity;

    //左边按钮可见时,按下和抬起切换左侧分隔线的样式
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (leftButton.getVisibility() != View.VISIBLE)
                return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                leftLine.setVisibility(View.GONE);
                leftLineClick.setVisibility(View.VISIBLE);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                leftLine.setVisibility(View.VISIBLE);
                leftLineClick.setVisibility(View.GONE);
            }
            // Returning false lets the touch go on to the button's normal click handling.
            return false;
        }
    };

    /**
     * Field initializers run before the constructor body, so this object already exists when the
     * constructor substitutes it for a null listener.
     */
    private DialogListener defaultListener = new DialogListener() {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * @param listener 监听器,实现确认和取消的
     */
    public CommonTipsDialog(Context context, DialogListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.listener = defaultListener;
        }
        this.activity = (Activity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        dialog = builder.create();
        if (context != null) {
            // The dialog is shown before initViews, so its window is already live when its
            // attributes and content are changed.
            dialog.show();
            initViews(context);
        }
    }

    /**
     * Sizes the window from Utils.getDeviceInfo, swaps in dialog_common_tips and caches each view.
     * Both buttons route clicks to onClick and touches to the divider effect. The back key goes to
     * onKey. dialog.setCancelable takes the field's current value, which is false unless changed.
     */
    private void initViews(Context activity) {
        if (activity == null)
            return;
        Window window = dialog.getWindow();
        int[] displaySize = Utils.getDeviceInfo(activity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = displaySize[0];
        params.height = displaySize[1];
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_common_tips);

        titleView = window.findViewById(R.id.dialog_common_tv_title);
        titleSpace = window.findViewById(R.id.dialog_common_view_title_space);
        contentView = window.findViewById(R.id.dialog_common_content);
        leftButton = window.findViewById(R.id.dialog_common_tv_left);
        rightButton = window.findViewById(R.id.dialog_common_tv_rigth);
        leftLine = window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineClick = window.findViewById(R.id.dialog_common_iv_left_line_click);
        lineProgress = window.findViewById(R.id.dialog_common_progress_line);
        progressText = window.findViewById(R.id.dialog_common_progress_txt);
        roundProgress = window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgress = window.findViewById(R.id.indeterminate_progress);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);

        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
    }

    /**
     * 显示横向进度条及百分比,隐藏不确定进度的进度条
     */
    public void showProgress(int max) {
        // Resets the bar to 0 before setting the max and shows 0%, so updateProgress starts from
        // zero. Only lineProgress is null-checked; the text and indeterminate views are expected
        // alongside it.
        if (dialog == null)
            return;
        if (lineProgress != null) {
            lineProgress.setProgress(0);
            lineProgress.setMax(max);
            lineProgress.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            indeterminateProgress.setVisibility(View.GONE);
            progressText.setText("0%");
        }
    }

    /**
     * 显示无按钮的消息
     */
    public void showMessage(String content) {
        showWithButtons(content, null, null);
    }

    /**
     * 隐藏横向进度条及百分比,显示不确定进度的进度条
     */
    public void showIndeterminateProgress() {
        if (dialog == null)
            return;
        if (lineProgress != null) {
            lineProgress.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            indeterminateProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示标题,为 null 时隐藏标题
     */
    public void setTitle(String title) {
        if (dialog == null)
            return;
        if (title == null) {
            titleView.setVisibility(View.GONE);
            titleSpace.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleSpace.setVisibility(View.GONE);
        }
    }

    /**
     * 更新进度条
     */
    public void updateProgress(int max, int progressValue) {
        if (dialog == null)
            return;
        lineProgress.setMax(max);
        //进度条与当前要更新的进度的相差超过总进度的1/100时才更新进度条
        if ((progressValue - lineProgress.getProgress()) > (max / 100)) {
            // Integer arithmetic: max 1000 and value 11 give 1100/1000 = 1%, and the bar moves
            // since 11 exceeds the threshold 1000/100 = 10, while a value of 10 changes nothing.
            // With max under 100 the threshold is 0, so every increase passes; a decrease never
            // does.
            int progress = progressValue * 100 / max;
            lineProgress.setProgress(progressValue);
            progressText.setText(progress + "%");
        }
    }

    public void hideProgress() {
        if (dialog == null)
            return;
        lineProgress.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    /**
     * Dismisses the dialog
     */
    public void dismiss() {
        // Does nothing when the activity is null, finishing or destroyed, and any exception while
        // dismissing is printed rather than thrown, so late calls after the activity has gone are
        // ignored.
        if (dialog == null)
            return;
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;

            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cancelable 是否可以取消
     */
    public void setCancelable(boolean cancelable) {
        // The flag is stored as well, because onKey reads the field to decide whether back
        // cancels.
        if (dialog == null)
            return;
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    public boolean isShowing() {
        // Reports false once the activity is finishing, even if the window is still attached.
        if (dialog != null && !activity.isFinishing())
            return dialog.isShowing();
        else
            return false;
    }

    /**
     * 显示只有一个确认按钮的消息
     */
    public void showConfirm(String content, String btnText) {
        showWithButtons(content, null, btnText);
    }

    public void showRoundProgress() {
        if (dialog == null)
            return;
        roundProgress.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // The listener runs before dismissal, in both branches.
        if (view == rightButton) {
            listener.onConfirm();
            dismiss();
        }
        if (view == leftButton) {
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (cancelable) {
                listener.onCancel();
                this.dismiss();
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null label hides that button. With no left label, the left divider hides too and the right
     * button takes the centred background. The message is set every time, and the dialog is shown
     * again only when hidden and the activity is not finishing; an exception while showing is
     * ignored.
     */
    public void showWithButtons(String message, String leftBtn, String rightBtn) {
        if (dialog == null)
            return;
        // rightButton stays null when initViews did not run, so this stops the method before any
        // view access.
        if (rightButton == null)
            return;
        if (rightBtn != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightBtn);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        //只显示单个确认按钮时,更换确认按钮的背景
        if (leftBtn != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftBtn);
            leftLine.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }
        contentView.setText(message);
        try {
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * onConfirm comes from the right button; onCancel comes from the left button or a back press
     * while cancelable.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
