// Stand-in for com.qiyukf.unicorn.api.Unicorn (customer-service SDK, not served here): starting
// the SDK does nothing.
package com.qiyukf.unicorn.api;

public class Unicorn {
    public static void initSdk() {
    }
}
