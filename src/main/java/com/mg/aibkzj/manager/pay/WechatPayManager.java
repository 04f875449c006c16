package com.mg.aibkzj.manager.pay;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.rxbus.EventTypes;
import com.mg.app.network.PayOrderApi;

/**
 * WeChat Pay for a membership plan: the order is created with the server (1039). The WeChat Pay
 * SDK is not part of this build, so the payment is never made: the order stays unpaid and the
 * page gets "pay_vip_err".
 */
public class WechatPayManager {
    private static WechatPayManager instance;

    public static synchronized WechatPayManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    public void pay(String productId, String vipType, double fee, double originPrice, Activity activity) {
        new PayOrderApi(activity).pay(new PayOrderApi.PayCallback() {
            @Override
            public void onSuccess(String partnerid, String prepayid, String noncestr, String timestamp, String packagevalue, String out_trade_no, String sign) {
                onPayFailed("支付未完成");
            }

            @Override
            public void onFailed(String msg) {
                onPayFailed(msg);
            }
        }, fee, originPrice, productId, vipType);
    }

    private void onPayFailed(String msg) {
        ToastUtils.show(msg);
        RxBus.get().post("refresh", new EventData(EventTypes.PAY_VIP_ERR));
    }
}
