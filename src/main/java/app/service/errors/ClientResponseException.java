/*
 * Service response error for HTTP 4xx statuses. ServiceResponseException.create picks this class
 * for codes 400 to 499, and both constructors pass their arguments straight to the parent.
 */
package app.service.errors;

/**
 * 服务响应客户端异常
 * <p>
 * 对应HTTP状态码 400 至 499
 *
 */
public class ClientResponseException extends ServiceResponseException {
    private static final long serialVersionUID = -3427754173856991309L;

    public ClientResponseException(int statusCode, ErrorDetails errorDetails) {
        super(statusCode, errorDetails);
    }

    /**
     * The parent stores the fourth argument as the request id.
     */
    public ClientResponseException(int statusCode, String errorCode, String errorMsg, String responseHeaders) {
        super(statusCode, errorCode, errorMsg, responseHeaders);
    }
}
