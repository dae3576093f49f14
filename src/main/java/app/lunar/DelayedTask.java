/*
 * Runs a Runnable on the main thread after a delay and returns a Canceller over the Handler that
 * holds it.
 */
package app.lunar;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {

    /**
     * 可取消消息的工具类，内部封装Handler实例
     */
    public static class Canceller {
        public Handler handler;

        public Canceller(Handler handler) {
            this.handler = handler;
        }

        /**
         * 取消消息
         */
        public void cancel() {
            if (handler != null) {
                // A null token clears all pending work on this Handler, and each postDelayed call
                // makes its own Handler, so this drops only that task.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 在指定延迟时间后执行一个Runnable任务
     *
     * @param r              要执行的Runnable任务
     * @param delayInMillis  延迟时间（毫秒）
     * @return               Canceller对象，用于取消任务
     */
    public static Canceller postDelayed(Runnable r, long delayInMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(r, delayInMillis);
        return new Canceller(handler);
    }
}
