/*
 * Wraps Google's publisher banner view as a mediation banner: the constructor sets the unit id
 * from server extras, the sizes from the line item, and the inherited listener, so getAdView
 * returns a view that can be placed before loadAd sends its publisher request.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.mediation.helper.GoogleAdHelper;

/**
 * 加载与展示 Banner 广告
 */
public class AdxBanner extends BaseGoogleBanner {
    public PublisherAdView mAdView;

    public AdxBanner(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);

        mAdView = new PublisherAdView(context);
        mAdView.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mAdView.setAdSizes(getAdSize(lineItem));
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
        mAdView.loadAd(GoogleAdHelper.getPublisherAdRequest());
    }
}
