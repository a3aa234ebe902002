/*
 * Wraps an InMobi native ad as a framework CustomNative. The constructor initialises InMobi from
 * the server extras and builds one native object for the placement, with a listener that maps load
 * success and failure, impression, click and full-screen dismissal to the framework listener; its
 * other callbacks only log. loadAd refreshes GDPR consent and then loads. On success the delivered
 * native is kept in mLoadedNative, which getAdView and getNativeData read, so those two belong
 * after onAdLoaded, while isReady and destroy act on mNative.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomNative;
import com.tornerel.ads.mediation.helper.InMobiHelper;
import com.tornerel.ads.mediation.helper.InMobiNativeHelper;

public class InMobiNative extends CustomNative {
    public com.inmobi.ads.InMobiNative mNative;
    /**
     * Set only in onAdLoadSucceeded, so it stays null until a load succeeds.
     */
    public com.inmobi.ads.InMobiNative mLoadedNative;

    public InMobiNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
        InMobiHelper.init(context, lineItem.getServerExtras());
        mNative = new com.inmobi.ads.InMobiNative(
                context,
                InMobiHelper.getPlacementId(lineItem.getServerExtras()),
                new NativeAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdLoadSucceeded");
                        // 加载成功
                        mLoadedNative = inMobiNative;
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(com.inmobi.ads.InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onAdLoadFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
                        // The InMobi request status is turned into a framework AdError by the
                        // helper, and the description is logged first.
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
                    }

                    @Override
                    public void onAdFullScreenDisplayed(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdFullScreenDisplayed");
                    }

                    @Override
                    public void onAdFullScreenDismissed(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdFullScreenDismissed");
                        // 关闭广告
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdImpressed(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdImpressed");
                        // 展示
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdClicked(com.inmobi.ads.InMobiNative inMobiNative) {
                        // 点击
                        LogUtil.d(TAG, "onAdClicked");
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdFullScreenWillDisplay(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdFullScreenWillDisplay");
                    }

                    @Override
                    public void onUserWillLeaveApplication(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onUserWillLeaveApplication");
                    }

                    @Override
                    public void onAdStatusChanged(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdStatusChanged");
                    }

                    @Override
                    public void onAdReceived(com.inmobi.ads.InMobiNative inMobiNative) {
                        LogUtil.d(TAG, "onAdReceived");
                    }

                    @Override
                    public void onRequestPayloadCreated(byte[] bytes) {
                        LogUtil.d(TAG, "onRequestPayloadCreated");
                    }

                    @Override
                    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onRequestPayloadCreationFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
                    }
                }
        );
        // Video and audio events are only logged and never reach the framework listener.
        mNative.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoSkipped");
            }

            @Override
            public void onAudioStateChanged(com.inmobi.ads.InMobiNative inMobiNative, boolean b) {
                LogUtil.d(TAG, "onAudioStateChanged");
            }
        });
        // The InMobi downloader is switched on only when the helper reports the China version.
        if (InMobiHelper.isChinaVersion()) {
            mNative.setDownloaderEnabled(true);
        }
    }

    @Override
    public void destroy() {
        mNative.destroy();
    }

    @Override
    public View getAdView(NativeAdLayout nativeAdLayout) {
        // The caller's layout is filled from the loaded ad, and its root view is what gets
        // returned as the ad view.
        InMobiNativeHelper.fillNativeAdLayout(nativeAdLayout, mLoadedNative);
        return nativeAdLayout.getRootLayout();
    }

    @Override
    public NativeData getNativeData() {
        NativeData nativeData = new NativeData();
        // A fresh NativeData is built on each call and filled from the loaded ad, not from
        // mNative.
        InMobiNativeHelper.fillAdContentInfo(nativeData, mLoadedNative);
        return nativeData;
    }

    @Override
    public boolean isReady() {
        // Readiness is asked of the request object mNative rather than of the loaded instance.
        return mNative.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before every load so each request carries the current GDPR state.
        InMobiHelper.updateGdprConsent();
        mNative.load();
    }
}
