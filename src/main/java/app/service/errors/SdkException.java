/*
 * General unchecked SDK exception and parent of the credential, resource and validation errors.
 * Every constructor delegates to SdkRuntimeException.
 */
package app.service.errors;

public class SdkException extends SdkRuntimeException {

    private static final long serialVersionUID = 835920713389693295L;

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
