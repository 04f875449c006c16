/*
 * Lets a logged-in user pick one of several super-membership price plans, optionally apply a
 * coupon, and start a WeChat Pay or Alipay payment for that plan. The plans come from
 * newInstance's arguments and fill a horizontal list. The list selection, tracked by selectedIndex
 * and previousIndex, sets originalPrice, currentPrice and productId. Coupons arrive later as
 * "coupon_get" events on the "refresh" bus tag; they add post-coupon prices to priceToProductIdMap
 * and, through refreshCouponView and updateCouponPrice, lower currentPrice for the selected plan.
 * Each payment path looks up productId from currentPrice in that map just before calling a pay
 * manager, and isPaying, set when the pay dialog opens, is cleared only by a "pay_vip_err" event.
 */
package com.mg.aibkzj.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.app.adapter.MemberPriceAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.dialog.EquityDialog;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.dialog.PayDialog;
import com.mg.aibkzj.dialog.ShowVipXieyiDialog;
import com.mg.aibkzj.dialog.UseCouponDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.manager.pay.AliPayManager;
import com.mg.aibkzj.manager.pay.WechatPayManager;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.network.ApiCallbacks.OnConfirmListener;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.aibkzj.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SVipFragment extends com.mg.aibkzj.BaseFragment {
    @BindView(R.id.charge_coupon_time)
    CountdownView chargeCouponTime;
    @BindView(R.id.left_activate_describe)
    TextView leftActivateDescribe;
    @BindView(R.id.charge_disclaimers)
    TextView chargeDisclaimers;
    @BindView(R.id.member_price_list)
    RecyclerView memberPriceList;
    @BindView(R.id.left_activate_price)
    TextView leftActivatePrice;

    @BindView(R.id.charge_coupon_name)
    TextView chargeCouponName;
    @BindView(R.id.charge_coupon_price)
    TextView chargeCouponPrice;
    /**
     * Holds the coupon row; refreshCouponView hides it unless an unexpired coupon applies to the
     * selected plan.
     */
    @BindView(R.id.charge_coupon_layout)
    LinearLayout chargeCouponLayout;
    /**
     * originalPrice is the selected plan's promotion price. currentPrice starts equal to it and
     * drops by the coupon amount in updateCouponPrice; both are parsed as doubles when paying.
     */
    String originalPrice;
    String currentPrice;
    /**
     * Sent to the pay managers; it starts as the selected plan's id but is replaced from
     * priceToProductIdMap whenever currentPrice has an entry there.
     */
    String productId;

    /**
     * While false, the activate button shows the agreement dialog instead of the pay dialog.
     */
    boolean agreeChecked = false;
    @BindView(R.id.m_agree_iv)
    ImageView mAgreeIv;
    @BindView(R.id.m_xieyi_tv)
    TextView mXieyiTv;

    /**
     * Starts as an empty object so the checks on couponData.coupo can run before any coupon event
     * arrives; each "coupon_get" event replaces it.
     */
    CouponInfos couponData = new CouponInfos();
    /**
     * Once true, each plan change recomputes currentPrice using the coupon for the new plan.
     */
    boolean hasCouponSelected = false;
    /**
     * Makes onNextClick finish the activity and makes refreshCouponView hide the coupon row; only
     * a "pay_vip_err" event resets it.
     */
    boolean isPaying = false;
    private MemberPriceAdapter priceListAdapter;
    private int selectedIndex = 0;
    /**
     * Holds the last selected position so the click handler knows which item to unselect; it is
     * reset to 0 together with selectedIndex.
     */
    private int previousIndex = 0;
    private List<ChargeInfo> chargeInfoList = new ArrayList<>();
    /**
     * Keys are prices formatted with the "0" pattern, for both list prices and post-coupon prices,
     * and values are product ids. A later put with the same key replaces the earlier id.
     */
    private HashMap<String, String> priceToProductIdMap = new HashMap<>();
    ChargeInfo upgradeChargeInfo;
    String couponPrice;
    /**
     * Opened from the disclaimer text; shows a dialog quoting the law article on the seven-day
     * return right and its exceptions, which include digital goods.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            ConfirmDialog2 kz = new ConfirmDialog2(requireActivity());
            kz.setTitleText("消费者权益保护法");
            kz.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            kz.setPositive("知道了", R.drawable.bg_tip, R.color.white, null);
            kz.show();
        }
    };
    /**
     * Opened from the disclaimer text; shows the benefits dialog, which a touch outside it
     * dismisses.
     */
    ClickableSpan equitySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Dialog equity = new EquityDialog(requireActivity());
            equity.setCanceledOnTouchOutside(true);
            equity.show();
        }
    };
    /**
     * Set in onNextClick: true when a coupon matches the selected plan, false when the offer falls
     * back to the first plan.
     */
    boolean useCouponForPurchase = false;

    /**
     * The keys "svips" and "upsvip" are read back in initData. The list cast throws
     * ClassCastException unless the passed list implementation is Serializable.
     */
    public static SVipFragment newInstance(List<ChargeInfo> chargeInfoList, ChargeInfo upgradeChargeInfo) {
        SVipFragment fragment = new SVipFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("svips", (Serializable) chargeInfoList);
        bundle.putSerializable("upsvip", upgradeChargeInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * currentIndex is the newly chosen position and index is the one being unselected. The prices
     * are reset to the new plan's promotion price before updateCouponPrice applies any coupon.
     */
    private void switchPriceSelection(int currentIndex, int index) {
        originalPrice = currentPrice = chargeInfoList.get(currentIndex).getPromotionPrice();
        productId = chargeInfoList.get(currentIndex).getProductId();
        // updateCouponPrice reads selectedIndex, not currentIndex, so callers set selectedIndex
        // first when they want the coupon of the new plan.
        updateCouponPrice();
        ChargeInfo newSelectedChargeInfo = priceListAdapter.getItem(currentIndex);
        newSelectedChargeInfo.isSelect = true;
        priceListAdapter.notifyItemChanged(currentIndex);
        ChargeInfo previousChargeInfo = priceListAdapter.getItem(index);
        previousChargeInfo.isSelect = false;
        priceListAdapter.notifyItemChanged(index);
        leftActivatePrice.setText(Utils.setFormat("#.##", currentPrice));
        leftActivateDescribe.setText("/" + newSelectedChargeInfo.getPriceTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_svip;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            chargeInfoList = (List<ChargeInfo>) getArguments().getSerializable("svips");
            upgradeChargeInfo = (ChargeInfo) getArguments().getSerializable("upsvip");
        }
        // A null or empty plan list skips all list setup and only shows a retry-later toast.
        if (null != chargeInfoList && chargeInfoList.size() > 0) {
            ChargeInfo chargeInfo = chargeInfoList.get(0);
            originalPrice = currentPrice = chargeInfo.getPromotionPrice();
            productId = chargeInfoList.get(0).getProductId();
            for (int i = 0; i < chargeInfoList.size(); i++) {
                // Seeds the price-to-product lookup with each plan's undiscounted price; onRefresh
                // later adds the discounted prices.
                priceToProductIdMap.put(Utils.setFormat("0", chargeInfoList.get(i).getPromotionPrice()), chargeInfoList.get(i).getProductId());
            }
            priceListAdapter = new MemberPriceAdapter();
            priceListAdapter.setMemberType(1);
            priceListAdapter.setList(chargeInfoList);
            // The first plan starts selected, which matches selectedIndex and previousIndex both
            // starting at 0.
            ChargeInfo SelectedChargeInfo = this.priceListAdapter.getItem(0);
            SelectedChargeInfo.isSelect = true;
            leftActivatePrice.setText(Utils.setFormat("#.##", SelectedChargeInfo.getPromotionPrice()));
            leftActivateDescribe.setText("/" + SelectedChargeInfo.getPriceTitle());
            this.memberPriceList.setAdapter(this.priceListAdapter);
            this.memberPriceList.setNestedScrollingEnabled(false);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            memberPriceList.setLayoutManager(mLinearLayoutManager);
            // Adds a 10dp left gap before every item except the first, so items are spaced without
            // leading padding.
            memberPriceList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int leftRight = Utils.dip2px(requireContext(), 10);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(leftRight, 0, 0, 0);
                    }
                }
            });
            this.priceListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // selectedIndex is updated before switchPriceSelection so that
                    // updateCouponPrice reads the new plan. Tapping the item already selected does
                    // nothing else.
                    selectedIndex = position;
                    if (position != previousIndex) {
                        switchPriceSelection(position, previousIndex);
                        previousIndex = position;
                        // Once a coupon has been applied, the coupon row is refreshed for the new
                        // plan, since the coupon may not cover it.
                        if (hasCouponSelected) {
                            refreshCouponView();
                        }
                    }
                }
            });
        } else {
            showToast("稍后重试");
        }
    }

    @Override
    protected void initView() {
        // A zero discount until a coupon is found for the selected plan.
        couponPrice = "0";
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n2、会员享有权益，点击查看。\n3、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n4、会员时长中,1个月=30天。\n5、如有其他疑问，请联系客服");
        //设置前景色
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体（正常，粗体，斜体）
        mSpannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(consumerRightsSpan, 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(equitySpan, 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would draw but not respond to taps.
        chargeDisclaimers.setMovementMethod(LinkMovementMethod.getInstance());
        chargeDisclaimers.setText(mSpannableStringBuilder);
        mXieyiTv.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
    }

    private void showPayDialog() {
        // Set before any choice is made in the dialog, so it stays true even if the dialog is
        // dismissed.
        isPaying = true;
        PayDialog payDialog = new PayDialog(requireActivity());
        payDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int i) {
                // The inner callback runs for the chosen pay type i; payment starts only when
                // showPayTip reports 1.
                Utils.showPayTip(requireActivity(), i, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int i_nothing_coupon) {
                        if (i_nothing_coupon == 1) {
                            // currentPrice may be a post-coupon price, so the product is looked up
                            // by that price; with no entry, the selected plan's id is kept.
                            if (priceToProductIdMap.get(Utils.setFormat("0", currentPrice)) != null) {
                                productId = priceToProductIdMap.get(Utils.setFormat("0", currentPrice));
                            }
                            // Pay type 1 (the WeChat row) goes to WeChat Pay; any other value goes to Alipay.
                            if (i == 1) {
                                WechatPayManager.getInstance(requireActivity()).pay(productId, "svip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                            } else {
                                AliPayManager.getInstance(requireActivity()).pay(productId, "svip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                            }
                        }
                    }
                });
            }
        });
        payDialog.show();
    }

    public void onNextClick() {
        // The activity is closed directly while a payment is in progress or when there are no
        // coupons to offer.
        if (isPaying || null == couponData || couponData.coupo == null || couponData.coupo.isEmpty()) {
            requireActivity().finish();
            return;
        }
        if (isPaying || null == chargeInfoList || chargeInfoList.isEmpty()) {
            requireActivity().finish();
            return;
        }
        // Finds the coupon for the selected plan. If none applies, the dialog offers the first
        // plan instead and the purchase goes through the non-coupon branch.
        CouponInfos couponInfos = Utils.getCouponInfos(chargeInfoList.get(selectedIndex), couponData.coupo);

        ChargeInfo chargeInfo = chargeInfoList.get(selectedIndex);
        useCouponForPurchase = true;
        if (couponInfos == null) {
            chargeInfo = chargeInfoList.get(0);
            useCouponForPurchase = false;
        }
        // Stores a shared-preferences flag that the coupon dialog has been shown.
        SPUtils.put("ShowCoupou3", true);
        UseCouponDialog dialog = new UseCouponDialog(requireContext());
        dialog.setCouponInfos(couponData);
        dialog.setChargeInfo(chargeInfo);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.setListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int payType) {
                // Choosing a pay type in the coupon dialog counts as accepting the agreement and
                // turns coupon pricing on before the pay tip appears.
                agreeChecked = true;
                mAgreeIv.setImageResource(R.mipmap.icon_choose);
                hasCouponSelected = true;
                updateCouponPrice();
                Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int i) {
                        if (i == 1) {
                            // Coupon path: pays for the selected plan with the "svip" tag, using
                            // the coupon-reduced currentPrice.
                            if (useCouponForPurchase) {
                                productId = chargeInfoList.get(selectedIndex).getProductId();
                                if (priceToProductIdMap.get(Utils.setFormat("0", currentPrice)) != null) {
                                    productId = priceToProductIdMap.get(Utils.setFormat("0", currentPrice));
                                }
                                if (payType == 1) {
                                    WechatPayManager.getInstance(requireActivity()).pay(productId, "svip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                                } else {
                                    AliPayManager.getInstance(requireActivity()).pay(productId, "svip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                                }
                            } else {
                                // Fallback path: moves the selection back to the first plan.
                                // switchPriceSelection runs while selectedIndex still holds the
                                // old position, which is reset to 0 only afterwards.
                                switchPriceSelection(0, selectedIndex);
                                selectedIndex = 0;
                                previousIndex = 0;
                                if (hasCouponSelected) {
                                    refreshCouponView();
                                }
                                productId = chargeInfoList.get(0).getProductId();
                                if (priceToProductIdMap.get(Utils.setFormat("0", currentPrice)) != null) {
                                    productId = priceToProductIdMap.get(Utils.setFormat("0", currentPrice));
                                }
                                // This fallback sends the "vip" tag, while every other payment in
                                // this class sends "svip".
                                if (payType == 1) {
                                    WechatPayManager.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                                } else {
                                    AliPayManager.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(currentPrice), Double.parseDouble(originalPrice), requireActivity());
                                }
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Checks run in order, and each failed check hides the coupon row. They are: not paying,
     * ChargeManager.canCharge() false, coupons present, a coupon for the selected plan, and a
     * future end_time.
     */
    private void refreshCouponView() {
        if (isPaying) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        if (ChargeManager.getInstance().canCharge() || couponData.coupo == null || couponData.coupo.isEmpty()) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        CouponInfos couponInfos = Utils.getCouponInfos(chargeInfoList.get(selectedIndex), couponData.coupo);
        if (couponInfos == null) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        // Set before the expiry check, so an expired coupon still turns on discount pricing for
        // later selections.
        hasCouponSelected = true;
        chargeCouponLayout.setVisibility(View.VISIBLE);
        chargeCouponPrice.setText(Utils.setFormat("#.##", couponInfos.price));
        chargeCouponName.setText(couponInfos.desc);
        // end_time is in epoch seconds; for example, with end 1000 and now 900 s, 100 s remain,
        // and the countdown below starts at 100000 ms.
        long time = Long.parseLong(couponData.end_time) - System.currentTimeMillis() / 1000;
        if (time < 0) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        updateCouponPrice();

        // Days are shown only when the coupon's whole validity window is at least 86400 s. For
        // example, start 0 and end 3600 give 3600, which falls in the second branch with no days
        // shown; the first two branches set the same fields.
        long end_start_time = Long.parseLong(couponData.end_time) - Long.parseLong(couponData.start_time);
        DynamicConfig.Builder mCustomConfig = new DynamicConfig.Builder();
        if (end_start_time < 60 * 60) {
            mCustomConfig.setShowDay(false)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false);
        } else if (end_start_time < 60 * 60 * 24) {
            mCustomConfig.setShowDay(false)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false);
        } else {
            mCustomConfig.setShowDay(true)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false);
        }
        DynamicConfig mCustomConfig3 = mCustomConfig.build();
        chargeCouponTime.dynamicShow(mCustomConfig3);
        chargeCouponTime.start(time * 1000);
        chargeCouponTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // On expiry, a "coupon_over" event is posted on the same "refresh" tag that
                // onRefresh listens to.
                RxBus.get().post("refresh", new EventData("coupon_over"));
            }
        });
        // Shows the discounted price that updateCouponPrice computed above.
        leftActivatePrice.setText(Utils.setFormat("#.##", currentPrice));
    }

    /**
     * Does nothing until a coupon has been applied. If no coupon matches the selected plan, it
     * returns early and leaves currentPrice and couponPrice as they were.
     */
    private void updateCouponPrice() {
        if (hasCouponSelected) {
            ChargeInfo chargeInfo = chargeInfoList.get(selectedIndex);
            CouponInfos couponInfos = Utils.getCouponInfos(chargeInfo, couponData.coupo);
            if (couponInfos != null) {
                couponPrice = couponInfos.price;
            } else {
                return;
            }
            // Float subtraction turned into a string; for example, "30" minus "10" gives "20.0",
            // which the "#.##" format shows as 20 and the "0" format turns into the map key "20".
            currentPrice = ((Float.parseFloat(chargeInfo.getPromotionPrice())) - (Float.parseFloat(couponPrice))) + "";

            leftActivatePrice.setText(Utils.setFormat("#.##", currentPrice));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives EventData posted on the "refresh" tag, on the main thread.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(EventData k) {
        String type = k.type;
        Logger.d("type = " + type);
        if (type.equals("coupon_get")) {
            couponData = k.getCoupon();
            // 记录券后价对应的商品，便于支付时按价格取商品
            for (int i = 0; i < couponData.coupo.size(); i++) {
                for (int j = 0; j < chargeInfoList.size(); j++) {
                    if (couponData.coupo.get(i).product_name.equals(chargeInfoList.get(j).productId)) {
                        // For example, a plan priced 30 with a coupon of 10 adds key "20" for that
                        // plan's id. Only the first plan whose productId equals the coupon's
                        // product_name is used.
                        float price = Float.parseFloat(chargeInfoList.get(j).getPromotionPrice()) - (Float.parseFloat(couponData.coupo.get(i).price));
                        priceToProductIdMap.put(Utils.setFormat("0", price + ""), chargeInfoList.get(j).productId);
                        break;
                    }
                }
            }
            // The coupon row is refreshed unless the event's code is 1; the price mapping above is
            // recorded in both cases.
            if (k.code != 1) {
                refreshCouponView();
            }
        } else if (type.equals("pay_vip_err")) {
            Logger.d("isPay = " + isPaying);
            // A failed payment re-enables the coupon row and lets onNextClick show the coupon
            // offer again.
            isPaying = false;
        }
    }

    @OnClick({R.id.left_activate_btn, R.id.m_agree_iv, R.id.m_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_activate_btn:
                // Users who are not logged in are sent to login and no dialog opens.
                if (UserDao.getInstance(requireActivity()).isLogin()) {
                    // Accepting the agreement dialog marks the checkbox and continues straight to
                    // the pay dialog.
                    if (!agreeChecked) {
                        ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(requireActivity());
                        dialog.setConfirmListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mAgreeIv.setImageResource(R.mipmap.icon_choose);
                                agreeChecked = true;
                                showPayDialog();
                            }
                        });
                        dialog.show();
                        return;
                    }
                    showPayDialog();
                } else {
                    Utils.goLogin(requireActivity());
                }
                break;
            case R.id.m_agree_iv:
                // Toggles the agreement state and its checkbox icon.
                if (agreeChecked) {
                    agreeChecked = false;
                    mAgreeIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    mAgreeIv.setImageResource(R.mipmap.icon_choose);
                    agreeChecked = true;
                }
                break;
            case R.id.m_xieyi_tv:
                // Opens the membership agreement page in HelpActivity, titled as the membership
                // agreement.
                HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://www.agreements.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=星辰&c=星辰样例集团&type=xz");
                break;
        }
    }
}
