/*
 * Application entry point: it keeps a static reference to itself and, in the main process only,
 * reads the build's channel into PrivacyPolicyChecker and stores the first launch time once. It
 * also tracks started minus stopped activities so that a return from the background opens the
 * splash ad over the screen being resumed. initSdk is kept separate from onCreate so the SDKs
 * start only when a caller invokes it.
 */
package com.melrilin.punch.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyriria.cloudmatch.util.Utils;
import com.melrilin.punch.app.activity.SplashActivity;
import com.melrilin.punch.app.activity.SplashAdActivity;

import unnamed.AnalyticsManager;
import unnamed.PrivacyPolicyChecker;
import unnamed.SpUtils;
import unnamed.TimeUtils;

/**
 * The application: records the first launch, starts the SDKs once the user has consented, and
 * shows the out-splash ad when the app comes back from the background.
 */
public class App extends Application {
    /**
     * Set in onCreate before the process check, so getInstance and getContext work in every
     * process of the app.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Count of activities between onStart and onStop; 0 means none of the app's screens is
     * visible.
     */
    public int startedActivities;
    /**
     * True only between the last visible activity stopping without finishing and the next activity
     * start.
     */
    public boolean wentToBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Secondary processes stop here, so channel reading, first-launch bookkeeping and the
        // background-return ad happen only in the main process.
        if (!Utils.isMainProcess(this)) {
            return;
        }
        try {
            // The install channel is set by the build, in the manifest's meta-data "CHANNEL".
            PrivacyPolicyChecker.channel = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Written only while empty, so later launches keep the first timestamp.
        if (TextUtils.isEmpty(SpUtils.getString("sp_first_launched_time", ""))) {
            SpUtils.putString("sp_first_launched_time", TimeUtils.getNowString());
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A count of 1 right after the increment means this start brings the app back from
                // having nothing visible.
                startedActivities++;
                // Back from the background: the ad shows over the screen, which it returns to.
                if (startedActivities == 1 && wentToBackground && !(activity instanceof SplashActivity)
                        && !(activity instanceof SplashAdActivity)) {
                    // Splash screens are excluded so the ad does not open over a splash or over
                    // itself. Example: Home pressed on MainActivity, then reopened: count 1 → 0
                    // sets the flag, count 0 → 1 launches the ad with MainActivity's class.
                    SplashAdActivity.launch(activity, activity.getClass());
                }
                // Cleared on every start so only the first start after going to the background can
                // trigger the ad.
                wentToBackground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // A finishing activity means the user closed the last screen, so that exit is not
                // treated as going to the background.
                if (startedActivities == 0 && !activity.isFinishing()) {
                    wentToBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Starts the SDKs that may run only after the user agreed to the privacy policy.
     */
    public void initSdk() {
        AnalyticsManager.getInstance().initSdks();
    }
}
