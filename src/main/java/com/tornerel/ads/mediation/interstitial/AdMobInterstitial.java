/*
 * Wraps a Google Mobile Ads InterstitialAd: the constructor sets the ad unit id from server extras
 * and attaches mAdListener inherited from BaseGoogleInterstitial, which receives the load and
 * display events.
 */
package com.tornerel.ads.mediation.interstitial;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.mediation.helper.GoogleAdHelper;

public class AdMobInterstitial extends BaseGoogleInterstitial {
    public InterstitialAd mInterstitialAd;

    public AdMobInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mInterstitialAd.setAdListener(mAdListener);
    }

    @Override
    public void loadAd() {
        // Each load builds a fresh request through GoogleAdHelper.
        mInterstitialAd.loadAd(GoogleAdHelper.getAdRequest());
    }

    @Override
    public void show() {
        mInterstitialAd.show();
    }
}
