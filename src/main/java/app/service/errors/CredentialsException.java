/*
 * Unchecked SDK exception for credential problems. It is built from a message, a cause, or both,
 * each handed unchanged to SdkException.
 */
package app.service.errors;

/**
 * 认证信息异常
 */
public class CredentialsException extends SdkException {

    private static final long serialVersionUID = 5914038145250774026L;

    public CredentialsException(String message) {
        super(message);
    }

    public CredentialsException(String message, Throwable cause) {
        super(message, cause);
    }

    public CredentialsException(Throwable cause) {
        super(cause);
    }
}
