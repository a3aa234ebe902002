/*
 * Adapts one InMobi native placement to the feed-list interface: the constructor initialises
 * InMobi from the line item's server extras, creates the native ad object and attaches event and
 * video listeners, and loadAd starts a request. A successful load stores the returned ad in
 * mLoadedNative, which getFeedList then wraps in a single Feed. That Feed is also kept in mFeed so
 * that later impression, click and close callbacks can pass it to the feed listener. getFeedData
 * and getView turn an ad into content data and a filled layout through InMobiNativeHelper.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.mediation.helper.InMobiHelper;
import com.tornerel.ads.mediation.helper.InMobiNativeHelper;

import java.util.ArrayList;
import java.util.List;

public class InMobiFeedList extends CustomFeedList<InMobiNative> {
    /**
     * The object is created once per instance, and load, readiness and destroy all go through it.
     */
    public InMobiNative mNative;
    /**
     * Null until onAdLoadSucceeded delivers a non-null ad; getFeedList wraps whatever this holds
     * at call time, so calling it before a successful load yields a Feed around null.
     */
    public InMobiNative mLoadedNative;
    /**
     * Set only by getFeedList, so impression, click or close callbacks that fire before that call
     * pass null to the listener.
     */
    public Feed<InMobiNative> mFeed;

    public InMobiFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // Initialisation runs before the placement id is read and the native object is built, and
        // every instance repeats it with its own server extras.
        InMobiHelper.init(context, lineItem.getServerExtras());
        mNative = new InMobiNative(context, InMobiHelper.getPlacementId(lineItem.getServerExtras()), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                // A null ad is reported as a load failure rather than a success, so mLoadedNative
                // is never overwritten with null here.
                if (inMobiNative != null) {
                    LogUtil.d(TAG, "onAdLoadSucceeded");
                    mLoadedNative = inMobiNative;
                    getFeedAdListener().onAdLoaded();
                } else {
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                            .appendError("onNativeAdLoad Return List<KsDrawAd> Is Null Or Empty"));
                }
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onAdLoadFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
                getFeedAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            // Only the full-screen dismiss is forwarded, as a close; the other full-screen, status
            // and payload events below are logged only.
            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDismissed");
                getFeedAdListener().onAdClosed(mFeed);
            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDisplayed");
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenWillDisplay");
            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onUserWillLeaveApplication");
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                LogUtil.d(TAG, "onRequestPayloadCreated");
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdStatusChanged");
            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onRequestPayloadCreationFailed, status: " + InMobiHelper.getInMobiAdRequestStatusDesc(inMobiAdRequestStatus));
            }

            @Override
            public void onAdReceived(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdReceived");
            }

            // The impression and the click both report mFeed, the Feed built by the most recent
            // getFeedList call.
            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdImpressed");
                getFeedAdListener().onAdShown(mFeed);
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdClicked");
                getFeedAdListener().onAdClicked(mFeed);
            }

        });
        // Video completion, skip and audio changes are logged only and never reach the feed
        // listener.
        mNative.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(InMobiNative nativeAd) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(InMobiNative nativeAd) {
                LogUtil.d(TAG, "onVideoSkipped");
            }

            @Override
            public void onAudioStateChanged(InMobiNative nativeAd, boolean isAudioOn) {
                LogUtil.d(TAG, "onAudioStateChanged");
            }
        });
        // The downloader is switched on only when the helper reports the China version; otherwise
        // the SDK setting is left unchanged.
        if (InMobiHelper.isChinaVersion())
            mNative.setDownloaderEnabled(true);
    }

    @Override
    public void destroy() {
        mNative.destroy();
    }

    @Override
    public List<Feed<InMobiNative>> getFeedList() {
        List<Feed<InMobiNative>> feedList = new ArrayList<>();
        // Each call builds a new list with one Feed and replaces mFeed, so after two calls only
        // the second Feed is reported in shown, clicked and closed events.
        mFeed = new Feed<>(this, mLoadedNative);
        feedList.add(mFeed);
        return feedList;
    }

    @Override
    public boolean isReady() {
        return mNative.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before every request, so each load carries the current GDPR state
        // and not just the state at construction.
        InMobiHelper.updateGdprConsent();
        mNative.load();

    }

    @Override
    public FeedData getFeedData(InMobiNative feed) {
        FeedData feedData = new FeedData();
        InMobiNativeHelper.fillAdContentInfo(feedData, feed);
        return feedData;
    }

    @Override
    public View getView(@NonNull InMobiNative feed, FeedType nativeType, NativeAdLayout nativeAdLayout) {
        // The helper binds the ad's content into the supplied layout, and the layout's root view
        // is what the list shows.
        InMobiNativeHelper.fillNativeAdLayout(nativeAdLayout, feed);
        return nativeAdLayout.getRootLayout();
    }
}
