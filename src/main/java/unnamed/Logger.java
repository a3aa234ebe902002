/*
 * Logs a throwable's full stack trace at error level and plain messages at info level, under one
 * fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Log sink of the speed-test modules.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void logException(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
