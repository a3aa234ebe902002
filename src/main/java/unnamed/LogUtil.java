/*
 * Logs at info or debug level under one tag; a null message is logged as the word null.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {
    public static final String TAG = "welfare";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
