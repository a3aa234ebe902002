package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's template of an ad's layout; with no banner filled, nothing reads it.
 */
public class AdLayoutConfig {
    public static AdLayoutConfig create(Context context, int layoutRes, String unitId) {
        return new AdLayoutConfig();
    }
}
