package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's ad request options; with no ad filled, no option is read.
 */
public class AdConfig2 {
    public static AdConfig2 getAdOptions(Activity activity, String placementId) {
        return new AdConfig2();
    }
}
