/*
 * Shows the VIP purchase screen as a pager of product fragments, and offers a coupon when the user
 * tries to leave. Start-up runs as a chain. initView requests products and falls back to an
 * encrypted local cache. Both paths post message 1000 to the handler, which splits and sorts the
 * products and builds the pager. It then posts message 2000, 50 ms later, to load a saved coupon
 * or fetch a new one. Coupons reach the fragments as "refresh" events on RxBus, and the activity
 * subscribes to the same tag for payment success. The hasCoupon flag is shared by the coupon
 * loaders and handleBack, and decides whether a back press closes the screen or first calls the
 * current fragment's loadData.
 */
package com.mg.aibkzj.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.FragmentPagerAdapter;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ReportHelper;
import com.mg.app.manager.ServerConfig;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.app.network.ProductApi;
import com.mg.app.network.ServiceStatusChecker;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.aichat.fragment.LinkFragmentBase;
import com.mg.aibkzj.aichat.fragment.VipFragment;
import com.mg.aibkzj.aichat.fragment.VipFragment2;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.Base64DES;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.widget.SegmentTabLayout2;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChargeActivity extends BaseActivity {
    private ImageView mImgBack;
    String tabType;
    private NoSlideViewPager mViewPager;
    private SegmentTabLayout2 mTabLayout;
    String orderId;
    /**
     * Coupon state. initCoupon fills its coupo list in place, while loadSavedCoupon replaces the
     * whole object with the saved copy.
     */
    CouponInfos coupon = new CouponInfos();
    String[] mTitles = new String[]{"普通VIP", "超级VIP"};
    /**
     * Raw product list from the network or the cache. buildProductLists splits it into the two
     * lists below, which the pager fragments receive.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    private List<ChargeInfo> normalProducts = new ArrayList<>();
    private List<ChargeInfo> superProducts = new ArrayList<>();
    ChargeInfo selectedCharge = new ChargeInfo();
    private View mImgBack3;

    /**
     * Current page. It is set from the intent, kept in step by onPageSelected, and used by onPay
     * to pick the fragment.
     */
    private int index = 0;
    List<LinkFragmentBase> fragmentList = new ArrayList<>();

    private void onViewClicked3(View view) {
        finish(view);
    }

    /**
     * When true, back closes the screen at once. When false, handleBack sets it and may call onPay
     * once instead of closing.
     */
    boolean hasCoupon = false;

    /**
     * Click handler for the back icon, reached through onViewClicked3. The icon and system back
     * therefore both go through handleBack.
     */
    private void finish(View view) {
        if (view.getId() == R.id.charge_back) {
            handleBack();
        }
    }

    /**
     * Example: with hasCoupon false, canCharge() false and a logged-in user, the first back press
     * sets hasCoupon and calls onPay, and the second press finishes. Every other case finishes at
     * once.
     */
    private void handleBack() {
        if (hasCoupon) {
            finish();
        } else {
            hasCoupon = true;
            if (!ChargeManager.getInstance().canCharge() && UserDao.getInstance().isLogin()) {
                onPay();
            } else {
                finish();
            }
        }
    }

    private void initCoupon() {
        // A stored ShowCoupou3 flag marks the offer as already used, so back closes directly even
        // while the request below is still loading.
        if ((Boolean) SPUtils.get("ShowCoupou3", false)) {
            hasCoupon = true;
        }
        new ServiceStatusChecker(this).queryServiceStatus(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // The existing coupo list is reused and emptied first, so repeated calls do not
                // pile up entries.
                if (coupon.coupo == null) {
                    coupon.coupo = new ArrayList<>();
                } else {
                    coupon.coupo.clear();
                }
                CouponInfos tmp = new Gson().fromJson(data, CouponInfos.class);
                if (tmp.coupo != null && tmp.coupo.size() > 0) {
                    coupon.coupo.addAll(tmp.coupo);
                    // The first coupon's endtime becomes the overall deadline used below.
                    coupon.endtime = tmp.coupo.get(0).endtime;
                }
                // An end time is computed only when none exists yet. The start is now in seconds,
                // and the end is the start plus the configured coupon time, capped by the
                // deadline.
                if (StringUtil.isEmpty(coupon.end_time)) {
                    coupon.start_time = System.currentTimeMillis() / 1000 + "";
                    int time = ServerConfig.getDefaultInstance().getCouponTime();
                    long endtime = Long.parseLong(coupon.start_time) + time;
                    coupon.end_time = endtime + "";

                    long limitTimeStamp = Long.parseLong(DateUtils.dateToStamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                    // Keeps whichever time is earlier. Example: start 1000 plus coupon time 600
                    // gives 1600; a deadline of 1500 makes end_time 1500, while a deadline of 2000
                    // leaves 1600.
                    if (limitTimeStamp - endtime > 0) {
                        coupon.end_time = endtime + "";
                    } else {
                        coupon.end_time = limitTimeStamp + "";
                    }

                }
                EventData eventData = new EventData("coupon_get");
                eventData.setCoupon(coupon);
                // code 1 is set on this fresh-coupon event but not on the saved-coupon event
                // posted by loadSavedCoupon.
                eventData.code = 1;
                RxBus.get().post("refresh", eventData);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void initPager() {
        // Page 0 always holds the normal-VIP fragment. The super-VIP page exists only when super
        // products were found, so fragmentList has one or two entries.
        fragmentList.add(VipFragment.newInstance(normalProducts));

        if (superProducts != null && !superProducts.isEmpty()) {
            fragmentList.add(VipFragment2.newInstance(superProducts, selectedCharge));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page attached rather than
        // recreated on swipe.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index, tab and colours in step whether the page changes by swipe or
                // through the tab listener set in initView.
                index = position;
                mTabLayout.setCurrentTab(position);
                int indicatorColor = (position == 0) ? getColor(R.color.vip) : getColor(R.color.svip);
                mTabLayout.setIndicatorColor(indicatorColor);
                mTabLayout.setBarStrokeColor(indicatorColor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(index);
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Start-up steps run on the main thread once products are known. The isFinishing check
            // stops work once the screen is closing.
            if (isFinishing()) return;
            switch (msg.what) {
                case 1000:
                    // The lists must be built before readIntentAndSetup, because initPager passes
                    // them to the fragments.
                    buildProductLists();
                    readIntentAndSetup();
                    // Coupon loading is deferred 50 ms so that it runs after the pager exists.
                    // onDestroy drops the message if the screen goes first.
                    handler.sendEmptyMessageDelayed(2000, 50);
                    break;
                case 2000: //加载优惠券
                    loadSavedCoupon();
                    break;
            }
        }
    };

    private void findViewAndSetup() {
        mImgBack = findViewById(R.id.charge_back);
        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.stl_top);

        mImgBack3 = findViewById(R.id.charge_back);
        mImgBack3.setOnClickListener(this::onViewClicked3);
    }

    /**
     * Fallback used when the product request fails. It reads charge.data, decrypts it with
     * Base64DES and parses a ChargeInfo list. If this yields null, buildProductLists shows the
     * network-error toast and no pager is built.
     */
    private void loadCacheList() {
        String json = FileUtil.readJson(this, "charge.data");
        json = Base64DES.decrypt(json, "charge");
        Gson gson = new Gson();
        chargeList = gson.fromJson(json, new TypeToken<List<ChargeInfo>>() {
        }.getType());
        handler.sendEmptyMessage(1000);
    }

    /**
     * With no coupons or no products the screen simply closes. Otherwise the fragment on the
     * current page reloads through loadData.
     */
    private void onPay() {
        if (coupon == null || coupon.coupo == null || coupon.coupo.isEmpty()) {
            LoginLogger.ErrorReporter.log("couponAll is null");
            finish();
            return;
        }
        if (chargeList == null || chargeList.isEmpty()) {
            LoginLogger.ErrorReporter.log("chargeInfoList is null");
            finish();
            return;
        }
        fragmentList.get(index).loadData();
    }

    /**
     * Uses the coupon saved under vip_coupon3 while it is unexpired. An empty, unparsable or
     * expired entry is cleared, and initCoupon fetches a fresh one.
     */
    private void loadSavedCoupon() {
        String couponJson = (String) SPUtils.get("vip_coupon3", "");
        LoginLogger.ErrorReporter.log(couponJson);
        if (StringUtil.isEmpty(couponJson)) {
            hasCoupon = false;
            initCoupon();
        } else {
            coupon = GsonUtils.jsonToBean(couponJson, CouponInfos.class);
            if (coupon == null) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon3");
                initCoupon();
                return;
            }
            // A missing end time becomes 0, which always counts as expired below.
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            // Times are in seconds. Example: end_time 5000 at now 4800 gives 200, so the coupon is
            // kept and posted; at now 5100 it gives -100 and the coupon is discarded.
            long timeDif = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
            if (timeDif < 0) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon3");
                initCoupon();//coupon过期了
            } else {
                hasCoupon = true;
                EventData eventData = new EventData("coupon_get");
                eventData.setCoupon(coupon);
                RxBus.get().post("refresh", eventData);
            }
        }
    }

    /**
     * On success the list is also stored through ChargeManager. Both outcomes end by posting
     * message 1000, the failure path through loadCacheList.
     */
    private void loadChargeList() {
        ProductApi productApi = new ProductApi(this);
        productApi.requestProducts(new ProductApi.ProductCallback() {
            @Override
            public void onSuccess(List<ChargeInfo> chargeInfoList) {
                chargeList = chargeInfoList;
                ChargeManager.getInstance().saveCharges(chargeList);
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String error) {
                loadCacheList();
            }
        });
    }

    /**
     * Bubble sort by price, highest first, done in place on the given list, which is also
     * returned. A null list returns a new empty list. Prices are parsed as doubles, so a
     * non-numeric price throws. Example: 10, 30, 20 becomes 30, 10, 20 and then 30, 20, 10 within
     * the first pass.
     */
    private static List<ChargeInfo> sortByPriceDesc(List<ChargeInfo> list) {
        if (list == null) return new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 1; j < list.size() - i; j++) {
                Double m = Double.valueOf(Double.parseDouble(list.get(j - 1).getPrice()));
                Double n = Double.valueOf(Double.parseDouble(list.get(j).getPrice()));
                if (m.compareTo(n) < 0) {
                    ChargeInfo temp = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    private void buildProductLists() {
        // Both lists are cleared first so a repeated call does not duplicate entries. Type 2 goes
        // to the normal list and type 3 to the super list; types 1, 4 and any other value are left
        // out.
        normalProducts.clear();
        superProducts.clear();
        if (chargeList == null) {
            ToastUtils.show(this, "数据获取失败，请检查网络!");
            return;
        }
        for (int i = 0; i < chargeList.size(); i++) {
            if (chargeList.get(i).getProductType().equals("1")) {
                // type 1 products are not listed
            } else if (chargeList.get(i).getProductType().equals("2")) {
                normalProducts.add(chargeList.get(i));
            } else if (chargeList.get(i).getProductType().equals("3")) {
                superProducts.add(chargeList.get(i));
            } else if (chargeList.get(i).getProductType().equals("4")) {
            }
        }
        normalProducts = sortByPriceDesc(normalProducts);
        superProducts = sortByPriceDesc(superProducts);
    }

    /**
     * The "key" extra picks the starting page, but users who are already SVIP always start on page 0.
     */
    private void readIntentAndSetup() {
        index = getIntent().getIntExtra("key", 0);
        if (ChargeManager.getInstance().isSVip()) {
            index = 0;
        }
        initPager();
    }

    @Override
    protected void initView() {
        // The product request runs asynchronously, so index is still 0 here. The tab colour set
        // below is therefore the VIP one until onPageSelected updates it.
        findViewAndSetup();
        applyTitleBarImmersion(findViewById(R.id.title_fl));
        // Registered here and unregistered in onDestroy, so onRefresh receives events only while
        // the activity lives.
        RxBus.get().register(this);
        tabType = "0";

        loadChargeList();
        VipPayManager.getInstance(this).requestVipPay("", null);
        int indicatorColor = (index == 0) ? getColor(R.color.vip) : getColor(R.color.svip);
        mTabLayout.setIndicatorColor(indicatorColor);
        mTabLayout.setBarStrokeColor(indicatorColor);
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Tab taps only move the pager; the page listener then updates index and the
                // colours.
                mViewPager.setCurrentItem(position);
            }
        });

        // Users who are not SVIP get the tab bar and swiping; SVIP users see a single page.
        if (!ChargeManager.getInstance().isSVip()) {
            mViewPager.setScanScroll(true);
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setScanScroll(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge4;
    }

    @Override
    public void onBackPressed() {
        // System back follows the same coupon rule as the back icon.
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages, such as the delayed coupon load, are dropped so they cannot
        // run after destroy.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(EventData data) throws JSONException {
        // Reports the payment with orderId when a pay_vip_success event arrives on the refresh
        // tag. Other event types, including this activity's own coupon_get posts, are ignored.
        if (data.type.equals("pay_vip_success")) {
            ReportHelper.getInstance().reportActivePay(this, orderId);
        }
    }
}
