/*
 * Singleton that keeps the user's coin balance through UserDao, spends coins unless
 * ChargeManager.canCharge() returns true, and optionally tells the server through
 * ConsumeRepository. The count getters all return the same balance with negatives read as 0.
 */
package com.mg.app.manager;

import android.content.Context;
import android.util.Log;

import com.mg.aiassistant.BaseApplication;
import com.mg.app.manager.CoinContract.ContextHolder;
import com.mg.app.manager.CoinContract.CoinOperations;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.db.UserDao;

/**
 * Double-checked locking on the volatile instance creates one manager.
 */
public class CoinManager implements CoinOperations, ContextHolder {

    private static volatile CoinManager instance;

    private CoinManager() {
    }

    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    public void setCoin(int coin) {
        UserDao.getWriter().setCoin(coin);
    }

    /**
     * Example: balance 3 and coin 1 stores 2; balance 0 gives -1, so nothing changes and no server
     * call is made. The server deduction always sends 1, whatever coin was.
     */
    public void consume(int coin, boolean deduction) {
        if (ChargeManager.getInstance().canCharge()) {
            return;
        }
        int remaining = getCoin() - coin;
        if (remaining >= 0) {
            setCoin(remaining);

            if (deduction) {
                Log.d("consume", "onSuccess: 2");
                new ConsumeRepository(BaseApplication.getInstance()).deductCoins(1, deduction);
            }
        }
    }

    public void consumeOne() {
        consume(1, false);
    }

    public void consumeOneWithGold(boolean deduction) {
        consume(1, deduction);
    }

    public void consume(boolean deduction) {
        consumeOneWithGold(deduction);
    }

    /**
     * A negative stored balance is reported as 0.
     */
    public int getCoin() {
        return Math.max(UserDao.getReader().getCoin(), 0);
    }

    public int getTryCount() {
        return getCoin();
    }

    public int getRemainingTimes() {
        return getCoin();
    }

    public int getCoinCount() {
        return getCoin();
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * A null or non-numeric string resets the balance to 0.
     */
    public void setCoinFromString(String coin) {
        try {
            setCoin(Integer.parseInt(coin));
        }catch (Exception ster){

            setCoin(0);
        }
    }
}
