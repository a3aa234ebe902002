package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.melrilin.punch.app.constant.adunit.ADScene;

/**
 * Stand-in for the ad SDK's banner ads. There is no ad network here: every banner is "no fill", so
 * its container stays empty.
 */
public class BannerAdManager {
    public static final BannerAdManager instance = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void showBanner(Context context, String unitId, ViewGroup container, ADScene scene, AdLayoutConfig config) {
        Log.i("BannerAdManager", "banner " + unitId + ": no fill");
    }
}
