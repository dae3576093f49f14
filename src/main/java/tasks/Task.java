/*
 * Implements a single-assignment asynchronous result: each Task completes at most once with a
 * result, an error or a cancellation, and state changes and reads go through the shared lock
 * object. Continuations registered with continueWith before completion are queued and run, with
 * the lock held, by whichever trySet call completes the task; those registered afterwards are
 * dispatched at once. Work and continuations run on a caller-given Executor and report back
 * through a TaskCompletionSource, with a CancellationToken checked just before they start. When an
 * unobserved-exception handler is installed, an error nobody reads through getError gets an
 * UnobservedErrorNotifier.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorObserved;
    public UnobservedErrorNotifier unobservedErrorNotifier;
    /**
     * Pending continuations; the list stays non-null until completion, when runContinuations sets
     * it to null, which is why continueWith adds to it only while the task is incomplete.
     */
    public List<TaskContinuation<TResult, Void>> continuations;
    public static volatile Continuation unobservedExceptionHandler;
    public static final Executor defaultExecutor;
    /**
     * Shared instances that forResult returns for null, true and false, so those values never
     * allocate a new task.
     */
    public static Task<?> nullResultTask;
    public static Task<Boolean> trueTask;
    public static Task<Boolean> falseTask;

    static {
        TaskExecutors.background();
        defaultExecutor = TaskExecutors.immediate();
        AndroidExecutors.uiThread();
        nullResultTask = new Task((Object) null);
        trueTask = new Task<>(Boolean.valueOf(true));
        falseTask = new Task<>(Boolean.valueOf(false));
        // a cancelled task that is not kept anywhere
        new Task<>(true);
    }

    public static void scheduleContinuation(TaskCompletionSource tcs, TaskContinuation continuation, Task task, Executor executor, CancellationToken ct) {
        runContinuation(tcs, continuation, task, executor, ct);
    }

    public static Continuation getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    public Task() {
        this.continuations = new ArrayList<>();
    }

    /**
     * Completes at once; the list must exist first because trySetResult runs the queued
     * continuations and then nulls the list.
     */
    public Task(TResult result) {
        this.continuations = new ArrayList<>();
        this.trySetResult(result);
    }

    /**
     * true yields a cancelled task, and false a task completed with a null result.
     */
    public Task(boolean cancelled) {
        this.continuations = new ArrayList<>();
        if (cancelled) {
            this.trySetCancelled();
        } else {
            this.trySetResult(null);
        }

    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        // Example: forResult(null) and forResult(Boolean.TRUE) return the shared nullResultTask
        // and trueTask, while forResult("x") returns a fresh task completed through a new
        // TaskCompletionSource.
        if (value == null) {
            return (Task<TResult>) nullResultTask;
        } else if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? (Task<TResult>) trueTask : (Task<TResult>) falseTask;
        } else {
            TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
            tcs.setResult(value);
            return tcs.getTask();
        }
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.setError(error);
        return tcs.getTask();
    }

    public static <TResult> Task<TResult> call(final Callable<TResult> callable, Executor executor) {
        return callWithToken(callable, executor, (CancellationToken) null);
    }

    /**
     * The token is checked only when the runnable starts, so cancelling after the callable has
     * begun does not affect it.
     */
    public static <TResult> Task<TResult> callWithToken(final Callable<TResult> callable, Executor executor, final CancellationToken ct) {
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ct != null && ct.cancelled) {
                        tcs.setCancelled();
                        return;
                    }

                    try {
                        tcs.setResult(callable.call());
                    } catch (CancellationException e) {
                        tcs.setCancelled();
                    } catch (Exception exception) {
                        tcs.setError(exception);
                    }
                }
            });
        } catch (Exception e) {
            // If the executor refuses the runnable, the returned task is faulted with an
            // ExecutorException that wraps the cause, and nothing is thrown to the caller.
            tcs.setError(new ExecutorException(e));
        }

        return tcs.getTask();
    }

    public static <TContinuationResult, TResult> void runContinuation(final TaskCompletionSource<TContinuationResult> tcs, final TaskContinuation<TResult, TContinuationResult> continuation, final Task<TResult> task, Executor executor, final CancellationToken ct) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ct != null && ct.cancelled) {
                        tcs.setCancelled();
                        return;
                    }
                    try {
                        // The continuation receives the antecedent task itself and reads its
                        // result, error or cancellation from it.
                        TContinuationResult result = (TContinuationResult) continuation.then(task);
                        tcs.setResult(result);
                    } catch (CancellationException e2) {
                        tcs.setCancelled();
                    } catch (Exception exception) {
                        tcs.setError(exception);
                    }
                }
            });
        } catch (Exception e) {
            tcs.setError(new ExecutorException(e));
        }

    }

    /**
     * Runs on the thread that completed the task, with the lock held; an exception from a
     * continuation propagates out of the trySet call, and checked exceptions are wrapped in
     * RuntimeException.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (TaskContinuation<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }

            this.continuations = null;
        }
    }

    public boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    public boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (this.lock) {
            // Goes through getError, so calling isFaulted also marks the error as observed.
            return this.getError() != null;
        }
    }

    public TResult getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public Exception getError() {
        synchronized (this.lock) {
            // Reading a non-null error counts as observing it: the flag is set, and any pending
            // notifier is told and dropped.
            if (this.error != null) {
                this.errorObserved = true;
                if (this.unobservedErrorNotifier != null) {
                    this.unobservedErrorNotifier.setObserved();
                    this.unobservedErrorNotifier = null;
                }
            }

            return this.error;
        }
    }

    public boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            // The first completion wins; later calls return false and leave the result, error and
            // cancellation untouched.
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.error = error;
            // Reset so that a continuation calling getError during runContinuations sets it back
            // to true; if none does and a handler is installed, a notifier is attached to this
            // task.
            this.errorObserved = false;
            this.lock.notifyAll();
            this.runContinuations();
            if (!this.errorObserved && getUnobservedExceptionHandler() != null) {
                this.unobservedErrorNotifier = new UnobservedErrorNotifier(this);
            }

            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(final TaskContinuation<TResult, TContinuationResult> continuation, Executor executor, final CancellationToken ct) {
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        boolean completed;
        synchronized (this.lock) {
            // The completion check and the add share one lock hold, so a task completing
            // concurrently either finds the wrapper in its list or this call sees it completed;
            // the continuation is neither run twice nor lost.
            completed = this.isCompleted();
            if (!completed) {
                this.continuations.add(new TaskContinuation<TResult, Void>() {
                    @Override
                    public Void then(Task<TResult> task) {
                        // The queued wrapper only schedules the real continuation on the given
                        // executor, and it returns null because queued entries are Void
                        // continuations.
                        Task.scheduleContinuation(tcs, continuation, task, executor, ct);
                        return null;
                    }
                });
            }
        }

        if (completed) {
            // For a task that has already completed, the continuation is dispatched here, outside
            // the lock.
            runContinuation(tcs, continuation, this, executor, ct);
        }

        return tcs.getTask();
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(final TaskContinuation<TResult, TContinuationResult> continuation) {
        return this.continueWith(continuation, defaultExecutor, null);
    }

    /**
     * Receives errors of tasks that were never observed.
     */
    public interface Continuation {
        void then(Task<?> task, UnobservedTaskException exception);
    }
}
