package tasks;

/**
 * Tells running work that its result is no longer wanted.
 */
public class CancellationToken {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
