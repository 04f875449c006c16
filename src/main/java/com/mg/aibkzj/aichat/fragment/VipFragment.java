/*
 * Runs the membership purchase screen: it lists plans from the "vips" argument, tracks the
 * selected plan and its price, and starts a WeChat or Alipay payment once the user is logged in
 * and has accepted the agreement. Coupon data arrives later through the RxBus "refresh" tag and is
 * used in three places: it fills a discounted-price to product-id map, reduces the displayed
 * price, and drives a countdown banner. The fields payPrice, originalPrice, selectedProductId and
 * selectedIndex are shared state. They are reset by updateSelection, reduced by applyCouponPrice,
 * and read by both payment paths (the pay dialog and the coupon dialog shown from loadData).
 * payInProgress is set when the pay dialog opens and cleared only by a "pay_vip_err" event.
 */
package com.mg.aibkzj.aichat.fragment;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.app.adapter.MemberPriceAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AgreementDialog;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.dialog.CouponDialog;
import com.mg.app.dialog.PayDialog;
import com.mg.app.dialog.VipEquityDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.manager.pay.AliPayManager;
import com.mg.aibkzj.manager.pay.WechatPayManager;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.mg.aibkzj.utils.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VipFragment extends LinkFragmentBase {

    private ImageView agreeImage;
    private TextView agreementText;
    private View activateButton;
    private TextView priceText;
    private TextView priceDescText;
    private RecyclerView priceList;
    private LinearLayout couponLayout;
    private CountdownView couponCountdown;
    private TextView couponPriceText;
    private TextView couponNameText;
    private TextView disclaimersText;
    private List<ChargeInfo> chargeList;
    private MemberPriceAdapter priceAdapter;

    /**
     * Maps a price formatted with pattern "0" to a product id. Plan prices are added in initView,
     * and coupon-discounted prices are added on "coupon_get". Before paying, the formatted
     * payPrice is looked up here, so a discounted price can select a different product than the
     * highlighted plan.
     */
    private HashMap<String, String> productIdByPrice = new HashMap<>();

    /**
     * Whether the agreement box is ticked. The activate button will not go to payment until this
     * is true, and accepting either dialog sets it.
     */
    boolean agreed = false;
    /**
     * Price actually charged, kept as a string. It starts at the plan's promotion price and is
     * lowered by applyCouponPrice when a coupon matches the plan.
     */
    String payPrice;
    String couponPrice;
    String selectedProductId;
    /**
     * Undiscounted promotion price of the selected plan. It is sent to the pay managers alongside
     * payPrice.
     */
    String originalPrice;
    /**
     * Starts empty, so the coupo checks in refreshCoupon see no coupons until a "coupon_get" event
     * replaces this object.
     */
    CouponInfos coupons = new CouponInfos();

    /**
     * Set in loadData: true when the coupon list has an entry for the selected plan. The coupon
     * dialog's pay path then keeps that plan instead of switching to plan 0.
     */
    boolean hasCoupon = false;
    /**
     * Once true, a change of plan recomputes the coupon price and banner. It is set by
     * refreshCoupon and by the coupon dialog, and nothing in this class clears it.
     */
    boolean couponApplied = false;
    /**
     * Set when the pay dialog opens. While true, refreshCoupon hides the banner and loadData
     * finishes the activity instead of offering a coupon.
     */
    boolean payInProgress = false;
    /**
     * Adapter position of the highlighted plan. It indexes chargeList in every price computation.
     */
    private int selectedIndex = 0;
    /**
     * Position last marked selected in the adapter. updateSelection uses it to unmark that row.
     */
    private int lastSelectedIndex = 0;

    /**
     * Link on the consumer-rights range of the disclaimer text. It opens a confirm dialog that
     * quotes the statute, with one dismiss button.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            ConfirmDialog2 dialog = new ConfirmDialog2(requireActivity());
            dialog.setTitleText("消费者权益保护法");
            dialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");
            dialog.setPositive("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
        }
    };

    /**
     * Link on the member-rules range of the disclaimer text. It opens the equity dialog, which can
     * be closed by touching outside it.
     */
    ClickableSpan memberRuleSpan = new ClickableSpan() {

        @Override
        public void onClick(@NonNull View widget) {

            Dialog dialog = new VipEquityDialog(requireActivity());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };

    /**
     * The list is stored through putSerializable, so the List implementation passed in must itself
     * be Serializable or the cast throws ClassCastException. initView reads it back under the same
     * "vips" key.
     */
    public static VipFragment newInstance(List<ChargeInfo> vips) {
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putSerializable("vips", (Serializable) vips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initData() {

    }

    /**
     * Kept empty because the fragment inflates its own layout in onCreateView.
     */
    @Override
    protected void bindViews() {
        // onCreateView below binds the views through bindViews(View)
    }

    /**
     * Rebuilds the coupon banner for the selected plan. The banner is hidden during a payment, for
     * VIP users, when there is no coupon list, when no coupon matches the plan, or when the coupon
     * has expired. Otherwise the banner shows the coupon price and name, lowers payPrice, and
     * starts a countdown to end_time.
     */
    private void refreshCoupon() {
        if (payInProgress) {

            couponLayout.setVisibility(View.GONE);
            return;
        }

        if (!ChargeManager.getInstance().isVip() && coupons.coupo != null && !coupons.coupo.isEmpty()) {

            CouponInfos couponInfos = Utils.getCouponInfos(chargeList.get(selectedIndex), coupons.coupo);
            // Marks the coupon as applied before the match check, so later plan changes recompute
            // the price even if this plan has no coupon.
            couponApplied = true;
            if (couponInfos == null) {
                couponLayout.setVisibility(View.GONE);
                return;
            }
            couponLayout.setVisibility(View.VISIBLE);

            couponPriceText.setText(Utils.setFormat("#.##", couponInfos.price));
            couponNameText.setText(couponInfos.desc);

            // end_time and start_time are parsed as whole seconds, so the current time is reduced
            // to seconds as well. A non-numeric value makes parseLong throw.
            long current = System.currentTimeMillis() / 1000;
            long ending = Long.parseLong(coupons.end_time) - current;
            if (ending < 0) {
                couponLayout.setVisibility(View.GONE);
            } else {
                applyCouponPrice();

                // The countdown format depends on the coupon window length end_time - start_time,
                // not on the time left. For example, start 1000 and end 91400 give 90400, which is
                // at least 24*3600 (86400), so days are shown. Windows shorter than that hide the
                // day field.
                long expire = Long.parseLong(coupons.end_time) - Long.parseLong(coupons.start_time);
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                if (expire < 3600) {
                    builder
                            .setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                } else if (expire < 24 * 3600) {
                    builder
                            .setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                } else {

                    builder
                            .setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                }
                DynamicConfig dynamicConfig = builder.build();
                couponCountdown.dynamicShow(dynamicConfig);
                // CountdownView takes milliseconds, so the remaining seconds are multiplied by
                // 1000.
                couponCountdown.start(ending * 1000);
                couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                        // When the countdown reaches zero, a "coupon_over" event is posted on the
                        // "refresh" tag. onRefresh in this class ignores that type.
                        RxBus.get().post("refresh", new EventData( "coupon_over"));
                    }
                });
                priceText.setText(Utils.setFormat("#.##", payPrice));
            }

        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        // Starts at "0" so couponPrice holds a number before any coupon is applied.
        couponPrice = "0";

        SpannableStringBuilder spannable = new SpannableStringBuilder("1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n2、会员享有权益，点击查看。\n3、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n4、会员时长中,1个月=30天。\n5、如有其他疑问，请联系客服");
        // The span ranges are character offsets into the literal above. Any edit to the text moves
        // them. The 39–49 and 60–64 ranges each get bold, a link, and a colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(consumerRightsSpan, 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(memberRuleSpan, 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans would draw but not react to taps.
        disclaimersText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimersText.setText(spannable);

        agreementText.setText(Html.fromHtml("开通前请阅读<font color='#45F0A7'>《会员协议》</font>"));
    }

    /**
     * Runs the coupon offer path. The host activity is finished when a payment has started, when
     * there are no coupons, or when there are no plans. Otherwise a CouponDialog is shown for the
     * selected plan, or for plan 0 when that plan has no matching coupon. Choosing a pay type in
     * the dialog ticks the agreement, applies the coupon, and after the pay tip confirms (position
     * 1) starts the chosen payment.
     */
    @Override
    public void loadData() {
        if (payInProgress){
            requireActivity().finish();
            return;
        }
        if (coupons == null || coupons.coupo == null || coupons.coupo.isEmpty()) {
            requireActivity().finish();
        } else {
            if (payInProgress) {
                requireActivity().finish();
                return;
            }
            if (this.chargeList == null || chargeList.isEmpty()) {
                requireActivity().finish();
                return;
            }

            CouponInfos couponInfos = Utils.getCouponInfos(chargeList.get(selectedIndex), coupons.coupo);
            ChargeInfo chargeInfo = chargeList.get(selectedIndex);
            hasCoupon = true;
            if (couponInfos == null) {
                chargeInfo = chargeList.get(0);
                hasCoupon = false;
            }
            // Stores a true flag under this preference key before the dialog is shown.
            SPUtils.put("ShowCoupou3", true);
            CouponDialog couponDialog = new CouponDialog(requireContext());
            couponDialog.setCouponInfos(coupons);
            couponDialog.setVipData(chargeInfo);
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            couponDialog.setOnItemsClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int payType) {
                    // Picking a pay type in the coupon dialog counts as accepting the agreement,
                    // so the checkbox is ticked here too.
                    agreed = true;
                    agreeImage.setImageResource(R.mipmap.icon_choose);

                    couponApplied = true;

                    applyCouponPrice();

                    Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {

                            if (position == 1) {
                                if(hasCoupon) {
                                    selectedProductId = chargeList.get(selectedIndex).getProductId();
                                    if (productIdByPrice.get(Utils.setFormat("0", payPrice)) != null) {
                                        selectedProductId = productIdByPrice.get(Utils.setFormat("0", payPrice));
                                    }
                                    if (payType == 1) {
                                        WechatPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                                Double.parseDouble(originalPrice), requireActivity());
                                    } else {
                                        AliPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                                Double.parseDouble(originalPrice), requireActivity());
                                    }
                                } else {
                                    // The selected plan has no coupon, so the selection moves to
                                    // plan 0 in the list. The refreshCoupon call that follows
                                    // recomputes the coupon price with selectedIndex now 0.
                                    updateSelection(0, selectedIndex);
                                    selectedIndex = 0;
                                    if (couponApplied)
                                        refreshCoupon();
                                    // As in showPayDialog, a product matched to the formatted
                                    // payPrice in productIdByPrice takes precedence over the
                                    // plan's own id.
                                    selectedProductId = chargeList.get(0).getProductId();
                                    if (productIdByPrice.get(Utils.setFormat("0", payPrice)) != null) {
                                        selectedProductId = productIdByPrice.get(Utils.setFormat("0", payPrice));
                                    }
                                    if (payType == 1) {
                                        WechatPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                                Double.parseDouble(originalPrice), requireActivity());
                                    } else {
                                        AliPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                                Double.parseDouble(originalPrice), requireActivity());
                                    }
                                }
                            }
                        }
                    });
                }
            });
            couponDialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated here rather than through getLayoutId. Views must be bound before
        // initView and initListener, because both write to them. The RxBus registration here is
        // matched by the unregister in onDestroy.
        View view = inflater.inflate(R.layout.fragment_vip, null);
        bindViews(view);
        RxBus.get().register(this);
        initView();
        initListener();

        return view;
    }

    /**
     * Looks up every view used by this class in the inflated layout. All three click handlers
     * route to handleClick.
     */
    private void bindViews(View view) {

        priceText = view.findViewById(R.id.left_activate_price);
        priceDescText = view.findViewById(R.id.left_activate_describe);
        priceList = view.findViewById(R.id.member_price_list);
        couponLayout = view.findViewById(R.id.charge_coupon_layout);
        couponCountdown = view.findViewById(R.id.charge_coupon_time);
        couponPriceText = view.findViewById(R.id.charge_coupon_price);
        couponNameText = view.findViewById(R.id.charge_coupon_name);
        disclaimersText = view.findViewById(R.id.charge_disclaimers);
        agreeImage = view.findViewById(R.id.m_agree_iv);
        agreementText = view.findViewById(R.id.m_xieyi_tv);
        activateButton = view.findViewById(R.id.left_activate_btn);

        agreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeClick(v);
            }

        });
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreementClick(v);
            }
        });
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivateClick(v);
            }
        });

    }

    private void onAgreeClick(View v) {
        handleClick(v);
    }

    private void onAgreementClick(View v) {
        handleClick(v);
    }

    private void onActivateClick(View v) {
        handleClick(v);
    }

    /**
     * Dispatches on the clicked view's id. The checkbox toggles agreed and its icon, and the
     * agreement text opens the agreement page. The activate button sends a logged-out user to
     * login. A logged-in user goes straight to the pay dialog once agreed, or first through an
     * AgreementDialog whose completion ticks the box and then opens payment.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_agree_iv) {
            if (agreed) {
                agreed = false;
                agreeImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreeImage.setImageResource(R.mipmap.icon_choose);
                agreed = true;
            }
        } else if (viewId == R.id.m_xieyi_tv) {
            HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://www.agreement-host.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=示例&c=示例公司&type=xz");
        } else if (viewId == R.id.left_activate_btn) {
            boolean login = UserDao.getInstance(requireActivity()).isLogin();
            if (login) {
                if (!agreed) {
                    AgreementDialog agreementDialog = new AgreementDialog(requireActivity());
                    agreementDialog.setCallback(new FocusFinishCallback() {
                        @Override
                        public void onFinish() {
                            agreeImage.setImageResource(R.mipmap.icon_choose);
                            agreed = true;
                            showPayDialog();
                        }
                    });
                    agreementDialog.show();
                } else {
                    showPayDialog();
                }
            } else {
                Utils.goLogin(requireActivity());
            }
        }

    }

    /**
     * Sets payInProgress before showing the dialog, so refreshCoupon and loadData see it from then
     * on. After the pay tip confirms with position 1, pay type 1 goes to WeChat Pay and any other
     * value goes to Alipay. Both receive payPrice and originalPrice parsed as doubles.
     */
    private void showPayDialog() {
        payInProgress = true;
        PayDialog payDialog = new PayDialog(requireActivity());
        payDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(final int payType) {
                Utils.showPayTip(requireActivity(), payType, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            if (productIdByPrice.get(Utils.setFormat("0", payPrice)) != null) {
                                selectedProductId = productIdByPrice.get(Utils.setFormat("0", payPrice));
                            }
                            if (payType == 1) {
                                WechatPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                        Double.parseDouble(originalPrice), requireActivity());
                            } else {
                                AliPayManager.getInstance(requireActivity()).pay(selectedProductId, "vip", Double.parseDouble(payPrice),
                                        Double.parseDouble(originalPrice), requireActivity());
                            }
                        }
                    }
                });
            }
        });
        payDialog.show();
    }

    /**
     * Recomputes payPrice as the selected plan's promotion price minus the matching coupon's
     * price, using float arithmetic. For example, "68" - "10" gives "58.0", which the price label
     * then formats with "#.##". It only reads selectedIndex, so callers must have updated it
     * first. With no matching coupon, payPrice is left as it is.
     */
    private void applyCouponPrice() {
        if (couponApplied) {

            ChargeInfo chargeInfo = chargeList.get(selectedIndex);
            CouponInfos couponInfos = Utils.getCouponInfos(chargeInfo, coupons.coupo);
            if (couponInfos != null) {
                couponPrice = couponInfos.price;
                payPrice = "" + (Float.parseFloat(chargeInfo.getPromotionPrice()) - Float.parseFloat(couponPrice));
                priceText.setText(Utils.setFormat("#.##", payPrice));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so events stop reaching this fragment once it
        // is destroyed.
        RxBus.get().unregister(this);
    }

    /**
     * Handles "refresh" events on the main thread. On "coupon_get" it stores the coupons and maps
     * each coupon's discounted price (promotion price minus coupon price, formatted with "0") to
     * the first plan whose productId equals the coupon's product_name. It then refreshes the
     * banner unless the event code is 1. On "pay_vip_err" it clears payInProgress so coupons can
     * be offered again.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(EventData refresh) {
        String type = refresh.type;
        if (type.equals("coupon_get")) {
            coupons = refresh.getCoupon();
            for (int i = 0; i < coupons.coupo.size(); i++) {
                for (int j = 0; j < chargeList.size(); j++) {
                    if (coupons.coupo.get(i).product_name.equals(chargeList.get(j).productId)) {
                        float promotionPrice = Float.parseFloat(chargeList.get(j).getPromotionPrice()) - Float.parseFloat(coupons.coupo.get(i).price);
                        productIdByPrice.put(Utils.setFormat("0", "" + promotionPrice), chargeList.get(j).productId);
                        break;
                    }
                }
            }
            if(refresh.code != 1)
                refreshCoupon();
        } else if (type.equals("pay_vip_err")) {
            Logger.debug("isPay = " + payInProgress);
            payInProgress = false;
        }
    }


    /**
     * Reads the plans from the arguments and preselects plan 0. It copies plan 0's price into
     * payPrice and originalPrice, maps every plan's formatted price to its product id, and sets up
     * the horizontal list. If the list is missing or empty, none of this runs and only a retry
     * toast is shown.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {

            chargeList = (List<ChargeInfo>) getArguments().getSerializable("vips");
        }
        if (chargeList != null && chargeList.size() > 0) {
            originalPrice = payPrice = chargeList.get(0).getPromotionPrice();
            selectedProductId = chargeList.get(0).getProductId();
            for (int i = 0; i < chargeList.size(); i++) {
                productIdByPrice.put(Utils.setFormat("0", chargeList.get(i).getPromotionPrice()), chargeList.get(i).getProductId());
            }
            priceAdapter = new MemberPriceAdapter();
            priceAdapter.setList(chargeList);

            ChargeInfo chargeInfo = priceAdapter.getItem(0);
            // Marks the first item selected before it is drawn. This matches lastSelectedIndex
            // starting at 0.
            chargeInfo.isSelect = true;
            priceText.setText(Utils.setFormat("#.##", chargeInfo.getPromotionPrice()));
            priceDescText.setText("/" + chargeInfo.getPriceTitle());
            priceList.setAdapter(priceAdapter);
            priceList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            priceList.setLayoutManager(layoutManager);
            priceList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // horizontal gap before every item except the first
                    int horizontalspace = Utils.dip2px(requireContext(), 10.0F);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(horizontalspace, 0, 0, 0);
                    }
                }
            });
            priceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // selectedIndex is updated even when the same item is tapped again, and before
                    // updateSelection runs, because applyCouponPrice reads it.
                    selectedIndex = position;
                    if (position == lastSelectedIndex) return;
                    updateSelection(position, lastSelectedIndex);

                    if (couponApplied)
                        refreshCoupon();
                }
            });
        } else {
            showToast("稍后重试");
        }
    }

    /**
     * Moves the highlight from oldSelectPosition to position. It resets both prices and the
     * product id from the new plan, then applies any coupon, so a discount is always taken from
     * the plan's own price and never stacks. It then refreshes both adapter rows and the price
     * labels. Expects selectedIndex to already equal position.
     */
    private void updateSelection(int position, int oldSelectPosition) {
        originalPrice = payPrice = chargeList.get(position).getPromotionPrice();
        selectedProductId = chargeList.get(position).getProductId();

        applyCouponPrice();

        ChargeInfo chargeInfo = priceAdapter.getItem(position);
        chargeInfo.isSelect = true;
        priceAdapter.notifyItemChanged(position);

        priceAdapter.getItem(oldSelectPosition).isSelect = false;
        priceAdapter.notifyItemChanged(oldSelectPosition);

        priceText.setText(Utils.setFormat("#.##", payPrice));
        priceDescText.setText("/" + chargeInfo.getPriceTitle());

        // Remembered so the next selection can unmark this row and skip re-taps of it.
        lastSelectedIndex = position;
    }


}
