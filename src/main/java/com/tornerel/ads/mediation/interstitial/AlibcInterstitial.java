/*
 * Shows an interstitial through an AlibcTaskHelper, which is built in the constructor and does the
 * loading. The helper passes back a list of tasks, and only the first one is kept. Without an
 * image URL, show hands that task to the helper, and the helper's shown, click and close events
 * reach the ad listener. With an image URL, show puts the helper, the task and the listener in
 * AlibcInterstitialHolder under a timestamp key and starts AlibcInterstitialActivity, which
 * reports those events itself. loadAd must succeed before show, because mTask is only set in
 * onAdLoaded.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.AlibcHelper;
import com.tornerel.ads.mediation.helper.AlibcListener;
import com.tornerel.ads.mediation.helper.AlibcTaskHelper;
import com.tornerel.ads.mediation.helper.Task;

import java.util.List;

public class AlibcInterstitial extends CustomInterstitial {

    public Task mTask;
    public String mImageUrl;
    public AlibcTaskHelper mTaskHelper;
    public Context mAppContext;

    public AlibcInterstitial(Context context, final ILineItem lineItem) {
        super(context, lineItem);
        AlibcHelper.init(context);
        mImageUrl = AlibcHelper.getInterstitialImageUrl(lineItem.getServerExtras());
        mAppContext = context.getApplicationContext();
        // The helper is built only when an image URL is set or the context is an Activity.
        // Otherwise mTaskHelper stays null and loadAd fails.
        if (hasImageUrl() || context instanceof Activity) {
            mTaskHelper = new AlibcTaskHelper(TAG, context, lineItem, new AlibcListener() {
                @Override
                public void onAdLoaded(List<Task> tasks) {
                    // Only the first task is kept, and both show paths use it, so mTask stays null
                    // until a load succeeds.
                    mTask = tasks.get(0);
                    // Loads the image URL into a view that is never attached, so the loader
                    // fetches it before AlibcInterstitialActivity calls loadImage with the same
                    // URL.
                    NativeAdLayout.loadImage(mImageUrl, new ImageView(mAppContext));
                    getAdListener().onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(AdError error) {
                    getAdListener().onAdFailedToLoad(error);
                }

                @Override
                public void onAdClicked(Task task) {
                    // In image mode AlibcInterstitialActivity reports shown, click and close to
                    // the ad listener itself. The default AlibcListener handling runs only when
                    // there is no image URL, so each event reaches the listener once.
                    if (!hasImageUrl()) {
                        super.onAdClicked(task);
                    }
                }

                @Override
                public void onAdClosed(Task task) {
                    if (!hasImageUrl()) {
                        super.onAdClosed(task);
                    }
                }

                @Override
                public void onAdShown(Task task) {
                    if (!hasImageUrl()) {
                        super.onAdShown(task);
                    }
                }
            });
        }
    }

    private boolean hasImageUrl() {
        return !TextUtils.isEmpty(mImageUrl);
    }

    @Override
    public String getMediationVersion() {
        return "4.0.0.19.5";
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Null when the constructor skipped building the helper, which means no lifecycle events
        // are forwarded.
        return mTaskHelper != null ? mTaskHelper.getLifecycleListener() : null;
    }

    @Override
    public void loadAd() {
        if (mTaskHelper == null) {
            // This is reached only when the constructor got a non-Activity context and no image
            // URL.
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is not Activity"));
        } else {
            mTaskHelper.loadAd();
        }
    }

    @Override
    public void show(@Nullable Activity activity) {
        if (!hasImageUrl()) {
            // The helper shows the task directly in the caller's activity; the holder and
            // AlibcInterstitialActivity are not involved on this path.
            mTaskHelper.show(activity, mTask);
        } else {
            // The activity is started from the application context and receives only a key in its
            // Intent, so everything it needs is handed over through the process-wide holder. The
            // entry is removed only when the user taps close.
            synchronized (AlibcInterstitial.class) {
                AlibcInterstitialHolder.Item item = new AlibcInterstitialHolder.Item();
                item.mImageUrl = mImageUrl;
                item.mTaskHelper = mTaskHelper;
                item.mTask = mTask;
                item.mAdListener = getAdListener();
                // The key is the current time in milliseconds, for example "1700000000000", and it
                // is passed as the Intent extra.
                String key = String.valueOf(System.currentTimeMillis());
                AlibcInterstitialHolder.getInstance().put(key, item);
                AlibcInterstitialActivity.start(mAppContext, key);
            }
        }
    }

    @Override
    public void destroy() {
    }

}
