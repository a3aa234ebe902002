/*
 * A single shared object whose init takes a context and does nothing with it.
 */
package unnamed;

import android.content.Context;

/**
 * The Wi-Fi tool's start in this process; nothing reads its time.
 */
public class AppStartManager {
    public static final AppStartManager instance = new AppStartManager();

    public static AppStartManager getInstance() {
        return instance;
    }

    public void init(Context ctx) {
    }
}
