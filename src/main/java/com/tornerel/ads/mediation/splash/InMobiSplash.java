/*
 * Shows an InMobi native ad as a splash screen with its own countdown and close label. The
 * constructor initialises the helper and builds one InMobiNative whose listener forwards load,
 * failure, impression, click and dismissal to the shared ad listener. loadAd refreshes consent and
 * starts the request, and the success callback stores the delivered ad in mLoadedNative. getAdView
 * and isReady read that field, so they work only after onAdLoaded. getAdView wraps the ad's
 * primary view in InMobiSplashView, which counts down from MAX_SHOW_TIME seconds and reports
 * onAdClosed when the time runs out or the label is tapped.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.InMobiHelper;

import java.util.Timer;
import java.util.TimerTask;

public class InMobiSplash extends CustomSplash {
    public Context mContext;
    /**
     * Built once in the constructor. loadAd and destroy both go through this request object.
     */
    public InMobiNative mSplash;
    /**
     * Null until onAdLoadSucceeded runs. getAdView and isReady dereference it without a check.
     */
    public InMobiNative mLoadedNative;


    public InMobiSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        InMobiHelper.init(mContext, lineItem.getServerExtras());
        mSplash = new InMobiNative(mContext, InMobiHelper.getPlacementId(lineItem.getServerExtras()), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                // Keeps the instance the SDK delivered, so later view building and readiness
                // checks use the loaded ad.
                mLoadedNative = inMobiNative;
                getAdListener().onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenWillDisplay");
            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDisplayed");
            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                // Close is reported to the listener before the loaded ad is destroyed.
                getAdListener().onAdClosed();
                if (mLoadedNative != null) {
                    mLoadedNative.destroy();
                }
            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onUserWillLeaveApplication");

            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdStatusChanged");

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
        mSplash.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoCompleted");

            }

            @Override
            public void onVideoSkipped(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoSkipped");


            }

            @Override
            public void onAudioStateChanged(InMobiNative inMobiNative, boolean muted) {
                LogUtil.d(TAG, "onAudioStateChanged");

            }
        });
        // The downloader is switched on only when the helper reports the China build.
        if (InMobiHelper.isChinaVersion()) {
            mSplash.setDownloaderEnabled(true);
        }
    }

    @Override
    public void destroy() {
        mSplash.destroy();
    }

    @Override
    public View getAdView() {
        // The container is passed as both parent and reference view, and the ad is sized to the
        // container's current width and height.
        View view = mLoadedNative.getPrimaryViewOfWidthAndHeight(mContext, getContainer(), getContainer(), getContainer().getWidth(), getContainer().getHeight());
        // The cast needs the constructor's context to be an Activity. Otherwise it throws
        // ClassCastException.
        return new InMobiSplashView((Activity) mContext, view).getView();
    }

    @Override
    public boolean isReady() {
        return mLoadedNative.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before each load, so every request carries the current state.
        InMobiHelper.updateGdprConsent();
        mSplash.load();
    }

    public class InMobiSplashView {
        /**
         * Countdown length in seconds.
         */
        public static final int MAX_SHOW_TIME = 5;
        public FrameLayout mContain;

        public TextView mTextView;

        public Timer mTimer;
        public TimerTask mProgressTask;
        public Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * Set once by close, so later ticks or clicks after closing do nothing.
         */
        public boolean mHasClosed;

        public InMobiSplashView(Context context, View view) {
            initView(context, view);
            updateView();
        }

        /**
         * Both the timer tick and the label click call this. The synchronized flag check lets
         * onAdClosed from this view fire at most once, and cancelling the timer stops further
         * ticks.
         */
        private synchronized void close() {
            if (mHasClosed) {
                return;
            }
            mHasClosed = true;
            if (mTimer != null) {
                mTimer.cancel();
            }
            if (mProgressTask != null) {
                mProgressTask.cancel();
            }
            getAdListener().onAdClosed();
        }

        private void updateView() {
            mTimer = new Timer();
            final long beginTime = System.currentTimeMillis();
            mProgressTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the label update is posted to
                    // the main looper.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast applies to the elapsed milliseconds before the division.
                            // Example: 2300 ms elapsed gives 2300/1000 = 2, so time is 5 - 2 = 3
                            // and the label reads "3s | ...". From 5000 ms on, time is 0 or less
                            // and the view closes.
                            int time = MAX_SHOW_TIME - (int) (System.currentTimeMillis() - beginTime) / 1000;
                            if (time > 0) {
                                mTextView.setText(time + "s | 跳过");
                            } else {
                                LogUtil.d(TAG, "Time end close");
                                close();
                            }
                        }
                    });
                }
            };
            // The first tick runs at once and shows 5, then one tick runs every 1000 ms.
            mTimer.schedule(mProgressTask, 0, 1000);
        }

        public View getView() {
            return mContain;
        }

        public void initView(Context context, View view) {
            // The frame fills its parent and holds the ad view plus the label.
            mContain = new FrameLayout(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContain.setLayoutParams(params);
            // The ad view is added first, so the label added later draws on top of it.
            mContain.addView(view, params);

            mTextView = new TextView(mContext);
            mTextView.setText("跳过");
            mTextView.setTextColor(0xBFFBF8F8);
            mTextView.setTextSize(14);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d(TAG, "User click close");
                    close();
                }
            });

            FrameLayout.LayoutParams skipViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The label sits at the top end corner, 12 dp from the right and 24 dp from the top.
            skipViewParams.gravity = Gravity.TOP | Gravity.END;
            skipViewParams.rightMargin = ScreenUtil.dp2px(context, 12);
            skipViewParams.topMargin = ScreenUtil.dp2px(context, 24);
            mContain.addView(mTextView, skipViewParams);
        }
    }
}
