/*
 * Loads one native ad through the TMS SDK and shows it as a banner. The constructor initializes
 * the SDK helper and reads the task type and banner size from the line item. loadAd checks that
 * initialization succeeded, reads the config, then requests on a background thread under a
 * class-wide lock. The ad that comes back is filled into the configured native layout, registered
 * for interaction and exposed through getAdView, with clicks, shows and failures sent to the
 * shared ad listener.
 */
package com.tornerel.ads.mediation.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;
import com.tornerel.ads.mediation.helper.task.TMSTaskHelper;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSBannerConfig;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADBanner;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdRequestData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TMSBanner extends CustomBanner {

    public Context mAppContext;
    public ADBanner mADBanner;
    /**
     * Read from server extras with 0 as the fallback, and used as the task type of each AdConfig.
     */
    public int mTaskTypeId;
    public NativeAdLayout mNativeAdLayout;
    /**
     * Null until a load finishes successfully, so getAdView returns null before then.
     */
    public NativeAdContainer mNativeAdContainer;
    public BannerAdSize mAdSize;
    public TMSAppDownloadListener mAppDownloadListener;
    public H5BrowserListener mH5BrowserListener;

    /**
     * Static, so loads from all TMSBanner instances run one at a time: each background thread
     * holds it while its loadAdImpl call runs.
     */
    public static final Object mLoadLock = new Object();

    public TMSBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        TMSHelper.init(context);
        mAppContext = context.getApplicationContext();
        mTaskTypeId = TMSHelper.getTaskTypeId(lineItem.getServerExtras(), 0);
        mAdSize = lineItem.getBannerAdSize();

        LogUtil.d(TAG, "TaskTypeId: " + mTaskTypeId);
        // Opening an app detail page counts as a click; opening an H5 page is only logged.
        mH5BrowserListener = new H5BrowserListener() {
            @Override
            public void openH5(String url) {
                LogUtil.d(TAG, "openH5: " + url);
            }

            @Override
            public void openAppDetailPage(AdMetaInfo adMetaInfo) {
                LogUtil.d(TAG, "openAppDetailPage: " + AdMetaInfoHelper.getUniqueKey(adMetaInfo));
                getAdListener().onAdClicked();
            }
        };
        mADBanner = new ADBanner();
    }

    /**
     * Falls back to the small default layout when there is no config or no layout in it, and the
     * download listener stays null without a config. Must run before loadAdImpl, which reads
     * mNativeAdLayout.
     */
    private void getConfigData() {
        TMSBannerConfig config = getNetworkConfigOrGlobal(TMSBannerConfig.class);
        LogUtil.d(TAG, config != null ? "Has TMSBannerConfig" : "Don't Has TMSBannerConfig");
        if (config != null) {
            mNativeAdLayout = config.getNativeAdLayout();
        }
        if (mNativeAdLayout == null) {
            LogUtil.d(TAG, "Use Default NativeAdLayout");
            mNativeAdLayout = NativeAdLayout.getSmallLayout();
        } else {
            LogUtil.d(TAG, "Has Config NativeAdLayout");
        }
        mAppDownloadListener = config != null ? config.getAppDownloadListener() : null;
        LogUtil.d(TAG, mAppDownloadListener != null ? "Has TMSAppDownloadListener" : "Don't Has TMSAppDownloadListener");
    }

    @Override
    public View getAdView() {
        return mNativeAdContainer;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAd() {
        // Without a successful SDK init the load fails at once on the calling thread, before any
        // config is read or thread started.
        if (!TMSHelper.HasInit()) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("TMSDKContext Init Failed"));
            return;
        }
        getConfigData();

        // Loading runs on a new thread under the shared lock. Exceptions and errors thrown here
        // are printed and reported as a failed load.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoadLock) {
                    try {
                        loadAdImpl();
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(e.toString()));
                    } catch (Error e) {
                        e.printStackTrace();
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(e.toString()));
                    }
                }
            }
        }).start();
    }

    private void loadAdImpl() {
        Bundle extras = new Bundle();
        // Asks for a single ad, tagged with the global channel number.
        extras.putInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
        extras.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), TMSHelper.getGlobalChannle());
        AdConfig adConfig = new AdConfig(mTaskTypeId, extras);
        // Both the SDK and the tracker below report the show; only the first is passed on.
        final AtomicBoolean hasShown = new AtomicBoolean();

        // The first listener gives the helper the SDK load to run for the request data; the second
        // receives the helper's result.
        TMSTaskHelper.requestAdInfo(TAG, mAppContext, adConfig, new TMSTaskHelper.RequestAdImpl() {
            @Override
            public void requestAd(AdRequestData adRequestData, final TMSTaskHelper.RequestAdListener listener) {
                List<AdID> adIds = new ArrayList<>();
                // A single AdID built from the request's position id and the banner size, worked
                // out with the app context.
                adIds.add(new AdID(adRequestData.positionId, mAdSize.getWidth(mAppContext), mAdSize.getHeight(mAppContext)));
                mADBanner.load(new AdInfoListener() {
                    @Override
                    public void onAdLoaded(List<AdMetaInfo> list) {
                        // Loaded lists and errors go back to the helper's listener, not straight
                        // to the ad listener; the helper builds what onFinish receives.
                        listener.onAdLoaded(list);
                    }

                    @Override
                    public void onAdError(ADError adError) {
                        listener.onAdError(adError);
                    }

                    @Override
                    public void onAdClick(NativeUnifiedADData nativeUnifiedADData) {
                        LogUtil.d(TAG, "onAdClick NativeUnifiedADData");
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        if (hasShown.compareAndSet(false, true)) {
                            getAdListener().onAdShown();
                        }
                    }

                    @Override
                    public void onGDTEventStatusChanged(int status) {
                        // Status changes are only logged.
                        LogUtil.d(TAG, "onGDTEventStatusChanged: " + status);
                    }
                }, adIds);
            }
        }, new TMSTaskHelper.AdInfoListener() {
            @Override
            public void onFinish(TMSTaskHelper.AdInfo adInfo) {
                // A request error ends the load here with no view built.
                if (adInfo.getAdError() != null) {
                    getAdListener().onAdFailedToLoad(adInfo.getAdError());
                    return;
                }
                // Only the first ad is used, in line with the count of 1 requested above.
                AdMetaInfo adMetaInfo = adInfo.getAdMetaInfoList().get(0);

                // Inflation and filling work on the object returned by copy(), not on
                // mNativeAdLayout itself.
                NativeAdLayout layout = mNativeAdLayout.copy();
                layout.inflate(mAppContext);
                // The filled container becomes the ad view, and the layout's root is registered
                // with the SDK banner for interaction.
                mNativeAdContainer = AdMetaInfoHelper.fillNativeAdLayout(TAG, mAppContext, adMetaInfo, layout);
                mADBanner.registerViewForInteraction(layout.getRootLayout());
                // 初始化 h5 & 下载，添加 h5 & 下载功能
                TMSAppHelper.create(mAppContext, adMetaInfo, mH5BrowserListener, mAppDownloadListener, null, layout.getCallToAction());

                // onAdLoaded is sent only once the view exists, so a listener can call getAdView
                // right away.
                getAdListener().onAdLoaded();

                // An impression is reported once the root layout is seen, unless the SDK's onAdShow
                // already reported onAdShown.
                new InteractionTracker().trackImpression(layout.getRootLayout(), new SimpleImpressionListener() {
                    @Override
                    public void onImpression() {
                        LogUtil.d(TAG, "onImpression");
                        if (hasShown.compareAndSet(false, true)) {
                            getAdListener().onAdShown();
                        }
                    }
                });
            }
        });
    }
}
