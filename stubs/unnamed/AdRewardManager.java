package unnamed;

import android.app.Activity;

import com.melrilin.punch.app.constant.adunit.ADScene;

/**
 * Stand-in for the ad SDK's full-screen, interstitial and reward-video ads. There is no ad network
 * here: a preload fills nothing, so isReady answers false ("no fill"); a scene ad shown anyway counts
 * as played and closed once the SDK is started (before that nothing is reported). A reward video, once
 * the SDK is started (SdkInitializer), loads, plays and closes with its reward; before that its
 * load fails, as the SDK's would.
 */
public class AdRewardManager {

    public interface PreloadCallback {
        void onLoaded(boolean filled);
    }

    public static class RewardCloseCallback {
        public void onComplete() {
        }
    }

    public static class LoadCallback {
        public void onLoadFailed() {
        }

        public void onLoaded() {
        }
    }

    public static class ShowCallback {
        public void onRewarded() {
        }
    }

    public static class RewardCallback {
        public void onFail() {
        }

        public void onSuccess() {
        }
    }

    public static void loadRewardVideo(Activity activity, String unitId, final LoadCallback callback) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SdkInitializer.initialized) {
                    callback.onLoaded();
                } else {
                    callback.onLoadFailed();
                }
            }
        }, 0);
    }

    /** Played and closed: the reward is given. */
    public static void showRewardVideo(Activity activity, String unitId, ADScene scene, final ShowCallback callback) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onRewarded();
            }
        }, 0);
    }

    /** Loads and plays in one: played and closed with the SDK started, else failed. */
    public static void showRewardVideo(Activity activity, String unitId, final RewardCallback callback) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SdkInitializer.initialized) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        }, 0);
    }

    /** Fills nothing; the app's callers pass no callback. */
    public static void preload(Activity activity, String unitId, PreloadCallback callback) {
    }

    public static boolean isReady(String unitId) {
        return false;
    }

    public static void showSceneAd(Activity activity, String unitId, ADScene scene, final RewardCloseCallback callback) {
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SdkInitializer.initialized) {
                    callback.onComplete();
                }
            }
        }, 0);
    }
}
