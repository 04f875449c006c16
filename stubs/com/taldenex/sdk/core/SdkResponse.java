// Stand-in for the response base of the com.taldenex.sdk cloud SDK (not served here): holds the
// HTTP status code of a response.
package com.taldenex.sdk.core;

public class SdkResponse {
    private int httpStatusCode;

    public SdkResponse() {
    }

    public SdkResponse(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
