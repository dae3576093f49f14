/*
 * Carries one request's outcome to ResponseListener.onResponse in three public fields that stay
 * writable.
 */
package app.http.base;

/**
 * Outcome of one request: the id the request was created with, whether it succeeded (HTTP 2xx and
 * envelope code 200) and the body parsed into the request's model class (kept on a business
 * failure too; null when nothing could be read).
 */
public class ResponseResult {

    /**
     * Any object; a listener with several requests in flight matches it with equals against the id
     * it sent.
     */
    public Object requestId;

    public boolean success;

    public Object data;

    public ResponseResult(Object requestId, boolean success, Object data) {
        this.requestId = requestId;
        this.success = success;
        this.data = data;
    }
}
