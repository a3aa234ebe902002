/*
 * Builds a splash ad from a single image URL taken from the server extras, using a task helper to
 * fetch the task that is opened on click. It only works with an Activity context and a non-empty
 * URL; otherwise loadAd reports an invalid request. On a successful load it stacks a full-size
 * image and a skip label in an inner FrameLayout and adds that to the splash container. When an
 * impression is tracked, a one-second timer counts down MAX_SHOW_TIME seconds on the main thread
 * and then closes the ad. close runs at most once, whether it comes from the skip label or from
 * the timer.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.AlibcHelper;
import com.tornerel.ads.mediation.helper.AlibcListener;
import com.tornerel.ads.mediation.helper.AlibcTaskHelper;
import com.tornerel.ads.mediation.helper.Task;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AlibcSplash extends CustomSplash {
    /**
     * Countdown length in seconds, compared against elapsed milliseconds divided by 1000 in
     * updateView.
     */
    public static final int MAX_SHOW_TIME = 5;
    public String mImageUrl;
    public Context mContext;
    public FrameLayout mContainer;
    public AlibcTaskHelper mTaskHelper;

    public AlibcSplash(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mImageUrl = AlibcHelper.getSplashImageUrl(lineItem.getServerExtras());
        AlibcHelper.init(mContext);
        // When this returns early, mContainer and mTaskHelper stay null; loadAd checks the same
        // two conditions first, so it only calls mTaskHelper when both were built.
        if (!(mContext instanceof Activity) || TextUtils.isEmpty(mImageUrl)) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        mContainer = new FrameLayout(applicationContext);
        mTaskHelper = new AlibcTaskHelper(TAG, context, lineItem, new AlibcListener() {
            @Override
            public void onAdLoaded(List<Task> tasks) {
                // Only the first task is kept and later opened on click.
                mTask = tasks.get(0);
                ImageView imageView = new ImageView(applicationContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mContainer.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The image goes into the inner container, and that container is placed in the
                // splash container that getAdView returns.
                getContainer().addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                NativeAdLayout.loadImage(mImageUrl, imageView);
                // The skip label is added after the image so it is drawn on top, and addSkip also
                // creates mHandler; it must run before tracking starts because the impression
                // starts the countdown, which posts through that handler.
                addSkip();
                new InteractionTracker().trackImpression(getContainer(), new SimpleImpressionListener() {
                    @Override
                    public void onImpression() {
                        LogUtil.d(TAG, "onImpression");
                        getSplashAdListener().onAdShown();
                        updateView();
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d(TAG, "onClick");
                        // The stored task is opened through the helper with the Activity context,
                        // and the click is reported after that.
                        mTaskHelper.show((Activity) mContext, mTask);
                        getSplashAdListener().onAdClicked();
                    }
                });
                // Reported last, after the views, skip label and tracking are all in place. The
                // countdown starts at the impression.
                getSplashAdListener().onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                getSplashAdListener().onAdFailedToLoad(adError);
            }
        });
    }

    /**
     * The skip label text is replaced by the countdown each second.
     */
    public TextView mSkipTextView;
    /**
     * mTimer and mProgressTask are created at impression time; mHasClosed keeps close from
     * reporting more than once.
     */
    public Timer mTimer;
    public TimerTask mProgressTask;
    public Handler mHandler;
    public boolean mHasClosed;
    public Task mTask;

    /**
     * The label is pinned to the top end of the inner container, with dp margins converted to
     * pixels for the current screen.
     */
    private void addSkip() {
        mSkipTextView = new TextView(mContext.getApplicationContext());
        mSkipTextView.setText("跳过");
        mSkipTextView.setTextColor(0xbffbf8f8);
        mSkipTextView.setBackgroundColor(0xff999999);
        mSkipTextView.setTextSize(12);
        mSkipTextView.setPadding(ScreenUtil.dp2px(mContext, 12), ScreenUtil.dp2px(mContext, 8), ScreenUtil.dp2px(mContext, 12), ScreenUtil.dp2px(mContext, 8));
        mSkipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(TAG, "Click Skip TextView");
                getSplashAdListener().onAdSkipped();
                close();
            }
        });
        FrameLayout.LayoutParams layoutParams
                = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.rightMargin = ScreenUtil.dp2px(mContext, 12);
        layoutParams.topMargin = ScreenUtil.dp2px(mContext, 24);
        mContainer.addView(mSkipTextView, layoutParams);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Both the skip click and the timer can reach this method; the synchronized flag check makes
     * onAdClosed fire once. Both the timer and its task are cancelled so no further ticks post
     * updates.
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
        getSplashAdListener().onAdClosed();
    }

    /**
     * The timer thread only posts to the main-looper handler, so the label is always changed on
     * the UI thread.
     */
    private void updateView() {
        mTimer = new Timer();
        final long beginTime = System.currentTimeMillis();
        mProgressTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The elapsed milliseconds are cast and then divided by 1000, so whole
                        // seconds are truncated. At 2500 ms this gives 5 - 2 = 3 and shows "3s | "
                        // followed by the skip label; from 5000 ms onward the result is 0 or less
                        // and the ad closes.
                        int remainingTime = MAX_SHOW_TIME - (int) (System.currentTimeMillis() - beginTime) / 1000;
                        if (remainingTime > 0) {
                            mSkipTextView.setText(remainingTime + "s | 跳过");
                        } else {
                            LogUtil.d(TAG, "Time end close");
                            close();
                        }
                    }
                });
            }
        };
        // The first tick runs immediately and later ticks follow every 1000 ms.
        mTimer.schedule(mProgressTask, 0, 1000);
    }


    @Override
    public void loadAd() {
        // The validation order matches the constructor's early return, so a rejected request never
        // touches the task helper.
        if (TextUtils.isEmpty(mImageUrl)) {
            getSplashAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Splash Image Url is empty"));
        } else if (!(mContext instanceof Activity)) {
            getSplashAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is not Activity"));
        } else {
            mTaskHelper.loadAd();
        }
    }

    @Override
    public View getAdView() {
        return getContainer();
    }

    @Override
    public void destroy() {
        // Only the timer is cancelled here; this does not go through close, so onAdClosed is not
        // reported.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public String getMediationVersion() {
        return "4.0.0.19.5";
    }
}
