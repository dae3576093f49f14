/*
 * IMMEDIATE counts nested execute calls per thread. Calls up to MAX_DEPTH run inline on the
 * caller. Deeper ones go to the shared cached pool, whose threads start again at depth 1.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors tasks run on: a shared background pool, and one that runs work at once on the
 * calling thread until continuations nest too deep, then moves it to the background pool.
 */
public final class TaskExecutors {
    public static final int MAX_DEPTH = 15;
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor IMMEDIATE = new Executor() {
        // Per-thread nesting count; null means no execute call is active on this thread.
        public final ThreadLocal<Integer> depth = new ThreadLocal<>();

        @Override
        public void execute(Runnable command) {
            Integer d = depth.get();
            // A top-level call gets 1, and a continuation run inside it gets 2. The 16th nested
            // call exceeds MAX_DEPTH and is handed to BACKGROUND.
            int current = d == null ? 1 : d + 1;
            depth.set(current);
            try {
                if (current <= MAX_DEPTH) {
                    command.run();
                } else {
                    BACKGROUND.execute(command);
                }
            } finally {
                // Restores the count even if run throws; the outermost call removes the entry
                // rather than leaving it at 0.
                if (current <= 1) {
                    depth.remove();
                } else {
                    depth.set(current - 1);
                }
            }
        }
    };

    private TaskExecutors() {
    }

    public static ExecutorService background() {
        return BACKGROUND;
    }

    public static Executor immediate() {
        return IMMEDIATE;
    }
}
