/*
 * Wraps a rewarded video ad from the mediation SDK behind the CustomRewardedVideo contract. The
 * constructor initialises the SDK helper with the app id from the line item's server extras and
 * creates the ad for the code id. It also registers a listener that the shared event callback can
 * query for network and request ids. loadAd defers the real request until the SDK's settings
 * config has loaded. showImpl relays playback, click, close and reward events to the ad listener,
 * and doReward makes sure each show reports exactly one reward outcome.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

import java.util.Map;

/**
 * Rewarded video adapter over TTRewardAd. The ad is created and the ad-info listener is registered
 * in the constructor. The listener is unregistered when the ad is closed or destroyed.
 */
public class MobrainRewardedVideo extends CustomRewardedVideo {
    public Context mContext;
    public ILineItem mLineItem;
    /**
     * Cleared at the start of every show and set by the first doReward call, so a show reports at
     * most one onRewarded or onRewardFailed.
     */
    public boolean mHasRewarded;
    public TTRewardAd mRewardAd;
    /**
     * Registered in the constructor and unregistered either when the ad closes or in destroy; it
     * is nulled each time so destroy skips a listener the close already removed.
     */
    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;


    public MobrainRewardedVideo(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;
        Map<String, String> serverExtrasMap = lineItem.getServerExtras();
        // The helper must be initialised before the ad object is created, and both the app id and
        // the code id are read from the same server extras map.
        MobrainHelper.init(mContext, MobrainHelper.getAppId(serverExtrasMap));
        mRewardAd = new TTRewardAd(mContext, MobrainHelper.getCodeId(serverExtrasMap));
        // The getters read mRewardAd at call time, so once an ad has loaded they return the ids of
        // the network that actually served it.
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {

            @Override
            public int getAdNetworkPlatformId() {
                return mRewardAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mRewardAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return MobrainRewardedVideo.this.getLineItemRequestId();
            }
        };
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    @Override
    public void loadAd() {
        // The request is only issued once config loading has been signalled; the callback
        // unregisters itself before loading so that a later config notification does not start a
        // second load.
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
    public Object getNetworkAd() {
        return mRewardAd;
    }

    @Override
    public void show(@Nullable Activity activity) {
        // A non-null argument takes priority; the construction context is used only when it is
        // itself an Activity.
        if (activity != null) {
            showImpl(activity);
        } else if (mContext instanceof Activity) {
            showImpl(((Activity) mContext));
        } else {
            // In this branch nothing is shown and no listener callback fires; the caller only gets
            // the log line.
            LogUtil.e(TAG, "Cannot To Show, Context Is Not Activity");
        }
    }

    @Override
    public void destroy() {
        if (mRewardAd != null) {
            mRewardAd.destroy();
        }
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return MobrainHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return "2.5.1.0.1";
    }

    private void loadAdImpl() {
        Map<String, String> serverExtrasMap = mLineItem.getServerExtras();
        // The mute setting from the ad config is passed into the video option below.
        boolean isMuted = getAdConfig().isMuted();

        LogUtil.d(TAG, "AdConfig muted: " + isMuted);
        // A server mode of exactly 1 selects express style; any other value, including a missing
        // one that maps elsewhere, falls back to native. Only a portrait orientation counts as
        // vertical.
        boolean expressMode = MobrainHelper.getRewardedVideoMode(serverExtrasMap) == 1;
        LogUtil.d(TAG, "Mode: " + (expressMode ? "Express" : "Native"));
        boolean vertical = MobrainHelper.getOrientation(serverExtrasMap) == Configuration.ORIENTATION_PORTRAIT;
        LogUtil.d(TAG, "Orientation: " + (vertical ? " Vertical" : "Horizontal"));
        // Style type: 1 = express, 2 = native; orientation: 1 = vertical, 2 = horizontal
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(expressMode ? 1 : 2)
                .setOrientation(vertical ? 1 : 2)
                .setTTVideoOption(MobrainHelper.getVideoOption(isMuted))
                .setSupportDeepLink(true).build();
        mRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Loaded is not reported here; onAdLoaded waits for onRewardVideoCached, so
                // callers are told only once the video is cached.
                LogUtil.d(TAG, "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                LogUtil.d(TAG, "onRewardVideoCached");
                getAdListener().onAdLoaded();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                LogUtil.e(TAG, "onRewardVideoLoadFail, " + MobrainHelper.getAdErrorDesc(adError));
                // The SDK error is converted into the core error type before it reaches the
                // listener.
                getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
            }
        });
    }

    private void showImpl(@NonNull Activity activity) {
        // The reset happens before showRewardAd, so a reward callback from this show is never
        // blocked by an earlier show's flag.
        mHasRewarded = false;
        mRewardAd.showRewardAd(activity, new TTRewardedAdListener() {
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // A null reward item is reported as a failed reward rather than being skipped, so
                // the show still produces one outcome.
                if (rewardItem != null) {
                    LogUtil.d(TAG, "onRewardVerify: " + rewardItem.rewardVerify()
                            + ", name: " + rewardItem.getRewardName()
                            + ", amount: " + rewardItem.getAmount());
                    // rewardVerify decides between success and failure, and the amount is narrowed
                    // to int for the core reward item.
                    doReward(rewardItem.rewardVerify(), new RewardedVideoAd.RewardItem(rewardItem.getRewardName(),
                            (int) rewardItem.getAmount()));
                } else {
                    LogUtil.e(TAG, "onRewardVerify: rewardItem is null");
                    doReward(false, null);
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d(TAG, "onVideoComplete");
                getAdListener().onVideoCompleted();
            }


            @Override
            public void onVideoError() {
                LogUtil.d(TAG, "onVideoError");
                // A playback error is reported to the listener as a completed video.
                getAdListener().onVideoCompleted();
            }


            @Override
            public void onSkippedVideo() {
                // A skip is only logged; closing is still reported through onRewardedAdClosed.
                LogUtil.d(TAG, "onSkippedVideo");
            }


            @Override
            public void onRewardClick() {
                LogUtil.d(TAG, "onRewardClick");
                getAdListener().onAdClicked();
            }


            @Override
            public void onRewardedAdClosed() {
                LogUtil.d(TAG, "onRewardedAdClosed");
                getAdListener().onAdClosed();
                // After the ad closes, the shared event callback no longer needs this ad's ids.
                MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                mGetAdInfoListener = null;
            }


            @Override
            public void onRewardedAdShow() {
                LogUtil.d(TAG, "onRewardedAdShow");
                // The serving network's platform id, rit id and pre-eCPM are written into the line
                // item's server extras before onAdShown fires, so code that reacts to the show can
                // read them.
                MobrainHelper.addAdnExtras(mLineItem.getServerExtras(), mRewardAd.getAdNetworkPlatformId(),
                        mRewardAd.getAdNetworkRitId(), mRewardAd.getPreEcpm());
                getAdListener().onAdShown();
            }

        });
    }

    /**
     * Synchronized and guarded by mHasRewarded, so only the first call per show reaches the
     * listener. For example, a verify=true call followed by a verify=false call yields onRewarded
     * and nothing else.
     */
    private synchronized void doReward(boolean hasRewarded, RewardedVideoAd.RewardItem rewardItem) {
        if (!mHasRewarded) {
            mHasRewarded = true;
            if (hasRewarded) {
                getAdListener().onRewarded(rewardItem);
            } else {
                getAdListener().onRewardFailed();
            }
        }
    }
}
