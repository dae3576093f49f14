/*
 * An unchecked wrapper that keeps the executor's exception as its cause, under a fixed message.
 */
package tasks;

/**
 * Wraps an exception thrown by an executor that refused to run a task.
 */
public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
