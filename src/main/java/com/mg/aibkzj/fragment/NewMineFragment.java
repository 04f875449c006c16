/*
 * Builds the personal-center screen: a header with the user ID, avatar, membership text and a ban
 * marker, above a menu list whose entries open the feedback, about, settings or charge screens.
 * initData fills the menu and calls refreshUserState, which reads login, coin, charge, ban and VIP
 * state from shared singletons and then sets the views and adds or removes the free-trial menu
 * entry. RxBus "refresh" events post one-second-delayed messages to messageHandler, which shows or
 * dismisses a loading dialog and then reruns refreshUserState. The refresh-member button turns
 * itself off for a ten-second countdown, calls VipPayManager and, when ban accounts exist, asks
 * the server for account status so a lifted ban can be cleared.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.utils.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.AboutActivity;
import com.mg.aibkzj.activity.mine.BillsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.FeedBackActivity;
import com.mg.aibkzj.activity.mine.SetActivity;
import com.mg.aibkzj.activity.mine.UserInfoActivity;
import com.mg.app.adapter.TypeAdapter;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.aibkzj.network.bean.BanBean;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.app.network.AccountApi;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;
import com.mingyang.jni.curl.utils.CryptographicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 **/

public class NewMineFragment extends BaseFragment {

    /**
     * Keys for msg.what in messageHandler; only their equality with the switch cases matters.
     */
    private static final int MSG_SHOW_LOGIN_DIALOG = 4;
    private static final int MSG_SHOW_REFRESH_DIALOG = 6;
    private static final int MSG_DISMISS_DIALOG = 5;

    private static final int MSG_REFRESH_USER_STATE = 2;


    @BindView(R.id.mine_layout)
    ViewGroup mineLayout;
    @BindView(R.id.m_head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_type_lv)
    ListViewForScrollView mTypeLv;
    @BindView(R.id.m_ban_iv)
    TextView mBanTv;
    @BindView(R.id.mine_vip_info)
    TextView mVipInfo;

    @BindView(R.id.mine_refresh_member)
    TextView mRefreshMember;


    /**
     * Menu entries in display order. Clicks are routed by each entry's id, not its position, so
     * inserting the trial entry at index 0 does not change where the other rows lead.
     */
    List<TextBean> menuList = new ArrayList<>();
    TypeAdapter menuAdapter;

    /**
     * The single trial entry, added and removed by identity through contains/remove, with its text
     * changed in place by refreshUserState; it must stay the same instance.
     */
    TextBean vipMenuItem;

    LoadingDialog2 progressDialog;

    /**
     * Created on the first refresh tap and reused for later taps.
     */
    CountdownTimerWrapper countdownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * A negative coin count is clamped, so -2 shows "剩余次数0次". The trial entry is added only when
     * canCharge is false, ahead of the fixed entries with ids 0, 1 and 2. Entries are appended,
     * not reset, so this runs once, from initData.
     */
    private void initMenuList() {

        int times = CoinManager.getInstance().getCoin();
        if (times < 0) {
            times = 0;
        }
        vipMenuItem = new TextBean("免费试用", "剩余次数" + times +"次", 3, R.mipmap.icon_mine_set);
        if (!ChargeManager.getInstance().canCharge()){
            Logger.d("mList.add");
            menuList.add(vipMenuItem);
        }
        menuList.add(new TextBean("举报","违规内容举报", 0, R.mipmap.icon_mine_set));
        menuList.add(new TextBean("关于", "版本信息", 1, R.mipmap.icon_mine_about));
        menuList.add(new TextBean("设置", "重置丶清除缓存等", 2, R.mipmap.icon_mine_set));
    }

    /**
     * Switches on the TextBean id given in initMenuList (0 report, 1 about, 2 settings, 3 charge);
     * any other id does nothing.
     */
    @OnItemClick(R.id.m_type_lv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        int id = menuList.get(position).id;
        switch (id) {
            case 0:
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * menuAdapter must be set before refreshUserState, because that method calls
     * notifyDataSetChanged on it.
     */
    @Override
    protected void initData() {
        Utils.setStatusBar(requireActivity(),mineLayout);
        Utils.setStatusBar(requireActivity(),mRefreshMember);

        initMenuList();
        menuAdapter = new TypeAdapter(getActivity());
        menuAdapter.setItems(menuList);
        mTypeLv.setAdapter(menuAdapter);
        refreshUserState();
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so none of them runs refreshUserState or calls
        // requireActivity after the fragment is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Last status strings read from CommonSetting; only the exact value "1" counts as active.
     */
    String vipStatus ;
    String sVipStatus ;


    /**
     * Ordinary VIP text. If the status is not "1", shows the join prompt and puts the trial entry
     * back at the top. If it is "1", the end time must be longer than 9 characters so
     * substring(0,10) works; its first four characters are parsed as the year, so a non-numeric
     * prefix throws NumberFormatException. A too-short end time leaves both the text and the menu
     * unchanged.
     */
    private void updateVipInfo(){
        vipStatus = CommonSetting.instance().getVipStatus();

        Logger.d("initVipStatus mVipStatus = " + vipStatus);

        if (StringUtil.isEmpty(vipStatus) || !vipStatus.equals("1")){
            Logger.d("initVipStatus 开通会员尊享高级特权");
            mVipInfo.setText("开通会员尊享高级特权");
            if (!menuList.contains(vipMenuItem)){
                Logger.d("mList.add");
                menuList.add(0,vipMenuItem);
                menuAdapter.notifyDataSetChanged();
            }

        }else {
            String vipEndTime = CommonSetting.instance().getVipEndTime();

            Logger.d("initVipStatus vipEndTime = " + vipEndTime);

            if (!StringUtil.isEmpty(vipEndTime) &&  vipEndTime.length() > 9){
                int endYear = Integer.parseInt(vipEndTime.substring(0,4));
                // Current year, formatted as "yyyy" from the timestamp in seconds.
                int nowYear = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis()/1000+"","yyyy"));

                Logger.d("initVipStatus endYear = " + endYear + ";nowYear = " + nowYear);

                // A gap above 30 years is shown as lifetime: a difference of 31 gives "终身会员（普通）",
                // while 30 shows the end date.
                if (endYear - nowYear > 30){
                    Logger.d("initVipStatus 终身会员（普通）");
                    mVipInfo.setText("终身会员（普通）");
                }else {
                    mVipInfo.setText("普通会员到期时间:" + vipEndTime.substring(0,10));
                }
                if (menuList.contains(vipMenuItem)){
                    menuList.remove(vipMenuItem);
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Rebuilds the header and the trial entry from the stored state. Logged in: either hide the
     * trial entry or update its count, pass the device and user IDs to CryptographicUtils, set the
     * ban marker and the global AppConstants.isBanned, load the avatar, and choose the membership
     * text, checking super VIP before ordinary VIP. Logged out: reset everything to defaults.
     */
    private void refreshUserState() {
        if (UserDao.getInstance(getActivity()).isLogin()) {
            // 设置免费次数信息;
            //会员不显示免费次数,否则更新剩余次数
            if (ChargeManager.getInstance().canCharge()){
                // remove does nothing when the entry is already absent, so repeated calls are
                // harmless.
                menuList.remove(vipMenuItem);
                menuAdapter.notifyDataSetChanged();
            }else {
                int times = CoinManager.getInstance().getCoin();
                if (times < 0) {
                    times = 0;
                }
                vipMenuItem.text = "剩余次数"+times +"次";
                // Notifies only while the entry is shown; a hidden entry keeps the new text for
                // when it is inserted again.
                if (menuList.contains(vipMenuItem)){
                    menuAdapter.notifyDataSetChanged();
                }
            }

            // The stored deviceId is preferred; Utils.getDeviceId is used only when it is empty.
            if (StringUtil.isEmpty(UserDao.getInstance(getActivity()).deviceId)) {

                // 获取deviceId
                String m_deviceId = Utils.getDeviceId(getActivity());
                // 手机唯一ID
                CryptographicUtils.INSTANCE.setDeviceId(m_deviceId);
            } else {
                CryptographicUtils.INSTANCE.setDeviceId(UserDao.getInstance(getActivity()).deviceId);
            }
            CryptographicUtils.INSTANCE.setUserId(UserDao.userId, BaseApplication.getInstance());

            mRefreshMember.setVisibility(View.VISIBLE);
            mNameTv.setText(String.format("ID：%s", UserDao.getInstance(getActivity()).userId));
            //获取违规
            if (BanManager.getInstance().hasBanAccount()) {
                BanInfo info = BanManager.getInstance().getBanInfo(UserDao.getInstance(getActivity()).userId);
                if (info == null){
                    AppConstants.isBanned = false;
                    mBanTv.setVisibility(View.GONE);
                }else {
                    if (info.state.equals("1")) {
                        //isBan
                        AppConstants.isBanned = true;
                        mBanTv.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.isBanned = false;
                        //noBan
                        mBanTv.setVisibility(View.GONE);
                    }
                }
            } else {
                AppConstants.isBanned = false;
                mBanTv.setVisibility(View.GONE);
            }

            mVipInfo.setVisibility(View.VISIBLE);

            final String userPicUrl = UserDao.getInstance(getActivity()).photo;
            // The literal string "null" is treated like a missing URL, so the current image is
            // left in place.
            if (!(userPicUrl == null || userPicUrl.isEmpty() || userPicUrl.equals("null"))) {
                ImageLoader.with(getActivity()).newRequest().load(userPicUrl).into(mHeadIv);
            }
            sVipStatus = CommonSetting.instance().getSVipStatus();
            Logger.d(" mSVipStatus = " + sVipStatus);

            // When super VIP is not active, the prompt is shown first and updateVipInfo then gets
            // its turn to replace it with ordinary VIP text and remove the trial entry.
            if (StringUtil.isEmpty(sVipStatus) || !sVipStatus.equals("1")){
                Logger.d("开通会员尊享高级特权");
                mVipInfo.setText("开通会员尊享高级特权");
                if (!menuList.contains(vipMenuItem)){
                    Logger.d("mList.add");
                    menuList.add(0,vipMenuItem);
                    menuAdapter.notifyDataSetChanged();
                }
                updateVipInfo();
            }else {
                String vipEndTime = CommonSetting.instance().getSVipEndTime();
                // Same length and 30-year rules as updateVipInfo, but using the super VIP end
                // time; ordinary VIP state is not read on this path.
                if (!StringUtil.isEmpty(vipEndTime) &&  vipEndTime.length() > 9){
                    int endYear = Integer.parseInt(vipEndTime.substring(0,4));
                    int nowYear = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis()/1000+"","yyyy"));
                    Logger.d(" endYear = " + endYear + ";nowYear = " + nowYear);

                    if (endYear - nowYear > 30){
                        mVipInfo.setText("终身会员（超级）");
                    }else {
                        mVipInfo.setText("超级会员到期时间:" + vipEndTime.substring(0,10));
                    }
                }
            }

        } else {
            // Logged-out state: trial entry removed, membership and refresh controls hidden, ban
            // flag cleared, and the default avatar shown.
            if (menuList.contains(vipMenuItem)){
                menuList.remove(vipMenuItem);
                menuAdapter.notifyDataSetChanged();
            }
            mNameTv.setText("立即登录");
            mVipInfo.setVisibility(View.GONE);
            mRefreshMember.setVisibility(View.GONE);
            AppConstants.isBanned = false;
            mBanTv.setVisibility(View.GONE);

            // 获取deviceId
            String m_deviceId = Utils.getDeviceId(getActivity());
            // 手机唯一ID
            CryptographicUtils.INSTANCE.setDeviceId(m_deviceId);

            mHeadIv.setImageResource(R.mipmap.icon_head);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOGIN_DIALOG:
                    // The login dialog is created once and reused while the field still holds it.
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog2(requireActivity(), "登录中...");
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog.showLoading();
                    break;
                case MSG_SHOW_REFRESH_DIALOG:
                    // Always creates a new dialog and replaces the field.
                    progressDialog = new LoadingDialog2(requireActivity(), "刷新中...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.showLoading();
                    break;
                case MSG_DISMISS_DIALOG:
                    // The field is cleared only after a dialog that is showing is dismissed; the
                    // state is refreshed either way.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    refreshUserState();
                    break;

                case MSG_REFRESH_USER_STATE: {
                    // Calls createDirectory before refreshing when user info changes.
                    Utils.createDirectory();
                    refreshUserState();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_fragment_new_mine_consume_record,
            R.id.ll_fragment_new_mine_recharge,
            R.id.mine_refresh_member,
            R.id.m_charge_iv,
            R.id.m_userinfo_ll,
            R.id.m_head_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Both the charge icon and the recharge row open ChargeActivity.
        switch (view.getId()) {
            case R.id.m_charge_iv:
            case R.id.ll_fragment_new_mine_recharge:
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_new_mine_consume_record:
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
                break;
            case R.id.m_userinfo_ll:
                // Logged-out users are sent to login instead of to the user-info screen.
                if (UserDao.getInstance(getActivity()).isLogin()) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.mine_refresh_member:
                // Clicks stay off until onCountdownEnd, so taps during the ten seconds do not
                // repeat the requests.
                mRefreshMember.setClickable(false);
                if (countdownTimer == null) {
                    // 10000 total and 1000 per tick, in the same units that onProgress receives.
                    countdownTimer = new CountdownTimerWrapper(10000,1000);
                }
                countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                    @Override
                    public void onProgress(long secondsRemaining) {
                        // The value is divided by 1000 before display, so 7000 shows "已刷新(7s)".
                        mRefreshMember.setText("已刷新(" + secondsRemaining / 1000 + "s)");
                    }

                    @Override
                    public void onCountdownEnd() {
                        mRefreshMember.setText("刷新会员");
                        mRefreshMember.setClickable(true);
                    }
                },"refresh_vip");


                // Called with an empty string and a null callback, so nothing here reacts to its
                // result.
                VipPayManager.getInstance(requireActivity()).requestVipPay("", null);
                //获取违规
                if (BanManager.getInstance().hasBanAccount()) {
                    // Asks the server for account status. A missing or empty users list is
                    // ignored. If the first user's status is "0", the local ban is removed; the
                    // marker itself updates on the next refreshUserState.
                    new AccountApi().requestUserStatus(new RequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            BanBean mBanBean = GsonUtils.jsonToBean(result, BanBean.class);
                            if (mBanBean == null || mBanBean.getUsers() == null || mBanBean.getUsers().isEmpty()) {
                                return;
                            }
                            BanBean.UsersDTO usersDTO = mBanBean.getUsers().get(0);
                            String status = usersDTO.getStatus();
                            if ("0".equals(status)) {
                                BanManager.getInstance().removeBan(UserDao.userId);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the main thread for events tagged "refresh". Each type posts its message one second
     * later.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        switch (event.type) {
            case "logining":
                messageHandler.sendEmptyMessageDelayed(MSG_SHOW_LOGIN_DIALOG, 1000);
                break;
            case "login_complete":
                messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                break;
            case "userinfo":
                // "userinfo" posts both messages, so refreshUserState runs twice: once after the
                // dismiss, and once after createDirectory.
                messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_USER_STATE, 1000);
                break;
            default:
                break;
        }
    }

}
