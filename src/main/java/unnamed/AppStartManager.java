package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * The Wi-Fi tool's start in this process: when it started, once.
 */
public class AppStartManager {
    public static final AppStartManager instance = new AppStartManager();

    public Context context;
    /** SystemClock.elapsedRealtime() of the start; 0 before it. */
    public long startedAt;

    public static AppStartManager getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        if (context != null) {
            return;
        }
        context = ctx.getApplicationContext();
        startedAt = SystemClock.elapsedRealtime();
    }
}
