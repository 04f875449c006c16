/*
 * Builds the personal-center screen. onCreateView binds the widgets, registers with RxBus, builds
 * the menu and fills the header from the stored login, ban and membership state. refreshUserInfo
 * is the central redraw path: it runs once at startup and again from messageHandler, which
 * receives "refresh" bus events one second after they arrive. The free-trial row trialItem is
 * shared state that later refreshes add to or remove from itemList, each time followed by
 * notifyDataSetChanged. Clicks go through handleClick or openMenuItem, which start activities; the
 * refresh-member button also starts a ten-second cooldown and a VIP and ban-status refresh.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.aibkzj.utils.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.AboutActivity;
import com.mg.aibkzj.activity.mine.BillsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.FeedBackActivity;
import com.mg.aibkzj.activity.mine.SetActivity;
import com.mg.aibkzj.activity.mine.UserInfoActivity;
import com.mg.aiassistant.BaseFragment;
import com.mg.app.adapter.TypeAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.LoadingDialog2;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.aibkzj.manager.bean.BanInfo;
import com.mg.app.manager.VipPayManager;
import com.mg.app.network.AccountApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.BanBean;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.CountdownTimerWrapper;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

//个人中心
public class MineFragment extends BaseFragment{
	
	/**
	 * Message codes dispatched by messageHandler; they must stay distinct because handleMessage
	 * switches on them.
	 */
	private static final int MSG_SHOW_REFRESHING = 6;
	private static final int MSG_SHOW_LOGGING_IN = 4;
	private static final int MSG_DISMISS_AND_REFRESH = 5;
	private static final int MSG_REFRESH_PAGE = 2;
	private CircleImageView headImage;
	private TextView nameText,banIcon,vipInfoText;
	private TextView refreshMemberButton;
	private View chargeButton;
	private ListViewForScrollView menuList;
	TypeAdapter menuAdapter;
	LoadingDialog2 loadingDialog5;
	private View userInfoLayout,rechargeLayout,consumeRecordLayout,staffServiceLayout;
	private ViewGroup mineLayout;
	/**
	 * Rows shown by menuAdapter. openMenuItem indexes this list by click position and then acts on
	 * each row's id, so rows can be inserted without breaking navigation.
	 */
	List<TextBean> itemList = new ArrayList<>();

	/**
	 * trialItem is created even for members, so later refreshes can insert it at index 0. A
	 * negative remaining count is clamped, so -1 shows "剩余次数0次". Non-members get four rows (trial,
	 * report, about, settings); members get only the last three.
	 */
	private void initMenuItems(){
		int coins = CoinManager.getInstance().getRemainingTimes();
		if (coins < 0){
			coins = 0;
		}
		trialItem = new TextBean("免费试用","剩余次数" + coins+"次", 3,R.mipmap.icon_mine_set);
		if(!ChargeManager.getInstance().isMember()) {
			Logger.d("mList.add");
			itemList.add(trialItem);
		}
		itemList.add(new TextBean("举报","违规内容举报", 0,R.mipmap.icon_mine_set));
		itemList.add(new TextBean("关于","版本信息", 1,R.mipmap.icon_mine_about));
		itemList.add(new TextBean("设置","重置丶清除缓存等", 2,R.mipmap.icon_mine_set));
	}
	/**
	 * Every click listener forwards to handleClick through a small wrapper, and list taps go to
	 * openMenuItem. onCreateView must call this before initListener, which reads these fields.
	 */
	private void bindViews(View view){
		mineLayout = view.findViewById(R.id.mine_layout);
		headImage = view.findViewById(R.id.m_head_iv);
		nameText = view.findViewById(R.id.m_name_tv);
		vipInfoText = view.findViewById(R.id.mine_vip_info);
		menuList = view.findViewById(R.id.m_type_lv);
		banIcon = view.findViewById(R.id.m_ban_iv);
		refreshMemberButton = view.findViewById(R.id.mine_refresh_member);
		chargeButton = view.findViewById(R.id.m_charge_iv);
		userInfoLayout = view.findViewById(R.id.m_userinfo_ll);

		rechargeLayout = view.findViewById(R.id.ll_fragment_new_mine_recharge);
		consumeRecordLayout = view.findViewById(R.id.ll_fragment_new_mine_consume_record);
		staffServiceLayout = view.findViewById(R.id.ll_fragment_new_mine_staff_service);
		chargeButton.setOnClickListener(v -> onChargeClick(v));
		userInfoLayout.setOnClickListener(v -> onUserInfoLayoutClick(v));
		refreshMemberButton.setOnClickListener(v -> onRefreshMemberClick(v));
		rechargeLayout.setOnClickListener(v -> onRechargeClick(v));
		consumeRecordLayout.setOnClickListener(v -> onConsumeRecordClick(v));
		staffServiceLayout.setOnClickListener(v -> onStaffServiceClick(v));
		menuList.setOnItemClickListener((parent, view1, position, id) -> onItemClick(parent,view1,position,id));
	}

	CountdownTimerWrapper countdownTimer;
	@Override
	protected void initData() {

	}

	/**
	 * Order matters: initMenuItems creates trialItem and the adapter is set before
	 * refreshUserInfo, which dereferences both.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initListener() {
		fitStatusBar(requireActivity(), mineLayout);
		fitStatusBar(requireActivity(), refreshMemberButton);
		initMenuItems();
		menuAdapter = new TypeAdapter(getActivity());
		menuAdapter.setItems(itemList);
		menuList.setAdapter(menuAdapter);
		refreshUserInfo();
	}
	String vipStatus;
	/**
	 * Fallback for users without super VIP, called only from refreshUserInfo after it has set the
	 * default label and trial row. Only the status "1" counts as a member. The end time's first
	 * four characters are read as a year; an end year more than 30 years ahead shows the lifetime
	 * label, and otherwise the first ten characters are shown as the expiry.
	 */
	private void refreshVipStatus(){
		vipStatus = CommonSetting.instance().getVipStatus();
		Logger.d("initVipStatus mVipStatus = " + vipStatus);
		if (StringUtil.isEmpty(vipStatus) || !vipStatus.equals("1")) {
			Logger.d("initVipStatus 开通会员尊享高级特权");
			vipInfoText.setText("开通会员尊享高级特权");
			if (!itemList.contains(trialItem)) {
				Logger.d("mList.add");
				itemList.add(0, trialItem);
				menuAdapter.notifyDataSetChanged();
			}
		} else {
			String endTime = CommonSetting.instance().getVipEndTime();
			Logger.d("initVipStatus vipEndTime = " + endTime);
			// End times of nine characters or fewer skip this block entirely. The default label
			// and trial row set by refreshUserInfo then stay.
			if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {
				// Integer.parseInt throws NumberFormatException if the first four characters are
				// not digits.
				int endY = Integer.parseInt(endTime.substring(0, 4));
				int nowY = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy"));
				Logger.d("initVipStatus endYear = " + endY + ";nowYear = " + nowY);
				if (endY - nowY > 30) {
					Logger.d("initVipStatus 终身会员（普通）");
					vipInfoText.setText("终身会员（普通）");
				} else{
					vipInfoText.setText("普通会员到期时间:" + endTime.substring(0, 10));
				}
				if (!itemList.contains(trialItem)) {
					return;
				} else {
					itemList.remove(trialItem);
					menuAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	TextBean trialItem;
	String sVipStatus;
	/**
	 * Logged in, this updates the trial row, ID label, ban icon with AppConstants.isBanned, avatar
	 * and membership label, with super VIP taking precedence over ordinary VIP. Logged out, it
	 * resets all of these.
	 */
	private void refreshUserInfo(){
		UserDao dao = UserDao.getInstance(getActivity());
		if (dao.isLogin()) {
			// For members the trial row is dropped. Otherwise its count text is updated in place,
			// and the adapter is notified only when the row is actually in the list.
			if(ChargeManager.getInstance().isMember()) {
				itemList.remove(trialItem);
				menuAdapter.notifyDataSetChanged();
			}else{
				int coins = CoinManager.getInstance().getRemainingTimes();
				if (coins < 0){
					coins = 0;
				}
				trialItem.text = "剩余次数" + coins+"次";
				if (itemList.contains(trialItem)) {
					menuAdapter.notifyDataSetChanged();
				}
			}
			refreshMemberButton.setVisibility(View.VISIBLE);
			nameText.setText(String.format("ID：%s", UserDao.getInstance(getActivity()).userId));
			// Ban state and the global isBanned flag are updated only while BanManager is enabled;
			// otherwise both are cleared.
			if(BanManager.getInstance().hasBanAccount()){
				BanInfo info = BanManager.getInstance().getBanInfo(UserDao.getInstance(getActivity()).userId);
				if(info != null){
					if(info.state.equals("1")){
						AppConstants.isBanned = true;
						banIcon.setVisibility(View.VISIBLE);
					}else{
						AppConstants.isBanned = false;
						banIcon.setVisibility(View.GONE);
					}
				}else{
					AppConstants.isBanned = false;
					banIcon.setVisibility(View.GONE);
				}
			}else{
				AppConstants.isBanned = false;
				banIcon.setVisibility(View.GONE);
			}

			vipInfoText.setVisibility(View.VISIBLE);
			String headImgUrl = UserDao.getInstance(getActivity()).photo;

			// The literal string "null" counts as no photo. In that case the previously shown
			// image is kept, not reset.
			if (headImgUrl!=null && !headImgUrl.isEmpty() && !headImgUrl.equals("null")){
				ImageLoader.with(getActivity()).request().load(headImgUrl).into(headImage);
			}

			sVipStatus = CommonSetting.instance().getSVipStatus();
			Logger.d(" mSVipStatus = "+ sVipStatus);
			// Not a super VIP: the default label and trial row are set first, then
			// refreshVipStatus may replace both with ordinary-membership details.
			if (StringUtil.isEmpty(sVipStatus) || !sVipStatus.equals("1")) {
				Logger.d("开通会员尊享高级特权");
				vipInfoText.setText("开通会员尊享高级特权");
				if (!itemList.contains(trialItem)) {
					Logger.d("mList.add");
					itemList.add(0, trialItem);
					menuAdapter.notifyDataSetChanged();
				}
				refreshVipStatus();
			} else {
				String endTime = CommonSetting.instance().getSVipEndTime();
				// Uses the same date rules as refreshVipStatus, but this branch leaves the trial
				// row unchanged.
				if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {
					int endY = Integer.parseInt(endTime.substring(0, 4));
					int nowY = Integer.parseInt(DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy"));
					Logger.d(" endYear = " + endY + ";nowYear = " + nowY);
					if (endY - nowY > 30) {
						vipInfoText.setText("终身会员（超级）");
					}else{
						vipInfoText.setText("超级会员到期时间:" + endTime.substring(0, 10));
					}
				}
			}
		}else{
			if (itemList.contains(trialItem)) {
				itemList.remove(trialItem);
				menuAdapter.notifyDataSetChanged();
			}
			nameText.setText("立即登录");
			vipInfoText.setVisibility(View.GONE);
			refreshMemberButton.setVisibility(View.GONE);
			AppConstants.isBanned = false;
			banIcon.setVisibility(View.GONE);
			headImage.setImageResource(R.mipmap.icon_head);
		}
	}

	/**
	 * The no-argument Handler uses the Looper of the thread that constructs the fragment. Messages
	 * arrive here one second after the bus event that posted them.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case MSG_REFRESH_PAGE:{
					Utils.createDirectory();
					refreshUserInfo();
					break;
				}
				// Reuses an existing dialog if one is still referenced, creating one only when
				// none exists.
				case MSG_SHOW_LOGGING_IN:{
					if (loadingDialog5 == null){
						loadingDialog5 = new LoadingDialog2(requireActivity(), "登录中...");
						loadingDialog5.setCanceledOnTouchOutside(false);
					}
					loadingDialog5.showLoading();
					break;
				}
				// The dialog is dismissed and cleared only if it is showing, so the next
				// logging-in message builds a fresh one.
				case MSG_DISMISS_AND_REFRESH: {
					if (null != loadingDialog5 && loadingDialog5.isShowing()) {
						loadingDialog5.dismiss();
						loadingDialog5 = null;
					}
					refreshUserInfo();
					break;
				}
				// Always builds a new dialog, replacing whatever loadingDialog5 referenced.
				case MSG_SHOW_REFRESHING: {
					loadingDialog5 = new LoadingDialog2(requireActivity(), "刷新中...");
					loadingDialog5.setCanceledOnTouchOutside(false);
					loadingDialog5.showLoading();
					break;
				}
			}
		}
	};

	/**
	 * Dispatches on the row's id, not its position: 0 report, 1 about, 2 settings, 3 the trial
	 * row, which opens ChargeActivity. Any other id does nothing.
	 */
	public void openMenuItem(int position) {
		Intent intent = new Intent();
		switch (itemList.get(position).id){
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

	private void handleClick(View view){
		Intent intent = new Intent();
		int id = view.getId();
		if (id == R.id.m_charge_iv) {
			intent.setClass(getActivity(), ChargeActivity.class);
			startActivity(intent);

		} else if (id == R.id.m_userinfo_ll) {
			UserDao dao = UserDao.getInstance(getActivity());
			if (dao.isLogin()) {
				intent.setClass(getActivity(), UserInfoActivity.class);
				startActivity(intent);
			} else {
				Utils.goLogin(getActivity());
			}

		} else if (id == R.id.mine_refresh_member) {
			// The button stays unclickable for 10000 ms with 1000 ms ticks; at 7000 ms left the
			// label reads "已刷新(7s)". The timer object is created once and reused on later clicks.
			refreshMemberButton.setClickable(false);
			if (countdownTimer == null){
				countdownTimer = new CountdownTimerWrapper(10000,1000);
			}
			countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
				@Override
				public void onCountdownEnd() {
					refreshMemberButton.setText("刷新会员");
					refreshMemberButton.setClickable(true);
				}
				@Override
				public void onProgress(long millisUntilFinished) {
					refreshMemberButton.setText("已刷新("+millisUntilFinished/1000+"s)");
				}
			},"refresh_vip");

			// The VIP refresh is fired with a null callback. Ban status is queried only while
			// BanManager reports a ban account, and a "0" status for the first returned user lifts
			// the local ban. Nothing here redraws the ban icon; that happens on the next
			// refreshUserInfo.
			VipPayManager.getInstance(requireActivity()).refreshVip(null);
			if(BanManager.getInstance().hasBanAccount()){
				new AccountApi().requestUserStatus(new ApiCallbacks.RequestCallback() {
					@Override
					public void onSuccess(String result) {
						BanBean bean = GsonUtils.jsonToBean(result,BanBean.class);
						if (bean == null || bean.getUsers() == null || bean.getUsers().isEmpty()) {
							return;
						}
						if("0".equals(bean.getUsers().get(0).getStatus())) {
							BanManager.getInstance().removeBan(UserDao.userId);
						}
					}
				});
			}
		}else if(id == R.id.ll_fragment_new_mine_recharge) {
			intent.setClass(getActivity(), ChargeActivity.class);
			startActivity(intent);
		}else if(id == R.id.ll_fragment_new_mine_consume_record) {
			intent.setClass(getActivity(), BillsActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
									   @Nullable Bundle savedInstanceState) {
		// Registration with RxBus happens before initListener, so events can reach onRefresh from
		// then until onDestroy.
		View view = inflater.inflate(R.layout.fragment_new_mine, null);
		bindViews(view);
		RxBus.get().register(this);
		initListener();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
		messageHandler.removeCallbacksAndMessages(null);
		if (loadingDialog5 != null && loadingDialog5.isShowing()) {
			loadingDialog5.dismiss();
		}
		loadingDialog5 = null;
	}

	/**
	 * Only "refresh"-tagged events arrive here, on the main thread, and unknown types are ignored.
	 * "userinfo" posts both messages, so refreshUserInfo runs twice, and the MSG_REFRESH_PAGE pass
	 * also creates the directory.
	 */
	@Subscribe(tags = {@Tag("refresh")},thread = EventThread.MAIN_THREAD)
	public void onRefresh(EventData message){
		switch (message.type){
			case "logining":{
				messageHandler.sendEmptyMessageDelayed(MSG_SHOW_LOGGING_IN,1000);
				break;
			}
			case "login_complete": {
				messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_AND_REFRESH,1000);
				break;
			}
			case "userinfo": {
				messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_AND_REFRESH, 1000);
				messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_PAGE, 1000);
				break;
			}
		}
	}

	
	/**
	 * This returns the same layout that onCreateView inflates directly.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_new_mine;
	}

	/**
	 * This override is empty; view binding is done by bindViews(View), called from onCreateView.
	 */
	@Override
	protected void bindViews() {
	}

	private void onChargeClick(View v) {
		handleClick(v);
	}

	private void onRechargeClick(View v) {
		handleClick(v);
	}

	private void onConsumeRecordClick(View v) {
		handleClick(v);
	}

	private void onStaffServiceClick(View v) {
		handleClick(v);
	}

	/**
	 * Only the position is used; openMenuItem turns it into a row from itemList.
	 */
	private void onItemClick(AdapterView<?>parent,View v,int position,long id){
		openMenuItem(position);
	}

	private void onRefreshMemberClick(View v) {
		handleClick(v);
	}

	private void onUserInfoLayoutClick(View v) {
		handleClick(v);
	}
}
