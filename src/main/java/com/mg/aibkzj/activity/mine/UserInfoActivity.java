/*
 * Shows and edits the signed-in user's profile: initView fills the name, phone and WEIXIN fields
 * from the UserDao singleton, and handleClick dispatches back, logout, phone-binding and save by
 * view id. Save validates both text fields, writes them to UserDao, persists it and then calls
 * UserInfoUpdater, whose callbacks post a message with what 1000 to handler. Logout fires request
 * 1166 without waiting for it, blanks the local user record and membership settings, posts a
 * refresh event and closes. When no phone is stored, the phone field shows a placeholder and acts
 * as a button that opens BindMobileActivity.
 */
package com.mg.aibkzj.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.network.ApiCallbacks.ApiCallback;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.network.ApiClient;
import com.mg.app.network.UserInfoUpdater;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.aibkzj.rxbus.EventData;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView logoutButton;
    private EditText usernameEdit;
    private EditText phoneEdit;
    private TextView wxTextView;
    private View backButton;
    private View saveButton;
    /**
     * Set only by the save branch of handleClick and read by saveProfile, so they hold whatever
     * the fields contained at the last save tap.
     */
    String phone;
    String username;
    private void onLogoutClick(View v) {
        handleClick(v);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        logoutButton = findViewById(R.id.m_right_tv);
        usernameEdit = findViewById(R.id.m_username_et);
        phoneEdit = findViewById(R.id.m_phone_et);
        wxTextView = findViewById(R.id.m_wx_tv);
        backButton = findViewById(R.id.m_back_iv);
        saveButton = findViewById(R.id.m_save_tv);
        backButton.setOnClickListener(this::onBackClick);
        logoutButton.setOnClickListener(this::onLogoutClick);
        phoneEdit.setOnClickListener(this::onPhoneClick);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    /**
     * Resets cached user fields and membership settings, persists UserDao, posts the "userinfo"
     * refresh and finishes. No files are deleted here, unlike the account-deletion path.
     */
    private void logout(){
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.deleteOauth(UserInfoActivity.this,SHARE_MEDIA.WEIXIN,null);
        UserDao.getInstance(this).username = "";
        UserDao.getInstance(this).nickName = "";
        UserDao.getInstance(this).loginType = 2;
        UserDao.getInstance(this).photo = "";
        UserDao.getInstance(this).phone = "";
        UserDao.getInstance(this).weixin = "";
        UserDao.getInstance(this).token = "";
        UserDao.getInstance(this).vipStatus = 0;
        UserDao.getInstance(this).authName = "";
        UserDao.getInstance(this).authPassword = "";
        UserDao.getInstance(this).gender = "";
        UserDao.getInstance(this).birthday = "";
        UserDao.getInstance(this).province = "";
        UserDao.getInstance(this).city = "";
        UserDao.getInstance(this).authPassword = "";
        UserDao.getInstance(this).userId = "";
        UserDao.getInstance(this).token = "";
        UserDao.getInstance(this).email = "";
        UserDao.getInstance(this).modelList = new ArrayList<>();
        UserDao.getInstance(this).city = "";
        UserDao.getInstance(this).save();
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        CommonSetting.instance().setSVipEndTime("");
        CommonSetting.instance().setSVipStatus("-1");
        RxBus.get().post("refresh", new EventData("userinfo"));
        finish();

    }

    /**
     * The edited user name goes into UserDao.name, the field initView reads back. The local record
     * is saved before the remote update starts, so it keeps the new values even if onFailed is
     * called.
     */
    private void saveProfile(){
        UserDao.getInstance(this).name = username;
        UserDao.getInstance(this).phone = phone;
        UserDao.getInstance(this).weixin = wxTextView.getText().toString();
        UserDao.getInstance(this).save();
        UserInfoUpdater updater = new UserInfoUpdater(this);
        updater.updateUserInfo(new UserInfoUpdater.UpdateListener() {
            @Override
            public void onFailed(String msg) {
                // Both callbacks send the same what value of 1000 with the message text in obj, so
                // the receiver cannot tell success from failure by what alone.
                Message message = new Message();
                message.what = 1000;
                message.obj = msg;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String msg) {
                Message message = new Message();
                message.what = 1000;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

    private void onPhoneClick(View v) {
        handleClick(v);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            recordLogoutAction();
            logout();
        } else if (id == R.id.m_phone_et) {
            // The saved auth type falls back to "weixin" when none is stored and is passed on as
            // the "type" extra. This screen finishes after launching the binding screen.
            String type = (String) SPUtils.get("authtype", "weixin");
            Intent intent = new Intent();
            intent.setClass(this, BindMobileActivity.class);
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
        } else if (id == R.id.m_save_tv) {
            phone = phoneEdit.getText().toString();
            username = usernameEdit.getText().toString();
            // This is the placeholder initView shows when no phone is stored, so it is read back
            // as empty. Trace: no phone stored → field shows the placeholder → phone becomes "" →
            // the enter-phone toast appears and nothing is saved.
            if(phone.equals("绑定手机号")){
                phone = "";
            }
            // Phone is checked before username, so when both are empty only the phone prompt
            // appears.
            if(StringUtil.isEmpty(phone)){
                ToastUtils.showToast(this,"请输入手机号");
                return;
            }
            if(StringUtil.isEmpty(username)){
                ToastUtils.showToast(this,"请输入用户名");
                return;
            }
            saveProfile();
        }
    }

    private void onSaveClick(View v) {
        handleClick(v);
    }

    /**
     * The callbacks are empty, and logout runs right after this call without waiting for the
     * server's answer.
     */
    private void recordLogoutAction(){
        ApiClient.request(this, "1166", "", new ApiCallback() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String msg) {

            }
        });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The callback returns false whether or not the activity is finishing, so the
            // what-1000 messages from saveProfile are never marked as handled.
            if(isFinishing()){
                return false;
            }
            return false;
        }
    });



    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initView() {
        bindViews();
        applyImmersionBarTo(this,rootLayout);
        titleView.setText("用户资料");
        logoutButton.setText("退出");
        // A null stored name shows as an empty field rather than the text "null".
        usernameEdit.setText(UserDao.getInstance(this).name != null ? UserDao.getInstance(this).name : "");
        if(StringUtil.isEmpty(UserDao.getInstance(this).phone)){
            phoneEdit.setText("绑定手机号");
            // With focus disabled, a tap on the placeholder goes straight to onPhoneClick instead
            // of opening the keyboard.
            phoneEdit.setFocusable(false);
            phoneEdit.setClickable(true);
        }else{
            phoneEdit.setText(UserDao.getInstance(this).phone);
        }
        wxTextView.setText(UserDao.getInstance(this).weixin != null ? UserDao.getInstance(this).weixin : "");
    }
}
