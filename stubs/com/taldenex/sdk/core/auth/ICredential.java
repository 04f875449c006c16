// Stand-in for com.taldenex.sdk.core.auth.ICredential (cloud SDK, not served here): the
// credentials a client is built with.
package com.taldenex.sdk.core.auth;

public interface ICredential {
}
