/*
 * Shows the current user's account page: a header with avatar, name, ID, membership text and ban
 * badge, plus three icon grids that open payment, history, support, settings, policy and feedback
 * screens. onCreateView first looks up the views and registers for RxBus "refresh" events. It then
 * builds the grids before the first refreshUserInfo pass, which reads login, charge, ban and
 * membership state from shared singletons and rewrites the header and the free-trial cell. Refresh
 * events only post delayed handler messages, so header updates and loading-dialog changes happen
 * about one second later. Clicks go two ways: grid item listeners choose a screen by icon resource
 * ID, while handleClick dispatches header clicks by view ID.
 */
package com.mg.aibkzj.aichat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseFragment;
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
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.app.network.AccountApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.BanBean;
import com.mg.aibkzj.network.bean.MineServiceData;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.CircleImageView;
import com.mingyang.common.ConfigManager;
import com.snowplowanalytics.snowplow.Snowplow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MineFragment2 extends BaseFragment {
    /**
     * Message codes read by handler; onRefresh posts three of them, each with a one-second delay,
     * and onDestroy removes any still pending.
     */
    private static final int MSG_INIT_DIRECTORY = 2;
    private static final int MSG_LOGIN_DIALOG = 4;
    private static final int MSG_DISMISS_DIALOG = 5;
    private static final int MSG_REFRESH_DIALOG = 6;

    /**
     * Parallel to SERVICE_TITLES, pairing icon i with title i. Index 3 is the free-trial cell,
     * which refreshUserInfo edits, removes or reinserts by position, so reordering these arrays
     * changes which cell that logic touches.
     */
    private static final int[] SERVICE_ICONS = new int[]{
            R.mipmap.ic_mine_service_00,
            R.mipmap.ic_mine_service_01,
            R.mipmap.ic_mine_service_02,
            R.mipmap.ic_mine_service_03,
            R.mipmap.ic_mine_service_04
    };

    private static final String[] SERVICE_TITLES = new String[]{
            "会员充值",
            "消费记录",
            "联系客服",
            "免费试用",
            "账户设置"
    };

    /**
     * Parallel to OTHER_SERVICE_TITLES; the feedback cell is not in these arrays and is appended
     * separately through feedBackData.
     */
    private static final int[] OTHER_SERVICE_ICONS = new int[]{
            R.mipmap.ic_mine_other_service_00,
            R.mipmap.ic_mine_other_service_01,
            R.mipmap.ic_mine_other_service_02
    };

    private static final String[] OTHER_SERVICE_TITLES = new String[]{
            "关于我们",
            "隐私政策",
            "用户协议"
    };

    private CircleImageView headImage;
    private TextView nameView;
    private TextView banIcon;
    private TextView vipInfoView;
    private TextView refreshMemberView;
    private TextView userIdView;
    private ImageView userIdCopyView;
    private ImageView memberBanner;
    private RecyclerView funcList;
    private ViewGroup userLayout;
    /**
     * Created with the fragment so refreshUserInfo can always read it; initServiceList fills its
     * items and attaches it to serviceList.
     */
    private final MineServiceAdapter serviceAdapter = new MineServiceAdapter();
    private RecyclerView serviceList;
    private RecyclerView otherServiceList;
    MineServiceAdapter otherServiceAdapter;
    /**
     * One instance reused for the feedback cell, so the contains check in refreshUserInfo compares
     * against the object initOtherServiceList may already have added.
     */
    MineServiceData feedBackData;
    /**
     * Created on the first refresh-membership click and reused by later clicks.
     */
    private CountdownTimerWrapper countdownTimer;

    /**
     * Items of the function grid are plain icon resource IDs, so the icon itself selects the
     * destination; an icon not listed here does nothing.
     */
    private final OnItemClickListener funcClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            int funcIcon = ((MineFuncAdapter) adapter).getItem(position);
            if (funcIcon == R.mipmap.ic_mine_func_00) {
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
            } else if (funcIcon == R.mipmap.ic_mine_func_01) {
                intent.setClass(getActivity(), AICreateActivity.class);
                startActivity(intent);
            } else if (funcIcon == R.mipmap.ic_mine_func_02) {
                intent.setClass(getActivity(), OriginalActivity.class);
                startActivity(intent);
            } else if (funcIcon == R.mipmap.ic_mine_func_03) {
                intent.setClass(getActivity(), AIDrawActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Shared by both service grids: the two icon sets use distinct resource IDs, so one chain of
     * comparisons routes clicks from either grid. The free-trial cell deliberately falls through
     * without opening anything.
     */
    private final OnItemClickListener serviceClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            int icon = ((MineServiceAdapter) adapter).getItem(position).getServiceResID();
            if (icon == R.mipmap.ic_mine_service_00) {
                intent.setClass(getActivity(), ChargeActivity.class);
                startActivity(intent);
            } else if (icon == R.mipmap.ic_mine_service_01) {
                intent.setClass(getActivity(), BillsActivity.class);
                startActivity(intent);
            } else if (icon == R.mipmap.ic_mine_service_02) {
                // Support needs a logged-in user; otherwise the login flow starts instead.
                if (UserDao.getInstance().isLogin()) {
                    startActivity(new Intent(requireActivity(), WeChatServiceActivity.class));
                } else {
                    Utils.goLogin(requireActivity());
                }
            } else if (icon == R.mipmap.ic_mine_service_03) {
                // 免费试用不跳转
            } else if (icon == R.mipmap.ic_mine_service_04) {
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
            } else if (icon == R.mipmap.ic_mine_other_service_00) {
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
            } else if (icon == R.mipmap.ic_mine_other_service_01) {
                // 隐私协议
                HelpActivity.startWithTitle(requireActivity(), getString(R.string.app_name) + "隐私政策", "https://docs.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=样例&c=样例企业&type=xz&appid=APP_ID");
            } else if (icon == R.mipmap.ic_mine_other_service_02) {
                // 用户协议
                HelpActivity.startWithTitle(requireActivity(), "用户服务条款", "https://docs.example/newapp/default/#/?app=AI百科专家&abb=样例&c=样例企业&type=xz");
            } else if (icon == R.mipmap.ic_mine_other_service_03) {
                // 投诉举报
                if (!UserDao.getInstance().isLogin()) {
                    // Feedback needs a logged-in account; the click ends after the toast.
                    showToast("请先登录账号");
                    return;
                }

                // FeedBackTypeActivity opens when the show-feedback flag is set or the channel
                // matches neither checked substring; only a matching channel with the flag unset
                // goes to FeedBackActivity.
                if (CommonSetting.instance().getIsShowFeedBack() || !(AppConstants.defaultChannel.contains("oppo") || AppConstants.defaultChannel.contains("vivo"))) {
                    intent.setClass(getActivity(), FeedBackTypeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                }


            }
        }
    };

    /**
     * Handler bound to the looper of the thread that creates the fragment. MSG_INIT_DIRECTORY and
     * MSG_DISMISS_DIALOG both end in refreshUserInfo, so a "userinfo" event refreshes the header
     * twice.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT_DIRECTORY:
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                case MSG_REFRESH_DIALOG:
                    // Replaces whatever dialog reference is held with a new one labelled for
                    // refreshing.
                    loadingDialog6 = new LoadingDialog2(requireActivity(), "刷新中...");
                    loadingDialog6.setCanceledOnTouchOutside(false);
                    loadingDialog6.showLoading();
                    break;
                case MSG_LOGIN_DIALOG:
                    // Reuses a dialog that is still held, so repeated login events show the same
                    // dialog rather than creating more.
                    if (loadingDialog6 == null) {
                        loadingDialog6 = new LoadingDialog2(requireActivity(), "登录中...");
                        loadingDialog6.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog6.showLoading();
                    break;
                case MSG_DISMISS_DIALOG:
                    // Only a showing dialog is dismissed and dropped; a held dialog that is not
                    // showing stays referenced and is reused by the next login message.
                    if (loadingDialog6 != null && loadingDialog6.isShowing()) {
                        loadingDialog6.dismiss();
                        loadingDialog6 = null;
                    }
                    // Runs even when no dialog was open, so login_complete always refreshes the
                    // header.
                    refreshUserInfo();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so none run after destruction, when requireActivity in
        // the dialog cases would throw IllegalStateException.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog6 != null && loadingDialog6.isShowing()) {
            loadingDialog6.dismiss();
        }
        loadingDialog6 = null;
    }

    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates directly.
        return R.layout.fragment_new_mine2;
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        // Pads the header for the status bar; userLayout must already be bound, which onCreateView
        // ensures by calling bindViews(view) first.
        fitStatusBar(requireActivity(), userLayout);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_new_mine2, null);
        // View lookups must happen before bindViews() below, which configures the grids and header
        // views found here.
        bindViews(view);
        // Registers this instance so onRefresh receives events; paired with the unregister in
        // onDestroyView.
        RxBus.get().register(this);
        bindViews();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Each known event type only schedules handler messages one second out, and unknown types are
     * ignored. For "userinfo" both messages have the same delay and are delivered in send order,
     * so the dialog is dismissed before the directory step runs.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData refresh) {
        switch (refresh.type) {
            case "userinfo":
                handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                handler.sendEmptyMessageDelayed(MSG_INIT_DIRECTORY, 1000);
                break;
            case "logining":
                handler.sendEmptyMessageDelayed(MSG_LOGIN_DIALOG, 1000);
                break;
            case "login_complete":
                handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                break;
        }
    }

    /**
     * Standard membership status last read by initVipStatus; "1" takes the member branch.
     */
    private String vipStatus;

    /**
     * Fills vipInfoView for standard membership and is called only from refreshUserInfo after
     * sVipStatus has been read, which the non-member branch depends on. A status of "1" with a
     * shorter end time leaves the text the caller set.
     */
    private void initVipStatus() {

        vipStatus = CommonSetting.instance().getVipStatus();
        Logger.d("initVipStatus mVipStatus = " + vipStatus);
        if (!StringUtil.isEmpty(vipStatus) && vipStatus.equals("1")) {
            // 会员
            String vipEndTime = CommonSetting.instance().getVipEndTime();
            Logger.d("initVipStatus vipEndTime = " + vipEndTime);
            // The first four characters are parsed as the year, so they must be digits or parseInt
            // throws NumberFormatException. Example: an end year 40 years past the current year
            // gives 40 > 30 and the lifetime label; 2 years ahead shows the first ten characters
            // as the expiry.
            if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                int endYear = Integer.parseInt(vipEndTime.substring(0, 4));
                int nowYear = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy"));
                Logger.d("initVipStatus endYear = " + endYear + ";nowYear = " + nowYear);
                if (endYear - nowYear > 30) {
                    Logger.d("initVipStatus 终身会员（普通）");
                    vipInfoView.setText("终身会员（普通）");
                } else {
                    vipInfoView.setText("普通会员到期时间:" + vipEndTime.substring(0, 10));
                }
                // A member with a usable end time turns on the feedback flag, which
                // refreshUserInfo then uses to append the feedback cell.
                CommonSetting.instance().setIsShowFeedBack(true);

            }
        } else {
            // 不是会员
            if (sVipStatus.equals("0") || vipStatus.equals("0")) {
                CommonSetting.instance().setIsShowFeedBack(true);
            }

            Logger.d("initVipStatus 开通会员尊享高级特权");
            vipInfoView.setText("开通会员尊享高级特权");
        }
    }

    /**
     * Builds a four-column grid of the three base cells plus the feedback cell when the stored
     * flag is set or the channel matches either checked substring; otherwise refreshUserInfo may
     * append it later once the flag turns on.
     */
    private void initOtherServiceList() {
        List<MineServiceData> items = new ArrayList<>();
        for (int i = 0; i < OTHER_SERVICE_ICONS.length; i++) {
            MineServiceData data = new MineServiceData();
            data.setServiceResID(OTHER_SERVICE_ICONS[i]);
            data.setServiceTitle(OTHER_SERVICE_TITLES[i]);
            items.add(data);
        }

        feedBackData = new MineServiceData();
        feedBackData.setServiceResID(R.mipmap.ic_mine_other_service_03);
        feedBackData.setServiceTitle("投诉举报");
        boolean isShowFeedBack = CommonSetting.instance().getIsShowFeedBack();
        if (isShowFeedBack) {
            items.add(feedBackData);
        } else if (AppConstants.defaultChannel.contains("oppo") || AppConstants.defaultChannel.contains("vivo")) {
            items.add(feedBackData);
        }

        otherServiceAdapter = new MineServiceAdapter();
        otherServiceAdapter.setOnItemClickListener(serviceClickListener);
        otherServiceAdapter.setNewInstance(items);
        otherServiceList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Adds 20dp of top spacing to each cell, converted to pixels for the current density.
        otherServiceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, Utils.dip2px(requireContext(), 20f), 0, 0);
            }
        });
        otherServiceList.setAdapter(otherServiceAdapter);

    }

    private void onBannerClick(View view) {
        handleClick(view);
    }

    /**
     * Four icon IDs in a four-column grid fill one row; funcClickListener maps each ID to its
     * screen.
     */
    private void initFuncList() {
        List<Integer> items = new ArrayList<>();
        items.add(R.mipmap.ic_mine_func_00);
        items.add(R.mipmap.ic_mine_func_01);
        items.add(R.mipmap.ic_mine_func_02);
        items.add(R.mipmap.ic_mine_func_03);

        MineFuncAdapter funcAdapter = new MineFuncAdapter();
        funcAdapter.setNewInstance(items);
        funcAdapter.setOnItemClickListener(funcClickListener);
        funcList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        funcList.setAdapter(funcAdapter);
    }

    /**
     * Syncs the header and the free-trial cell with current state. It runs from bindViews() and
     * from the handler after refresh events, so it must cope with repeated calls: the trial cell
     * is edited in place, reinserted or removed depending on what index 3 holds.
     */
    private void refreshUserInfo() {
        // Puts the user ID into the shared config and writes the serialized config as the
        // analytics tracker's app ID; any exception is only logged so the screen update continues.
        try {
            ConfigManager.getInstance().getConfig().setUserid(UserDao.getInstance().userId);
            if (Snowplow.getTracker("appTracker") != null)
                Snowplow.getTracker("appTracker")
                        .setAppId(GsonUtils.beanToJson(ConfigManager.getInstance().getConfig()));
            else
                Logger.e("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

        // Negative counts are shown as 0.
        int count = CoinManager.getInstance().getTryCount();
        if (count < 0) {
            count = 0;
        }
        // Index 3 holds the trial cell unless it was removed, after which it holds the settings
        // cell, hence the icon checks below. The list has at least four items in either case.
        MineServiceData tryData = serviceAdapter.getItem(3); // 免费试用
        if (UserDao.getInstance(getActivity()).isLogin()) {// 登录
            // Not charged: the trial cell must show. Example: count 2 sets its label to "2/3"; if
            // it had been removed earlier, a fresh cell is inserted back at index 3, ahead of
            // settings.
            if (!ChargeManager.getInstance().isCharged()) {
                if (tryData.getServiceResID() == R.mipmap.ic_mine_service_03) { // 修改

                    tryData.setTryCount(count + "/3");
                    serviceAdapter.setData(3, tryData);
                } else {
                    MineServiceData replaceData = new MineServiceData();
                    replaceData.setTryCount(count + "/3");
                    replaceData.setServiceTitle(SERVICE_TITLES[3]);
                    replaceData.setServiceResID(SERVICE_ICONS[3]);
                    serviceAdapter.addData(3, replaceData);
                }
                memberBanner.setVisibility(View.GONE);

            } else {
                // Charged: the cell is removed only while still present, so repeated refreshes
                // never remove the settings cell that moves into index 3.
                if (tryData.getServiceResID() == R.mipmap.ic_mine_service_03) { // 删除
                    serviceAdapter.removeAt(3);
                }
                memberBanner.setVisibility(View.GONE);
            }
            // The literal string "null" counts as no nickname. The fallback order is nickname,
            // then name, then mobile. If all are empty, the previous text stays.
            if (StringUtil.isNotEmpty(UserDao.getInstance(getActivity()).nickName) && !UserDao.getInstance(getActivity()).nickName.equals("null")) {
                nameView.setText(UserDao.getInstance(getActivity()).nickName);
            } else if (StringUtil.isNotEmpty(UserDao.getInstance(getActivity()).name)) {
                nameView.setText(UserDao.getInstance(getActivity()).name);
            } else if (StringUtil.isNotEmpty(UserDao.getInstance(getActivity()).phone)) {
                nameView.setText(UserDao.getInstance(getActivity()).phone);
            }

            refreshMemberView.setVisibility(View.VISIBLE);
            userIdCopyView.setVisibility(View.VISIBLE);
            userIdView.setVisibility(View.VISIBLE);
            userIdView.setText(String.format("ID：%s", UserDao.getInstance(getActivity()).userId));
            // 封禁

            if (BanManager.getInstance().hasBanAccount()) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(UserDao.getInstance(getActivity()).userId);
                if (banInfo != null) {
                    if (banInfo.state.equals("1")) {
                        AppConstants.enableFlag = true;
                        banIcon.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.enableFlag = false;
                        banIcon.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.enableFlag = false;
                    banIcon.setVisibility(View.GONE);
                }
            }

            vipInfoView.setVisibility(View.VISIBLE);
            // 头像
            String avatar = UserDao.getInstance(getActivity()).photo;
            // An empty or literal "null" URL leaves the current avatar unchanged.
            if (avatar != null && !avatar.isEmpty() && !avatar.equals("null")) {
                ImageLoader.with(getActivity()).asBitmap()
                        .load(avatar).into(headImage);
            }

            // Stored in the field because initVipStatus reads sVipStatus in its non-member branch.
            sVipStatus = CommonSetting.instance().getSVipStatus();
            Logger.d(" mSVipStatus = " + sVipStatus);
            if (!StringUtil.isEmpty(sVipStatus) && sVipStatus.equals("1")) {
                // 会员
                String vipEndTime = CommonSetting.instance().getSVipEndTime();
                // Same year rule as initVipStatus: an end year more than 30 years ahead reads as
                // lifetime, otherwise the first ten characters show as the expiry.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    int endYear = Integer.parseInt(vipEndTime.substring(0, 4));
                    int nowYear = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy"));
                    Logger.d(" endYear = " + endYear + ";nowYear = " + nowYear);
                    if (endYear - nowYear > 30) {
                        vipInfoView.setText("终身会员（超级）");
                    } else

                        vipInfoView.setText("超级会员到期时间:" + vipEndTime.substring(0, 10));

                    CommonSetting.instance().setIsShowFeedBack(true);

                }
            } else {
                Logger.d("开通会员尊享高级特权");
                // Default text, which initVipStatus may overwrite with standard membership
                // details.
                vipInfoView.setText("开通会员尊享高级特权");

                initVipStatus();

            }

            // Appends the feedback cell once the flag is set, unless it is already listed.
            boolean isShowFeedBack = CommonSetting.instance().getIsShowFeedBack();
            if (!otherServiceAdapter.getData().contains(feedBackData) && isShowFeedBack) {
                otherServiceAdapter.addData(feedBackData);
                otherServiceAdapter.notifyDataSetChanged();
            }


        } else {// 未登录
            // 名字
            nameView.setText("立即登录");
            // banner
            memberBanner.setVisibility(View.GONE);
            // Logged out: the ID, copy button, membership text and refresh button are hidden, and
            // the ban badge is left as it was.
            vipInfoView.setVisibility(View.GONE);
            refreshMemberView.setVisibility(View.GONE);
            userIdCopyView.setVisibility(View.GONE);
            userIdView.setVisibility(View.GONE);

            // Clears the user and session IDs in the shared config; failures are printed and
            // ignored.
            try {
                ConfigManager.getInstance().getConfig().setUserid("");
                ConfigManager.getInstance().getConfig().setSid("");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 头像
            headImage.setImageResource(R.mipmap.icon_head);

            // The trial cell stays but its count label is blanked; if it was removed while
            // charged, it is reinserted at index 3.
            if (tryData.getServiceResID() == R.mipmap.ic_mine_service_03) { // 修改

                tryData.setTryCount("");
                serviceAdapter.setData(3, tryData);
            } else {
                MineServiceData replaceData = new MineServiceData();
                replaceData.setTryCount("");
                replaceData.setServiceTitle(SERVICE_TITLES[3]);
                replaceData.setServiceResID(SERVICE_ICONS[3]);
                serviceAdapter.addData(3, replaceData);
            }

        }
    }

    /**
     * Single dialog reference shared by the handler cases and onDestroy; null when no dialog is
     * held.
     */
    private LoadingDialog2 loadingDialog6;
    /**
     * Super membership status cached by refreshUserInfo for initVipStatus.
     */
    private String sVipStatus;

    /**
     * Builds the five-cell grid, dropping the trial cell at index 3 up front for a logged-in
     * charged user, which leaves settings at index 3 for the checks in refreshUserInfo. Cells get
     * 15dp top spacing.
     */
    private void initServiceList() {
        List<MineServiceData> items = new ArrayList<>();
        for (int i = 0; i < SERVICE_ICONS.length; i++) {
            MineServiceData data = new MineServiceData();
            data.setServiceResID(SERVICE_ICONS[i]);
            data.setServiceTitle(SERVICE_TITLES[i]);
            items.add(data);
        }

        if (UserDao.getInstance(getActivity()).isLogin()) {//试用次数显示
            if (ChargeManager.getInstance().isCharged()) {
                items.remove(3);
            }

        }


        serviceAdapter.setNewInstance(items);
        serviceAdapter.setOnItemClickListener(serviceClickListener);
        serviceList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        serviceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, Utils.dip2px(requireContext(), 15f), 0, 0);
            }
        });
        serviceList.setAdapter(serviceAdapter);
    }

    /**
     * Dispatches header clicks by view ID; the four listeners set in bindViews(View) all delegate
     * here, so a new clickable header view needs both a listener there and a branch here.
     */
    private void handleClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.mine_user_id_copy) {
            String userID = UserDao.getInstance(getActivity()).userId;
            ClipboardHelper.getInstance(getContext()).copy(userID);
        } else if (id == R.id.mine_member_banner) {
            intent.setClass(getActivity(), ChargeActivity.class);
            startActivity(intent);
        } else if (id == R.id.mine_user_layout) {
            if (UserDao.getInstance(getActivity()).isLogin()) {
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.mine_refresh_member) {
            // Refresh is disabled for ten seconds while the label counts down once per second;
            // integer division shows 7400 ms remaining as 7s. onCountdownEnd restores the label
            // and re-enables the click.
            refreshMemberView.setClickable(false);

            if (countdownTimer == null) {
                countdownTimer = new CountdownTimerWrapper(10000, 1000);
            }
            countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onCountdownEnd() {
                    refreshMemberView.setText("刷新会员");
                    refreshMemberView.setClickable(true);
                }

                @Override
                public void onProgress(long remainingTime) {

                    refreshMemberView.setText("已刷新(" + (remainingTime / 1000) + "s)");
                }
            }, "refresh_vip");
            // Requests membership status, and when any ban is recorded asks the server for the
            // user status: a first user entry with status "0" lifts the local ban, while a null or
            // empty response is ignored.
            VipPayManager.getInstance(requireActivity()).requestVipPay("", null);
            if (BanManager.getInstance().hasBanAccount()) {
                AccountApi accountApi = new AccountApi();
                accountApi.requestUserStatus(new ApiCallbacks.RequestCallback() {
                    @Override
                    public void onSuccess(String resultData) {
                        BanBean banBean = GsonUtils.jsonToBean(resultData, BanBean.class);
                        if (banBean == null || banBean.getUsers() == null || banBean.getUsers().isEmpty()) {
                            return;
                        }
                        BanBean.UsersDTO usersDTO = banBean.getUsers().get(0);
                        String status = usersDTO.getStatus(); //封禁状态
                        if ("0".equals(status)) {
                            BanManager.getInstance().removeBan(UserDao.userId);
                        }
                    }
                });
            }


        }
    }

    private void onRefreshClick(View v) {
        handleClick(v);
    }

    private void onUserLayoutClick(View v) {
        handleClick(v);
    }

    private void onUserIdCopyClick(View v) {
        handleClick(v);
    }

    private void bindViews(View view) {
        userLayout = view.findViewById(R.id.mine_user_layout);
        headImage = view.findViewById(R.id.m_head_iv);
        userIdView = view.findViewById(R.id.mine_user_id);
        userIdCopyView = view.findViewById(R.id.mine_user_id_copy);
        nameView = view.findViewById(R.id.m_name_tv);
        banIcon = view.findViewById(R.id.m_ban_iv);
        vipInfoView = view.findViewById(R.id.mine_vip_info);
        memberBanner = view.findViewById(R.id.mine_member_banner);
        refreshMemberView = view.findViewById(R.id.mine_refresh_member);
        funcList = view.findViewById(R.id.mine_func_list);
        serviceList = view.findViewById(R.id.mine_service_list);
        otherServiceList = view.findViewById(R.id.mine_other_service_list);
        // Method references send each click through handleClick.
        userLayout.setOnClickListener(this::onUserLayoutClick);
        refreshMemberView.setOnClickListener(this::onRefreshClick);
        memberBanner.setOnClickListener(this::onBannerClick);
        userIdCopyView.setOnClickListener(this::onUserIdCopyClick);
    }

    @Override
    protected void bindViews() {
        initFuncList();
        initServiceList();
        initOtherServiceList();
        refreshUserInfo();
    }

}
