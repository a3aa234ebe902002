/*
 * Adapts the mediation SDK's splash ad to the CustomSplash contract, and requires an Activity
 * context at construction. The constructor initialises the SDK helper, creates the splash ad,
 * attaches a listener that maps SDK events to the splash listener, and registers an id-lookup
 * listener for the shared event callback. loadAd sizes the request to the screen, with a preset
 * size as the fallback, and loads with a timeout. The first getAdView call shows the ad into the
 * container. Dismiss and skip both funnel into a single close report that also unregisters the id
 * listener.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobrainSplash extends CustomSplash {
    public Context mContext;
    public ILineItem mLineItem;
    /**
     * Set by the first getAdView call so that showAd runs only once, however often the view is
     * requested.
     */
    public boolean mHasShown;
    /**
     * Atomic so that onAdDismiss and onAdSkip, whichever arrives first, produce only one
     * onAdClosed.
     */
    public AtomicBoolean mHasCallbackClose = new AtomicBoolean();
    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;
    public TTSplashAd mSplashAd;

    public MobrainSplash(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);
        // With a non-Activity context every field stays null; loadAd then sees a null mContext and
        // reports an invalid request instead of using mSplashAd.
        if (!(context instanceof Activity)) {
            return;
        }
        mContext = context;
        mLineItem = lineItem;

        Map<String, String> serverExtrasMap = lineItem.getServerExtras();
        MobrainHelper.init(mContext, MobrainHelper.getAppId(serverExtrasMap));
        // The ad object is bound to the Activity, which is why the constructor bails out early for
        // any other context.
        mSplashAd = new TTSplashAd((Activity) mContext, MobrainHelper.getCodeId(serverExtrasMap));
        mSplashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "onAdShow");
                MobrainHelper.addAdnExtras(mLineItem.getServerExtras(), mSplashAd.getAdNetworkPlatformId(),
                        mSplashAd.getAdNetworkRitId(), mSplashAd.getPreEcpm());
                getSplashAdListener().onAdShown();
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
                getSplashAdListener().onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                LogUtil.d(TAG, "onAdDismiss");
                callbackClosed();
            }

            @Override
            public void onAdSkip() {
                LogUtil.d(TAG, "onAdSkip");
                getSplashAdListener().onAdSkipped();
                callbackClosed();
            }

            // compareAndSet lets only the first caller report the close and unregister the
            // listener; nulling the field stops destroy from unregistering it again.
            private void callbackClosed() {
                if (mHasCallbackClose.compareAndSet(false, true)) {
                    getSplashAdListener().onAdClosed();
                    MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                    mGetAdInfoListener = null;
                }
            }
        });
        // Registered here and unregistered in callbackClosed or destroy.
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
            @Override
            public int getAdNetworkPlatformId() {
                return mSplashAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mSplashAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return MobrainSplash.this.getLineItemRequestId();
            }
        };
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    @Override
    public void loadAd() {
        if (!(mContext instanceof Activity)) {
            getSplashAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is not Activity"));
            return;
        }
        // A screen-derived size is used, falling back to the nearest preset when a dimension
        // resolves to zero or less.
        MobrainSplash.Size size = getSize();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(size.mWidth, size.mHeight);
        int splashMode = MobrainHelper.getSplashMode(mLineItem.getServerExtras());
        // Only mode 1 sets the express style type; any other mode leaves the builder's default
        // style.
        if (splashMode == 1) {
            // Express style
            builder.setAdStyleType(1);
        }
        AdSlot adSlot = builder.build();
        // The 5000 passed after the callback is the load timeout; when it expires, onAdLoadTimeout
        // reports a TIMEOUT error.
        mSplashAd.loadAd(adSlot, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                LogUtil.d(TAG, "onSplashAdLoadSuccess");
                getSplashAdListener().onAdLoaded();

            }

            @Override
            public void onSplashAdLoadFail(com.bytedance.msdk.api.AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad, " + MobrainHelper.getAdErrorDesc(adError));
                getSplashAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
            }

            @Override
            public void onAdLoadTimeout() {
                getSplashAdListener().onAdFailedToLoad(AdError.TIMEOUT().appendError("onAdLoadTimeout()"));
            }
        }, 5000);
    }

    /**
     * Both dimensions must be positive to be accepted; otherwise the whole size is replaced by the
     * preset closest to the screen.
     */
    private Size getSize() {
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        Size acceptedSize = getRealSize(screenWidth, screenHeight);
        if (acceptedSize.mWidth > 0 && acceptedSize.mHeight > 0) {
            LogUtil.d(TAG, "Config Size Is Valid");
        } else {
            acceptedSize = getSuitableSize();
            LogUtil.d(TAG, "getSuitableSize");
        }
        LogUtil.d(TAG, "ImageAcceptedSize: " + acceptedSize.mWidth + "*" + acceptedSize.mHeight);
        return acceptedSize;
    }

    /**
     * Each dimension is handled on its own. A positive value is copied, -1 means the full screen
     * dimension, and any other value leaves it at 0, which makes getSize fall back.
     */
    private Size getRealSize(int width, int height) {
        Size acceptedSize = new Size();
        // Handle Width
        if (width > 0) {
            acceptedSize.mWidth = width;
        } else if (width == -1) {
            acceptedSize.mWidth = ScreenUtil.getScreenWidth(mContext);
        }

        // Handle Height
        if (height > 0) {
            acceptedSize.mHeight = height;
        }

        if (height == -1) {
            acceptedSize.mHeight = ScreenUtil.getScreenHeight(mContext);
        }
        return acceptedSize;
    }

    /**
     * 获取最适合的图片尺寸(与屏幕尺寸差距最小的预设尺寸)
     */
    private Size getSuitableSize() {
        // The presets are tried in list order, and the one with the smallest squared distance to
        // the screen wins.
        ArrayList<Size> suitableSizes = new ArrayList<>();
        suitableSizes.add(new Size(1080, 1920));
        suitableSizes.add(new Size(1242, 1863));
        suitableSizes.add(new Size(1200, 1600));
        suitableSizes.add(new Size(1280, 1530));
        suitableSizes.add(new Size(1280, 755));
        final Size screenSize = new Size(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
        // Size does not override equals or hashCode, so lookups rely on the same instances being
        // put and read back, which this loop guarantees.
        HashMap<Size, Integer> grads = new HashMap<>();
        for (Size size : suitableSizes) {
            grads.put(size, size.getDistance(screenSize));
        }
        int minGrad = -1;
        Size retSize = null;
        for (Size size : suitableSizes) {
            int currentGrad = grads.get(size);
            // minGrad starts at -1 so the first preset is always accepted. A strict less-than
            // keeps the earlier preset on ties. For a 1080x2340 screen, 1080x1920 scores 176400
            // and 1242x1863 scores 253773, so 1080x1920 is returned.
            if (minGrad == -1 || currentGrad < minGrad) {
                retSize = size;
                minGrad = currentGrad;
            }
        }
        return retSize;
    }

    /**
     * A plain width and height pair; the no-argument constructor leaves both at 0, which getSize
     * treats as invalid.
     */
    public final class Size {
        public int mWidth;
        public int mHeight;

        public Size() {
        }

        public Size(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        /**
         * Returns the squared Euclidean distance without a square root, which ranks candidates the
         * same way. For 1200x1600 against 1080x1920 it is 14400 + 102400 = 116800.
         */
        public int getDistance(Size size) {
            int dx = Math.abs(size.mWidth - mWidth);
            int dy = Math.abs(size.mHeight - mHeight);
            return dx * dx + dy * dy;
        }
    }

    @Override
    public View getAdView() {
        // Repeated calls return the same container without showing the ad again.
        if (mHasShown) {
            return getContainer();
        }
        mHasShown = true;
        mSplashAd.showAd(getContainer());
        return getContainer();
    }

    @Override
    public void destroy() {
        // Null when the constructor returned early for a non-Activity context.
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public Object getNetworkAd() {
        return mSplashAd;
    }

    @Override
    public String getNetworkSdkVersion() {
        return MobrainHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return "2.5.1.0.1";
    }
}
