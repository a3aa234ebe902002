/*
 * Wraps a Google Mobile Ads banner view as a mediation banner. The constructor sets the view's
 * unit id from the line item's server extras, sets its size, and sends its events to the inherited
 * listener; loadAd sends one request and destroy releases the view.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.mediation.helper.GoogleAdHelper;

/**
 * 加载与展示 Banner 广告
 */
public class AdMobBanner extends BaseGoogleBanner {
    public AdView mAdView;

    public AdMobBanner(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);

        mAdView = new AdView(context);
        mAdView.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mAdView.setAdSize(getAdSize(lineItem));
        mAdView.setAdListener(mAdListener);
    }

    @Override
    public void destroy() {
        mAdView.destroy();
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public void loadAd() {
        mAdView.loadAd(GoogleAdHelper.getAdRequest());
    }

}
