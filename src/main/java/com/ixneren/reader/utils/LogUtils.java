package com.ixneren.reader.utils;

import android.util.Log;

/**
 * Log helpers; the calls without a tag log under "reader".
 */
public class LogUtils {

    private static final String TAG = "reader";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Info level, under the caller's own tag.
     */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Debug level like d, but under the caller's tag rather than "reader".
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Logs a problem the caller recovers from. */
    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }
}
