package com.mg.app.manager;

import android.content.Context;

/**
 * The roles the coin, login and payment managers take.
 */
public class CoinContract {

    /**
     * Marks a manager that works with the user's coins.
     */
    public interface CoinOperations {
    }

    public interface ContextHolder {
        Context getContext();
    }
}
