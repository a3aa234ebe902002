/*
 * Wraps a bytedance msdk TTInterstitialAd as an express image interstitial for a
 * MobrainInterstitial parent. With an Activity context, the constructor initialises MobrainHelper,
 * creates the ad, forwards its click, show and close callbacks to the AdListener, and registers a
 * GetAdInfoListener with MobrainEventCallback. That listener reports which network and rit served
 * the ad and which parent request it belongs to. loadAd waits for MobrainHelper's settings config,
 * then loadAdImpl sizes the slot with getSize and loads. The info listener is unregistered on
 * close or on destroy, whichever comes first.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

public class MobrainExpressInterstitial extends BaseInterstitial {

    public MobrainInterstitial mParent;
    public Context mContext;
    public TTInterstitialAd mInterstitialAd;
    public ILineItem mLineItem;
    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;

    public MobrainExpressInterstitial(MobrainInterstitial parent,
                                      Context context,
                                      ILineItem lineItem,
                                      AdListener listener) {
        super(context, lineItem, listener);
        // With a non-Activity context every field stays null. loadAdImpl then fails as an invalid
        // request, because null is not an Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        mParent = parent;
        mContext = context;
        mLineItem = lineItem;
        MobrainHelper.init(context, MobrainHelper.getAppId(lineItem.getServerExtras()));
        mInterstitialAd = new TTInterstitialAd((Activity) context,
                MobrainHelper.getCodeId(lineItem.getServerExtras()));
        mInterstitialAd.setTTAdInterstitialListener(new TTInterstitialAdListener() {
            @Override
            public void onInterstitialAdClick() {
                LogUtil.d(TAG, "onInterstitialAdClick");
                getAdListener().onAdClicked();
            }

            @Override
            public void onInterstitialShow() {
                LogUtil.d(TAG, "onInterstitialShow");
                // At show time, writes the serving network's platform id, rit id and pre-eCPM into
                // the line item's server extras, before onAdShown is reported.
                MobrainHelper.addAdnExtras(mLineItem.getServerExtras(),
                        mInterstitialAd.getAdNetworkPlatformId(),
                        mInterstitialAd.getAdNetworkRitId(),
                        mInterstitialAd.getPreEcpm());
                getAdListener().onAdShown();
            }

            @Override
            public void onInterstitialClosed() {
                LogUtil.d(TAG, "onInterstitialClosed");
                getAdListener().onAdClosed();
                // Clearing the field after unregistering lets destroy skip a second unregister.
                MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                mGetAdInfoListener = null;
            }

            @Override
            public void onAdOpened() {
                LogUtil.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.d(TAG, "onAdLeftApplication");
            }
        });
        // Values are read from mInterstitialAd each time they are asked for, so they reflect
        // whichever network filled the ad.
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
            @Override
            public int getAdNetworkPlatformId() {
                return mInterstitialAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mInterstitialAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return mParent.getLineItemRequestId();
            }
        };
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    /**
     * Uses the express size from the ad config when both sides are positive, and otherwise derives
     * a size from the line item. Code 2 gives a square, code 1 gives a 3:2 shape, and any other
     * code gives 2:3. For a screen 360dp wide: code 2 gives 328x328, code 1 gives 328x218 (328/1.5
     * is 218.67, truncated), and the default gives 288x432.
     */
    private AdSize getSize() {
        int expressViewWidth = 0, expressViewHeight = 0;
        AdSize adSize = getAdConfig().getExpressAdSize();
        // A null config size leaves both sides at zero, which fails the check below.
        if (adSize != null) {
            expressViewWidth = adSize.getWidth();
            expressViewHeight = adSize.getHeight();
            LogUtil.d(TAG, "AdConfig ExpressAdSize: " + adSize);
        }
        //Check Size:
        if (expressViewWidth > 0 && expressViewHeight > 0) {
            // The config's own AdSize object is returned, not a copy.
            return adSize;
        }
        // LineItem Express Ad Size -> 2:3
        int expressInterstitialSize = MobrainHelper.getExpressInterstitialSize(mLineItem.getServerExtras());
        switch (expressInterstitialSize) {
            case 2:
                LogUtil.d(TAG, "expressInterstitialSize: Size_1_1");
                expressViewWidth = ScreenUtil.getScreenWidthDp(mContext) - 32;
                expressViewHeight = expressViewWidth;
                break;
            case 1:
                LogUtil.d(TAG, "expressInterstitialSize: Size_3_2");
                expressViewWidth = ScreenUtil.getScreenWidthDp(mContext) - 32;
                expressViewHeight = (int) (expressViewWidth / 1.5f);
                break;
            default:
                LogUtil.d(TAG, "expressInterstitialSize: Size_2_3");
                expressViewWidth = ScreenUtil.getScreenWidthDp(mContext) - 72;
                // The default case leaves a wider margin of 72 than the other cases, so that the
                // taller 2:3 shape keeps a smaller width.
                expressViewHeight = (int) (expressViewWidth * 1.5f);
                break;
        }
        LogUtil.d(TAG, "Default ExpressViewAcceptedSize: " + expressViewWidth + "*" + expressViewHeight);
        return new AdSize(expressViewWidth, expressViewHeight);
    }

    private void loadAdImpl() {
        if (!(mContext instanceof Activity)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is not Activity"));
            return;
        }
        AdSize adSize = getSize();
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(adSize.getWidth(), adSize.getHeight())
                .build();
        // Loading is reported only through this callback. A failure is converted into the core
        // AdError by MobrainHelper.
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                LogUtil.d(TAG, "onInterstitialLoad");
                getAdListener().onAdLoaded();
            }

            @Override
            public void onInterstitialLoadFail(com.bytedance.msdk.api.AdError error) {
                LogUtil.e(TAG, "onInterstitialLoadFail, " + MobrainHelper.getAdErrorDesc(error));
                getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(error));
            }
        });
    }

    @Override
    public InterstitialData getInterstitialData() {
        InterstitialData interstitialData = new InterstitialData();
        // Ad mode 0 marks this as the express interstitial; MobrainFullScreenVideo reports 1.
        interstitialData.setAdMode(0);
        return interstitialData;
    }

    @Override
    public void loadAd() {
        // The actual load is deferred until MobrainHelper signals that the settings config has
        // loaded. The callback unregisters itself before loading, so a later config signal does
        // not start a second load.
        MobrainHelper.registerConfigCallback(new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                LogUtil.d(TAG, "configLoad");
                MobrainHelper.unregisterConfigCallback(this);
                loadAdImpl();
            }
        });
    }

    @Override
    public void show(Context context) {
        if (context instanceof Activity) {
            // The ad is shown in the activity passed here, which can differ from the one it was
            // created with. A non-Activity context only logs, and no listener event is raised.
            mInterstitialAd.showAd((Activity) context);
        } else {
            LogUtil.e(TAG, "Cannot To Show, Context Is Not Activity");
        }
    }

    @Override
    public void destroy() {
        // Both checks cover the non-Activity case, where neither object was created.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public Object getNetworkAd() {
        // Null when the constructor got a non-Activity context.
        return mInterstitialAd;
    }

}
