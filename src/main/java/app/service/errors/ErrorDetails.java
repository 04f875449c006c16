/*
 * Mutable holder, built on SdkResponse, for a service error's code, message, request id and host
 * id. Each field has a plain setter and a with-style setter that returns this for chaining.
 * ServiceResponseException reads the code, message and request id from this class, but not the
 * host id.
 */
package app.service.errors;

import com.taldenex.sdk.core.SdkResponse;

/**
 * 错误详细信息
 */
public class ErrorDetails extends SdkResponse {
    private String hostId;

    private String errorMsg;

    private String errorCode;

    private String requestId;

    public ErrorDetails() {
        super();
    }

    /**
     * Passes the HTTP code to SdkResponse; all four error fields stay null.
     */
    public ErrorDetails(int httpcode) {
        super(httpcode);
    }

    /**
     * Implicitly uses SdkResponse's no-arg constructor and leaves hostId null.
     */
    public ErrorDetails(String errorCode, String errorMsg, String requestId) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    /**
     * Both requestId and hostId stay null here.
     */
    public ErrorDetails(String errorCode, String errorMsg) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    /**
     * Returns the same instance, so calls can be chained, e.g. new
     * ErrorDetails().withErrorCode(c).withRequestId(r).
     */
    public ErrorDetails withErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public ErrorDetails withRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorDetails withErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public ErrorDetails withHostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getHostId() {
        return this.hostId;
    }

}
