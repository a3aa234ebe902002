package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.melrilin.punch.app.constant.adunit.ADScene;

/**
 * Stand-in for the ad SDK's native (feed) ad loader. There is no ad network here: a loader never
 * fills, so it is never ready and has no ad to give ("no fill").
 */
public class AdLoaderContract {
    public static final AdLoaderContract instance = new AdLoaderContract();

    public static AdLoaderContract getInstance() {
        return instance;
    }

    /** A loaded feed ad: its view goes into the list. */
    public static class AdView {
        public View view;
    }

    public static class AdViewLoader {
        public boolean isReady() {
            return false;
        }

        public AdView getAd() {
            return null;
        }
    }

    public AdViewLoader createLoader(Activity activity, String placementId, View container, ADScene scene, AdConfig2 options, int count) {
        Log.i("AdLoaderContract", "feed " + placementId + ": no fill");
        return new AdViewLoader();
    }
}
