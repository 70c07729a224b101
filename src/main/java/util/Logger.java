/*
 * Each method checks one flag before calling android.util.Log. Single-argument forms use TAG;
 * two-argument forms take the caller's tag.
 */
package util;

import android.util.Log;

/**
 * The app's logging facade over android.util.Log. Nothing is written while it is disabled.
 */
public final class Logger {
    private static final String TAG = "JTApp";
    /**
     * volatile, so a setEnabled call on one thread is seen by logging on other threads.
     */
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void debug(String msg) {
        // String.valueOf turns a null message into the text "null".
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (enabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        if (enabled) Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }
}
