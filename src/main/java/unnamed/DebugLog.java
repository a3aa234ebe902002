/*
 * Logs at debug level under one tag. String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the Wi-Fi tool.
 */
public class DebugLog {
    public static final String TAG = "wfsdk";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg, Throwable throwable) {
        Log.d(TAG, String.valueOf(msg), throwable);
    }
}
