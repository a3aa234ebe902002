/*
 * A shared single object whose init ignores its context. It only calls
 * NetworkInfoUtils.loadSettings, once per init call.
 */
package unnamed;

import android.content.Context;

/**
 * The Wi-Fi tool's core module: reads the network checks' settings (the hosts and URL they go to,
 * NetworkInfoUtils) once at start.
 */
public class CoreModuleManager {
    public static final CoreModuleManager instance = new CoreModuleManager();

    public static CoreModuleManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        NetworkInfoUtils.loadSettings();
    }
}
