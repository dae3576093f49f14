/*
 * Holds one shared Executor that posts each Runnable to the main looper's queue, so work always
 * runs later on the UI thread and never inline on the caller.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that runs work on the Android main (UI) thread.
 */
public final class AndroidExecutors {
    public static final Executor UI_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private AndroidExecutors() {
    }

    public static Executor uiThread() {
        return UI_THREAD;
    }
}
