/*
 * Tracks coins and membership for the logged-in user. consumeCoins deducts coins through
 * CoinRequest. requestVipPay fetches consume info through ConsumeRepository, updates the coin
 * balance and writes the VIP and SVIP end times and statuses to CommonSetting. It posts RxBus
 * "refresh" events so that views reload. For the "payVip" and "paySVip" types, requestVipPay calls
 * itself again while the fetched end time still equals the stored one, counting retries in
 * CommonSetting's consume counter. A logged-out user gets every status reset to "-1" with no
 * request.
 */
package com.mg.app.manager;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.manager.CoinContract.CoinOperations;
import com.mg.app.network.CoinRequest;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.ConsumeInfo;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

/**
 * 虚拟币服务
 */

public class VipPayManager implements CoinOperations{
    private static VipPayManager instance;
    /**
     * Static, and set by the constructor, so it holds the context from the first getInstance call.
     */
    private static Context appContext;

    private VipPayManager(Context context) {
        appContext = context;
    }

    public static synchronized VipPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipPayManager(context);
        }
        return instance;
    }

    public interface ConsumeCallback {
        void onSuccess2();

        void onFailed2();
    }

    @Deprecated
    public void consumeCoins(final ConsumeCallback consumeCallback, String consumeCoins, String descInfo, String consumeType) {
        // A logged-out user returns silently; consumeCallback receives neither success nor
        // failure.
        if (!UserDao.getInstance(appContext).isLogin()) {
            return;
        }
        CoinRequest addUserScore = new CoinRequest(appContext);
        addUserScore.deductCoins(new CoinRequest.CoinCallback() {
            @Override
            public void onFailed(String info) {
                // Coin and user-info refresh events are posted on both outcomes, so views reload
                // even after a failed deduction.
                RxBus.get().post("refresh", new EventData("coin"));
                RxBus.get().post("refresh", new EventData("userinfo"));
                if (consumeCallback != null) {
                    consumeCallback.onFailed2();
                }
            }

            @Override
            public void onSuccess(String coins) {
                if (consumeCallback != null) {
                    consumeCallback.onSuccess2();
                }
                // Integer.parseInt throws NumberFormatException on non-numeric text, after the
                // caller has already been told of success.
                UserDao.getInstance(appContext).coins = Integer.parseInt(coins);
                RxBus.get().post("refresh", new EventData("coin"));
                RxBus.get().post("refresh", new EventData("userinfo"));
            }
        }, consumeCoins, descInfo, consumeType);
    }

    public void requestVipPay(final String payType, final PayVipListener listener) {
        if (!UserDao.getInstance(appContext).isLogin()) {
            // Clearing the end times and setting status "-1" makes both membership levels read as
            // inactive until the next login.
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            CommonSetting.instance().setSVipEndTime("");
            CommonSetting.instance().setSVipStatus("-1");
            RxBus.get().post("refresh", new EventData("vip"));
            RxBus.get().post("refresh", new EventData("userinfo"));
            return;
        }

        if (!Utils.isHasNet(appContext)) {
            if (listener != null) {
                // Status 400 is used both for no network here and for a failed fetch below.
                listener.onError(400,"请检查网络");
            }
            return;
        }
        // This caps the retry loop. Once the counter passes 20, for example at 21, it resets to 0
        // and returns without fetching or notifying the listener. The same counter serves both VIP
        // types.
        if(CommonSetting.instance().getConsumeNums() > 20){
            CommonSetting.instance().setConsumeNums(0);
            return;
        }
        ConsumeRepository consumeRepository = new ConsumeRepository(appContext);
        consumeRepository.fetchConsumeInfo(new ConsumeRepository.ConsumeCallback() {
            @Override
            public void onSuccess3(ConsumeInfo consumeInfo) {
                // The coin balance is updated on every successful fetch, before the pay-type
                // branch.
                CoinManager.getInstance().setCoinFromString(consumeInfo.coins);

                // payType must not be null, because equals is called on it. Callers that want no
                // comparison pass "".
                if (payType.equals("payVip")) {
                    if (CommonSetting.instance().getVipEndTime().equals(consumeInfo.vipendtime)) {
                        // An unchanged end time triggers another fetch at once, with no delay.
                        // This repeats until the time differs or the counter passes 20.
                        int n = CommonSetting.instance().getConsumeNums() + 1;
                        CommonSetting.instance().setConsumeNums(n);
                        requestVipPay("payVip", listener);
                    } else {
                        applyConsumeInfo(listener, consumeInfo);
                    }
                } else if (payType.equals("paySVip")) {
                    if (CommonSetting.instance().getSVipEndTime().equals(consumeInfo.svipendtime)) {
                        int n = CommonSetting.instance().getConsumeNums() + 1;
                        CommonSetting.instance().setConsumeNums(n);
                        requestVipPay("paySVip", listener);
                    } else {
                        applyConsumeInfo(listener, consumeInfo);
                    }
                } else {
                    applyConsumeInfo(listener, consumeInfo);
                }
                // Runs after every successful fetch, including each retry, and forces a token
                // request whatever the stored expiry.
                TokenManager.getInstance().refreshToken(true);
            }

            @Override
            public void onFailed(String info) {
                if (listener != null) {
                    listener.onError(400, "请求失败");
                }
            }
        });
    }

    private void applyConsumeInfo(final PayVipListener listener, ConsumeInfo consumeInfo) {
        // The cached user record is cleared before the new membership values are written.
        UserDao.getInstance(appContext).clearUser();
        if (StringUtil.isEmpty(consumeInfo.vipStatus)) {
            // A blank VIP status is normalised to "-1", so the stored status is never empty and
            // the equals check below cannot hit null. The SVIP status is stored as received.
            consumeInfo.vipStatus = "-1";
        }
        CommonSetting.instance().setVipEndTime(consumeInfo.vipendtime);
        CommonSetting.instance().setVipStatus(consumeInfo.vipStatus);

        CommonSetting.instance().setSVipEndTime(consumeInfo.svipendtime);
        CommonSetting.instance().setSVipStatus(consumeInfo.isinsvip);


        RxBus.get().post("refresh", new EventData("userinfo"));
        RxBus.get().post("refresh", new EventData("vip"));
        if (consumeInfo.vipStatus.equals("1")) {
            // The stored charge counter is reset only when the fetched VIP status is "1".
            SPUtils.put("charge_num", 0);
        }

        if (listener != null) {
            // The listener receives onSuccess and then onError with status 1 and an empty string,
            // so implementations should tell status 1 apart from the 400 errors.
            listener.onSuccess();
            listener.onError(1,"");
        }
    }

    public void refreshVip(final ResultCallback callBack) {
        // Uses an empty payType and no listener, so the result shows only through CommonSetting
        // and the RxBus events.
        requestVipPay("",null);
    }

    public interface ResultCallback {
        void onSuccess();

        void onFailed(String info);
    }
    public interface PayVipListener {
        /**
         * Both methods have empty defaults, so listeners override only the outcomes they handle.
         */
        default void onSuccess() {
        }

        default void onError(int status, String endtime) {
        }
    }
}
