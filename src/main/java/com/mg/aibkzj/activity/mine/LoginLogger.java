package com.mg.aibkzj.activity.mine;

import com.mg.aibkzj.utils.Logger;

/**
 * Notes from the sign-in and membership screens, written to the app's log.
 */
public class LoginLogger {

    public static class ErrorReporter {
        public static void log(String msg) {
            Logger.log(msg);
        }
    }
}
