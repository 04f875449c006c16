/*
 * Static helpers that build and show the app's dialogs: an image-source sheet, a model chooser, a
 * one-time model trial tip, a privacy consent sheet, plain tip and two-button dialogs, and a
 * full-window progress dialog. The sheets and the trial tip are built through ConfirmDialog's
 * CustomDialogBuilder. Each maps view ids to handlers that dismiss the dialog, start an activity
 * or call the caller's listener. The tip dialogs wrap CommonTipsDialog. The image sheet leads to
 * openCamera or pickFromAlbum, which check a runtime permission and then a login token or a
 * free-use quota. openPicker, also reached through OpenPickerItemListener from the limit dialog,
 * raises that quota counter each time it opens the picker.
 */
package com.mg.app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.CameraActivity2;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.aichat.adapter.aiadapter.ModelAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import com.mg.aibkzj.popup.PopupAnimation;

public class AppDialogs {

    /**
     * Requires a logged-in user; otherwise it sends the user to login and shows nothing. The
     * close, album and camera views each get a handler that receives the shown dialog, so every
     * handler decides for itself whether to dismiss it.
     */
    public static void showSelectImageDialog(Activity activity) {
        if (!UserDao.getInstance(activity).isLogin()) {
            Utils.goLogin(activity);
            return;
        }
        ConfirmDialog.CustomDialogBuilder builder = new ConfirmDialog.CustomDialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_select_image)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(PopupAnimation.BOTTOM)//动画
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.iv_close, (dialog, view) -> dismissSelectDialog(dialog, view))
                .addClickListener(R.id.tv_album_addition, (dialog, view) -> pickFromAlbum(activity, dialog, view))
                .addClickListener(R.id.tv_photo_add, (dialog, view) -> openCamera(activity, dialog, view));
        builder.show();
    }


    /**
     * Pre-selects the current model from ModelStyleManager in the adapter. OK saves the adapter's
     * selected index, not simply the last tapped row, because onModelItemClick can refuse a tap.
     * On OK the chosen bean is stored as JSON under the ModelStyle key, and then the caller's
     * listener gets that index with a null adapter argument.
     */
    public static void showModelDialog(Activity activity, List<ModelBean> models, ConfirmDialog.ItemClickListener clickListener) {
        ModelBean currentModel = ModelStyleManager.getInstance().getCurrentModel();
        ModelAdapter modelAdapter = new ModelAdapter(models);
        modelAdapter.selectModel(currentModel);
        ConfirmDialog.CustomDialogBuilder builder = new ConfirmDialog.CustomDialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_model)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(PopupAnimation.BOTTOM)//动画
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.iv_close, (dialog, view) -> dismissModelDialog(dialog, view))
                .addClickListener(R.id.tv_ok, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();
                        SPUtils.put("ModelStyle", GsonUtils.beanToJson(models.get(modelAdapter.getSelectedIndex())));
                        if (clickListener != null) {
                            clickListener.onItemClick(null, view, modelAdapter.getSelectedIndex());
                        }
                    }
                });
        RecyclerView recyclerView = (RecyclerView) builder.findViewById(R.id.model_rv);
        modelAdapter.setOnItemClickListener((baseAdapter, view, position) -> onModelItemClick(activity, modelAdapter, baseAdapter, view, position));
        // Layout suppression is turned on before the layout manager and adapter are set, so
        // RecyclerView holds back layout requests and drops scroll calls and touch events on the
        // list itself.
        recyclerView.suppressLayout(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(modelAdapter);
        builder.show();
    }

    /**
     * Accepts a tapped row only for a logged-in user; otherwise it shows a tip whose
     * LoginItemListener logs in on item position 1. Row 1 also needs SVip status or at least one
     * coin; without either, ChargeActivity opens with key extra 1 and the selection stays as it
     * was. Example: a non-SVip user with 0 coins who taps position 1 goes to ChargeActivity, while
     * a tap on position 0 changes the selection.
     */
    private static void onModelItemClick(Activity activity, ModelAdapter modelAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        if (!UserDao.getInstance().isLogin()) {
            Utils.showTip(activity, "您尚未登录，请先登录!", "取消", "登录", new LoginItemListener(activity));
            return;
        }

        if (position == 1 &&
                !ChargeManager.getInstance().isSVip() &&
                (CoinManager.getInstance().getCoin()) < 1) {
            Intent intent = new Intent(activity, ChargeActivity.class);
            intent.putExtra("key", 1);
            activity.startActivity(intent);
            return;
        }

        modelAdapter.setSelectedIndex(position);

    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }

    public interface TextResultCallback {
        void onResult(String text);
    }


    /**
     * Checks each listed permission in turn (only CAMERA here). At the first one not granted, it
     * passes the whole permission and reason lists to Utils.goPermission and stops. With
     * permission granted, Utils.checkTokenStatus must still pass before CameraActivity2 starts.
     * The sheet is dismissed only after that launch, so a failed check leaves it open.
     */
    private static void openCamera(Activity activity, ConfirmDialog dialog, View view) {

        ArrayList<String> permissions = new ArrayList<>();
        ArrayList<String> contents = new ArrayList<>();
        boolean permissionsGranted = true;
        permissions.add(Manifest.permission.CAMERA);
        contents.add("相机权限用于拍照模块打开相机进行拍照");

        for (String permission : permissions) {
            if (!PermissionUtils.checkPermission(activity, permission)) {
                Utils.goPermission(activity, contents, permissions);
                permissionsGranted = false;
                break;
            }
        }

        if (permissionsGranted) {
            if (!Utils.checkTokenStatus()) return;
            Intent intent = new Intent();
            intent.setClass(activity, CameraActivity2.class);
            activity.startActivity(intent);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A missing permission returns before the sheet is dismissed. Otherwise a pick is allowed when
     * canCharge is true or the local count of free uses is below the server's limit. Example: with
     * a limit of 3 and 2 uses, the picker opens and the count becomes 3; at 3 uses a
     * CameraLimitDialog appears instead, and its item listener can still open the picker. The
     * sheet is dismissed on both branches.
     */
    private static void pickFromAlbum(Activity activity, ConfirmDialog dialog, View view) {
        ArrayList<String> permissions = new ArrayList<>();
        ArrayList<String> contents = new ArrayList<>();
        //从相册中获取图片需要存储权限
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        contents.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");

        for (String permission : permissions) {
            if (!PermissionUtils.checkPermission(activity, permission)) {
                //跳转权限设置
                Utils.goPermission(activity, contents, permissions);
                return;
            }
        }

        ServerConfig serverConfig = ServerConfig.getDefaultInstance();
        boolean isVip = ChargeManager.getInstance().canCharge();
        int freeNum = CommonSetting.instance().getCameraFreeNums();
        int totalFreeNum = serverConfig.getTakePictureFreeTime();

        if (isVip || freeNum < totalFreeNum) {
            openPicker(activity, freeNum);
        } else {
            CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(activity);
            cameraLimitDialog.setItemsListener(new OpenPickerItemListener(activity, freeNum));
            cameraLimitDialog.show();
        }
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Returns at once unless ChargeManager reports SVip. The showModelTrialTips flag is read and
     * then set to 1 before showing, so the tip shows at most once while that stored flag stays
     * set, even if it is closed by the icon or an outside touch. Only OK forwards the click to the
     * caller's listener, after dismissing.
     */
    public static void showModelTrialTips(Activity activity, ConfirmDialog.ConfirmClickListener clickListener) {
        if (!ChargeManager.getInstance().isSVip())
            return;

        if ((Integer) SPUtils.get("showModelTrialTips", 0) > 0)
            return;

        SPUtils.put("showModelTrialTips", 1);

        ConfirmDialog.CustomDialogBuilder builder = new ConfirmDialog.CustomDialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_model_trial_tips)
                .setGravity(Gravity.CENTER)
                .setAnimation(PopupAnimation.CENTER)//动画
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.close_iv, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .addClickListener(R.id.tv_ok, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        dialog.dismiss();
                        if (clickListener != null)
                            clickListener.onClick(dialog, view);
                    }
                });
        builder.show();
    }

    /**
     * The two link views open HelpActivity pages and leave the sheet open. Among the handlers set
     * here, only OK calls the caller's listener, and it does so before dismissing, so the listener
     * sees the dialog still shown.
     */
    public static void showPrivacyDialog(Activity activity, ConfirmDialog.ConfirmClickListener listener) {
        ConfirmDialog.CustomDialogBuilder builder = new ConfirmDialog.CustomDialogBuilder<>(activity);
        builder.setLayout(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(PopupAnimation.BOTTOM)//动画
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.iv_close, (dialog, view) -> dismissDialog(dialog, view))
                .addClickListener(R.id.user_statement, (dialog, view) -> openUserStatement(activity, dialog, view))
                .addClickListener(R.id.privacy, (dialog, view) -> openPrivacyPolicy(activity, dialog, view))
                .addClickListener(R.id.tv_ok, new ConfirmDialog.ConfirmClickListener<View>() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        if (listener != null) {
                            listener.onClick(dialog, view);
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();

    }

    private static void openPrivacyPolicy(Activity activity, ConfirmDialog dialog, View view) {
        // The page title is the app name from resources joined with the policy label.
        HelpActivity.startWithTitle(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
    }

    private static void openUserStatement(Activity activity, ConfirmDialog dialog, View view) {
        HelpActivity.startWithTitle(activity, "用户服务条款", Utils.getUserStatementUrl());
    }


    /**
     * 底部弹窗dialog关闭
     */
    private static void dismissDialog(ConfirmDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 底部弹窗dialog关闭
     */
    private static void dismissSelectDialog(ConfirmDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * 底部弹窗dialog关闭
     */
    private static void dismissModelDialog(ConfirmDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示提示框
     */
    public static void showConfirmDialog(final Context ctx, CommonTipsDialog.DialogListener listener, final String content) {
        // Shows content with a single confirm button. Because the dialog is made cancelable, the
        // listener gets onConfirm from the button and onCancel from a back press.
        CommonTipsDialog dialog = new CommonTipsDialog(ctx, listener);
        dialog.setCancelable(true);
        dialog.showConfirm(content, "我知道了");
    }

    /**
     * 显示提示框
     */
    public static void showMessageDialog(final Context ctx, final String content) {
        // Same single-button dialog as showConfirmDialog, but its listener ignores both outcomes.
        CommonTipsDialog dialog = new CommonTipsDialog(ctx, new CommonTipsDialog.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(true);
        dialog.showConfirm(content, "我知道了");
    }

    /**
     * 显示自定义的进度条弹窗,不需要该弹窗时调用 dismiss() 关闭
     */
    public static AlertDialog createProgressDialog(final Context ctx, final String tip) {
        // The dialog is shown with an empty title and message first. Its window is then sized to
        // the values from Utils.getDeviceInfo and its content replaced by the progress layout. The
        // tip replaces the layout's default text only when it is not empty. The caller keeps the
        // returned dialog and must dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.DialogStyle);
        AlertDialog dialog = builder.setTitle("").setMessage("").show();
        Window window = dialog.getWindow();
        int[] displaySize = Utils.getDeviceInfo(ctx);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = displaySize[0];
        params.height = displaySize[1];
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar roundProgress =  dialog.findViewById(R.id.dialog_progress_round);
        TextView tipView = dialog.findViewById(R.id.dialog_progress_tips);
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        }
        return dialog;
    }

    /**
     * 显示双按钮。
     *
     * @param ctx      上下文对象
     * @param title    标题,hint 为空时作为显示内容
     * @param hint     显示内容
     * @param btYes    右按钮文字
     * @param btNo     左按钮文字
     * @param listener 监听器
     */
    public static void showTwoButtonDialog(final Context ctx, final String title, String hint, String btYes, String btNo, CommonTipsDialog.DialogListener listener) {
        // When hint is empty, the title becomes the message and no title is set; otherwise the
        // title and hint are shown separately. btNo goes to the left button, which reports
        // onCancel, and btYes to the right button, which reports onConfirm.
        CommonTipsDialog dialog = new CommonTipsDialog(ctx, listener);
        dialog.setCancelable(true);
        if (StringUtil.isEmpty(hint)) {
            dialog.showWithButtons(title, btNo, btYes);
            return;
        }
        dialog.setTitle(title);
        dialog.showWithButtons(hint, btNo, btYes);
    }


    /**
     * Starts PickerActivity for one item with request code 66, so the result returns to the
     * activity's onActivityResult. It then stores freeNum + 1 as the free-use count. The count
     * rises on every open, including for callers that passed through the canCharge branch or the
     * limit dialog.
     */
    static void openPicker(Activity activity, int freeNum) {
        Intent it = new Intent();
        it.setClass(activity, PickerActivity.class);
        it.putExtra("select_mode", 100);
        it.putExtra("max_select_count", 1);
        activity.startActivityForResult(it, 66);
        CommonSetting.instance().setCameraFreeNums(freeNum + 1);
    }

}
