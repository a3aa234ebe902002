/*
 * Adapts an InMobi interstitial placement to CustomInterstitial. The constructor initialises
 * InMobi from the line item's server extras and builds the SDK interstitial with a listener that
 * turns its callbacks into framework ad-listener events. loadAd, isReady and show delegate to that
 * object. Load success and failure, display, display failure, dismiss and click are forwarded; the
 * remaining callbacks are only logged.
 */
package com.tornerel.ads.mediation.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.InMobiHelper;

import java.util.Map;

public class InMobiInterstitial extends CustomInterstitial {
    /**
     * The fully qualified name is needed because this class shares its simple name with the SDK
     * type.
     */
    public com.inmobi.ads.InMobiInterstitial mInterstitial;

    public InMobiInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // Runs before the placement id is read and the SDK object is built, both from the same
        // server extras.
        InMobiHelper.init(context, lineItem.getServerExtras());

        mInterstitial = new com.inmobi.ads.InMobiInterstitial(context, InMobiHelper.getPlacementId(lineItem.getServerExtras()),
                new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdLoadSucceeded");
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onAdLoadFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
                        // InMobiHelper maps the request status to a framework AdError, after its
                        // description is logged.
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
                    }

                    @Override
                    public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdDismissed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdClicked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdWillDisplay");
                    }

                    @Override
                    public void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onUserLeftApplication");
                    }

                    // A display failure is sent through onAdFailedToLoad with an internal error,
                    // so listeners see it the same way as a failed load.
                    @Override
                    public void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onAdDisplayFailed"));
                    }

                    // Reward unlocks are only logged; no reward event is passed on from this
                    // interstitial.
                    @Override
                    public void onRewardsUnlocked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        LogUtil.d(TAG, "onRewardsUnlocked");
                    }

                    @Override
                    public void onRequestPayloadCreated(byte[] bytes) {
                        LogUtil.d(TAG, "onRequestPayloadCreated");
                    }

                    @Override
                    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onRequestPayloadCreationFailed");
                    }

                    @Override
                    public void onAdReceived(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdReceived");
                    }
                });
    }

    @Override
    public boolean isReady() {
        return mInterstitial.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before every load, so each request carries the current GDPR state.
        InMobiHelper.updateGdprConsent();
        mInterstitial.load();
    }

    @Override
    public void show() {
        // No readiness check happens here; callers use isReady before showing.
        mInterstitial.show();
    }

    /**
     * Releases nothing; the SDK interstitial is left as it is.
     */
    @Override
    public void destroy() {
    }
}
