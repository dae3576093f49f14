/*
 * Lets a caller look at a failed request's status and message, and stop any further handling of
 * it.
 */
package app.http.base;

/**
 * Hook for failed requests: error is the Integer status (HTTP status or envelope code), message
 * the server's msg. Returning false stops further handling (no delivery to the listener, no toast).
 */
public interface ErrorCallback {

    boolean handleError(Object error, String message);
}
