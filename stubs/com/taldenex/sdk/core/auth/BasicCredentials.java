// Stand-in for com.taldenex.sdk.core.auth.BasicCredentials (cloud SDK, not served here): holds an
// access key and a secret key.
package com.taldenex.sdk.core.auth;

public class BasicCredentials implements ICredential {
    private String ak;
    private String sk;

    public BasicCredentials withAk(String ak) {
        this.ak = ak;
        return this;
    }

    public BasicCredentials withSk(String sk) {
        this.sk = sk;
        return this;
    }
}
