/*
 * Wraps android.util.Log behind a global threshold: each method logs only when LEVEL is at or
 * below its own level. For example, LEVEL = INFO (3) drops v and d calls and keeps i, w and e.
 */
package com.jallalor.yayou.utils;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "yayou_log";

    public static final int VERBOSE = 1;

    public static final int DEBUG = 2;

    public static final int INFO = 3;

    public static final int WARN = 4;

    public static final int ERROR = 5;

    /**
     * Above ERROR, so setting LEVEL to this value silences every method.
     */
    public static final int NOT_LOG = 6;

    /**
     * default level is VERBOSE
     */
    public static int LEVEL = VERBOSE;

    /**
     * set log level
     *
     * @param level level
     */
    public static void setLevel(int level) {
        LEVEL = level;
    }



    public static void v(String msg) {
        if (LEVEL <= VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (LEVEL <= DEBUG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Uses the same threshold as d(msg), but logs under the caller's tag instead of TAG.
     */
    public static void d(String tag, String msg) {
        if (LEVEL <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        if (LEVEL <= INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (LEVEL <= WARN) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (LEVEL <= ERROR) {
            Log.e(TAG, msg);
        }
    }

}
