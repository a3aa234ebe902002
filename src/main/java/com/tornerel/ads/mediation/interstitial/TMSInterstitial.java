/*
 * Loads one interstitial ad through the Tencent coin-task SDK and hands it to a separate activity
 * for display. loadAd checks that the SDK is initialised and resolves the native layout. It then
 * starts a background thread that stamps a key and listener into the shared TMSInterstitialData
 * and runs loadAdImpl, where TMSTaskHelper drives an ADScreen request. On success the first
 * AdMetaInfo is stored in that data object, which is registered in TMSInterstitialHolder under the
 * key; the layout is inflated and bound, and the listener gets onAdLoaded. show later launches
 * TMSInterstitialActivity with the same key, so it is meant to follow a successful load.
 */
package com.tornerel.ads.mediation.interstitial;

import android.content.Context;
import android.os.Bundle;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.helper.TMSSizeHelper;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;
import com.tornerel.ads.mediation.helper.task.TMSTaskHelper;
import com.tornerel.ads.mediation.networkconfig.TMSInterstitialConfig;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADScreen;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdRequestData;

import java.util.ArrayList;
import java.util.List;

public class TMSInterstitial extends CustomInterstitial{
    public int mTaskTypeId;
    public Context mAppContext;
    public TMSInterstitialData mInterstitialData;
    public ADScreen mADScreen;
    public H5BrowserListener mH5BrowserListener;
    /**
     * Static, so one lock is shared by every instance and the load setup of different
     * interstitials runs one at a time.
     */
    public static final Object mLoadLock = new Object();

    public TMSInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        TMSHelper.init(context);
        mAppContext = context.getApplicationContext();
        // The task type id read from the server extras becomes the first argument of the AdConfig
        // built in loadAdImpl.
        mTaskTypeId = TMSHelper.getTaskTypeId(lineItem.getServerExtras(), 0);
        LogUtil.d(TAG, "TaskTypeId: " + mTaskTypeId);
        mADScreen = new ADScreen();
        // Passed to TMSAppHelper.create on success; only opening the app detail page counts as a
        // click, while opening an H5 url is just logged.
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
        // This object is what gets stored in TMSInterstitialHolder, so it carries the TAG and the
        // ADScreen used for the request along with the ad itself.
        mInterstitialData = new TMSInterstitialData();
        mInterstitialData.TAG = TAG;
        mInterstitialData.mADScreen = mADScreen;
    }

    private void initNativeAdLayout() {
        // A layout from the network or global config is preferred; full layout 1 is the default
        // when there is no config or it returns no layout.
        TMSInterstitialConfig config
                = getNetworkConfigOrGlobal(TMSInterstitialConfig.class);
        LogUtil.d(TAG, ((config != null) ? "Has TMSInterstitialConfig" : "Don't Has TMSInterstitialConfig"));
        if (config != null) mInterstitialData.mNativeAdLayout = config.getNativeAdLayout();
        if (mInterstitialData.mNativeAdLayout == null) {
            LogUtil.d(TAG, "Use Default NativeAdLayout: NativeAdLayout.getFullLayout1()");
            mInterstitialData.mNativeAdLayout = NativeAdLayout.getFullLayout1();
        } else {
            LogUtil.d(TAG, "Has Config NativeAdLayout");
        }
        // The field is replaced by the result of copy(), so the later inflate and binding in
        // onFinish work on that returned object rather than on the one held by the config or the
        // default.
        mInterstitialData.mNativeAdLayout = mInterstitialData.mNativeAdLayout.copy();
        // Without a config the download listener stays null, and that null is what
        // TMSAppHelper.create receives.
        mInterstitialData.mAppDownloadListener = (config != null) ? config.getAppDownloadListener() : null;
        LogUtil.d(TAG, ((mInterstitialData.mAppDownloadListener != null) ? "Has TMSAppDownloadListener" : "Don't Has TMSAppDownloadListener"));
    }

    private void loadAdImpl() {
        Bundle bundle = new Bundle();
        // Only one ad is asked for, matching onFinish, which uses just element 0 of the result
        // list.
        bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
        bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), TMSHelper.getGlobalChannle());
        AdConfig adConfig = new AdConfig(mTaskTypeId, bundle);
        TMSTaskHelper.requestAdInfo(
                TAG,
                mAppContext, adConfig,
                new TMSTaskHelper.RequestAdImpl() {
                    @Override
                    public void requestAd(
                            AdRequestData data,
                            TMSTaskHelper.RequestAdListener requestResultListener) {
                        TMSSizeHelper.Size adSize = TMSSizeHelper.getFeedAdSize(mAppContext);
                        List<AdID> adIDS = new ArrayList<>();
                        // A single AdID pairs the position id from the task request data with the
                        // feed ad size computed for this context.
                        adIDS.add(new AdID(data.positionId, adSize.getWidth(), adSize.getHeight()));
                        mADScreen.load(
                                new AdInfoListener() {
                                    @Override
                                    public void onAdLoaded(List<AdMetaInfo> advertInfos) {
                                        // Load results are not handled here; they go back through
                                        // requestResultListener, and TMSTaskHelper reports the
                                        // outcome in onFinish below.
                                        requestResultListener.onAdLoaded(advertInfos);
                                    }

                                    @Override
                                    public void onAdError(ADError adError) {
                                        requestResultListener.onAdError(adError);
                                    }

                                    @Override
                                    public void onAdShow() {
                                        // Show and click events from the SDK go straight to the
                                        // framework listener, unlike load results.
                                        getAdListener().onAdShown();
                                    }

                                    @Override
                                    public void onAdClick(NativeUnifiedADData data) {
                                        LogUtil.d(TAG, "onAdClick NativeUnifiedADData");
                                        getAdListener().onAdClicked();
                                    }

                                    @Override
                                    public void onGDTEventStatusChanged(int status) {
                                        LogUtil.d(TAG, "onGDTEventStatusChanged: " + status);
                                    }
                                },
                                adIDS
                        );
                    }
                },
                new TMSTaskHelper.AdInfoListener() {
                    @Override
                    public void onFinish(TMSTaskHelper.AdInfo result) {
                        if (result.getAdError() != null) {
                            // The error carried in the result is passed through unchanged as the
                            // load failure.
                            getAdListener().onAdFailedToLoad(result.getAdError());
                        } else {
                            // With no error the list is taken to hold at least one ad; only the
                            // first is used.
                            AdMetaInfo adMetaInfo = result.getAdMetaInfoList().get(0);
                            mInterstitialData.mAdMetaInfo = adMetaInfo;
                            // The data is registered under mKey before the layout work, and mKey
                            // is the key show later passes to the activity.
                            TMSInterstitialHolder.getInstance().putData(mInterstitialData.mKey, mInterstitialData);
                            // The layout is inflated first so getCallToAction returns a view that
                            // TMSAppHelper can bind the ad's action to.
                            mInterstitialData.mNativeAdLayout.inflate(mAppContext);
                            TMSAppHelper.create(mAppContext,
                                    adMetaInfo,
                                    mH5BrowserListener,
                                    mInterstitialData.mAppDownloadListener,
                                    null,
                                    mInterstitialData.mNativeAdLayout.getCallToAction());
                            getAdListener().onAdLoaded();
                        }
                    }
                }
        );
    }

    @Override
    public void loadAd() {
        // When the SDK is not initialised, the failure is reported on the calling thread and no
        // background thread is started.
        if (!TMSHelper.HasInit()) {
            getAdListener().onAdFailedToLoad(
                    AdError.INTERNAL_ERROR().appendError("TMSDKContext Init Failed"));
            return;
        }
        initNativeAdLayout();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoadLock) { // Thread-safe
                    // The key is the load start time in milliseconds as decimal text; show passes
                    // this same string to TMSInterstitialActivity.
                    mInterstitialData.mKey = String.valueOf(System.currentTimeMillis());
                    // The current listener is stored in the shared data so code that reads the
                    // data from the holder can report events to it.
                    mInterstitialData.mAdListener = getAdListener();
                    // Exceptions and Errors from the request setup are printed and reported as a
                    // failed load.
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

    @Override
    public void destroy() {
    }

    @Override
    public void show() {
        TMSInterstitialActivity.start(mAppContext, mInterstitialData.mKey);
    }
}
