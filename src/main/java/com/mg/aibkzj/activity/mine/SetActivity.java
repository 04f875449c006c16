/*
 * Runs the settings screen: back, reset app, clear cache, withdraw privacy consent, account
 * unregister and logout. Every click listener sends the view to handleClick, which branches on the
 * view id. The reset, clear and withdraw actions first ask for confirmation in a dialog. Reset,
 * withdraw and logout all call clearLoginData. That method wipes the UserDao singleton's fields,
 * sets the VIP state in CommonSetting to "-1" with empty end times, saves, posts a "userinfo"
 * refresh on RxBus and finishes. onResume shows the unregister and logout entries only while
 * UserDao reports a logged-in user.
 */
package com.mg.aibkzj.activity.mine;

import com.mg.app.network.ApiCallbacks.ApiCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GradientView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class SetActivity extends BaseActivity {
    /**
     * Hard-coded private-storage folders for this package. Reset empties each one along with the
     * path from CommonConfig.getRootPath.
     */
    public static final String DATABASES_PATH = "/data/data/com.mg.aibkzj/databases";
    public static final String SHARED_PREFS_PATH = "/data/data/com.mg.aibkzj/shared_prefs";
    public static final String CACHE_PATH = "/data/data/com.mg.aibkzj/cache";

    private View backView;
    private LinearLayout rootLayout;
    private GradientView outLoginView;
    private TextView titleView;
    private View resetView;
    private View clearView;
    private View withdrawView;
    private LinearLayout unregisterLayout;

    @Override
    protected void initView() {
        initViews();
        applyImmersionBarTo(this, rootLayout);
        titleView.setText("设置");
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        outLoginView = findViewById(R.id.m_out_login_tv);
        unregisterLayout = findViewById(R.id.m_unregister_ll);
        backView=findViewById(R.id.m_back_iv);
        resetView = findViewById(R.id.m_reset_ll);
        clearView = findViewById(R.id.m_clear_ll);
        withdrawView = findViewById(R.id.m_withdraw_ll);
        // Each view gets its own small handler, but all of them forward to handleClick. Adding an
        // action means wiring the view here and adding a branch keyed on its id there.
        backView.setOnClickListener(view -> onBackClick(view));
        resetView.setOnClickListener(view -> onResetClick(view));
        clearView.setOnClickListener(view -> onClearClick(view));
        withdrawView.setOnClickListener(view -> onWithdrawClick(view));
        unregisterLayout.setOnClickListener(view -> onUnregisterClick(view));
        outLoginView.setOnClickListener(view -> onOutLoginClick(view));
    }

    /**
     * Dispatches on view.getId(). A view whose id matches no branch does nothing.
     */
    private void handleClick(View view){
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        }else if (id == R.id.m_reset_ll) {
            Utils.showTip(this, "您是否要对应用进行重置？", "取消", "重置", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, the "reset" choice. Position 0, the cancel
                    // choice, does nothing.
                    if (position == 1) {
                        // Login data is cleared and saved first. The storage folders are then
                        // emptied and the app restarted through BaseApplication.
                        clearLoginData();
                        FileUtil.delAllFile(CommonConfig.getRootPath());
                        FileUtil.delAllFile(CACHE_PATH);
                        FileUtil.delAllFile(DATABASES_PATH);
                        FileUtil.delAllFile(SHARED_PREFS_PATH);
                        BaseApplication.getInstance().restartApp();
                    }
                }
            });

        }else if (id == R.id.m_clear_ll) {
            AppDialogs.showTwoButtonDialog(this, "温馨提示", "是否要清除缓存？", "清除", "取消", new CommonTipsDialog.DialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Clears the conf, music and image folders, then resets the background music
                    // name to the default.
                    FileUtil.delAllFile(CommonConfig.getConfPath());
                    FileUtil.delAllFile(CommonConfig.getMusicPath());
                    FileUtil.delAllFile(CommonConfig.getImagePath());
                    CommonSetting.instance().setBackgroundMusicName("免费音乐");
                    ToastUtils.show(SetActivity.this, "清除缓存成功!");
                    // Copies the bundled raw track back into the emptied music folder as
                    // diamond.mp3, so the folder holds that file again. The success toast is shown
                    // before this copy.
                    FileUtil.copyFilesFromRaw(SetActivity.this, R.raw.diamond,
                            "diamond.mp3", CommonConfig.getMusicPath());
                }
            });

        }else if (id == R.id.m_withdraw_ll) {
            Utils.showTip(this, "撤回隐私政策授权", "如您撤回隐私政策授权，将无法体验APP的全部功能",
                    "我再想想", "确认撤回", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                // Resets the stored "version" to 0 and "agree_permission" to false
                                // before clearing login data.
                                SPUtils.put("version", 0);
                                SPUtils.put("agree_permission", false);
                                clearLoginData();
                                Intent i = new Intent(SetActivity.this, WithDrawLoginActivity.class);
                                // NEW_TASK with CLEAR_TASK starts WithDrawLoginActivity in a fresh
                                // task, removing the existing back stack. clearLoginData has
                                // already called finish on this screen.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                        }
                    });
        }else if (id == R.id.m_unregister_ll) {
            UnregisterActivity.start(this);
        }else if (id == R.id.m_out_login_tv) {
            // The logout request runs without waiting for a reply, and its callbacks do nothing.
            // Local login data is cleared right away whatever the server returns.
            requestLogout();
            clearLoginData();
        }
    }

    private void onWithdrawClick(View view) {
        handleClick(view);
    }

    private void onClearClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onUnregisterClick(View view) {
        handleClick(view);
    }

    private void onResetClick(View view) {
        handleClick(view);
    }

    private void onOutLoginClick(View view) {
        handleClick(view);
    }

    /**
     * Public and callable from all three account-ending actions. It changes the UserDao instance
     * in memory, persists it with save, notifies RxBus subscribers and finishes this activity, in
     * that order.
     */
    public void clearLoginData() {
        // Deletes the stored WeChat authorization with a null listener, so the result is not
        // observed.
        UMShareAPI.get(SetActivity.this).deleteOauth(SetActivity.this, SHARE_MEDIA.WEIXIN, null);
        UserDao.getInstance(SetActivity.this).userId = "";
        UserDao.getInstance(SetActivity.this).username = "";
        // Sets the status field to 2 while every other profile field is emptied.
        UserDao.getInstance(SetActivity.this).loginStatus = 2;
        UserDao.getInstance(SetActivity.this).nickName = "";
        UserDao.getInstance(SetActivity.this).photo = "";
        UserDao.getInstance(SetActivity.this).phone = "";
        UserDao.getInstance(SetActivity.this).email = "";
        UserDao.getInstance(SetActivity.this).points = 0;
        UserDao.getInstance(SetActivity.this).qq = "";
        UserDao.getInstance(SetActivity.this).weixin = "";
        UserDao.getInstance(SetActivity.this).authType = "";
        UserDao.getInstance(SetActivity.this).authName = "";
        UserDao.getInstance(SetActivity.this).authPassword = "";
        UserDao.getInstance(SetActivity.this).authUnionId = "";
        UserDao.getInstance(SetActivity.this).weixin = "";
        UserDao.getInstance(SetActivity.this).signature = "";
        // userToken and userKey are static fields assigned through the class; the getInstance
        // calls just before them have their results discarded.
        UserDao.getInstance(SetActivity.this);
        UserDao.userToken = "";
        UserDao.getInstance(SetActivity.this);
        UserDao.userKey = "";
        // Replaces the member list with a new empty list rather than clearing the old one.
        UserDao.getInstance(SetActivity.this).memberList = new ArrayList<>();
        UserDao.getInstance(SetActivity.this).authUnionId = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        CommonSetting.instance().setSVipEndTime("");
        CommonSetting.instance().setSVipStatus("-1");

        // Saving comes after every field and setting is reset, so the stored record holds the
        // logged-out state.
        UserDao.getInstance(SetActivity.this).save();
        // The "userinfo" refresh lets other screens update to the logged-out state before this
        // screen closes.
        RxBus.get().post("refresh", new EventData("userinfo"));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    /**
     * 退出登录
     */
    private void requestLogout() {
        // Sends request code "1166" with an empty body; both callbacks ignore the outcome.
        ApiClient.request(SetActivity.this, "1166", "", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the entries update after returning from another screen, such
        // as UnregisterActivity.
        if (UserDao.getInstance(this).isLogin()) {
            unregisterLayout.setVisibility(View.VISIBLE);
            outLoginView.setVisibility(View.VISIBLE);
        } else {
            unregisterLayout.setVisibility(View.GONE);
            outLoginView.setVisibility(View.GONE);
        }
    }
}
