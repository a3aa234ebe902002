package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's template of an ad's layout: the layout an ad of the unit is drawn in.
 */
public class AdLayoutConfig {
    public int layoutRes;
    public String unitId;

    public static AdLayoutConfig create(Context context, int layoutRes, String unitId) {
        AdLayoutConfig config = new AdLayoutConfig();
        config.layoutRes = layoutRes;
        config.unitId = unitId;
        return config;
    }
}
