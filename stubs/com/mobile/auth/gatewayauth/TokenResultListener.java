// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener (one-click phone sign-in SDK, not
// served here): gets each result as the JSON of a TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
