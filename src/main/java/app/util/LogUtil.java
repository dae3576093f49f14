/*
 * Every overload ends in log(tag, msg), so the debugMode check covers all debug output.
 */
package app.util;

import android.util.Log;

import app.AppConfig;

/**
 * 调试日志，仅在AppConfig.debugMode为true时输出
 */
public class LogUtil {
    private static final String TAG = "hnyl";

    public static void log(Object msg) {
        log(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (AppConfig.debugMode) {
            // String.valueOf turns a null message into "null" instead of passing null on.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }
}
