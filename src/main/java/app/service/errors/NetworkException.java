/*
 * Unchecked request error for network failures, built from a message with an optional cause.
 */
package app.service.errors;

/**
 * 网络请求异常
 */
public class NetworkException extends RequestException {
    private static final long serialVersionUID = -2869332340967280983L;

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
