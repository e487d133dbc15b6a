/*
 * Unchecked exception for application failures, built from a message, a cause, or both.
 */
package app.core;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(Exception cause) {
        super(cause);
    }

    public AppException(String message, Exception cause) {
        super(message, cause);
    }
}
