/*
 * Unchecked SDK exception for resource problems, built from a message, a cause, or both, passed
 * unchanged to SdkException.
 */
package app.service.errors;

public class ResourceException extends SdkException {
    private static final long serialVersionUID = -3185178964566052708L;

    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceException(Throwable cause) {
        super(cause);
    }
}
