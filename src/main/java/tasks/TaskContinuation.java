/*
 * A single-method callback that receives the completed task and may throw any Exception.
 */
package tasks;

/**
 * Work run once a task has completed; its return value completes the continuation's own task.
 */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
