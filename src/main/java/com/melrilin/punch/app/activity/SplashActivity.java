/*
 * Runs the app's launch screen. It waits for a stored privacy agreement and for phone-state and
 * storage permissions, then sets up the SDKs, logs a start event, loads a splash ad and arms a
 * 7,000 ms timeout. Ad failure, click and close, and the timeout, all lead to jumpToMain, which
 * picks the next screen and finishes this one. The paused flag and pendingRunnable let a click or
 * close wait until the activity is resumed. adLoaded and adShown tell the timeout and the
 * minimum-display delay whether an ad has appeared.
 */
package com.melrilin.punch.app.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.view.dialog.PrivacyDialog;
import com.melrilin.punch.wifimaster.activity.WifiMainActivity;
import com.qq.gdt.action.GDTAction;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdConfigProvider;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ConfigManager;
import unnamed.LogUtil;
import unnamed.PermissionHelper;
import unnamed.PrivacyCallback;
import unnamed.PrivacyDialog2;
import unnamed.PrivacyPolicyChecker;
import unnamed.SdkInitializer;
import unnamed.ServerConfig;
import unnamed.SpUtils;
import unnamed.ThreadUtil;
import unnamed.TimeUtils;

public class SplashActivity extends Activity {

    @BindView(R.id.splash_ad_container)
    public ViewGroup splashAdContainer;
    @BindView(R.id.splash_bg)
    public ImageView splashBg;
    /**
     * Set in onPause and cleared in onResume; onClose reads it to decide whether to navigate now
     * or wait for resume.
     */
    public boolean paused = false;
    /**
     * Time onCreate ran, in epoch milliseconds; jumpToMain measures the one-second minimum display
     * from it.
     */
    public long startTime = 0;
    /**
     * Set when an ad is shown; once true, jumpToMain skips the minimum-display delay.
     */
    public boolean adShown = false;
    /**
     * Timeout task posted by startInit, kept so ad callbacks and onDestroy can cancel it.
     */
    public Runnable timeoutRunnable = null;
    /**
     * Set by onShow or onFail; the timeout task returns early when it is true, so the screen does
     * not jump away under a showing ad.
     */
    public boolean adLoaded = false;

    /**
     * 上报启动事件
     */
    public final void reportStartEvent() {
        // The event is logged only when phone-state permission is held; otherwise nothing is
        // reported.
        if (PermissionHelper.hasPhoneStatePermission(this)) {
            JSONObject extra_info = null;
            try {
                // Each timestamp's span from the epoch is divided by 86,400,000 milliseconds to
                // give a whole-day number, e.g. first launch on day 19000 and now on day 19001
                // gives a difference of 1.
                long firstLaunchDay = TimeUtils.getTimeSpan(SpUtils.getString("sp_first_launched_time", ""), "1970-01-01 00:00:00", 1) /
                        86400000L;
                long nowDay = TimeUtils.getTimeSpan(TimeUtils.getNowString(), "1970-01-01 00:00:00", 1) / 86400000L;
                long dayDiff = nowDay - firstLaunchDay;
                // Only a launch on the day after the first launch carries extra info; any other
                // difference, including 0 for a same-day launch, logs the event with null extra
                // info.
                if (dayDiff == 1) {
                    extra_info = new JSONObject();
                    extra_info.put("length_of_stay", dayDiff);
                    extra_info.put("claim_type", 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged even when the date math failed; extra_info is then null unless it was created
            // before the failure.
            GDTAction.logAction("START_APP", extra_info);
        }
    }

    /**
     * Swaps in the alternate background when the install channel is in the fixed list; any other
     * channel, or a null one, keeps the layout's image.
     */
    public final void setSplashBackground() {
        List<String> cleanMarket = Arrays.asList(
                "vivo", "oppo", "huawei", "yingyongbao", "xiaomi", "360"
        );

        String market = PrivacyPolicyChecker.channel;
        if (cleanMarket.contains(market)) {
            splashBg.setImageResource(R.drawable.splash_bg_clean);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_layout);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it uses the bound splashBg view.
        setSplashBackground();
        // Either shows a privacy dialog or goes straight to the permission check and startInit.
        checkPrivacy();
        startTime = System.currentTimeMillis();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // This call replaces the flags set just above, leaving a sticky immersive full-screen
        // window with the navigation bar hidden.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1024 is the request code that checkPermissions passes, so only that request's result
        // starts initialization, whatever was granted.
        if (requestCode == 1024) {
            // 不管怎么样，都进入主界面
            startInit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen the user has left does not time out into the main screen.
        ThreadUtil.removeCallbacks(timeoutRunnable);
    }

    public Runnable pendingRunnable;

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Runs a navigation that an ad click or close stored while the activity was in the
        // background, then clears it so it runs only once.
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }
    }

    /**
     * Runs SDK setup first, then the optional start event, the ad load and the 7,000 ms timeout;
     * push setup comes last.
     */
    public final void startInit() {

        initSdks();

        if (PrivacyPolicyChecker.getConfig().gdtEnabled) {
            reportStartEvent();
        }

        loadSplashAd();
        // 开屏广告加载超时
        ThreadUtil.postDelayed(timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (adLoaded) {
                    return;
                }
                AnalyticsManager.getInstance().trackEvent("splash_timeout");
                jumpToMain();
            }
        }, 7000);
        JPushInterface.init(this);
        LogUtil.log("JPushInterface registrationID is " + JPushInterface.getRegistrationID(this));
        // Push is on by default; only a stored false under this key stops it after init.
        if (!SpUtils.getBoolean("jiguang_push_is_open", true)) {
            JPushInterface.stopPush(this);
        }
    }

    public final void jumpToMain() {
        // When other activities sit below this one in the task, it only hands the outScene extra
        // to MainActivity through its static field and finishes, returning to the screen
        // underneath.
        if(!isTaskRoot()){
            if(getIntent() != null){
                MainActivity.outScene = getIntent().getStringExtra("outScene");
            }
            finish();
            return ;
        }
        long delay = 0;
        // 如果没有显示出开屏广告，最少展示1s
        if (!adShown && System.currentTimeMillis() - startTime <= 1000) {
            // e.g. a jump 300 ms after onCreate with no ad shown gives a delay of 700 ms; after
            // 1,000 ms, or once an ad was shown, the delay is 0.
            delay = 1000 - (System.currentTimeMillis() - startTime);
        }
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                ServerConfig.WifiMasterConfig adConfig = ConfigManager.getInstance().getWifiMasterConfig();
                // The wifi-master screen is used only when its server config exists and is
                // enabled; otherwise MainActivity gets the outScene extra and is launched.
                if (adConfig != null && adConfig.enabled) {
                    WifiMainActivity.launch(SplashActivity.this);
                } else {
                    if(getIntent() != null){
                        MainActivity.outScene = getIntent().getStringExtra("outScene");
                    }
                    MainActivity.launch(SplashActivity.this);
                }
                // Finishing keeps the splash screen out of the back stack.
                finish();
            }
        }, delay);

    }

    /**
     * Runs the app-level SDK setup, then GDT, then the remaining SDK initializer, in that order.
     */
    public final void initSdks() {
        App.getInstance().initSdk();
        initGdt();
        SdkInitializer.init();
    }

    public final void initGdt() {
        // GDT is set up only when the config enables it, using the config's action-set id and
        // secret key.
        if (PrivacyPolicyChecker.getConfig().gdtEnabled) {
            GDTAction.init(this,
                    PrivacyPolicyChecker.getConfig().gdtUserActionSetId,
                    PrivacyPolicyChecker.getConfig().gdtAppSecretKey);
        }
    }

    public final void loadSplashAd() {
        AdManager.getInstance().loadSplashAd(this, AdConfigProvider.instance.getSplashAdUnitId(), splashAdContainer,
                ADScene.SPLASH, new AdManager.SplashAdListener() {
                    @Override
                    public void onFail() {
                        // Marking the ad as settled and removing the timeout keep the timeout from
                        // causing a second jump.
                        adLoaded = true;
                        ThreadUtil.removeCallbacks(timeoutRunnable);
                        jumpToMain();
                    }

                    @Override
                    public void onClick() {
                        // After a click, navigation is only stored; onResume runs it when the user
                        // comes back.
                        pendingRunnable = () -> {
                            jumpToMain();
                        };
                    }

                    @Override
                    public void onClose() {
                        // The jump runs at once if the activity is in the foreground; otherwise
                        // onResume runs it.
                        pendingRunnable = () -> {
                            jumpToMain();
                        };
                        if (!paused) {
                            pendingRunnable.run();
                            pendingRunnable = null;
                        }
                    }

                    @Override
                    public void onShow() {
                        adLoaded = true;
                        ThreadUtil.removeCallbacks(timeoutRunnable);
                        // Hides the static background while the ad is on screen.
                        splashBg.setVisibility(View.INVISIBLE);
                        adShown = true;
                    }
                });
    }

    /**
     * Returns true when phone-state and storage permissions are both held; otherwise it requests
     * the missing ones with code 1024 and returns false, and onRequestPermissionsResult carries on
     * with startup.
     */
    public final boolean checkPermissions() {
        List<String> needPermissions = new ArrayList<>();
        if (!PermissionHelper.hasPhoneStatePermission(this)) {
            needPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!PermissionHelper.hasStoragePermission(this)) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needPermissions.size() == 0) {
            return true;
        }

        String[] permissions = new String[needPermissions.size()];
        needPermissions.toArray(permissions);
        PermissionHelper.requestPermissions(this, permissions, 1024);

        return false;
    }

    public final void checkPrivacy() {
        // Agreement is stored in preferences, so a dialog appears only until the user agrees once;
        // later launches go straight to the permission check.
        boolean isAgree = SpUtils.getBoolean("sp_is_agree_privacy", false);
        if (!isAgree) {
            // Chooses between two dialog styles; both store agreement and continue the same way,
            // and both close the task on refusal.
            if (PrivacyPolicyChecker.usePrivacyDialog()) {
                final PrivacyDialog dialog = new PrivacyDialog(SplashActivity.this);
                dialog.setListener(new PrivacyDialog.PolicyListener() {
                    @Override
                    public void onDisagree() {
                        dialog.dismiss();
                        // finishAffinity closes this and the related activities below it, so
                        // refusing leaves no activity of the app in this task.
                        finishAffinity();
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        dialog.dismiss();
                        SpUtils.putBoolean("sp_is_agree_privacy", true);
                        // If permissions must be requested, startup resumes from
                        // onRequestPermissionsResult instead.
                        if (SplashActivity.this.checkPermissions()) {
                            startInit();
                        }
                    }
                });
                dialog.show();
            } else {
                PrivacyDialog2.DialogBuilder builder = new PrivacyDialog2.DialogBuilder(SplashActivity.this);
                builder.setListener(new PrivacyCallback() {
                    @Override
                    public void onAgree() {
                        AnalyticsManager.getInstance().trackEvent("privacy_dialog_agree");
                        SpUtils.putBoolean("sp_is_agree_privacy", true);
                        if (SplashActivity.this.checkPermissions()) {
                            startInit();
                        }
                    }

                    @Override
                    public void onDisagree() {
                        AnalyticsManager.getInstance().trackEvent("privacy_dialog_disagree");
                        finishAffinity();
                        finish();
                    }
                });
                PrivacyDialog2 dialog = builder.build();
                dialog.showDialog();
            }
        } else if (checkPermissions()) {
            startInit();
        }
    }
}
