// Stand-in for com.baidu.ocr.sdk.exception.OCRError (the Baidu OCR SDK, not served here): the error an
// SDK request reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
}
