/*
 * Wraps a bytedance msdk TTFullVideoAd as a full-screen video interstitial for a
 * MobrainInterstitial parent. The constructor only sets up the ad and the MobrainEventCallback
 * info listener when it gets an Activity, and it records that in mIsActivityContext. loadAd fails
 * at once without one. Otherwise it waits for MobrainHelper's settings config, then builds a slot
 * from the muted setting and the line item's mode and orientation. show attaches a fresh listener
 * that maps the ad's show, click, close and video events to the ad and interstitial listeners. The
 * info listener is released on close or on destroy.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

public class MobrainFullScreenVideo extends BaseInterstitial {
    public MobrainInterstitial mParent;
    public TTFullVideoAd mFullVideoAd;
    public ILineItem mLineItem;
    /**
     * Set to true only after the Activity check passes; loadAd relies on it instead of checking
     * the context again.
     */
    public boolean mIsActivityContext;
    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;

    public MobrainFullScreenVideo(MobrainInterstitial parent,
                                  Context context,
                                  ILineItem lineItem,
                                  AdListener listener) {
        super(context, lineItem, listener);
        if (!(context instanceof Activity)) {
            LogUtil.e(TAG, "Context is not Activity");
            return;
        }
        mParent = parent;
        mIsActivityContext = true;
        mLineItem = lineItem;
        MobrainHelper.init(context, MobrainHelper.getAppId(lineItem.getServerExtras()));
        mFullVideoAd = new TTFullVideoAd((Activity) context,
                MobrainHelper.getCodeId(lineItem.getServerExtras()));
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
            @Override
            public int getAdNetworkPlatformId() {
                return mFullVideoAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mFullVideoAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return mParent.getLineItemRequestId();
            }
        };
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    private void loadAdImpl() {
        boolean isMuted = getAdConfig().isMuted();
        LogUtil.d(TAG, "AdConfig muted: " + isMuted);
        // Mode 2 from the line item selects express. It maps to slot style type 1, and every other
        // mode maps to 2.
        boolean isExpressMode = MobrainHelper.getInterstitialMode(mLineItem.getServerExtras()) == 2;
        LogUtil.d(TAG, "Mode: " + (isExpressMode ? "Express" : "Native"));
        // The orientation is compared with Configuration.ORIENTATION_PORTRAIT. Portrait maps to
        // slot orientation 1 and anything else maps to 2.
        boolean isVertical = MobrainHelper.getOrientation(mLineItem.getServerExtras()) == Configuration.ORIENTATION_PORTRAIT;
        LogUtil.d(TAG, "Orientation: " + (isVertical ? " Vertical" : "Horizontal"));
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(isExpressMode ? 1 : 2)
                .setOrientation(isVertical ? 1 : 2)
                .setTTVideoOption(MobrainHelper.getVideoOption(isMuted))
                .setSupportDeepLink(true).build();
        mFullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(com.bytedance.msdk.api.AdError adError) {
                LogUtil.e(TAG, "onFullVideoLoadFail, " + MobrainHelper.getAdErrorDesc(adError));
                getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
            }

            @Override
            public void onFullVideoCached() {
                LogUtil.d(TAG, "onFullVideoCached");
                // Loaded is reported from the cached callback; onFullVideoAdLoad below only logs.
                getAdListener().onAdLoaded();
            }

            @Override
            public void onFullVideoAdLoad() {
                LogUtil.d(TAG, "onFullVideoAdLoad");
            }
        });
    }

    @Override
    public InterstitialData getInterstitialData() {
        InterstitialData interstitialData = new InterstitialData();
        // Ad mode 1 marks the video interstitial, against 0 in MobrainExpressInterstitial.
        interstitialData.setAdMode(1);
        return interstitialData;
    }

    @Override
    public void loadAd() {
        if (mIsActivityContext) {
            // Same deferral as the express variant: loading waits for the config signal, and the
            // callback unregisters itself first so it loads only once.
            MobrainHelper.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    LogUtil.d(TAG, "configLoad");
                    MobrainHelper.unregisterConfigCallback(this);
                    loadAdImpl();
                }
            });
        } else {
            // Reached when the constructor got a non-Activity context, so mFullVideoAd was never
            // created.
            getAdListener().onAdFailedToLoad(com.tornerel.ads.core.api.listener.AdError
                    .INVALID_REQUEST().appendError("Context is not Activity"));
        }
    }

    @Override
    public void show(Context context) {
        if (context instanceof Activity) {
            // A new listener is passed on every show call; nothing is wired for these events
            // before the first show.
            mFullVideoAd.showFullAd((Activity) context, new TTFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    LogUtil.d(TAG, "onFullVideoAdShow");
                    // Records the serving network's platform id, rit id and pre-eCPM in the line
                    // item's server extras before shown is reported.
                    MobrainHelper.addAdnExtras(mLineItem.getServerExtras(),
                            mFullVideoAd.getAdNetworkPlatformId(),
                            mFullVideoAd.getAdNetworkRitId(),
                            mFullVideoAd.getPreEcpm());
                    getAdListener().onAdShown();
                    // Shown is reported first, then onVideoStarted, both from the same ad
                    // callback.
                    getInterstitialAdListener().onVideoStarted();
                }

                @Override
                public void onFullVideoAdClick() {
                    LogUtil.d(TAG, "onFullVideoAdClick");
                    getAdListener().onAdClicked();
                }

                @Override
                public void onFullVideoAdClosed() {
                    LogUtil.d(TAG, "onFullVideoAdClosed");
                    getAdListener().onAdClosed();
                    // Once closed, the info listener is unregistered and cleared, so destroy does
                    // not unregister it again.
                    MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                    mGetAdInfoListener = null;
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.d(TAG, "onVideoComplete");
                    getInterstitialAdListener().onVideoCompleted();
                }

                @Override
                public void onVideoError() {
                    LogUtil.d(TAG, "onVideoError");
                    // Errors and skips also report onVideoCompleted, so the interstitial listener
                    // gets a completion whether the video finished, failed or was skipped.
                    getInterstitialAdListener().onVideoCompleted();
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.d(TAG, "onSkippedVideo");
                    getInterstitialAdListener().onVideoCompleted();
                }
            });
        } else {
            LogUtil.e(TAG, "Cannot To Show, Context Is Not Activity");
        }
    }

    @Override
    public void destroy() {
        // Each step is null-checked because a non-Activity construction creates neither object,
        // and a close may already have released the listener.
        if (mFullVideoAd != null) {
            mFullVideoAd.destroy();
        }
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public Object getNetworkAd() {
        // Null when the constructor did not get an Activity.
        return mFullVideoAd;
    }

}
