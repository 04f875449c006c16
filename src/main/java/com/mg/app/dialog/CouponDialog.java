/*
 * Shows a time-limited coupon offer for a VIP plan, with a countdown, a price, two payment rows
 * and a buy button. Callers must call setVipData, setCouponInfos and setOnItemsClickListener
 * before show(), because onCreate reads the plan and coupon to compute the expiry, set up the
 * countdown and fill the texts. The first buy tap goes through AgreementDialog, and useCoupon then
 * hands the chosen payType to the listener. Buying, closing and cancelling each save the coupon as
 * JSON through SPUtils under one key, only when nothing is stored there yet, and post a "refresh"
 * event on RxBus.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;

public class CouponDialog extends Dialog implements View.OnClickListener {

    private CountdownView countdownView;
    private TextView nameText, priceText, discountText;
    private ImageView wechatIcon, alipayIcon;
    private View wechatLayout, alipayLayout;
    private View buyView, closeView;
    int payType = 2;    //1表示微信 2表示支付宝
    Context context;
    ItemClickListener itemsClickListener;
    ChargeInfo vipData;
    int couponIndex = 0;
    CouponInfos couponInfo;
    CouponInfos couponDetail;
    /**
     * Set to true only by the AgreementDialog callback, so later buy taps on this instance skip
     * the agreement prompt.
     */
    boolean agreed = false;
    String couponFilePath;

    public CouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Saves and announces the coupon, reports the selected payment row to the listener, then
     * closes the dialog.
     */
    private void useCoupon() {
        // An empty stored value means no coupon has been saved yet. A value already saved is never
        // overwritten, so the first coupon stored stays.
        String coupon = (String) SPUtils.get("vip_coupon3", "");
        if (StringUtil.isEmpty(coupon)) {
            SPUtils.put("vip_coupon3", new Gson().toJson(couponInfo));
            EventData data = new EventData("coupon_get");
            data.setCoupon(couponInfo);
            RxBus.get().post("refresh", data);
        }
        itemsClickListener.onItemsClick(payType);
        dismiss();
    }

    private void handleWechatClick(View view) {
        onClick(view);
    }

    private void handleCloseClick(View view) {
        onClick(view);
    }

    private void bindViews() {
        countdownView = findViewById(R.id.m_coupon_time_tv);
        nameText = findViewById(R.id.m_name_tv);
        priceText = findViewById(R.id.m_price_tv);
        discountText = findViewById(R.id.m_discount_tv);
        wechatIcon = findViewById(R.id.m_wechat_iv);
        alipayIcon = findViewById(R.id.m_alipay_iv);
        wechatLayout = findViewById(R.id.m_wechat_ll);
        alipayLayout = findViewById(R.id.m_alipay_ll);
        buyView = findViewById(R.id.m_buy_tv);
        closeView = findViewById(R.id.m_close_iv);
        wechatLayout.setOnClickListener(this::handleWechatClick);
        alipayLayout.setOnClickListener(this::handleAlipayClick);
        buyView.setOnClickListener(this::handleBuyClick);
        closeView.setOnClickListener(this::handleCloseClick);
    }

    private void handleAlipayClick(View view) {
        onClick(view);
    }

    /**
     * Each row tap sets payType to 1 or 2, so exactly one icon shows the chosen state.
     */
    private void refreshPayIcons() {
        wechatIcon.setImageResource(payType == 1 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        alipayIcon.setImageResource(payType == 2 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
    }

    private void handleBuyClick(View view) {
        onClick(view);
    }

    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }

    public void setOnItemsClickListener(ItemClickListener itemsClickListener){
        this.itemsClickListener = itemsClickListener;
    }

    public void setVipData(ChargeInfo data) {
        this.vipData = data;
    }

    public void setCouponInfos(CouponInfos couponInfo) {
        this.couponInfo = couponInfo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_wechat_ll) {
            payType = 1;
            refreshPayIcons();
        }else if (id == R.id.m_alipay_ll) {
            payType = 2;
            refreshPayIcons();
        }else if (id == R.id.m_buy_tv) {
            // Buying waits for the agreement to be confirmed, and useCoupon runs from its
            // callback. Dismissing the agreement prompt leaves this dialog open and agreed false.
            if (!agreed) {
                AgreementDialog dialog = new AgreementDialog(context);
                dialog.setCallback(new FocusFinishCallback() {
                    @Override
                    public void onFinish() {
                        agreed = true;
                        useCoupon();
                    }
                });
                dialog.show();
            }else {
                useCoupon();
            }
        }else if (id == R.id.m_close_iv) {
            // Closing saves and announces the coupon the same way as useCoupon but does not notify
            // the item listener.
            String coupon = (String) SPUtils.get("vip_coupon3", "");
            if (StringUtil.isEmpty(coupon)) {
                SPUtils.put("vip_coupon3", new Gson().toJson(couponInfo));
                EventData data = new EventData("coupon_get");
                data.setCoupon(couponInfo);
                RxBus.get().post("refresh", data);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon2);
        bindViews();
        Window win = this.getWindow();
        // Width is the screen width minus 80dp, which leaves a 40dp margin on each side.
        win.setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (couponInfo != null) {
            couponDetail = Utils.getCouponInfos(vipData, couponInfo.coupo);
            // Expiry is computed only when the coupon has no end_time yet, so a coupon that
            // already carries times keeps its countdown.
            if (StringUtil.isEmpty(couponInfo.end_time)) {
                couponInfo.start_time = System.currentTimeMillis() / 1000 + "";
                int time = ServerConfig.getInstance(context).getCouponTime();
                // End is the start plus the configured coupon time in seconds. It is then capped
                // at the coupon's own endtime: with start 1000 and time 3600, end is 4600; a
                // realTime of 4000 gives diff -600, so end_time becomes 4000.
                long end_time = (long) (Long.parseLong(couponInfo.start_time) + time);
                couponInfo.end_time = "" + end_time;
                long realTime = Long.parseLong(DateUtils.toTimestamp(couponInfo.endtime, "yyyy-MM-dd HH:mm:ss"));
                long diff = realTime - end_time;
                if (diff > 0) {
                    couponInfo.end_time = "" + end_time;
                }else {
                    couponInfo.end_time = "" + realTime;
                }
            }
            // Total coupon length in seconds decides which countdown units are shown.
            long time = Long.parseLong(couponInfo.end_time) - Long.parseLong(couponInfo.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            // Days appear only when the length is at least 86400 seconds. For example, 90000
            // seconds shows days, while 7200 seconds shows hours, minutes and seconds.
            if (time < 3600) {
                builder.setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            } else if (time < 24 * 3600) {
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
            DynamicConfig countdown = builder.build();
            countdownView.dynamicShow(countdown);
            // Remaining seconds from now until end_time, converted to milliseconds for the
            // countdown.
            long lastTime = Long.parseLong(couponInfo.end_time) - System.currentTimeMillis() / 1000;
            countdownView.start(lastTime * 1000);
            // The name comes from the first nested coupon. An empty list leaves the layout's text
            // in place.
            if (couponInfo.coupo.size() > 0) {
                CouponInfos infos = couponInfo.coupo.get(0);
                nameText.setText(infos.desc);
            }
            priceText.setText(Utils.setFormat("#.##", couponDetail.price));
            // getQuantity is parsed as an integer. 360 or more selects the first label, anything
            // lower selects the second.
            if (Integer.parseInt(vipData.getQuantity()) >= 360) {
                discountText.setText("终身会员仅");
            } else {
                discountText.setText("年会员仅");
            }
            // Cancelling by back key or outside tap saves the coupon the same way as closing. The
            // listener is only registered when a coupon was set.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    String coupon = (String) SPUtils.get("vip_coupon3", "");
                    if (StringUtil.isEmpty(coupon)) {
                        SPUtils.put("vip_coupon3", new Gson().toJson(couponInfo));
                        EventData data = new EventData("coupon_get");
                        data.setCoupon(couponInfo);
                        RxBus.get().post("refresh", data);
                    }
                    CouponDialog.this.dismiss();
                }
            });
        }
        couponFilePath = CommonConfig.getCouponFilePath();
    }
}
