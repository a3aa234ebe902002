package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.melrilin.punch.app.constant.adunit.ADScene;

/**
 * Stand-in for the ad SDK's façade. There is no ad network here: every request ends as "no fill",
 * reported on the main thread as the SDK would, so the app's flows go on.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public interface SplashAdListener {
        void onFail();

        void onClick();

        void onClose();

        void onShow();
    }

    public void loadSplashAd(Activity activity, String unitId, ViewGroup container, ADScene scene, SplashAdListener listener) {
        ThreadUtil.postDelayed(listener::onFail, 0);
    }

    /** No fill: the container stays empty. */
    public void showNativeAd(Activity activity, String unitId, ViewGroup container, ADScene scene, View template) {
        Log.i("AdManager", "native " + unitId + ": no fill");
    }

    /** The offer wall (app wall): no fill, so nothing opens; false tells the caller. */
    public boolean showAppWall(Context context, String unitId) {
        Log.i("AdManager", "app wall " + unitId + ": no fill");
        return false;
    }
}
