/*
 * Keeps the original error as its cause, with the message Throwable derives from that cause.
 */
package tasks;

/**
 * Handed to the unobserved-exception handler for a task error nobody read.
 */
public class UnobservedTaskException extends RuntimeException {
    public UnobservedTaskException(Throwable cause) {
        super(cause);
    }
}
