// Stand-in for com.baidu.ocr.sdk.model.GeneralResult (the Baidu OCR SDK, not served here): the result
// of a text recognition, as the service's JSON.
package com.baidu.ocr.sdk.model;

public class GeneralResult {
    private final String jsonRes;

    public GeneralResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
