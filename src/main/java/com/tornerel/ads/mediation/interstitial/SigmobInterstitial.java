/*
 * Adapts the Sigmob full-screen video ad to CustomInterstitial. The constructor initialises Sigmob
 * from the line item, takes the SDK's shared full-screen object, and registers a listener that
 * forwards click, close, error and load-success events. It then builds a request for the placement
 * id found in server extras. If initialisation fails, it reports an invalid request and returns
 * early, leaving the ad object and request null; loadAd, isReady and showImpl each check for that
 * state.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.SigmobHelper;

public class SigmobInterstitial extends CustomInterstitial {
    public WindFullScreenAdRequest mRequest;
    /**
     * Holds the constructor context, which may or may not be an Activity; show() only does
     * something when it is one.
     */
    public Context mActivity;

    public WindFullScreenVideoAd mWindFullScreenVideoAd;
    /**
     * The shared SDK object keeps one listener for all instances, so this one is set again before
     * each load and show.
     */
    public WindFullScreenVideoAdListener mListener;

    public SigmobInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mActivity = context;

        // This early return leaves mWindFullScreenVideoAd and mRequest null; loadAd then reports
        // an internal error and isReady defers to the superclass.
        if (!SigmobHelper.init(context, lineItem)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Error APP_ID OR APP_KEY "));
            return;
        }

        mWindFullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        mWindFullScreenVideoAd.setWindFullScreenVideoAdListener(mListener = new WindFullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdPlayStart(String s) {
            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String s) {
            }

            @Override
            public void onFullScreenVideoAdClicked(String s) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onFullScreenVideoAdClosed(String s) {
                getAdListener().onAdClosed();
            }

            // A playback error is reported as a load failure and is mapped through SigmobHelper in
            // the same way as a load error.
            @Override
            public void onFullScreenVideoAdPlayError(WindAdError windAdError, String s) {
                getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(windAdError));
            }

            @Override
            public void onFullScreenVideoAdLoadError(WindAdError windAdError, String s) {
                getAdListener().onAdFailedToLoad(SigmobHelper.getAdError(windAdError));
            }

            @Override
            public void onFullScreenVideoAdLoadSuccess(String s) {
                getAdListener().onAdLoaded();
            }

            // Preload results are ignored; only onFullScreenVideoAdLoadSuccess tells the listener
            // the ad is loaded.
            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String s) {
            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String s) {
            }
        });
        String placementID = SigmobHelper.getPlacementId(lineItem.getServerExtras());
        mRequest = new WindFullScreenAdRequest(placementID, null, null);
    }

    @Override
    public void show() {
        // With a context that is not an Activity, the call does nothing and no listener event is
        // sent.
        if (mActivity instanceof Activity) {
            showImpl(((Activity) mActivity));
        }
    }

    @Override
    public void show(@Nullable Activity activity) {
        if (activity != null) {
            showImpl(activity);
        } else {
            // A null activity falls back to the constructor context.
            show();
        }
    }

    private void showImpl(Activity activity) {
        try {
            if (mWindFullScreenVideoAd != null && mRequest != null) {
                mWindFullScreenVideoAd.setWindFullScreenVideoAdListener(mListener);
                mWindFullScreenVideoAd.show(activity, mRequest);
                // onAdShown is sent as soon as show returns, not from
                // onFullScreenVideoAdPlayStart, which is left empty.
                getAdListener().onAdShown();
            }
        } catch (Exception e) {
            // An exception from show is only printed, so the listener receives neither a shown nor
            // a failure event.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        if (mWindFullScreenVideoAd != null && mRequest != null) {
            // Readiness is asked of the shared object for this request's placement id, so it
            // reflects that placement rather than anything held by this instance.
            return mWindFullScreenVideoAd.isReady(mRequest.getPlacementId());
        }
        return super.isReady();
    }

    @Override
    public void loadAd() {
        if (mWindFullScreenVideoAd != null && mRequest != null) {
            mWindFullScreenVideoAd.setWindFullScreenVideoAdListener(mListener);
            mWindFullScreenVideoAd.loadAd(mRequest);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("MEDIATION INIT ERROR"));
        }
    }

    /**
     * Releases nothing; the shared SDK object is left untouched.
     */
    @Override
    public void destroy() {
    }
}
