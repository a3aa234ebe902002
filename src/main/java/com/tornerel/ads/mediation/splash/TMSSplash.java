/*
 * Loads a TMS splash ad on a background thread and renders it as a native layout inside
 * TMSSplashView. loadAd checks SDK init and reads the config, which sets mNativeAdLayout and
 * mAppDownloadListener before the load uses them. A thread then runs loadAdImpl under a static
 * lock. TMSTaskHelper calls back into requestAd, which loads through ADSplashImage. onFinish
 * either reports the error or, on the main thread, inflates and fills the layout, registers it for
 * interaction, attaches the landing-page helper, reports onAdLoaded and starts impression
 * tracking. The SDK's onAdShow and that tracker share one flag so onAdShown fires once.
 */
package com.tornerel.ads.mediation.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;
import com.tornerel.ads.mediation.helper.task.TMSTaskHelper;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSSplashConfig;
import com.tornerel.ads.mediations.R;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADSplashImage;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdRequestData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TMSSplash extends CustomSplash {
    /**
     * Static, so it is shared by every instance.
     */
    public static final Object mLoadLock = new Object();
    public ADSplashImage mADSplashImage;
    public Context mAppContext;

    /**
     * Set by getConfigData on each load, either from the config or from the built-in layout.
     */
    public NativeAdLayout mNativeAdLayout;
    /**
     * Null until the main-thread render in onFinish has run, so getAdView returns null before
     * then.
     */
    public TMSSplashView mSplashView;
    public H5BrowserListener mH5BrowserListener;

    public TMSAppDownloadListener mAppDownloadListener;
    public int mTaskTypeId;

    public TMSSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        TMSHelper.init(context);
        mAppContext = context.getApplicationContext();
        mTaskTypeId = TMSHelper.getTaskTypeId(lineItem.getServerExtras(), 0);
        LogUtil.d(TAG, "TaskTypeId: " + mTaskTypeId);
        mH5BrowserListener = new H5BrowserListener() {
            @Override
            public void openAppDetailPage(AdMetaInfo adMetaInfo) {
                LogUtil.d(TAG, "openAppDetailPage: " + AdMetaInfoHelper.getUniqueKey(adMetaInfo));
                getAdListener().onAdClicked();
            }

            @Override
            public void openH5(String url) {
                LogUtil.d(TAG, "openH5: " + url);
            }
        };
        // One loader per instance. It is used for both the request and the interaction
        // registration.
        mADSplashImage = new ADSplashImage();
    }

    private void getConfigData() {
        TMSSplashConfig config = getNetworkConfigOrGlobal(TMSSplashConfig.class);
        LogUtil.d(TAG, config != null ? "Has TMSSplashConfig" : "Don't Has TMSSplashConfig");
        if (config != null) {
            mNativeAdLayout = config.getNativeAdLayout();
        }
        // Falls back to the built-in layout when there is no config or the config gives no layout.
        if (mNativeAdLayout == null) {
            LogUtil.d(TAG, "Use Default NativeAdLayout: NativeAdLayout.getFullLayout1()");
            mNativeAdLayout = NativeAdLayout.Builder()
                    .setLayoutIdWithDefaultViewId(R.layout.tms_splash_nativeadlayout)
                    .build();
        } else {
            LogUtil.d(TAG, "Has Config NativeAdLayout");
        }
        // Stays null when there is no config.
        mAppDownloadListener = config != null ? config.getAppDownloadListener() : null;
        LogUtil.d(TAG, mAppDownloadListener != null ? "Has TMSAppDownloadListener" : "Don't Has TMSAppDownloadListener");
    }

    private void loadAdImpl() {
        Bundle bundle = new Bundle();
        // Asks for exactly one ad, tagged with the helper's global channel value.
        bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
        bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), TMSHelper.getGlobalChannle());
        final AdConfig adConfig = new AdConfig(mTaskTypeId, bundle);
        // Both the SDK and the tracker below report the show; only the first is passed on.
        final AtomicBoolean hasShown = new AtomicBoolean();
        TMSTaskHelper.requestAdInfo(TAG, mAppContext, adConfig, new TMSTaskHelper.RequestAdImpl() {
            @Override
            public void requestAd(AdRequestData adRequestData, final TMSTaskHelper.RequestAdListener listener) {
                List<AdID> adIDs = new ArrayList<>();
                // One slot, sized to the full screen width and height of the app context.
                adIDs.add(new AdID(adRequestData.positionId, ScreenUtil.getScreenWidth(mAppContext), ScreenUtil.getScreenHeight(mAppContext)));
                mADSplashImage.load(new AdInfoListener() {
                    @Override
                    public void onAdLoaded(List<AdMetaInfo> list) {
                        listener.onAdLoaded(list);
                    }

                    @Override
                    public void onAdError(ADError adError) {
                        listener.onAdError(adError);
                    }

                    @Override
                    public void onAdShow() {
                        if (hasShown.compareAndSet(false, true)) {
                            getAdListener().onAdShown();
                        }
                    }

                    @Override
                    public void onAdClick(NativeUnifiedADData gdtMetaData) {
                        LogUtil.d(TAG, "onAdClick NativeUnifiedADData");
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onGDTEventStatusChanged(int progress) {
                        LogUtil.d(TAG, "onGDTEventStatusChanged: " + progress);
                    }


                }, adIDs);
            }
        }, new TMSTaskHelper.AdInfoListener() {
            @Override
            public void onFinish(final TMSTaskHelper.AdInfo adInfo) {
                // An error from the task helper is passed straight on, and nothing is rendered.
                if (adInfo.getAdError() != null) {
                    getAdListener().onAdFailedToLoad(adInfo.getAdError());
                } else {
                    // The load runs on the thread started in loadAd, so view creation and
                    // rendering are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first entry is used. The list is expected to be non-empty
                            // when there is no error.
                            final AdMetaInfo adMetaInfo = adInfo.getAdMetaInfoList().get(0);
                            // The layout must be inflated before render fills it and before its
                            // root layout is registered with the loader below.
                            mNativeAdLayout.inflate(mAppContext);
                            mSplashView = new TMSSplashView(mAppContext);
                            mSplashView.render(TAG, adMetaInfo, mNativeAdLayout, getAdListener());
                            mADSplashImage.registerViewForInteraction(mNativeAdLayout.getRootLayout());

                            // 闪屏广告注册落地页
                            TMSAppHelper.create(mAppContext, adMetaInfo, mH5BrowserListener, mAppDownloadListener, null, mNativeAdLayout.getCallToAction());
                            // Reported only after mSplashView exists, so getAdView returns the
                            // rendered view from this point.
                            getAdListener().onAdLoaded();

                            // Watches the root layout for an impression. The shared hasShown flag
                            // stops a second onAdShown if the SDK's onAdShow already fired.
                            new InteractionTracker().trackImpression(mNativeAdLayout.getRootLayout(), new SimpleImpressionListener() {
                                @Override
                                public void onImpression() {
                                    if (hasShown.compareAndSet(false, true)) {
                                        getAdListener().onAdShown();
                                    }
                                }
                            });
                        }
                    });
                }

            }


        });
    }


    @Override
    public void destroy() {
    }

    @Override
    public View getAdView() {
        return mSplashView;
    }

    @Override
    public void loadAd() {
        // Fails at once when the SDK context did not initialise, before any config is read or a
        // thread is started.
        if (!TMSHelper.HasInit()) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("TMSDKContext Init Failed"));
            return;
        }
        // Runs on the calling thread before the load thread starts, so the layout and download
        // listener are ready when onFinish uses them.
        getConfigData();
        new Thread(new Runnable() {
            public void run() {
                // The lock is static, so loads from all TMSSplash instances run one at a time. Any
                // Exception or Error is printed and reported as a failed load.
                synchronized (mLoadLock) {
                    try {
                        loadAdImpl();
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(e.toString()));
                    } catch (Error error) {
                        error.printStackTrace();
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(error.toString()));
                    }

                }
            }
        }).start();
    }
}
