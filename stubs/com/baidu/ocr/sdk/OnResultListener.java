// Stand-in for com.baidu.ocr.sdk.OnResultListener (the Baidu OCR SDK, not served here): the callback of
// an SDK request.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
