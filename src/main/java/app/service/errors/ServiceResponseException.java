/*
 * Unchecked exception for an error response from a service, holding the HTTP status plus an error
 * code, message and request id. The static factories choose ClientResponseException for 400–499,
 * ServerResponseException for 500–599 and this class for any other status. toString prints every
 * field in an indented block.
 */
package app.service.errors;

import java.util.Objects;

/**
 * 服务响应异常
 * <p>
 * 携带HTTP状态码、错误码、错误信息和请求ID
 *
 */
public class ServiceResponseException extends SdkRuntimeException {

    private static final long serialVersionUID = 3963239618582355630L;

    private final int statusCode;

    private String errorCode;

    private String errorMsg;

    private String requestId;

    public ServiceResponseException(int statusCode, ErrorDetails errorDetails) {
        // With null details, the exception message is the fixed class name and the code, message
        // and request id stay null. Otherwise the exception message is the details' error message.
        super(Objects.nonNull(errorDetails) ? errorDetails.getErrorMsg() : "ServiceResponseException");
        this.statusCode = statusCode;
        if (Objects.nonNull(errorDetails)) {
            this.errorCode = errorDetails.getErrorCode();
            this.errorMsg = errorDetails.getErrorMsg();
            this.requestId = errorDetails.getRequestId();
        }
    }

    public ServiceResponseException(int statusCode, String errorCode, String errorMsg, String requestId) {
        super(errorMsg);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
    }

    /**
     * Indents the continuation lines of a multi-line value by four spaces so it stays aligned
     * inside toString's block; null prints as the word null.
     */
    private String formatField(Object fieldValue) {
        if (fieldValue == null) {
            return "null";
        }

        return fieldValue.toString().replace("\n", "\n    ");
    }

    public static ServiceResponseException create(int statusCode, String errorCode, String errorMsg,
            String requestId) {
        // For example, 404 gives ClientResponseException, 503 gives ServerResponseException, and
        // 302 or 600 gives this base class.
        if (statusCode >= 400 && statusCode < 500) {
            return new ClientResponseException(statusCode, errorCode, errorMsg, requestId);
        }
        if (statusCode >= 500 && statusCode < 600) {
            return new ServerResponseException(statusCode, errorCode, errorMsg, requestId);
        }
        return new ServiceResponseException(statusCode, errorCode, errorMsg, requestId);
    }

    public static ServiceResponseException createFrom(int statusCode, ErrorDetails errorDetails) {
        if (Objects.isNull(errorDetails)) {
            // With no details, the status still chooses the subclass, but the message and all text
            // fields are null. The constructor instead uses the fixed class name as the message.
            return create(statusCode, null, null, null);
        }

        return create(statusCode, errorDetails.getErrorCode(), errorDetails.getErrorMsg(), errorDetails.getRequestId());
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public String toString() {
        // statusCode is boxed to Integer so it can pass through formatField.
        return getClass().getSimpleName() + " {\n" +
                "    httpStatusCode: " + formatField(this.statusCode) + "\n" +
                "    errorCode: " + formatField(this.errorCode) + "\n" +
                "    errorMsg: " + formatField(this.errorMsg) + "\n" +
                "    requestId: " + formatField(this.requestId) + "\n" +
                "}";
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
