package app.http.base;

/**
 * Receives the outcome of a request on the main thread.
 */
public interface ResponseListener {

    /** Screens that only implement the interface and send nothing get no callback to write. */
    default void onResponse(ResponseResult result) throws Exception {
    }
}
