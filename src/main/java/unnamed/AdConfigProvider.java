/*
 * Hands out a fixed name for each ad place. Every getter returns a constant string and reads no
 * settings or state, so these names change only in this class. Callers share the single eagerly
 * created instance.
 */
package unnamed;

/**
 * The ad unit ids of the app's ad places, one object that every caller reaches as
 * AdConfigProvider.instance.
 */
public class AdConfigProvider {
    public static final AdConfigProvider instance = new AdConfigProvider();

    public String getSplashAdUnitId() {
        return "splash";
    }

    public String getInterstitialAdUnit() {
        return "interstitial";
    }

    public String getFullscreenAdUnit() {
        return "fullscreen";
    }

    public String getNativeAdUnit() {
        return "native";
    }

    public String getRewardAdId() {
        return "reward_video";
    }

    public String getBannerUnit() {
        return "banner";
    }

    public String getNewcomerAdUnit() {
        return "newcomer_video";
    }

    public String getXiaomanLotteryPlace() {
        return "xiaoman_lottery";
    }

    public String getXiaomanRedpacketPlace() {
        return "xiaoman_redpacket";
    }

    public String getVideoFeedPlacement() {
        return "video_feed";
    }
}
