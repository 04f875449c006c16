/*
 * Shows a coupon offer with a countdown, a price and a choice between two payment types, then
 * reports the chosen type to the caller. setCouponInfos, setChargeInfo and setListener must be
 * called before the dialog is first shown, because onCreate and the buy path read them. Buying,
 * tapping the close icon and cancelling share one step: if nothing is stored under "vip_coupon3",
 * couponInfos is saved there as JSON and a "coupon_get" event is posted on the RxBus "refresh"
 * tag. Buying also waits until the user has accepted the agreement dialog at least once.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aiassistant.R;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.network.ApiCallbacks.OnConfirmListener;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.baseutils.utils.DateUtils;

public class UseCouponDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.m_coupon_time_tv)
    CountdownView mCouponTimeTv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_price_tv)
    TextView mPriceTv;
    @BindView(R.id.m_discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.m_wechat_iv)
    ImageView mWechatIv;
    @BindView(R.id.m_alipay_iv)
    ImageView mAlipayIv;
    String couponFilePath;
    /**
     * Selected payment type, either 1 or 2; it starts at 2, and the icons only follow it after a
     * payment row is tapped.
     */
    int payType = 2;
    ItemClickListener listener;
    ChargeInfo chargeInfo;
    int itemIndex = 0;
    /**
     * Becomes true once the agreement dialog is confirmed, so later buy taps submit directly.
     */
    boolean agreed = false;
    /**
     * Coupon picked from the nested list for chargeInfo; its price is the one displayed.
     */
    CouponInfos matchedCoupon;
    CouponInfos couponInfos;
    Context context;
    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }
    /**
     * Exactly one icon shows the chosen state, the one whose type equals payType.
     */
    private void updatePayTypeIcons() {
        mWechatIv.setImageResource(payType == 1 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        mAlipayIv.setImageResource(payType == 2 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
    }

    /**
     * The coupon is stored and announced only when the preference is empty, so repeated submits or
     * closes write it once. listener must be non-null here.
     */
    private void submitSelection() {
        String vip_coupon = (String) SPUtils.get("vip_coupon3", "");
        if (StringUtil.isEmpty(vip_coupon)) {
            String couponJson2 = new Gson().toJson(couponInfos);
            SPUtils.put("vip_coupon3", couponJson2);
            EventData refreshEvent = new EventData("coupon_get");
            refreshEvent.setCoupon(couponInfos);
            RxBus.get().post("refresh", refreshEvent);
        }
        listener.onItemsClick(payType);
        dismiss();
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    @OnClick({R.id.m_wechat_ll, R.id.m_alipay_ll, R.id.m_buy_tv, R.id.m_close_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_wechat_ll:
                payType = 1;
                updatePayTypeIcons();
                break;
            case R.id.m_alipay_ll:
                payType = 2;
                updatePayTypeIcons();
                break;
            case R.id.m_buy_tv:
                // The submit runs inside the confirm callback, so cancelling the agreement dialog
                // leaves this dialog open and agreed false.
                if (!agreed) {
                    ShowVipXieyiDialog showVipXieyiDialog = new ShowVipXieyiDialog(context);
                    showVipXieyiDialog.setConfirmListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            agreed = true;
                            submitSelection();
                        }
                    });
                    showVipXieyiDialog.show();
                } else {
                    submitSelection();
                }
                break;
            case R.id.m_close_iv:
                // Closing runs the same store-once-and-announce step as buying, but does not call
                // the listener.
                String vip_coupon2 = (String) SPUtils.get("vip_coupon3", "");
                if (StringUtil.isEmpty(vip_coupon2)) {
                    String couponJson1 = new Gson().toJson(couponInfos);
                    SPUtils.put("vip_coupon3", couponJson1);
                    EventData refreshEvent = new EventData("coupon_get");
                    refreshEvent.setCoupon(couponInfos);
                    RxBus.get().post("refresh", refreshEvent);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon2);
        ButterKnife.bind(this);
        // Width is the screen width minus 80 dp; height wraps the content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // Without couponInfos, the countdown and texts keep their layout values and no cancel
        // listener is installed.
        if (couponInfos != null) {
            matchedCoupon = Utils.getCouponInfos(chargeInfo, couponInfos.coupo);
            // When no end time is set, the window starts now, in epoch seconds, and ends at the
            // earlier of start plus the configured coupon time and the parsed endtime. For
            // example, start 1000 and coupon time 3600 give 4600; if endtime parses to 3000, diff
            // is -1600, so end_time becomes 3000.
            if (StringUtil.isEmpty(couponInfos.end_time)) {
                //当前时间
                couponInfos.start_time = System.currentTimeMillis() / 1000L + "";
                int logEffect = ServerConfig.getInstance(context).getCouponTime();
                long timeMillis = Long.parseLong(couponInfos.start_time) + logEffect;
                couponInfos.end_time = timeMillis + "";
                long timeMillis1 = Long.parseLong(DateUtils.parse(couponInfos.endtime, "yyyy-MM-dd HH:mm:ss"));
                long diff = timeMillis1 - timeMillis;
                if (diff > 0) {
                    couponInfos.end_time = timeMillis + "";
                } else {
                    couponInfos.end_time = timeMillis1 + "";
                }
            }
            // Length of the window in the same units as the two fields. Under 86400 the day unit
            // is hidden, for example 7200 shows hours, minutes and seconds, and 90000 also shows
            // days.
            long timeDiff = Long.parseLong(couponInfos.end_time) - Long.parseLong(couponInfos.start_time);
            DynamicConfig.Builder configBuilder = new DynamicConfig.Builder();
            if (timeDiff < 60 * 60) {
                configBuilder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (timeDiff < 24 * 60 * 60) {
                configBuilder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                configBuilder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }
            DynamicConfig dynamicConfig = configBuilder.build();
            mCouponTimeTv.dynamicShow(dynamicConfig);
            // Remaining seconds from now to end_time, times 1000 because start takes milliseconds.
            // For example, end 4600 and now 1600 give 3000 s, so 3,000,000 ms.
            long cacheTime = Long.parseLong(couponInfos.end_time) - System.currentTimeMillis() / 1000L;
            mCouponTimeTv.start(cacheTime * 1000L);//毫秒
            // The name comes from the first nested coupon, and only when the list is non-empty.
            if (couponInfos.coupo.size() > 0) {
                CouponInfos couponInfo = couponInfos.coupo.get(0);
                mNameTv.setText(couponInfo.desc);
            }
            // matchedCoupon must be non-null here; the price is formatted with at most two
            // decimals.
            mPriceTv.setText(Utils.setFormat("#.##", matchedCoupon.price));
            // getQuantity must parse as an int; 360 or more selects the lifetime-member label,
            // less selects the yearly-member label.
            if (Integer.parseInt(chargeInfo.getQuantity()) >= 360) {
                mDiscountTv.setText("终身会员仅");
            } else {
                mDiscountTv.setText("年会员仅");
            }
            // Back press or an outside tap goes through the same store-once-and-announce step as
            // the close icon.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    String vip_coupon2 = (String) SPUtils.get("vip_coupon3", "");
                    if (StringUtil.isEmpty(vip_coupon2)) {
                        String couponJson1 = new Gson().toJson(couponInfos);
                        SPUtils.put("vip_coupon3", couponJson1);
                        EventData refreshEvent = new EventData("coupon_get");
                        refreshEvent.setCoupon(couponInfos);
                        RxBus.get().post("refresh", refreshEvent);
                    }
                    dismiss();
                }
            });
        }
        couponFilePath = CommonConfig.getCouponFilePath();
    }

    /**
     * The same object is later filled in by onCreate, which writes start_time and end_time when
     * end_time is empty.
     */
    public void setCouponInfos(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }
}
