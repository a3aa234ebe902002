/*
 * Runs a Sigmob splash ad drawn by the SDK straight into the container. The constructor
 * initialises the helper and builds the request with a placement and a fetch delay, or reports a
 * failure and leaves the request null. loadAd applies the optional network config to the request
 * and creates WindSplashAD with the activity and getContainer(). That SDK signals success only
 * once the ad is on screen, so loaded and shown are reported together. getAdView returns null and
 * destroy does nothing.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.SigmobHelper;
import com.tornerel.ads.mediation.networkconfig.SigmobSplashConfig;

public class SigmobSplash extends CustomSplash {
    /**
     * Stored as a plain Context. The constructor rejects anything that is not an Activity, because
     * loadAd casts it.
     */
    public Context mActivity;
    public WindSplashAD mWindSplashAD;
    public WindSplashAdRequest mSplashAdRequest;

    public SigmobSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mActivity = context;
        // Each failed check reports the error and returns before mSplashAdRequest is built. loadAd
        // then fails again while mSplashAdRequest is null.
        if (!SigmobHelper.init(context, lineItem)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Error APP_ID OR APP_KEY "));
            return;
        }
        if (!(mActivity instanceof Activity)) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("INIT WITH ACTIVITY"));
            return;

        }
        mSplashAdRequest = new WindSplashAdRequest(SigmobHelper.getPlacementId(lineItem.getServerExtras()), null, null);
        // Converts the line item timeout to whole seconds with integer division. For example, 3500
        // ms gives a fetch delay of 3.
        mSplashAdRequest.setFetchDelay(lineItem.getRequestTimeOut() / 1000);
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void loadAd() {
        if (mSplashAdRequest == null) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("MEDIATION INIT ERROR"));
            return;
        }
        // With a config, its auto-hide flag is used, and title or description are set only when
        // non-empty. Without a config, auto-hide stays enabled (the disable flag is false).
        SigmobSplashConfig splashConfig = getNetworkConfigOrGlobal(SigmobSplashConfig.class);
        if (splashConfig != null) {
            mSplashAdRequest.setDisableAutoHideAd(splashConfig.getDisableAutoHideAd());
            if (!TextUtils.isEmpty(splashConfig.getTitle())) {
                mSplashAdRequest.setAppTitle(splashConfig.getTitle());
            }
            if (!TextUtils.isEmpty(splashConfig.getDescription())) {
                mSplashAdRequest.setAppDesc(splashConfig.getDescription());
            }
        } else {
            mSplashAdRequest.setDisableAutoHideAd(false);
        }
        // Nothing is called after construction. The outcome arrives only through this listener.
        mWindSplashAD = new WindSplashAD((Activity) mActivity, getContainer(), mSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessPresentScreen() {
                // The SDK reports presentation rather than a separate load, so both events are
                // sent back to back.
                getAdListener().onAdLoaded();
                getAdListener().onAdShown();
            }

            @Override
            public void onSplashAdFailToPresent(WindAdError error, String placementId) {
                // A failure to present is reported as a failure to load.
                getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(error));
            }

            @Override
            public void onSplashAdClicked() {
                getAdListener().onAdClicked();

            }

            @Override
            public void onSplashClosed() {
                getAdListener().onAdClosed();

            }
        });
    }
}
