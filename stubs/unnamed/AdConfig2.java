package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's ad request options: the size of the ad a placement asks for, here the
 * screen's width.
 */
public class AdConfig2 {
    public int adWidth;

    public static AdConfig2 getAdOptions(Activity activity, String placementId) {
        AdConfig2 options = new AdConfig2();
        options.adWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return options;
    }
}
