/*
 * Shows a splash ad on a screen of its own when another screen calls launch, and closes itself
 * when the ad fails, is clicked or is closed. The class passed to launch is kept in a static field
 * and used here only to name analytics events, so the latest launch call decides those names.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.constant.adunit.ADScene;
import com.wifi.welfare.v.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfigProvider;
import unnamed.AdManager;
import unnamed.AnalyticsManager;

public class SplashAdActivity extends Activity {
    /**
     * Shared by all instances; launch overwrites it before starting the activity.
     */
    public static Class nextClass;

    public static void launch(Context context, Class nextClass) {
        SplashAdActivity.nextClass = nextClass;
        context.startActivity(new Intent(context, SplashAdActivity.class));
    }

    @BindView(R.id.container)
    public RelativeLayout splashAdContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_spalsh_ad_layout);
        ButterKnife.bind(this);

        // A null nextClass makes getSimpleName throw; the catch keeps that from stopping the ad
        // load.
        try {
            AnalyticsManager.getInstance().trackEvent("out_splash_ad_enter");
            AnalyticsManager.getInstance().trackEvent("out_splash_ad_enter_" + nextClass.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadAd();
    }

    public final void loadAd() {
        AdManager.getInstance().loadSplashAd(this, AdConfigProvider.instance.getSplashAdUnitId(), splashAdContainer,
                ADScene.OUT_SPLASH, new AdManager.SplashAdListener() {
                    @Override
                    public void onFail() {
                        AnalyticsManager.getInstance().trackEvent("out_splash_ad_show_fail");
                        // Every outcome except onShow finishes the screen, returning to whatever
                        // started it.
                        finish();
                    }

                    @Override
                    public void onClick() {
                        finish();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onShow() {
                        // Sends the show event twice: once with a from parameter, once with the
                        // class name appended to the event name.
                        try {
                            Map<String, String> params = new HashMap<>();
                            params.put("from", nextClass.getSimpleName());
                            AnalyticsManager.getInstance().trackEventWithMap("out_splash_ad_show", params);
                            AnalyticsManager.getInstance().trackEvent("out_splash_ad_show_" + nextClass.getSimpleName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
