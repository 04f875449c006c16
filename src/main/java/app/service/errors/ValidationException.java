/*
 * Unchecked SDK exception for failed validation, built from a message, a cause, or both, passed
 * unchanged to SdkException.
 */
package app.service.errors;

/**
 * 验证异常
 */
public class ValidationException extends SdkException {

    private static final long serialVersionUID = 7576301842553029526L;

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}
