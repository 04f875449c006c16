/*
 * Service response error for HTTP 5xx statuses. ServiceResponseException.create picks this class
 * for codes 500 to 599, and both constructors pass their arguments straight to the parent.
 */
package app.service.errors;

/**
 * 服务响应服务端异常
 * <p>
 * 对应HTTP状态码 500 至 599
 *
 */
public class ServerResponseException extends ServiceResponseException {
    private static final long serialVersionUID = -4534135731399415438L;

    public ServerResponseException(int statusCode, ErrorDetails errorDetails) {
        super(statusCode, errorDetails);
    }

    /**
     * The parent stores the fourth argument as the request id.
     */
    public ServerResponseException(int statusCode, String errorCode, String errorMsg, String responseHeaders) {
        super(statusCode, errorCode, errorMsg, responseHeaders);
    }
}
