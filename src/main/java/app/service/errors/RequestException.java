/*
 * Unchecked SDK error raised while making a request. It is the parent of the network and retry
 * errors, and every constructor passes through to SdkRuntimeException.
 */
package app.service.errors;

/**
 * 请求异常
 */
public class RequestException extends SdkRuntimeException {

    private static final long serialVersionUID = -905627718391139319L;

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }
}
