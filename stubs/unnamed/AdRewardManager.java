package unnamed;

import android.app.Activity;

import com.melrilin.punch.app.constant.adunit.ADScene;

/**
 * Stand-in for the ad SDK's full-screen and interstitial ads. There is no ad network here: a
 * preload fills nothing, so isReady answers false ("no fill"); a scene ad shown anyway counts as
 * played and closed, reported on the main thread, so the app's flows go on.
 */
public class AdRewardManager {

    public interface PreloadCallback {
        void onLoaded(boolean filled);
    }

    public static class RewardCloseCallback {
        public void onComplete() {
        }
    }

    public static void preload(Activity activity, String unitId, final PreloadCallback callback) {
        if (callback != null) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onLoaded(false);
                }
            }, 0);
        }
    }

    public static boolean isReady(String unitId) {
        return false;
    }

    public static void showSceneAd(Activity activity, String unitId, ADScene scene, final RewardCloseCallback callback) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        }, 0);
    }
}
