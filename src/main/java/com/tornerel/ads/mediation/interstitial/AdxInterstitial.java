/*
 * Follows the same flow as the AdMob interstitial but on PublisherInterstitialAd: the ad unit id
 * comes from server extras and events go to the inherited mAdListener.
 */
package com.tornerel.ads.mediation.interstitial;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.mediation.helper.GoogleAdHelper;

public class AdxInterstitial extends BaseGoogleInterstitial {
    public PublisherInterstitialAd mInterstitialAd;

    public AdxInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mInterstitialAd = new PublisherInterstitialAd(context);
        mInterstitialAd.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mInterstitialAd.setAdListener(mAdListener);
    }

    @Override
    public void loadAd() {
        // PublisherInterstitialAd takes a PublisherAdRequest, so this uses the helper's publisher
        // request instead of the plain AdRequest.
        mInterstitialAd.loadAd(GoogleAdHelper.getPublisherAdRequest());
    }

    @Override
    public void show() {
        mInterstitialAd.show();
    }
}
