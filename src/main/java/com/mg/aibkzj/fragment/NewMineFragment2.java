/*
 * Builds the account page: a user header (name, ID, avatar, ban label, membership text) and three
 * grids of tappable entries, which are feature shortcuts, services and other services. initView
 * fills the three adapters first and then calls refreshUserInfo. refreshUserInfo reads login,
 * coin, ban and VIP state from shared singletons and edits the header views and both service
 * adapters in place. Login events arrive on the RxBus "refresh" tag, are delayed one second
 * through the Handler, and end in another refreshUserInfo call. Taps on grid items and header
 * views are routed by icon resource ID or view ID to activities or web pages.
 */
package com.mg.aibkzj.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.home.AIDrawActivity;
import com.mg.aibkzj.activity.home.OriginalActivity;
import com.mg.aibkzj.activity.mine.AboutActivity;
import com.mg.aibkzj.activity.mine.BillsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.FeedBackActivity;
import com.mg.aibkzj.activity.mine.FeedBackTypeActivity;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.aibkzj.activity.mine.SetActivity;
import com.mg.aibkzj.activity.mine.UserInfoActivity;
import com.mg.aibkzj.activity.mine.WeChatServiceActivity;
import com.mg.app.adapter.MineFuncAdapter;
import com.mg.app.adapter.MineServiceAdapter;
import com.mg.app.network.AccountApi;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.aibkzj.network.bean.BanBean;
import com.mg.aibkzj.network.bean.MineServiceData;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.utils.DateUtils;
import com.mingyang.common.CommonManager;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.mg.aibkzj.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewMineFragment2 extends BaseFragment {

    /**
     * What codes the Handler below accepts. onRefresh sends the login codes with a one-second
     * delay; this class sends nothing for MSG_REFRESHING.
     */
    private static final int MSG_USER_INFO = 2;
    private static final int MSG_LOGINING = 4;
    private static final int MSG_LOGIN_COMPLETE = 5;
    private static final int MSG_REFRESHING = 6;
    /**
     * Parallel to SERVICE_TITLES: icon i pairs with title i. Index 3 is the free-trial entry,
     * which initServiceList and refreshUserInfo remove or put back at that same position.
     */
    private static final int[] SERVICE_ICONS = {
            R.mipmap.ic_mine_service_00,
            R.mipmap.ic_mine_service_01,
            R.mipmap.ic_mine_service_02,
            R.mipmap.ic_mine_service_03,
            R.mipmap.ic_mine_service_04,
    };

    private static final String[] SERVICE_TITLES = {
            "会员充值",
            "消费记录",
            "联系客服",
            "免费试用",
            "账户设置"
    };

    /**
     * Parallel to OTHER_SERVICE_TITLES, three entries each. The complaint entry is not in these
     * arrays; initOtherService builds it separately.
     */
    private static final int[] OTHER_SERVICE_ICONS = {
            R.mipmap.ic_mine_other_service_00,
            R.mipmap.ic_mine_other_service_01,
            R.mipmap.ic_mine_other_service_02,
    };

    private static final String[] OTHER_SERVICE_TITLES = {
            "关于我们",
            "隐私政策",
            "用户协议"
    };

    @BindView(R.id.m_head_iv)
    CircleImageView headPortrait;

    @BindView(R.id.mine_member_banner)
    ImageView ivMember;

    @BindView(R.id.m_ban_iv)
    TextView mBanTv;

    @BindView(R.id.m_name_tv)
    TextView mNameTv;

    @BindView(R.id.mine_vip_info)
    TextView mVipInfo;

    @BindView(R.id.mine_refresh_member)
    TextView mRefreshMember;

    @BindView(R.id.mine_user_id)
    TextView mineUserID;

    @BindView(R.id.mine_user_id_copy)
    ImageView mineUserIDCopy;

    @BindView(R.id.mine_user_layout)
    ViewGroup mineUserLayout;

    @BindView(R.id.mine_func_list)
    RecyclerView mineFuncList;

    @BindView(R.id.mine_service_list)
    RecyclerView mineServiceList;

    @BindView(R.id.mine_other_service_list)
    RecyclerView mineOtherServiceList;

    /**
     * Created with the fragment so refreshUserInfo can always reach it. Its list is only filled in
     * initServiceList, so that must run first.
     */
    private final MineServiceAdapter serviceAdapter = new MineServiceAdapter();

    /**
     * Created on the first refresh-member tap and reused on every later tap.
     */
    private CountdownTimerWrapper countdownTimer;
    /**
     * One dialog reference shared by the login and refresh messages. MSG_LOGIN_COMPLETE and
     * onDestroy dismiss it and set it to null.
     */
    private LoadingDialog2 loadingDialog;

    private final OnItemClickListener funcClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            // Items of the function grid are the icon resource IDs themselves, so the icon decides
            // the target activity. An ID with no case does nothing.
            Integer iconId = ((MineFuncAdapter) adapter).getItem(position);
            switch (iconId) {
                case R.mipmap.ic_mine_func_00:
                    intent.setClass(getActivity(), ChargeActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_func_01:
                    intent.setClass(getActivity(), AICreateActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_func_02:
                    intent.setClass(getActivity(), OriginalActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_func_03:
                    intent.setClass(getActivity(), AIDrawActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the service grid and the other-services grid, which is why cases for both icon
     * sets sit in one switch. Items are matched by their icon resource ID, not by position, so
     * inserting or removing the trial entry does not shift any target.
     */
    private final OnItemClickListener serviceClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            MineServiceData data = ((MineServiceAdapter) adapter).getItem(position);
            switch (data.getServiceResID()) {
                case R.mipmap.ic_mine_service_00:
                    intent.setClass(getActivity(), ChargeActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_service_01:
                    intent.setClass(getActivity(), BillsActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_service_02: {
                    // Customer service needs a logged-in account; otherwise the login flow starts
                    // instead.
                    if (UserDao.getInstance().isLogin()) {
                        Intent i = new Intent(requireActivity(), WeChatServiceActivity.class);
                        startActivity(i);
                    } else {
                        Utils.goLogin(requireActivity());
                    }
                    break;
                }
                case R.mipmap.ic_mine_service_04:
                    intent.setClass(getActivity(), SetActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_other_service_00:
                    intent.setClass(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_other_service_03: {
                    // Returns before any intent is started, so a logged-out user only sees the
                    // toast.
                    if (!UserDao.getInstance().isLogin()) {
                        showToast("请先登录账号");
                        return;
                    }
                    // 投诉举报未开启时，oppo/vivo 渠道直接进入反馈页
                    if (!CommonSetting.instance().getIsShowFeedBack()
                            && (AppConstants.defaultChannel.contains("oppo") || AppConstants.defaultChannel.contains("vivo"))) {
                        intent.setClass(getActivity(), FeedBackActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), FeedBackTypeActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
                case R.mipmap.ic_mine_other_service_01: {
                    // The page title is the app name string plus a fixed suffix. HelpActivity
                    // receives both the title and the URL.
                    String title = getString(R.string.app_name) + "隐私政策";
                    String url = "https://www.docs.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=样例&c=样例软件工作室&type=xz&appid=YOUR_APP_ID";
                    HelpActivity.startWithTitle(requireActivity(), title, url);
                    break;
                }
                case R.mipmap.ic_mine_other_service_02: {
                    String title = "用户服务条款";
                    String url = "https://www.docs.example/newapp/default/#/?app=AI百科专家&abb=样例&c=样例软件工作室&type=xz";
                    HelpActivity.startWithTitle(requireActivity(), title, url);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Written only by initVipStatus.
     */
    private String vipStatus;
    /**
     * Created once in initOtherService and kept here. refreshUserInfo can then add this same
     * object later and use contains to avoid adding it twice.
     */
    MineServiceData feedbackData;

    /**
     * Must be assigned in refreshUserInfo before initVipStatus runs, because initVipStatus also
     * tests it for "0".
     */
    private String sVipStatus;
    /**
     * Precondition: serviceAdapter holds at least four items and otherServiceAdapter is not null,
     * so it can only run after the three init methods. It can run many times and must leave the
     * adapters consistent each time.
     */
    private void refreshUserInfo() {
        // A negative coin count is shown as 0, so the trial label reads "0/3" instead of a
        // negative value.
        int freeTimes = CoinManager.getInstance().getCoin();
        if (freeTimes < 0) {
            freeTimes = 0;
        }

        // Position 3 holds the trial entry, or the settings entry after the trial was removed.
        // Every branch below therefore checks the icon ID before editing or removing.
        MineServiceData tryUseData = serviceAdapter.getItem(3);
        if (UserDao.from(getActivity()).isLogin()) {
            // When canCharge is false the trial entry is shown with a count. For example, 2 coins
            // gives "2/3".
            if (!ChargeManager.getInstance().canCharge()) {
                if (tryUseData.getServiceResID() == R.mipmap.ic_mine_service_03) {
                    tryUseData.setTryCount(freeTimes + "/3");
                    serviceAdapter.setData(3, tryUseData);
                } else {
                    // 重新插入免费试用
                    MineServiceData data = new MineServiceData();
                    data.setTryCount(freeTimes + "/3");
                    data.setServiceTitle(SERVICE_TITLES[3]);
                    data.setServiceResID(SERVICE_ICONS[3]);
                    // Puts the trial entry back at position 3, which moves the settings entry to
                    // position 4.
                    serviceAdapter.addData(3, data);
                }
                ivMember.setVisibility(View.GONE);
            } else {
                if (tryUseData.getServiceResID() == R.mipmap.ic_mine_service_03) {
                    // Removes only when position 3 is still the trial entry, so calling refresh
                    // again never removes the settings entry.
                    serviceAdapter.removeAt(3);
                }
                ivMember.setVisibility(View.GONE);
            }

            // A stored device ID is preferred. Only when it is empty is one read from the device.
            if (StringUtil.isEmpty(UserDao.from(getActivity()).deviceId)) {
                String deviceId = Utils.getDeviceId(getActivity());
                CryptographicUtils.INSTANCE.setDeviceId(deviceId);

            } else {
                CryptographicUtils.INSTANCE.setDeviceId(UserDao.from(getActivity()).deviceId);
            }
            // The user ID is pushed after the device ID on every logged-in refresh.
            CryptographicUtils.INSTANCE.setUserId(UserDao.userId, BaseApplication.getInstance());

            // Fallback order is nickname (unless it is the literal text "null"), then name, then
            // phone. If all three are empty the label keeps its previous text, for example the
            // login prompt from a logged-out pass.
            if (StringUtil.isNotEmpty(UserDao.from(getActivity()).nickName) && !UserDao.from(getActivity()).nickName.equals("null")) {
                mNameTv.setText(UserDao.from(getActivity()).nickName);
            } else if (StringUtil.isNotEmpty(UserDao.from(getActivity()).name)) {
                mNameTv.setText(UserDao.from(getActivity()).name);
            } else if (StringUtil.isNotEmpty(UserDao.from(getActivity()).phone)) {
                mNameTv.setText(UserDao.from(getActivity()).phone);
            }
            mRefreshMember.setVisibility(View.VISIBLE);
            mineUserIDCopy.setVisibility(View.VISIBLE);
            mineUserID.setVisibility(View.VISIBLE);
            mineUserID.setText(String.format("ID：%s", UserDao.from(getActivity()).userId));
            // When the ban feature is disabled, AppConstants.isBanned and the ban label are cleared.
            // Only state "1" marks the account as banned, and a missing record clears the mark.
            if (BanManager.getInstance().hasBanAccount()) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(UserDao.from(getActivity()).userId);
                if (banInfo != null) {
                    if (banInfo.state.equals("1")) {
                        AppConstants.isBanned = true;
                        mBanTv.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.isBanned = false;
                        mBanTv.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.isBanned = false;
                    mBanTv.setVisibility(View.GONE);
                }
            } else {
                AppConstants.isBanned = false;
                mBanTv.setVisibility(View.GONE);
            }
            mVipInfo.setVisibility(View.VISIBLE);
            // The avatar is loaded only for a non-empty value that is not "null". Otherwise the
            // image currently shown stays.
            String headUrl = UserDao.from(getActivity()).photo;
            if (headUrl != null && !headUrl.isEmpty() && !headUrl.equals("null")) {
                ImageLoader.with(getActivity())
                        .newRequest()
                        .load(headUrl)
                        .into(headPortrait);
            }

            // Only "1" takes the super-member branch. Null, empty or any other value shows the
            // default promotion text and then lets initVipStatus check the ordinary membership.
            sVipStatus = CommonSetting.instance().getSVipStatus();
            Logger.d(" mSVipStatus = " + sVipStatus);
            if (StringUtil.isEmpty(sVipStatus) || !sVipStatus.equals("1")) {
                Logger.d("开通会员尊享高级特权");
                mVipInfo.setText("开通会员尊享高级特权");
                initVipStatus();
            } else {
                String endTime = CommonSetting.instance().getSVipEndTime();
                // A length above 9 guarantees substring(0, 10) is in range. The first four
                // characters are parsed as the year, and a non-numeric year there throws
                // NumberFormatException. If the end time is missing or too short, the text set
                // earlier is left unchanged.
                if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {
                    int endYear = Integer.parseInt(endTime.substring(0, 4));
                    // Current time is converted to seconds and formatted with "yyyy" to get the
                    // current year as a string.
                    Long timeMillis = System.currentTimeMillis() / 1000;
                    String sTime = DateUtils.formatTimestamp(timeMillis + "", "yyyy");
                    int nowYear = Integer.parseInt(sTime);
                    Logger.d(" endYear = " + endYear + ";nowYear = " + nowYear);
                    // Example: a year difference of 31 shows the lifetime label. A difference of
                    // 30 shows the expiry text, built from the first ten characters of the end
                    // time.
                    if (endYear - nowYear > 30) {
                        mVipInfo.setText("终身会员（超级）");
                    } else {
                        mVipInfo.setText("超级会员到期时间:" + endTime.substring(0, 10));
                    }
                    // Turning the feedback flag on here lets the check just below add the
                    // complaint entry in this same pass.
                    CommonSetting.instance().setIsShowFeedBack(true);
                }
            }

            boolean isOpen = CommonSetting.instance().getIsShowFeedBack();
            // The entry is added at most once and only while the flag is on. Nothing here removes
            // it when the flag is off.
            if (otherServiceAdapter.getData().contains(feedbackData) || !isOpen) {
                // 已添加或未开启
            } else {
                otherServiceAdapter.addData(feedbackData);
                otherServiceAdapter.notifyDataSetChanged();
            }

        } else {
            // Logged-out state: the member controls are hidden, the ban flag is cleared and a
            // fresh device ID is pushed.
            mNameTv.setText("立即登录");
            ivMember.setVisibility(View.GONE);
            mVipInfo.setVisibility(View.GONE);
            mRefreshMember.setVisibility(View.GONE);
            mineUserIDCopy.setVisibility(View.GONE);
            mineUserID.setVisibility(View.GONE);
            AppConstants.isBanned = false;
            mBanTv.setVisibility(View.GONE);
            String deviceId = Utils.getDeviceId(getActivity());
            CryptographicUtils.INSTANCE.setDeviceId(deviceId);
            // Clears the user ID and token in the shared user config. Any exception is printed and
            // swallowed, so the rest of the reset still runs.
            try {
                CommonManager.getInstance().getUserConfig().setUserId("");
                CommonManager.getInstance().getUserConfig().setToken("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            headPortrait.setImageResource(R.mipmap.icon_head);

            // The trial entry is kept, or put back, with an empty count. It uses the same
            // position-3 check as the logged-in path.
            if (tryUseData.getServiceResID() == R.mipmap.ic_mine_service_03) {
                tryUseData.setTryCount("");
                serviceAdapter.setData(3, tryUseData);
            } else {
                MineServiceData data = new MineServiceData();
                data.setTryCount("");
                data.setServiceTitle(SERVICE_TITLES[3]);
                data.setServiceResID(SERVICE_ICONS[3]);
                serviceAdapter.addData(3, data);
            }
        }
    }

    /**
     * Four icons in a four-column grid, so one row. The icon IDs themselves are the adapter items
     * that funcClickListener switches on.
     */
    private void initFuncList() {
        List<Integer> funcList = new ArrayList<>();
        funcList.add(R.mipmap.ic_mine_func_00);
        funcList.add(R.mipmap.ic_mine_func_01);
        funcList.add(R.mipmap.ic_mine_func_02);
        funcList.add(R.mipmap.ic_mine_func_03);

        MineFuncAdapter adapter = new MineFuncAdapter();
        adapter.setNewInstance(funcList);
        adapter.setOnItemClickListener(funcClickListener);

        GridLayoutManager mgr = new GridLayoutManager(requireContext(), 4);
        mineFuncList.setLayoutManager(mgr);
        mineFuncList.setAdapter(adapter);
    }

    /**
     * Builds all five service entries from the parallel arrays. It drops index 3 under the same
     * logged-in-and-canCharge condition that refreshUserInfo uses, so both methods agree on the
     * layout.
     */
    private void initServiceList() {
        List<MineServiceData> list = new ArrayList<>();
        int len = SERVICE_ICONS.length;
        for (int i = 0; i < len; i++) {
            MineServiceData data = new MineServiceData();
            data.setServiceResID(SERVICE_ICONS[i]);
            data.setServiceTitle(SERVICE_TITLES[i]);
            list.add(data);
        }
        // 当前为会员则移除试用数据
        if (UserDao.from(getActivity()).isLogin() && ChargeManager.getInstance().canCharge()) {
            list.remove(3);
        }
        serviceAdapter.setNewInstance(list);
        serviceAdapter.setOnItemClickListener(serviceClickListener);
        GridLayoutManager mgr = new GridLayoutManager(requireContext(), 4);
        mineServiceList.setLayoutManager(mgr);
        // Adds a 15dp top offset to every item. addItemDecoration appends, so running this again
        // on the same RecyclerView would add a second offset.
        mineServiceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int gap = Utils.dip2px(requireContext(), 15);
                outRect.set(0, gap, 0, 0);
            }
        });
        mineServiceList.setAdapter(serviceAdapter);
    }

    /**
     * Null until initOtherService runs. refreshUserInfo dereferences it, which is why initView
     * calls initOtherService before refreshUserInfo.
     */
    MineServiceAdapter otherServiceAdapter;

    /**
     * The complaint entry is appended when the feedback flag is on, or when the channel name
     * contains either of two fixed substrings. Otherwise it can still be added later by
     * refreshUserInfo once the flag turns on.
     */
    private void initOtherService() {
        List<MineServiceData> list = new ArrayList<>();
        int len = OTHER_SERVICE_ICONS.length;
        for (int i = 0; i < len; i++) {
            MineServiceData data = new MineServiceData();
            data.setServiceResID(OTHER_SERVICE_ICONS[i]);
            data.setServiceTitle(OTHER_SERVICE_TITLES[i]);
            list.add(data);
        }

        // 添加投诉举报
        feedbackData = new MineServiceData();
        feedbackData.setServiceResID(R.mipmap.ic_mine_other_service_03);
        feedbackData.setServiceTitle("投诉举报");
        boolean isOpenFeedbackPage = CommonSetting.instance().getIsShowFeedBack();
        if (isOpenFeedbackPage) {
            list.add(feedbackData);
        } else if (AppConstants.defaultChannel.contains("oppo") || AppConstants.defaultChannel.contains("vivo")) {
            list.add(feedbackData);
        }

        otherServiceAdapter = new MineServiceAdapter();
        // Reuses serviceClickListener, whose switch also holds the cases for these icons.
        otherServiceAdapter.setOnItemClickListener(serviceClickListener);
        otherServiceAdapter.setNewInstance(list);
        GridLayoutManager mgr = new GridLayoutManager(requireContext(), 4);
        mineOtherServiceList.setLayoutManager(mgr);
        mineOtherServiceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items here get a 20dp top offset instead of the 15dp used by the service grid.
                int gap = Utils.dip2px(requireContext(), 20);
                outRect.set(0, gap, 0, 0);
            }
        });
        mineOtherServiceList.setAdapter(otherServiceAdapter);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. All
     * four message types run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USER_INFO:
                    // A user-info message creates a directory before refreshing the header.
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                case MSG_LOGINING:
                    // An existing dialog is reused, so repeated login messages show the same one.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog2(requireActivity(), "登录中...");
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showLoading();
                    break;
                case MSG_LOGIN_COMPLETE:
                    // The dialog is cleared to null after dismissal so the next login message
                    // builds a new one.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    refreshUserInfo();
                    break;
                case MSG_REFRESHING:
                    // Always builds a new dialog and replaces the reference, even if one is
                    // already set.
                    loadingDialog = new LoadingDialog2(requireActivity(), "刷新中...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.showLoading();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so no refreshUserInfo or dialog call runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mine2;
    }

    @Override
    protected void initView() {
        // Order matters: refreshUserInfo reads position 3 of serviceAdapter and uses
        // otherServiceAdapter, so both lists must be filled first.
        initFuncList();
        initServiceList();
        initOtherService();
        refreshUserInfo();
    }

    @Override
    protected void initStatusBar() {
        // The status bar is set up against the header layout.
        Utils.setStatusBar(requireActivity(), mineUserLayout);
    }

    @Override
    protected void initData() {
    }

    /**
     * Bound by ButterKnife to four header views and dispatched by view ID.
     */
    @OnClick({R.id.mine_user_layout, R.id.mine_member_banner, R.id.mine_user_id_copy, R.id.mine_refresh_member})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mine_user_layout:
                if (UserDao.from(getActivity()).isLogin()) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.mine_member_banner:
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_user_id_copy:
                // Copies the stored user ID; the copy icon is visible only when logged in.
                String userId = UserDao.from(getActivity()).userId;
                ClipboardHelper.getInstance(getContext()).copy(userId);
                break;
            case R.id.mine_refresh_member:
                // The button stays disabled until the 10-second countdown ends. Each one-second
                // tick shows the whole seconds left, for example 7400 ms shows 7.
                mRefreshMember.setClickable(false);
                if (countdownTimer == null) {
                    countdownTimer = new CountdownTimerWrapper(10 * 1000, 1000);
                }
                countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                    @Override
                    public void onCountdownEnd() {
                        mRefreshMember.setText("刷新会员");
                        mRefreshMember.setClickable(true);
                    }

                    @Override
                    public void onProgress(long millisUntilFinished) {
                        mRefreshMember.setText("已刷新(" + millisUntilFinished / 1000 + "s)");
                    }
                }, "refresh_vip");

                // Asks for the VIP state again with an empty argument and no callback. Any result
                // reaches the page through other paths.
                VipPayManager.getInstance(requireActivity()).requestVipPay("", null);
                // Ban status is checked on the server only while the ban feature is on.
                if (BanManager.getInstance().hasBanAccount()) {
                    // 验证账号封禁状态
                    new AccountApi().requestUserStatus(new RequestCallback() {
                        @Override
                        public void onSuccess(String data) {
                            BanBean bean = GsonUtils.jsonToBean(data, BanBean.class);
                            // A missing or empty user list leaves the local ban record as it is.
                            if (bean == null || bean.getUsers() == null || bean.getUsers().isEmpty()) {
                                return;
                            }
                            // Only the first user entry in the response is read; a reply with
                            // none changes nothing. Status "0" lifts the locally stored ban for
                            // the current user ID.
                            BanBean.UsersDTO usersDTO = bean.getUsers().get(0);
                            if ("0".equals(usersDTO.getStatus())) {
                                // 已解封
                                BanManager.getInstance().removeBan(UserDao.userId);
                            }
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Every event is delayed one second through the Handler. For "userinfo" both messages carry
     * the same delay and run in the order sent: first the dialog is closed and the page refreshed,
     * then the directory is created and the page refreshed again.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData k) {
        switch (k.type) {
            case "logining":
                handler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
                break;
            case "login_complete":
                handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
                break;
            case "userinfo":
                handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
                handler.sendEmptyMessageDelayed(MSG_USER_INFO, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Runs only from refreshUserInfo when the super-member status is not "1". For ordinary
     * membership it applies the same 30-year lifetime threshold and the same ten-character expiry
     * text.
     */
    private void initVipStatus() {
        vipStatus = CommonSetting.instance().getVipStatus();
        Logger.d("initVipStatus mVipStatus = " + vipStatus);
        if (StringUtil.isEmpty(vipStatus) || !vipStatus.equals("1")) {
            // A "0" in either status turns the feedback flag on, even though the promotion text is
            // still shown. A null or empty status does not.
            if ("0".equals(sVipStatus) || "0".equals(vipStatus)) {
                CommonSetting.instance().setIsShowFeedBack(true);
            }
            Logger.d("initVipStatus 开通会员尊享高级特权");
            mVipInfo.setText("开通会员尊享高级特权");
        } else {
            String endTime = CommonSetting.instance().getVipEndTime();
            Logger.d("initVipStatus vipEndTime = " + endTime);
            if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {
                int endYear = Integer.parseInt(endTime.substring(0, 4));
                Long timeMillis = System.currentTimeMillis() / 1000;
                String sTime = DateUtils.formatTimestamp(timeMillis + "", "yyyy");
                int nowYear = Integer.parseInt(sTime);
                Logger.d("initVipStatus endYear = " + endYear + ";nowYear = " + nowYear);
                if (endYear - nowYear > 30) {
                    Logger.d("initVipStatus 终身会员（普通）");
                    mVipInfo.setText("终身会员（普通）");
                } else {
                    mVipInfo.setText("普通会员到期时间:" + endTime.substring(0, 10));
                }
                // A valid ordinary end time also turns the feedback flag on, in time for the check
                // in refreshUserInfo that follows this call.
                CommonSetting.instance().setIsShowFeedBack(true);
            }
        }
    }

}
