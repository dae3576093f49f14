/*
 * Producer side of a Task: it owns one fresh Task and completes it with a result, an error or
 * cancellation. The try methods return false when the task is already complete. The set methods
 * turn that false into an IllegalStateException, so a second completion through them fails loudly.
 */
package tasks;

public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return this.task;
    }

    public boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return this.task.trySetError(error);
    }

    public boolean trySetCancelled() {
        return this.task.trySetCancelled();
    }

    public void setResult(TResult result) {
        if (!this.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setCancelled() {
        if (!this.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!this.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
