package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's initialiser, run once the user has consented. There is no ad network
 * to register with here: it records that the SDK was started.
 */
public class SdkInitializer {
    public static boolean initialized;

    public static void init() {
        initialized = true;
        Log.i("SdkInitializer", "ad SDK started");
    }
}
