/*
 * Toasts use the application context, so they can be shown without an activity; log passes the
 * message to the debug logger.
 */
package unnamed;

import android.widget.Toast;

import com.melrilin.punch.app.App;

/**
 * Short tips for the user, and the debug log.
 */
public class TipUtils {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        LogUtil.debug(msg);
    }
}
