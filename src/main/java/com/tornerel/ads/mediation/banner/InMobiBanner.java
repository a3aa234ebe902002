/*
 * Adapts an InMobi banner to the mediation's CustomBanner events. The constructor initializes the
 * InMobi helper from the line item's server extras. Each loadAd builds a new banner view for the
 * placement, applies the optional config, maps the InMobi callbacks to the shared ad listener,
 * sizes the view from the line item and starts the load. getAdView returns null until loadAd has
 * run.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.InMobiHelper;
import com.tornerel.ads.mediation.networkconfig.InMobiBannerConfig;

import java.util.Map;

public class InMobiBanner extends CustomBanner {

    public Context mContext;
    public ILineItem mLineItem;
    /**
     * Replaced on every loadAd call, so getAdView returns the banner from the latest load.
     */
    public com.inmobi.ads.InMobiBanner mBanner;

    public InMobiBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;

        InMobiHelper.init(context, lineItem.getServerExtras());
    }

    @Override
    public View getAdView() {
        return mBanner;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAd() {
        InMobiHelper.updateGdprConsent();

        long placementId = InMobiHelper.getPlacementId(mLineItem.getServerExtras());
        mBanner = new com.inmobi.ads.InMobiBanner(mContext, placementId);
        // With auto refresh off, each loadAd call fetches one ad and the view does not reload by
        // itself.
        mBanner.setEnableAutoRefresh(false);
        // Without a config the banner keeps InMobi's default animation type.
        InMobiBannerConfig config = getNetworkConfigOrGlobal(InMobiBannerConfig.class);
        LogUtil.d(TAG, config != null ? "Has InMobiBannerConfig" : "Don't Has InMobiBannerConfig");
        if (config != null) {
            com.inmobi.ads.InMobiBanner.AnimationType type = config.getAnimationType();
            LogUtil.d(TAG, "setAnimationType: " + type.name());
            mBanner.setAnimationType(type);
        }
        mBanner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner inMobiBanner) {
                LogUtil.d(TAG, "onAdLoadSucceeded");
                // onAdLoaded goes out first; the impression checker then watches the banner view
                // and reports onAdShown when it sees an impression.
                getAdListener().onAdLoaded();

                new InteractionChecker(mContext).checkImpression(mBanner, new SimpleImpressionListener() {
                    @Override
                    public void onImpression() {
                        getAdListener().onAdShown();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(com.inmobi.ads.InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onAdLoadFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
                getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdDisplayed(com.inmobi.ads.InMobiBanner inMobiBanner) {
                LogUtil.d(TAG, "onAdDisplayed");
                getAdListener().onAdShown();
            }

            @Override
            public void onAdDismissed(com.inmobi.ads.InMobiBanner inMobiBanner) {
                LogUtil.d(TAG, "onAdDismissed");
                getAdListener().onAdClosed();
            }

            @Override
            public void onUserLeftApplication(com.inmobi.ads.InMobiBanner inMobiBanner) {
                LogUtil.d(TAG, "onUserLeftApplication");
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdClicked(com.inmobi.ads.InMobiBanner inMobiBanner, Map<Object, Object> map) {
                LogUtil.d(TAG, "onAdClicked");
                getAdListener().onAdClicked();
            }

            @Override
            public void onRewardsUnlocked(com.inmobi.ads.InMobiBanner inMobiBanner, Map<Object, Object> map) {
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
        });

        // The view gets the line item's banner width and height, each worked out against the
        // context, as FrameLayout params before loading.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mLineItem.getBannerAdSize().getWidth(mContext),
                mLineItem.getBannerAdSize().getHeight(mContext));
        mBanner.setLayoutParams(lp);

        mBanner.load();
    }
}
