/*
 * Launch screen that loads the splash and icon images, refreshes the user when a token exists and
 * asks the view model for remote configuration. Observers copy the WeChat, QQ, ad and other
 * settings into ConfigManager, PlatformConfig, AdConfigUtils and SPUtils. When launchAction emits,
 * a SplashAdManager tries to show an ad, and the emitted number decides where to go next: 1 opens
 * MainActivity and 3 opens the login route. If the ad fails, the default image stays and a
 * four-second countdown ends with the same navigation. The skip button and the ad's jump callback
 * navigate at once and cancel any countdown.
 */
package com.zaltavia.core.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.socialize.PlatformConfig;
import com.zaltavia.core.main.data.WechatSecretData;
import com.zaltavia.core.main.mvvm.factory.MainViewModelFactory;
import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel;
import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.frame.common.helper.RouterHelper;
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity;
import com.zaltavia.frame.common.user.UserManager;
import com.zaltavia.module_ad.manager.SplashAdManager;
import com.zaltavia.module_ad.utils.AdConfigUtils;
import com.zaltavia.module_common.manager.SplashImageManager;
import com.zaltavia.utils.AppInfoUtils;
import com.zaltavia.utils.StatusBarUtils;
import com.zaltavia.utils.bean.OtherConfigData;
import com.zaltavia.utils.bean.QQConfigData;
import com.zaltavia.utils.sp.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

@Route(path = "/zaltavia/SplashActivity", name = "积木系统启动页")
public class SplashActivity extends BaseMvvmActivity<ViewDataBinding, SplashViewModel> {
    private FrameLayout skipLayout;
    private TextView skipText;
    private ImageView splashImage;
    /**
     * Holds at most one running countdown; it is disposed before a new one starts, on any jump and
     * in onDestroy.
     */
    private Disposable countdownDisposable = null;
    /**
     * Serves both as the number of ticks and as the first number shown in the skip label.
     */
    private static final long skipSeconds = 4L;
    private String wechatAppId = "";
    private String wechatSecret = "";
    private FrameLayout adContainer;
    private ImageView iconImage;
    private String mLoginResult = null;
    private String mExtraData = null;
    private Boolean mFirstLaunch = true;
    private int actionAfterClick = 1;
    private int launchStage = 1;
    private int adStage = 1;


    @Override
    public int onBindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {
        // User info is refreshed only when a token is stored; the config request runs either way.
        if (!TokenManager.INSTANCE.getToken().isEmpty()) {
            UserManager.refreshUserInfo();
        }
        ((SplashViewModel)mViewModel).requestConfig();
    }

    @Override
    public void initView() {


        StatusBarUtils.INSTANCE.transparencyBar(this, false);
        skipLayout = findViewById(R.id.fl_skip);
        skipText = findViewById(R.id.tv_skip);
        splashImage = findViewById(R.id.iv);
        iconImage = findViewById(R.id.iv_icon);
        adContainer = findViewById(R.id.fl_layout);
        SplashImageManager.INSTANCE.loadImages(ConfigManager.INSTANCE.getAppId(), iconImage, splashImage);
    }

    /**
     * Each open method finishes this activity, so Back does not return to the splash screen.
     */
    public void openGuide() {
        RouterHelper.startActivity(getContext(), GuideActivity.class);
        finish();
    }

    public void openMain() {
        // The main screen opens by explicit Intent to MainActivity, while login goes through a
        // router path.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void openLogin() {
        RouterHelper.navigate("/moduleLogin/main1");
        finish();
    }

    @Override
    public Class<SplashViewModel> onBindViewModel() {
        return SplashViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }


    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public boolean enableFitsSystemWindows() {
        return false;
    }

    /**
     * launchAction drives navigation; its integer is passed on to showSplashAD as the destination
     * action.
     */
    @Override
    public void initViewObservable() {
        ((SplashViewModel)mViewModel).wechatSecretData.observe(this,data->wechatConfig(data));
        ((SplashViewModel)mViewModel).adConfigData.observe(this, AdConfigUtils::saveConfig);
        ((SplashViewModel)mViewModel).qqConfigData.observe(this,data->qQConfig(data));
        ((SplashViewModel)mViewModel).otherConfigData.observe(this,data->otherConfig(data));
        ((SplashViewModel)mViewModel).launchAction.observe(this,integer->showSplashAD(integer));
    }

    private void wechatConfig(WechatSecretData.BusData data) {
        Log.e("data", data.getWechat_app_id());
        this.wechatAppId = data.getWechat_app_id();
        this.wechatSecret = data.getWechat_secret();

        // 设置微信APPID
        PlatformConfig.setWeixin(wechatAppId, wechatSecret);
        // The file provider authority is the app's package name followed by ".umengfileProvider".
        PlatformConfig.setWXFileProvider(AppInfoUtils.getPackageName(this) + ".umengfileProvider");
        ConfigManager.INSTANCE.setWechat_app_id(wechatAppId);

    }

    private static void qQConfig(QQConfigData.BusData data) {
        ConfigManager.INSTANCE.setQq_number(data.getAbout_qq());
    }
    private static void otherConfig(OtherConfigData.BusData data) {

        // A null status leaves the browse state unchanged; 0 turns it off, and any other value
        // turns it on.
        if (data.getBrowse_coin_status() != null) {
            if (data.getBrowse_coin_status() == 0) {
                ConfigManager.INSTANCE.setBrowse_state(false);
            } else {
                ConfigManager.INSTANCE.setBrowse_state(true);
            }
        }
        // Each id is written only when present, so a missing id keeps any value stored earlier
        // under that key.
        if (data.getGuangdiantong().getApp_id() !=null) {
            SPUtils.getInstance().put("key_gdt_appid", data.getGuangdiantong().getApp_id());
        }
        if (data.getGuangdiantong().getAd_id() !=null) {
            SPUtils.getInstance().put("key_gdt_ad", data.getGuangdiantong().getAd_id());
        }
    }

    /**
     * A new SplashAdManager is built on every launchAction emission, and each one uses the same
     * destination value for every exit path.
     */
    private void showSplashAD(Integer  aftrerClick) {
        SplashAdManager autoSplashAD = new SplashAdManager(this, splashImage, skipLayout, adContainer, skipText);
        autoSplashAD.setOnJumpListener(() -> {
            skipTo(aftrerClick);
        });
        autoSplashAD.setOnMessageListener(event -> onAdEvent(event));
        autoSplashAD.setOnSplashAdListener(new SplashAdManager.OnSplashAdListener() {
            @Override
            public void onAdLoaded(@Nullable TTSplashAd splashAd) {
                // A null ad is ignored; otherwise the container is cleared first so ad views do
                // not stack.
                if (splashAd != null) {
                    adContainer.setVisibility(View.VISIBLE);
                    splashImage.setVisibility(View.GONE);
                    adContainer.removeAllViews();
                    adContainer.addView(splashAd.getSplashView());
                }
            }

            @Override
            public void onAdShow() {
                adContainer.setVisibility(View.VISIBLE);
                splashImage.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed() {
                adContainer.setVisibility(View.GONE);
                // 广告不可用时显示默认启动图并开始倒计时
                splashImage.setVisibility(View.VISIBLE);
                // The countdown is the only automatic navigation in this path, and it is used only
                // when the ad fails.
                countDown(aftrerClick);

            }
        });
        autoSplashAD.loadAd();
        // Skip taps take the same jumpTo path as the ad's own jump callback.
        skipLayout.setOnClickListener(v -> {
            onClickSkip(aftrerClick);
        });
    }

    private void skipTo(Integer actionAfterClick) {

        jumpTo( actionAfterClick);

    }

    private void onClickSkip(Integer actionAfterClick) {

        jumpTo( actionAfterClick);

    }

    /**
     * Disposing first stops the countdown from navigating a second time. Action 1 opens main, 3
     * opens login, and any other value only cancels the timer.
     */
    private void jumpTo(final int action) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (action == 1) {
            openMain();
        }
        if (action == 3) {

            openLogin();
        }
    }

    private void countDown(int action) {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = getSkipTimer(action);
    }

    @SuppressLint("SetTextI18n")
    private Disposable getSkipTimer(final int action) {
        // interval emits 0, 1, 2, 3 one second apart, with the first tick after one second.
        // take(4) stops it there, so the label reads 4s, 3s, 2s, 1s before completion navigates,
        // about four seconds in all.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(skipSeconds)
                .doOnNext(aLong -> {
                    // The skip button appears on the first tick, about one second after the ad
                    // fails.
                    skipLayout.setVisibility(View.VISIBLE);
                    skipText.setText("跳过" + String.valueOf(skipSeconds - aLong) + "s");
                })
                .doOnComplete(() -> {
                    // Same mapping as jumpTo: 1 opens main, 3 opens login, and any other action
                    // leaves the user on this screen.
                    if (action == 1) {
                        openMain();
                    }
                    if (action == 3) {

                        openLogin();

                    }
                })
                .doOnError(throwable -> {

                })
                .subscribe();
    }

    /**
     * Ad messages are received but ignored.
     */
    private static void onAdEvent(String msg) {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot open a screen after the user has left.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
}
