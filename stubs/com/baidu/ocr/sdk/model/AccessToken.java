// Stand-in for com.baidu.ocr.sdk.model.AccessToken (the Baidu OCR SDK, not served here): the token that
// OCR.initAccessToken hands to its listener.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
