/*
 * A faulted task holds this object. If it is finalized while task is still set, the static
 * unobserved-exception handler receives that task and its error wrapped in
 * UnobservedTaskException.
 */
package tasks;

/**
 * Reports a faulted task's error to the unobserved-exception handler when the task is collected
 * without its error having been read.
 */
public class UnobservedErrorNotifier {
    public Task<?> task;

    public UnobservedErrorNotifier(Task<?> task) {
        this.task = task;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Task<?> faulted = task;
            Task.Continuation handler = Task.getUnobservedExceptionHandler();
            if (faulted != null && handler != null) {
                handler.then(faulted, new UnobservedTaskException(faulted.getError()));
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Once the reference is cleared, a later finalize reports nothing.
     */
    public void setObserved() {
        task = null;
    }
}
