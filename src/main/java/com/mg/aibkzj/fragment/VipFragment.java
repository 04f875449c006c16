/*
 * Drives the membership purchase screen, taking a list of ChargeInfo plans from the arguments and
 * showing them as a horizontal, selectable price list. The selected plan sets basePrice, payPrice
 * and productId, and coupons delivered over RxBus lower payPrice and add discounted-price keys to
 * priceProductIds. Payment starts from the activate button after agreement and login, or from the
 * coupon dialog shown on back press. Both paths end in Utils.showPayTip and then AliPayHelper or
 * WxPayHelper, using the shared price and product fields. isPaying is set when the pay dialog
 * opens and cleared by a "pay_vip_err" event; while it is set, coupon offers are suppressed.
 */
package com.mg.aibkzj.fragment;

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

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.aibkzj.adapter.ChargeAdapter;
import com.mg.aibkzj.db.UserSession;
import com.mg.aibkzj.dialog.EquityDialog;
import com.mg.aibkzj.dialog.MessageDialog;
import com.mg.aibkzj.dialog.PayDialog;
import com.mg.aibkzj.dialog.ShowVipXieyiDialog;
import com.mg.aibkzj.dialog.UseCouponDialog;
import com.mg.aibkzj.manager.VipManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.manager.pay.AliPayHelper;
import com.mg.aibkzj.manager.pay.WxPayHelper;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.listener.OnConfirmListener;
import com.mg.aibkzj.listener.OnItemsClickListener;
import com.mg.aibkzj.utils.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VipFragment extends BaseFragment {

    /**
     * Plans read from the "vips" argument; adapter positions, selectedIndex and lastSelectedIndex
     * all index into this list.
     */
    private List<ChargeInfo> chargeInfos;

    @BindView(R.id.member_price_list)
    RecyclerView memberPriceList;
    @BindView(R.id.left_activate_price)
    TextView leftActivatePrice;
    @BindView(R.id.left_activate_describe)
    TextView leftActivateDescribe;
    @BindView(R.id.charge_disclaimers)
    TextView chargeDisclaimers;
    @BindView(R.id.charge_coupon_layout)
    LinearLayout chargeCouponLayout;
    @BindView(R.id.charge_coupon_price)
    TextView chargeCouponPrice;
    @BindView(R.id.charge_coupon_name)
    TextView chargeCouponName;
    @BindView(R.id.charge_coupon_time)
    CountdownView chargeCouponTime;//优惠券倒计时时间

    /**
     * Promotion price of the selected plan before any coupon; it is sent as the second amount to
     * the pay helpers.
     */
    String basePrice;
    /**
     * Amount actually charged: equal to basePrice until updateCouponPrice subtracts a coupon, and
     * it is also the lookup key into priceProductIds at pay time.
     */
    String payPrice;
    String couponPrice;
    String productId;
    /**
     * Maps a price formatted by Utils.setFormat with pattern "0" to a product id. It holds each
     * plan's own price plus each coupon-reduced price, and a later put with the same key replaces
     * the earlier product id.
     */
    private HashMap<String, String> priceProductIds = new HashMap<>();
    @BindView(R.id.m_agree_iv)
    ImageView mAgreeIv;
    @BindView(R.id.m_xieyi_tv)
    TextView mXieyiTv;

    /**
     * Whether the agreement box is ticked; the activate button shows the agreement dialog first
     * while this is false.
     */
    boolean agreed = false;

    /**
     * Latest coupons from a "coupon_get" event; it starts empty, so coupo must be checked before
     * use.
     */
    CouponInfos coupons = new CouponInfos();
    /**
     * Once true, every plan change recomputes payPrice from the matching coupon.
     */
    boolean couponApplied = false;
    /**
     * Set by showPayDialog and cleared only by a "pay_vip_err" event here; while true, back press
     * finishes without offering a coupon and the coupon layout stays hidden.
     */
    boolean isPaying = false;

    /**
     * 消费者
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            MessageDialog dialog = new MessageDialog(requireActivity());
            dialog.setTitleText("消费者权益保护法");
            dialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            dialog.setConfirmButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
        }
    };

    /**
     * 权益
     */
    ClickableSpan equitySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            EquityDialog equityDialog = new EquityDialog(requireActivity());
            equityDialog.setCanceledOnTouchOutside(true);
            equityDialog.show();
        }
    };

    public VipFragment() {
    }

    /**
     * Packs the plans into the arguments under "vips". The cast means the list passed in must be a
     * Serializable implementation, or a ClassCastException is thrown here.
     */
    public static VipFragment newInstance(List<ChargeInfo> vips) {
        VipFragment vipFragment = new VipFragment();
        Bundle args = new Bundle();
        args.putSerializable("vips", (Serializable) vips);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Unchecked cast of what newInstance stored; the key must match "vips".
            chargeInfos = (List<ChargeInfo>) getArguments().getSerializable("vips");
        }
        if (chargeInfos != null && chargeInfos.size() > 0) {
            // The first plan is the default selection, so prices, product id and the highlighted
            // item all start at index 0, matching the initial selectedIndex and lastSelectedIndex.
            basePrice = payPrice = chargeInfos.get(0).getPromotionPrice();
            productId = chargeInfos.get(0).getProductId();
            for (int i = 0; i < chargeInfos.size(); i++) {
                // For example, a plan priced "68" gets a key equal to setFormat("0", "68") mapped
                // to its product id, so an undiscounted payPrice resolves back to that plan.
                priceProductIds.put(Utils.setFormat("0", chargeInfos.get(i).getPromotionPrice()), chargeInfos.get(i).getProductId());
            }
            chargeAdapter = new ChargeAdapter();
            chargeAdapter.setList(chargeInfos);
            ChargeInfo p = chargeAdapter.getItem(0);
            p.isSelect = true;
            leftActivatePrice.setText(Utils.setFormat("#.##", p.getPromotionPrice()));
            leftActivateDescribe.setText("/" + p.getPriceTitle());
            memberPriceList.setAdapter(chargeAdapter);
            memberPriceList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            memberPriceList.setLayoutManager(layoutManager);
            // Gives every item except the first a 10dp left gap, so the row starts flush with no
            // leading space.
            memberPriceList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int space = Utils.dip2px(requireContext(), 10);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(space, 0, 0, 0);
                    }
                }
            });
            chargeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // selectedIndex must be set before selectChargeItem, because updateCouponPrice
                    // inside it reads selectedIndex to pick the plan's coupon.
                    selectedIndex = position;
                    if (position != lastSelectedIndex) {
                        selectChargeItem(position, lastSelectedIndex);
                        if (couponApplied) {
                            updateCouponView();//刷新优惠券信息
                        }
                    }
                }
            });
        } else {
            // With no plans the list stays empty, and the price views and click listener are never
            // set up.
            showToast("稍后重试");
            return;
        }
    }

    private int selectedIndex = 0;
    private int lastSelectedIndex = 0;

    /**
     * Moves the highlight from lastSelectedIndex to position, resets both prices to the new plan's
     * promotion price, and reapplies any coupon. The parameter shadows the field, which is updated
     * only at the end.
     */
    private void selectChargeItem(int position, int lastSelectedIndex) {
        basePrice = payPrice = chargeInfos.get(position).getPromotionPrice();
        productId = chargeInfos.get(position).getProductId();
        // Runs after payPrice is reset, so a coupon is subtracted from the new plan's price and
        // not from an already discounted one.
        updateCouponPrice();
        ChargeInfo p = chargeAdapter.getItem(position);
        p.isSelect = true;
        chargeAdapter.notifyItemChanged(position);
        ChargeInfo lastP = chargeAdapter.getItem(lastSelectedIndex);
        lastP.isSelect = false;
        chargeAdapter.notifyItemChanged(lastSelectedIndex);
        leftActivatePrice.setText(Utils.setFormat("#.##", payPrice));
        leftActivateDescribe.setText("/" + p.getPriceTitle());
        this.lastSelectedIndex = position;
    }

    /**
     * 弹出折扣
     */
    @Override
    public void onBackPressed() {
        boolean isShow = false;
        if (!isPaying && coupons != null && coupons.coupo != null && !coupons.coupo.isEmpty()) {
            isShow = true;
            if (!isPaying && chargeInfos != null && !chargeInfos.isEmpty()) {
                CouponInfos tempCoupons = Utils.getCouponInfos(chargeInfos.get(selectedIndex), coupons.coupo);
                ChargeInfo chargeInfo = chargeInfos.get(selectedIndex);
                couponSelected = true;
                if (tempCoupons == null) {
                    chargeInfo = chargeInfos.get(0);
                    couponSelected = false;
                }
                // Stores a preference flag recording that the coupon dialog was shown.
                SPUtils.put("ShowCoupou3", true);
                UseCouponDialog useCouponDialog = new UseCouponDialog(requireContext());
                useCouponDialog.setCouponInfos(coupons);
                useCouponDialog.setChargeInfo(chargeInfo);
                useCouponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                useCouponDialog.setListener(new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int payType) {
                        // Choosing a pay type in the coupon dialog counts as agreeing, ticks the
                        // box and turns on coupon pricing before the payment tip is shown.
                        agreed = true;
                        mAgreeIv.setImageResource(R.mipmap.icon_choose);
                        couponApplied = true;//表示是否应用了优惠券
                        updateCouponPrice();
                        Utils.showPayTip(requireActivity(), payType, new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int i) {
                                // A result of 1 from the payment tip means go ahead; any other
                                // value ends without paying.
                                if (i == 1) {
                                    if (couponSelected) {//优惠券弹窗选中
                                        // The product id defaults to the selected plan, then is
                                        // replaced by the id stored under the discounted payPrice
                                        // when such a key exists.
                                        productId = chargeInfos.get(selectedIndex).getProductId();
                                        if (!(priceProductIds.get(Utils.setFormat("0", payPrice)) == null)) {
                                            productId = priceProductIds.get(Utils.setFormat("0", payPrice));
                                        }
                                        // Pay type 1 goes to AliPayHelper and every other value to
                                        // WxPayHelper, in this branch and in the one below.
                                        if (payType == 1) {
                                            AliPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                                        } else {
                                            WxPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                                        }
                                    } else {//优惠券弹窗未选中
                                        // No coupon matched the selected plan, so selection moves
                                        // to plan 0 before paying. updateCouponView then
                                        // recomputes payPrice once selectedIndex is 0.
                                        selectChargeItem(0, selectedIndex);
                                        selectedIndex = 0;
                                        if (couponApplied) {//表示是否应用了优惠券
                                            updateCouponView();//刷新优惠券信息
                                        }
                                        productId = chargeInfos.get(0).getProductId();
                                        if (!(priceProductIds.get(Utils.setFormat("0", payPrice)) == null)) {
                                            productId = priceProductIds.get(Utils.setFormat("0", payPrice));
                                        }
                                        if (payType == 1) {
                                            AliPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                                        } else {
                                            WxPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                                        }
                                    }
                                }
                            }
                        });
                    }

                });
                useCouponDialog.show();
            } else {
                requireActivity().finish();
            }
        }
        if (!isShow) {
            requireActivity().finish();
        }
    }

    private boolean couponSelected = false;

    /**
     * Shows the coupon banner for the selected plan and starts its countdown. It hides the banner
     * while paying, for VIP users, with no coupons, with no coupon for this plan, or once end_time
     * has passed. Any non-empty coupon list turns couponApplied on, even when none matches.
     */
    private void updateCouponView() {
        if (isPaying) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        if (VipManager.getInstance().isVip()) {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
        if (coupons.coupo != null && !coupons.coupo.isEmpty()) {
            CouponInfos tempCoupons = Utils.getCouponInfos(chargeInfos.get(selectedIndex), coupons.coupo);
            couponApplied = true;
            if (tempCoupons == null) {
                chargeCouponLayout.setVisibility(View.GONE);
                return;
            }
            chargeCouponLayout.setVisibility(View.VISIBLE);
            chargeCouponPrice.setText(Utils.setFormat("#.##", tempCoupons.price));
            chargeCouponName.setText(tempCoupons.desc);
            long currentStamp = System.currentTimeMillis() / 1000;
            // start_time and end_time are parsed as epoch seconds, so they are compared with the
            // current time divided by 1000.
            long remainStamp = Long.parseLong(coupons.end_time) - currentStamp;
            if (remainStamp < 0) {
                chargeCouponLayout.setVisibility(View.GONE);
                return;
            }
            updateCouponPrice();//刷新优惠券
            long countStamp = Long.parseLong(coupons.end_time) - Long.parseLong(coupons.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            // Coupons valid under one day show hours, minutes and seconds; longer ones also show
            // days. For example, start 0 and end 90000 gives 90000 seconds, which is at least
            // 86400, so days are shown.
            if (countStamp < 60 * 60) {
                builder.setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            } else if (countStamp < 60 * 60 * 24) {
                builder.setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            } else {
                builder.setShowDay(true)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            }
            DynamicConfig countdownConfig = builder.build();
            chargeCouponTime.dynamicShow(countdownConfig);
            // The countdown takes milliseconds, so the remaining seconds are multiplied by 1000.
            chargeCouponTime.start(remainStamp * 1000);
            chargeCouponTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // On expiry posts "coupon_over" on the "refresh" tag; onRefresh in this class
                    // ignores that action.
                    RxBus.get().post("refresh", new RefreshEvent("coupon_over"));
                }
            });
            leftActivatePrice.setText(Utils.setFormat("#.##", payPrice));
        } else {
            chargeCouponLayout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Subtracts the coupon matching the selected plan from that plan's promotion price. For
     * example, "68" minus "10" gives 58.0f, stored as "58.0", which later parses with
     * Double.parseDouble and formats to the same "0" key as onRefresh built. With no matching
     * coupon, payPrice keeps its last value.
     */
    private void updateCouponPrice() {
        if (couponApplied) {//表示是否应用了优惠券
            ChargeInfo chargeInfo = chargeInfos.get(selectedIndex);
            CouponInfos tempCoupons = Utils.getCouponInfos(chargeInfo, coupons.coupo);
            if (tempCoupons == null) {
                return;
            }
            couponPrice = tempCoupons.price;
            payPrice = Float.parseFloat(chargeInfo.getPromotionPrice()) - Float.parseFloat(couponPrice) + "";
            leftActivatePrice.setText(Utils.setFormat("#.##", payPrice));//刷新VIP会员价格
        }
    }

    private ChargeAdapter chargeAdapter;

    @Override
    protected void initViews() {
        // couponPrice starts at "0" until a coupon is applied.
        couponPrice = "0";
        String consTip = "1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n" +
                "2、会员享有权益，点击查看。\n" +
                "3、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n" +
                "4、会员时长中,1个月=30天。\n" +
                "5、如有其他疑问，请联系客服";
        SpannableStringBuilder consStyle = new SpannableStringBuilder(consTip);
        // Span bounds are char offsets into consTip, so editing the text shifts what each colored,
        // bold or clickable range covers.
        consStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consStyle.setSpan(new StyleSpan(Typeface.BOLD), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consStyle.setSpan(new StyleSpan(Typeface.BOLD), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable spans share their ranges with the bold and blue spans, so the colored text
        // is what responds to taps.
        consStyle.setSpan(consumerRightsSpan, 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consStyle.setSpan(equitySpan, 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        consStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        chargeDisclaimers.setMovementMethod(LinkMovementMethod.getInstance());
        chargeDisclaimers.setText(consStyle);
        mXieyiTv.setText(Html.fromHtml("开通前请阅读<font color='#45F0A7'>《会员协议》</font>"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        if (event.action.equals("coupon_get")) {
            coupons = event.getCouponInfos();
            for (int i = 0; i < coupons.coupo.size(); i++) {
                for (int j = 0; j < chargeInfos.size(); j++) {
                    if (coupons.coupo.get(i).product_name.equals(chargeInfos.get(j).productId)) {
                        // For example, plan price "68" with coupon price "10" gives 58.0, keyed as
                        // setFormat("0", "58.0"). Only the first matching plan per coupon is used
                        // because of the break.
                        float cost = Float.parseFloat(chargeInfos.get(j).getPromotionPrice()) - Float.parseFloat(coupons.coupo.get(i).price);
                        priceProductIds.put(Utils.setFormat("0", cost + ""), chargeInfos.get(j).productId);
                        break;
                    }
                }
            }
            // Events with type 1 update the coupons and keys but leave the banner and price as
            // they are.
            if (event.type != 1) {
                updateCouponView();
            }
        } else if (event.action.equals("pay_vip_err")) {
            Logger.log("isPay = " + isPaying);
            isPaying = false;
        }
    }

    @OnClick({R.id.left_activate_btn, R.id.m_agree_iv, R.id.m_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_activate_btn:
                // Not logged in goes to login, not agreed goes to the agreement dialog, and only
                // then does the pay dialog open, with confirming the agreement leading straight to
                // it.
                if (UserSession.getInstance(requireActivity()).isLogin()) {
                    if (agreed) {
                        showPayDialog();
                    } else {
                        ShowVipXieyiDialog dialog = new ShowVipXieyiDialog(requireActivity());
                        dialog.setConfirmListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mAgreeIv.setImageResource(R.mipmap.icon_choose);
                                agreed = true;
                                showPayDialog();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    Utils.goLogin(requireActivity());
                }

                break;
            case R.id.m_agree_iv:
                // Toggles agreement, and the icon is swapped to match.
                if (agreed) {
                    agreed = false;
                    mAgreeIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    mAgreeIv.setImageResource(R.mipmap.icon_choose);
                    agreed = true;
                }
                break;
            case R.id.m_xieyi_tv:
                // Opens the membership agreement page in HelpActivity.
                HelpActivity.start(requireActivity(), "会员协议",
                        "https://www.app.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=示例&c=示例企业&type=xz");
                break;
        }
    }

    /**
     * isPaying is set before the dialog opens, so coupon offers on back press stop even if the
     * user never pays.
     */
    private void showPayDialog() {
        isPaying = true;
        PayDialog payDialog = new PayDialog(requireActivity());
        payDialog.setPayCallback(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int payType) {
                Utils.showPayTip(requireActivity(), payType, new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int i) {
                        if (i == 1) {
                            // Keeps productId from the current selection unless payPrice,
                            // formatted with "0", has its own entry, as a coupon-reduced price
                            // does.
                            if (!(priceProductIds.get(Utils.setFormat("0", payPrice)) == null)) {
                                productId = priceProductIds.get(Utils.setFormat("0", payPrice));
                            }
                            if (payType == 1) {
                                AliPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                            } else {
                                WxPayHelper.getInstance(requireActivity()).pay(productId, "vip", Double.parseDouble(payPrice), Double.parseDouble(basePrice), requireActivity());
                            }
                        }
                    }
                });
            }
        });
        payDialog.show();
    }
}
