// Stand-in for com.taldenex.sdk.core.utils.StringUtils (cloud SDK, not served here).
package com.taldenex.sdk.core.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
