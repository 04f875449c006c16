/*
 * Unchecked request error for retry failures, built from a message with an optional cause.
 */
package app.service.errors;

/**
 * 重试异常
 */
public class RetryException extends RequestException {
    private static final long serialVersionUID = -137941204042647130L;

    public RetryException(String message) {
        super(message);
    }

    public RetryException(String message, Throwable cause) {
        super(message, cause);
    }
}
