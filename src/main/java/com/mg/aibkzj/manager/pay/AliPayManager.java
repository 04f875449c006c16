package com.mg.aibkzj.manager.pay;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.rxbus.EventTypes;
import com.mg.app.network.PaymentOrderCreator;

/**
 * Alipay for a membership plan: the order is created with the server (1144). The Alipay SDK is
 * not part of this build, so the payment is never made: the order stays unpaid and the page gets
 * "pay_vip_err".
 */
public class AliPayManager {
    private static AliPayManager instance;

    public static synchronized AliPayManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AliPayManager();
        }
        return instance;
    }

    public void pay(String productId, String vipType, double fee, double originPrice, Activity activity) {
        new PaymentOrderCreator(activity).createOrder(new PaymentOrderCreator.OrderCallback() {
            @Override
            public void onSuccess(String orderInfo) {
                onPayFailed("支付未完成");
            }

            @Override
            public void onFailed(String error) {
                onPayFailed(error);
            }
        }, fee, originPrice, productId, vipType);
    }

    private void onPayFailed(String msg) {
        ToastUtils.show(msg);
        RxBus.get().post("refresh", new EventData(EventTypes.PAY_VIP_ERR));
    }
}
