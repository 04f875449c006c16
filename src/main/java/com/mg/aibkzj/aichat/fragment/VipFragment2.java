/*
 * Sells membership plans in a fragment: a horizontal price list filled from the "svips" argument,
 * an optional time-limited coupon, an agreement checkbox, and an activate button that opens a
 * pay-type dialog and then calls WechatPayManager or AliPayManager. onCreateView binds the views,
 * registers on RxBus, then runs initView to fill the list and initListener to build the disclaimer
 * text. Coupon data arrives on the RxBus "refresh" tag as "coupon_get", which extends the
 * price-to-product map and may call updateCouponView; applyCoupon then lowers selectedPrice.
 * selectedPrice, basePrice and selectedProductId are shared strings read at payment time.
 * isPaying, set when the pay dialog opens, hides the coupon row and makes loadData finish the
 * activity until a "pay_vip_err" event clears it.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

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
import com.mg.app.dialog.CouponDialog;
import com.mg.app.dialog.PayDialog;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.dialog.VipEquityDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.manager.pay.AliPayManager;
import com.mg.aibkzj.manager.pay.WechatPayManager;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.mg.aibkzj.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipFragment2 extends LinkFragmentBase {
    /**
     * Amount actually charged, as a decimal string: the plan's promotion price, minus the coupon
     * price once applyCoupon has run.
     */
    String selectedPrice;
    private TextView priceText;
    private TextView couponNameText;
    private TextView agreementText;
    private RecyclerView priceList;
    private TextView priceDescribeText;
    /**
     * Discount of the coupon last matched by applyCoupon; initListener starts it at "0".
     */
    String couponPrice;
    private TextView disclaimerText;
    String selectedProductId;
    private CountdownView couponCountdown;
    private MemberPriceAdapter priceAdapter;
    private View activateButton;
    /**
     * Undiscounted promotion price of the selected plan, passed to the pay managers as the second
     * amount next to selectedPrice.
     */
    String basePrice;
    private LinearLayout couponLayout;
    private ImageView agreeImage;
    private TextView couponPriceText;
    /**
     * Holds the "upsvip" argument read in initView.
     */
    ChargeInfo upgradeVip;
    /**
     * Mirrors the agree checkbox; the activate button will not open the pay dialog until it is
     * true.
     */
    boolean agreed = false;
    CouponInfos couponInfos = new CouponInfos();
    /**
     * Once true, every later plan change runs applyCoupon and refreshes the coupon row.
     */
    boolean couponApplied = false;
    /**
     * True from the moment the pay dialog opens until a "pay_vip_err" event arrives.
     */
    boolean isPaying = false;
    /**
     * Index into chargeList that applyCoupon and updateCouponView read; the item click listener
     * sets it before calling selectChargeItem.
     */
    private int selectedIndex = 0;
    /**
     * Index of the row currently drawn as selected, so a repeat tap on that row does nothing.
     */
    private int lastSelectedIndex = 0;

    /**
     * Makes the plan at position current. Both prices are first reset to its promotion price, so a
     * coupon from an earlier plan never carries over; applyCoupon may then lower selectedPrice,
     * and the label is written afterward so it shows the discounted value.
     */
    private void selectChargeItem(int position, int oldSelectPosition) {
        this.basePrice = this.chargeList.get(position).getPromotionPrice();
        this.selectedPrice = this.chargeList.get(position).getPromotionPrice();
        this.selectedProductId = this.chargeList.get(position).getProductId();
        // applyCoupon reads chargeList.get(selectedIndex), not position, so selectedIndex must
        // already equal position for the discount to match this plan.
        applyCoupon();

        ChargeInfo chargeInfoNew;
        MemberPriceAdapter vipPriceAdapter = this.priceAdapter;
        // The adapter holds the same ChargeInfo objects as chargeList (set in initView), so the
        // isSelect flag is drawn directly by the row.
        chargeInfoNew = (ChargeInfo) vipPriceAdapter.getItem(position);
        chargeInfoNew.isSelect = true;
        vipPriceAdapter.notifyItemChanged(position);

        // Only the previously selected row is cleared and redrawn, which relies on exactly one row
        // being flagged at a time.
        vipPriceAdapter.getItem(oldSelectPosition).isSelect = false;
        vipPriceAdapter.notifyItemChanged(oldSelectPosition);

        priceText.setText(Utils.setFormat("#.##", selectedPrice));
        priceDescribeText.setText("/" + chargeInfoNew.getPriceTitle());
    }

    /**
     * Shared handler for the three clickable views: the checkbox toggles agreed and its icon, the
     * agreement text opens HelpActivity with a fixed page, and the activate button passes through
     * a login check and an agreement check before showPayTypeDialog.
     */
    private void handleViewClick(View view) {
        int id = view.getId();
        if (id == R.id.m_agree_iv) {
            if (this.agreed) {
                this.agreed = false;
                this.agreeImage.setImageResource(R.mipmap.icon_unchoose);
                return;
            }
            this.agreeImage.setImageResource(R.mipmap.icon_choose);
            this.agreed = true;
        } else if (id == R.id.m_xieyi_tv) {
            HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI百科专家&abb=样例&c=样例集团&type=xz");
        } else if (id == R.id.left_activate_btn) {
            // A user who is not logged in is sent to login, and the agreement state is left
            // unchanged.
            if (!UserDao.getInstance(requireActivity()).isLogin()) {
                Utils.goLogin(requireActivity());
                return;
            } else if (!this.agreed) {
                AgreementDialog agreementDialog = new AgreementDialog(requireActivity());
                agreementDialog.setCallback(new FocusFinishCallback() {
                    @Override
                    public void onFinish() {
                        VipFragment2.this.agreeImage.setImageResource(R.mipmap.icon_choose);
                        VipFragment2.this.agreed = true;
                        VipFragment2.this.showPayTypeDialog();
                    }
                });
                agreementDialog.show();
                return;
            }
            showPayTypeDialog();
        }
    }

    private void bindViews(View view) {
        this.priceText = view.findViewById(R.id.left_activate_price);
        this.priceDescribeText = view.findViewById(R.id.left_activate_describe);
        this.priceList = view.findViewById(R.id.member_price_list);
        this.couponLayout = view.findViewById(R.id.charge_coupon_layout);
        this.couponCountdown = view.findViewById(R.id.charge_coupon_time);
        this.couponPriceText = view.findViewById(R.id.charge_coupon_price);
        this.couponNameText = view.findViewById(R.id.charge_coupon_name);
        this.disclaimerText = view.findViewById(R.id.charge_disclaimers);
        this.agreeImage = view.findViewById(R.id.m_agree_iv);
        this.agreementText = view.findViewById(R.id.m_xieyi_tv);
        this.activateButton = view.findViewById(R.id.left_activate_btn);
        agreeImage.setOnClickListener(v -> onAgreeClick(v));
        agreementText.setOnClickListener(v -> onAgreementClick(v));
        activateButton.setOnClickListener(v -> onActivateClick(v));
    }

    /**
     * Packs the plan list and the upgrade plan into the arguments as Serializables; initView reads
     * them back under the same keys "svips" and "upsvip".
     */
    public static VipFragment2 newInstance(List<ChargeInfo> svips, ChargeInfo upgradeVip) {
        VipFragment2 vipFragment = new VipFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("svips", (Serializable) svips);
        bundle.putSerializable("upsvip", upgradeVip);
        vipFragment.setArguments(bundle);
        return vipFragment;
    }

    private void onAgreementClick(View view) { handleViewClick(view); }

    private void onActivateClick(View view) { handleViewClick(view); }

    /**
     * Shows the payment chooser. Choosing a pay type leads to Utils.showPayTip, and only a tip
     * result of 1 starts payment; payType 1 goes to WechatPayManager, every other value goes to
     * AliPayManager, both with product type "svip".
     */
    private void showPayTypeDialog() {
        // Set before the dialog is shown and not cleared when it is dismissed; from here
        // updateCouponView hides the coupon row and loadData finishes the activity.
        this.isPaying = true;

        PayDialog payDialog = new PayDialog(requireActivity());
        payDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(final int payType) {
                Utils.showPayTip(VipFragment2.this.requireActivity(), payType, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int positionTip) {
                        if (positionTip == 1) {
                            // When the charged price matches a key in priceProductMap, the product
                            // id is swapped for the one stored under that price. For example, a 30
                            // plan with a 5 coupon was stored under the formatted "25.0", so
                            // paying 25 uses that product.
                            if (VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice)) != null) {
                                VipFragment2.this.selectedProductId = VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice));
                            }
                            if (payType == 1) {
                                WechatPayManager.getInstance(VipFragment2.this.requireActivity()).pay(VipFragment2.this.selectedProductId, "svip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                            } else {
                                AliPayManager.getInstance(VipFragment2.this.requireActivity()).pay(VipFragment2.this.selectedProductId, "svip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                            }
                        }
                    }
                });
            }
        });
        payDialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews() {
        // onCreateView below binds the views through bindViews(View)
    }

    /**
     * Set by loadData: true when the selected plan has a matching coupon, which decides whether
     * the coupon dialog's payment uses the selected plan or falls back to plan 0.
     */
    boolean couponValid = false;

    /**
     * Does nothing until couponApplied is true; after that, it subtracts the coupon price that
     * Utils.getCouponInfos finds for chargeList[selectedIndex] from that plan's promotion price.
     */
    private void applyCoupon() {
        if (couponApplied) {
            // 列表中的会员信息
            ChargeInfo chargeInfo = chargeList.get(selectedIndex);
            CouponInfos couponInfo = Utils.getCouponInfos(chargeInfo, couponInfos.coupo);
            if (couponInfo != null) {
                couponPrice = couponInfo.price;
                // Float subtraction, then string concatenation; for example, "30" minus "5" gives
                // "25.0", and this string later feeds Double.parseDouble and the priceProductMap
                // lookup.
                selectedPrice = (Float.parseFloat(chargeInfo.getPromotionPrice()) - Float.parseFloat(couponPrice)) + "";
                priceText.setText(Utils.setFormat("#.##", selectedPrice));
            }
        }
    }

    private void onAgreeClick(View view) { handleViewClick(view); }

    /**
     * Shows the coupon row only when every check passes: not paying, not already SVIP, a non-empty
     * coupon list, a coupon matching the selected plan and an end time still in the future. Any
     * failed check hides the row and leaves the price untouched.
     */
    private void updateCouponView() {
        if (isPaying) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        if (ChargeManager.getInstance().isSVip()) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        if (couponInfos.coupo == null || couponInfos.coupo.isEmpty()) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        // Matching happens per plan, so switching to a plan without a coupon hides the row even
        // though coupons exist.
        CouponInfos couponInfo = Utils.getCouponInfos(chargeList.get(selectedIndex), couponInfos.coupo);
        if (couponInfo == null) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        // Set before the expiry check, so later plan changes keep calling applyCoupon.
        couponApplied = true;

        couponLayout.setVisibility(View.VISIBLE);
        couponPriceText.setText(Utils.setFormat("#.##", couponInfo.price));
        couponNameText.setText(couponInfo.desc);

        // end_time is compared in seconds: currentTimeMillis is divided by 1000 first. An end 600
        // seconds from now gives over = 600.
        long over = Long.parseLong(couponInfos.end_time) - System.currentTimeMillis() / 1000;
        if (over < 0) {
            couponLayout.setVisibility(View.GONE);
            return;
        }
        // Runs only for an unexpired coupon, so the price label at the end of this method shows
        // the discounted amount.
        applyCoupon();

        DynamicConfig couponDuration = null;
        // The layout follows the coupon's full lifetime, not the remaining time. For example, l =
        // 7200 falls in the second branch and shows no day field, while l = 90000 shows days.
        long l = Long.parseLong(couponInfos.end_time) - Long.parseLong(couponInfos.start_time);
        if (l < 3600) {
            // 不足1小时
            couponDuration = new DynamicConfig.Builder()
                    .setShowDay(false)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false)
                    .build();
        } else if (l < 24 * 3600) {
            // 不足1天
            couponDuration = new DynamicConfig.Builder()
                    .setShowDay(false)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false)
                    .build();
        } else {
            // 1天及以上
            couponDuration = new DynamicConfig.Builder()
                    .setShowDay(true)
                    .setShowHour(true)
                    .setShowMinute(true)
                    .setShowSecond(true)
                    .setShowMillisecond(false)
                    .build();
        }

        couponCountdown.dynamicShow(couponDuration);
        // The countdown takes milliseconds, so over = 600 starts it at 600000.
        couponCountdown.start(over * 1000);

        // Expiry is announced on the "refresh" tag as "coupon_over"; onRefresh below handles only
        // "coupon_get" and "pay_vip_err".
        couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                RxBus.get().post("refresh", new EventData("coupon_over"));
            }
        });

        priceText.setText(Utils.setFormat("#.##", this.selectedPrice));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {

        // Starts the coupon discount at zero before any coupon is matched.
        this.couponPrice = "0";

        String str = "1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n" +
            "2、会员享有权益，点击查看。\n" +
            "3、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n" +
            "4、会员时长中,1个月=30天。\n" +
            "5、如有其他疑问，请联系客服";

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(str);
        // Span ranges are character offsets into str, so any edit to the text must move these
        // offsets with it. The two clickable ranges also get bold and blue spans over exactly the
        // same offsets.
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableBuilder.setSpan(agreementSpan, 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(disclaimerSpan, 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan objects; without
        // it, agreementSpan and disclaimerSpan never fire.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerText.setText(spannableBuilder);

        agreementText.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));

    }

    /**
     * Created at construction, so it already exists when initListener attaches it to the
     * disclaimer text; a tap shows a ConfirmDialog2 with a fixed legal excerpt and a single
     * acknowledge button.
     */
    ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            String agreement = "第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                "（一）消费者定作的；\n" +
                "（二）鲜活易腐的；\n" +
                "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                "（四）交付的报纸、期刊。";

            ConfirmDialog2 messageDialog = new ConfirmDialog2(requireActivity());
            messageDialog.setTitleText("消费者权益保护法");
            messageDialog.setMessage(agreement);
            messageDialog.setPositive("知道了", R.drawable.bg_tip, R.color.white, null);
            messageDialog.show();
        }
    };

    /**
     * Opens VipEquityDialog, which a tap outside it can dismiss.
     */
    ClickableSpan disclaimerSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Dialog dialog = new VipEquityDialog(VipFragment2.this.requireActivity());
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };

    /**
     * Shows the coupon offer dialog, or finishes the host activity when paying, when there are no
     * coupons, or when the plan list is empty.
     */
    @Override
    public void loadData() {
        // couponInfos starts as an empty CouponInfos, so until a "coupon_get" event replaces it,
        // coupo is likely empty and this branch closes the activity.
        if(isPaying || couponInfos == null || couponInfos.coupo == null || couponInfos.coupo.isEmpty()) {
            requireActivity().finish();
            return;
        }

        if(isPaying || chargeList == null || chargeList.isEmpty()) {
            requireActivity().finish();
            return ;
        }

        // The dialog shows the selected plan when it has a coupon, otherwise plan 0, and
        // couponValid records which case applies for the payment callback.
        CouponInfos couponInfo = Utils.getCouponInfos(chargeList.get(selectedIndex), couponInfos.coupo);

        ChargeInfo targetCharge = chargeList.get(selectedIndex);
        couponValid = true;
        if(couponInfo == null) {
            // 没有优惠券
            targetCharge = chargeList.get(0);
            couponValid = false;
        }

        // Stores a true flag under "ShowCoupou3" each time the dialog is about to be shown.
        SPUtils.put("ShowCoupou3", true);

        // 显示优惠券或会员优惠信息
        CouponDialog couponDialog = new CouponDialog(requireContext());
        couponDialog.setCouponInfos(couponInfos);
        couponDialog.setVipData(targetCharge);

        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        couponDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int positionCp) {

                // Choosing a pay option in the coupon dialog counts as agreement, so the checkbox
                // is ticked without the AgreementDialog.
                VipFragment2.this.agreed = true;
                VipFragment2.this.agreeImage.setImageResource(R.mipmap.icon_choose);

                couponApplied = true;
                applyCoupon();

                Utils.showPayTip(requireActivity(), positionCp, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int positionTip) {

                        if (positionTip == 1) {
                            // With a matching coupon, the selected plan is paid as "svip".
                            // Otherwise selection resets to plan 0, the coupon row refreshes, and
                            // payment goes out as "vip" with plan 0's id, or the id stored for the
                            // charged price.
                            if(couponValid) {
                                VipFragment2.this.selectedProductId = chargeList.get(selectedIndex).getProductId();
                                if (VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice)) != null) {
                                    VipFragment2.this.selectedProductId = VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice));
                                }
                                if (positionCp == 1) {
                                    WechatPayManager.getInstance(VipFragment2.this.requireActivity()).pay(VipFragment2.this.selectedProductId, "svip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                                } else {
                                    AliPayManager.getInstance(VipFragment2.this.requireActivity()).pay(VipFragment2.this.selectedProductId, "svip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                                }
                            } else {
                                // Called while selectedIndex still holds the old index, so the old
                                // row is cleared; selectedIndex and lastSelectedIndex are reset
                                // right after.
                                selectChargeItem(0, selectedIndex);
                                selectedIndex = 0;
                                lastSelectedIndex = 0;
                                if (couponApplied) {
                                    updateCouponView();
                                }
                                VipFragment2.this.selectedProductId = chargeList.get(0).getProductId();
                                if (VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice)) != null) {
                                    VipFragment2.this.selectedProductId = VipFragment2.this.priceProductMap.get(Utils.setFormat("0", VipFragment2.this.selectedPrice));
                                }

                                if (positionCp == 1) {
                                    WechatPayManager.getInstance(requireActivity()).pay(VipFragment2.this.selectedProductId, "vip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                                } else {
                                    AliPayManager.getInstance(VipFragment2.this.requireActivity()).pay(VipFragment2.this.selectedProductId, "vip", Double.parseDouble(VipFragment2.this.selectedPrice), Double.parseDouble(VipFragment2.this.basePrice), VipFragment2.this.requireActivity());
                                }
                            }
                        }

                    }
                });
            }
        });

        couponDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before initView and initListener, since both write to the bound
        // TextViews and the RecyclerView.
        View v = inflater.inflate(R.layout.fragment_svip, null);
        bindViews(v);
        // Registering here makes onRefresh live from view creation; onDestroy unregisters it.
        RxBus.get().register(this);
        initView();
        initListener();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    // 价格 -> 商品ID
    private HashMap<String, String> priceProductMap = new HashMap<String, String>();

    /**
     * Receives "refresh" events on the main thread. "coupon_get" replaces couponInfos and adds
     * discounted prices to priceProductMap; "pay_vip_err" clears isPaying.
     */
    @Subscribe(tags = { @Tag("refresh") }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        String tag = event.type;
        Logger.log("type = " + tag);

        if(tag.equals("coupon_get")) {
            couponInfos = event.getCoupon();

            // For each coupon, the first plan whose productId equals the coupon's product_name
            // gets an extra map key at its discounted price. For example, a plan at 30 with a
            // coupon of 5 adds key setFormat("0", "25.0") pointing to that plan's id.
            for (int i = 0; i < couponInfos.coupo.size(); i++) {
                for (int j = 0; j < chargeList.size(); j++) {
                    if (couponInfos.coupo.get(i).product_name.equals(chargeList.get(j).productId)) {
                        float countPrice = Float.parseFloat(chargeList.get(j).getPromotionPrice()) - Float.parseFloat(couponInfos.coupo.get(i).price);
                        priceProductMap.put(Utils.setFormat("0", countPrice + ""), chargeList.get(j).productId);
                        break;
                    }
                }
            }

            // A code of 1 only refreshes the data; any other code also redraws the coupon row.
            if(event.code != 1) {
                updateCouponView();
            }
        } else if(tag.equals("pay_vip_err")) {
            Logger.log("isPay = " + isPaying);
            // Clearing the flag lets updateCouponView and loadData act again after a failed
            // payment.
            isPaying = false;
        }
    }

    /**
     * Replaced in initView by the "svips" argument; selectChargeItem, applyCoupon and the payment
     * callbacks all index into it.
     */
    List<ChargeInfo> chargeList = new ArrayList<ChargeInfo>();

    @Override
    protected void initView() {

        if(getArguments() != null) {
            chargeList = (List<ChargeInfo>) getArguments().getSerializable("svips");
            upgradeVip = (ChargeInfo) getArguments().getSerializable("upsvip");
        }

        // With no plans, a toast is shown and setup stops, so the adapter, the map and the price
        // labels are never set up.
        if (chargeList == null || chargeList.size() <= 0) {
            showToast("稍后重试");
            return;
        }

        // Plan 0 is the default selection: both prices and the product id start from it, matching
        // the isSelect flag set below.
        basePrice = chargeList.get(0).getPromotionPrice();
        selectedPrice = chargeList.get(0).getPromotionPrice();
        selectedProductId = chargeList.get(0).getProductId();

        // Seeds the map with each plan's own price, so a payment without a coupon still finds its
        // product; coupon prices are added later by onRefresh.
        for (int i = 0; i < chargeList.size(); i++) {
            priceProductMap.put(Utils.setFormat("0", chargeList.get(i).getPromotionPrice()), chargeList.get(i).getProductId());
        }

        priceAdapter = new MemberPriceAdapter();
        priceAdapter.setMemberType(1);
        priceAdapter.setList(chargeList);
        ChargeInfo chargeInfo = priceAdapter.getItem(0);
        chargeInfo.isSelect = true;

        priceText.setText(Utils.setFormat("#.##", chargeInfo.getPromotionPrice()));
        priceDescribeText.setText("/" + chargeInfo.getPriceTitle());

        priceList.setAdapter(priceAdapter);
        priceList.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayout = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        priceList.setLayoutManager(linearLayout);
        priceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = Utils.dip2px(VipFragment2.this.requireContext(), 10);
                // Every item except the first gets a 10dp left gap, so there is spacing between
                // cards but none before the first.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(space, 0, 0, 0);
                }
            }
        });

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Set before the repeat-tap check, so selectedIndex always follows the last tap
                // even when nothing is redrawn.
                selectedIndex = position;

                if(position == lastSelectedIndex) {
                    return;
                }

                selectChargeItem(position, lastSelectedIndex);
                lastSelectedIndex = position;

                // After a coupon has been applied once, each new plan re-runs the coupon checks,
                // so the row and price follow that plan's own coupon.
                if(couponApplied) {
                    updateCouponView();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_svip;
    }
}
