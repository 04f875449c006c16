/*
 * Main screen that hosts four fragment pages in a ViewPager under a custom bottom tab bar.
 * initView binds the views, registers with RxBus, resets per-day preference flags, builds the
 * fragment list and adapter, and finally initializes SDKs and storage. Tab clicks, page swipes,
 * selectTab and onNewIntent all go through updateTabs for highlighting and setCurrentItem for the
 * page, which keeps currentIndex in step with the pager. RxBus "refresh" events can rerun storage
 * setup or start delayed login reporting; the RxBus registration made in initView is undone in
 * onDestroy.
 */
package com.mg.aibkzj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.PagerAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.aibkzj.aichat.fragment.AssistantFragment;
import com.mg.aibkzj.aichat.fragment.MineFragment2;
import com.mg.aibkzj.aichat.fragment.NewHomeFragment;
import com.mg.aibkzj.aichat.fragment.ToolsFragment2;
import com.mg.app.manager.AppUpdater;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ReportHelper;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class HomeActivity extends BaseActivity implements com.mg.aiassistant.ActivityCallback {

    /**
     * List order fixes the page indices 0 to 3, which must match the tab indices used by
     * updateTabs and selectTabByView.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    PagerAdapter pagerAdapter;
    /**
     * Last tab index passed to updateTabs; initView reads it once to pick the first page, so a
     * fresh activity starts on page 0.
     */
    int currentIndex = 0;
    private ViewPager viewPager;
    private LinearLayout bottomBar;
    private View homeTab;
    private ImageView homeIcon;
    private TextView homeLabel;
    private ImageView toolsIcon;
    private TextView toolsLabel;
    private LinearLayout toolsTab;
    private ImageView worksIcon;
    private TextView worksLabel;
    private View worksTab;
    private ImageView mineIcon;
    private TextView mineLabel;
    private View mineTab;
    /**
     * Time in milliseconds of the previous back press, 0 until the first press.
     */
    private long lastBackPressTime = 0L;

    /**
     * Paints the tab whose index matches green with its checked icon and the others gray; an index
     * outside 0 to 3 leaves every tab gray but is still stored. It does not move the pager, so
     * callers set the page themselves.
     */
    private void updateTabs(int tabIndex) {
        this.currentIndex = tabIndex;
        this.homeLabel.setTextColor(getResources().getColor(tabIndex == 0 ? R.color.txt_green : R.color.txt_gray));
        this.homeIcon.setImageResource(tabIndex == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        this.toolsLabel.setTextColor(getResources().getColor(tabIndex == 1 ? R.color.txt_green : R.color.txt_gray));
        this.toolsIcon.setImageResource(tabIndex == 1 ? R.mipmap.icon_tools_checked : R.mipmap.icon_tools_unchecked);
        this.worksLabel.setTextColor(getResources().getColor(tabIndex == 2 ? R.color.txt_green : R.color.txt_gray));
        this.worksIcon.setImageResource(tabIndex == 2 ? R.mipmap.icon_works_checked : R.mipmap.icon_works_unchecked);
        this.mineLabel.setTextColor(getResources().getColor(tabIndex == 3 ? R.color.txt_green : R.color.txt_gray));
        this.mineIcon.setImageResource(tabIndex == 3 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
    }

    private void bindViews() {
        this.viewPager = findViewById(R.id.viewpager);
        this.bottomBar = findViewById(R.id.home_bottom_btn_layout);
        this.homeIcon = findViewById(R.id.m_home_iv);
        this.homeLabel = findViewById(R.id.m_home_tv);
        this.toolsIcon = findViewById(R.id.m_tools_iv);
        this.toolsLabel = findViewById(R.id.m_tools_tv);
        this.worksIcon = findViewById(R.id.m_works_iv);
        this.worksLabel = findViewById(R.id.m_works_tv);
        this.mineIcon = findViewById(R.id.m_mine_iv);
        this.mineLabel = findViewById(R.id.m_mine_tv);
        this.toolsTab = findViewById(R.id.m_tools_ll);
        this.homeTab = findViewById(R.id.m_home_ll);
        this.worksTab = findViewById(R.id.m_works_ll);
        this.mineTab = findViewById(R.id.m_mine_ll);

        // All four listeners end in selectTabByView, which decides the tab from the clicked view's
        // id.
        homeTab.setOnClickListener(this::onHomeTabClick);
        toolsTab.setOnClickListener(this::onToolsTabClick);
        worksTab.setOnClickListener(this::onWorksTabClick);
        mineTab.setOnClickListener(this::onMineTabClick);
    }

    private void setupViews() {
        // Day string of the last time the per-day flags were reset.
        String isTodayFirst = CommonSetting.instance().getIsTodayFirst();
        // Seconds since the epoch, passed as a string and formatted to a yyyy-MM-dd day string
        // from the device clock.
        String serverDate2 = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // Reset the per-day flags on the first launch of a new day
        if (!serverDate2.equals(isTodayFirst)) {
            SPUtils.put("SignStatus", Boolean.FALSE);
            SPUtils.put("ShowCoupou3", Boolean.FALSE);
            SPUtils.put("vip_coupon3", "");
            SPUtils.put("RemoveCopyExtraction", 0);
            SPUtils.put("showModelTrialTips", 0);
            CommonSetting.instance().setIsTodayFirst(serverDate2);
        }

        // A stored "0" means no day recorded yet, so today is written. That is the only branch
        // that writes it, so every launch on a later day calls ReportHelper.onResume.
        String isRetainFirst = CommonSetting.instance().getIsRetainFirst();
        if (!serverDate2.equals(isRetainFirst)) {
            if (!isRetainFirst.equals("0")) {
                ReportHelper.getInstance().onResume(this);
            } else {
                CommonSetting.instance().setIsRetainFirst(serverDate2);
            }
        }

        // When the config folder is missing, ReportHelper.onPause is called.
        if (!FileUtil.isExistFolder(CommonConfig.getConfPath())) {
            ReportHelper.getInstance().onPause(this);
        }
    }

    private void onToolsTabClick(View v) {
        selectTabByView(v);
    }

    /**
     * An unrecognised id does nothing. Passing false to setCurrentItem switches without a scroll
     * animation. onPageSelected then calls updateTabs again with the same index.
     */
    private void selectTabByView(View view) {
        int id = view.getId();
        if (id == R.id.m_home_ll) {
            updateTabs(0);
            viewPager.setCurrentItem(0, false);
        } else if (id == R.id.m_tools_ll) {
            updateTabs(1);
            viewPager.setCurrentItem(1, false);
        } else if (id == R.id.m_works_ll) {
            updateTabs(2);
            viewPager.setCurrentItem(2, false);
        } else if (id == R.id.m_mine_ll) {
            updateTabs(3);
            viewPager.setCurrentItem(3, false);
        }
    }

    private void onHomeTabClick(View v) {
        selectTabByView(v);
    }

    private void onWorksTabClick(View v) {
        selectTabByView(v);
    }

    /**
     * The cache directory, access token and model styles are set up on every call. Directories,
     * the user database and charges load only if MANAGE_EXTERNAL_STORAGE is granted. The method
     * runs at the end of initView and again on an "init_sdcard" event, so the storage part can run
     * once permission is given.
     */
    private void initSdkAndStorage() {
        Utils.initAccessToken();
        ModelStyleManager.getInstance();
        Utils.createCacheDirectory();
        if (PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            Utils.createDirectory();
            UserDao.getInstance(this);
            ChargeManager.getInstance().loadCharges("");
        }
        VipPayManager.getInstance(this).requestVipPay("", null);
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visibility) {
                // The bottom bar is hidden while the soft keyboard is shown, so it does not sit
                // above the keyboard.
                bottomBar.setVisibility(visibility ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void onMineTabClick(View v) {
        selectTabByView(v);
    }

    /**
     * Public entry for switching tabs. The index is not checked, so callers must pass 0 to 3 to
     * match an existing page.
     */
    public void selectTab(int index) {
        updateTabs(index);
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void initView() {
        bindViews();
        // Registered before any fragment is created, so "refresh" events posted during setup reach
        // onRefresh.
        RxBus.get().register(this);
        setupViews();

        fragments.add(new NewHomeFragment());
        fragments.add(new ToolsFragment2());
        fragments.add(new AssistantFragment());
        fragments.add(new MineFragment2());

        // Only the tab button is hidden on this channel; page 1 stays in the adapter and can still
        // be reached by swiping or by selectTab(1).
        if(AppConstants.defaultChannel.equals("vivo")){
            toolsTab.setVisibility(View.GONE);
        }

        Unicorn.initSdk();

        pagerAdapter = new PagerAdapter(this.getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers the three non-visible pages, so no fragment is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs last, after bindViews, so bottomBar already exists when the keyboard listener uses
        // it.
        initSdkAndStorage();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Page 3 reuses page 0's background; any index outside 0 to 3 returns -1 as a no-resource
     * marker.
     */
    protected int getTopBackgroundRes(int currentItem) {
        if (currentItem == 0) {
            return R.mipmap.layout_top_background;
        } else if (currentItem == 1) {
            return R.mipmap.bg_tools_head;
        } else if (currentItem == 2) {
            return R.mipmap.bg_assistant_head;
        } else if (currentItem != 3) {
            return -1;
        } else {
            return R.mipmap.layout_top_background;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // A second press within two seconds closes the activity
        if (lastBackPressTime == 0L || currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = currentTime;
            ToastUtils.showToast(this, "再按一次退出程序");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus drops this activity once it is
        // destroyed.
        RxBus.get().unregister(this);
        releaseResources();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "index" extra means 0. For the home page, a "to_create" event carrying the
        // "showView" extra as its code goes to the "refresh" subscribers. onRefresh here ignores
        // that type, so other subscribers handle it.
        int index = intent.getIntExtra("index", 0);
        updateTabs(index);
        if (index == 0) {
            int fromSave = intent.getIntExtra("showView", 0);
            EventData eventData = new EventData("to_create");
            eventData.code = fromSave;
            RxBus.get().post("refresh", eventData);
        }
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Runs on the main thread and branches on eventData.type; types other than "init_sdcard" and
     * "login" are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData eventData) {
        String s = eventData.type;
        if (s.equals("init_sdcard")) {
            initSdkAndStorage();
        } else if (s.equals("login")) {
            // ReportHelper.init runs 3000 ms after a "login" event, and only if UserDao reports a
            // logged-in user by then.
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if(UserDao.getInstance(HomeActivity.this).isLogin()) {
                        ReportHelper.getInstance().init(HomeActivity.this);
                    }
                }
            }, 3000);
        }
    }

    /**
     * Recreated on every onResume, so each return to this screen checks the version afresh.
     */
    AppUpdater versionChecker;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        versionChecker = new AppUpdater(this);
        // When shouldBlockUpdate returns false, a dialog shows the invalid_version text.
        // Confirming ends the process with System.exit(0), and cancelling does nothing.
        if (!versionChecker.shouldBlockUpdate()) {
            AppDialogs.showConfirmDialog(this, new CommonTipsDialog.DialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    System.exit(0);
                }
            }, getString(R.string.invalid_version));
        }

        // Runs whether or not the dialog was shown.
        versionChecker.checkUpdate(1);
    }

}
