/*
 * Unchecked root of the SDK's exception types. Its three constructors pass a message, a cause, or
 * both straight to RuntimeException.
 */
package app.service.errors;

public class SdkRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8597459361213554455L;

    public SdkRuntimeException(String message) {
        super(message);
    }

    public SdkRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkRuntimeException(Throwable cause) {
        super(cause);
    }

}
