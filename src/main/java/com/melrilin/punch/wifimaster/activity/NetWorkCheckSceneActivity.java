/*
 * Runs a staged network check on one Handler. The stages are connectivity, Wi-Fi encryption, DNS,
 * SSL, ARP, then a download speed test. Each stage spins a loading icon in its row and starts a
 * check in NetworkInfoUtils. The listener callbacks post the result back to the handler as a
 * message. The result method then shows a pass or fail icon and posts the next stage after 500 ms.
 * The shared allChecksSafe flag is cleared by any failure and chooses the bottom summary, the
 * finish icons and the result text. Both the failed-connection path and the speed result end in
 * showCheckFinished, which leads to an optional fullscreen ad and then the result card with a
 * native ad.
 */
package com.melrilin.punch.wifimaster.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.melrilin.punch.wifimaster.widget.ProgressView;
import com.melrilin.punch.wifimaster.widget.ScanningView;
import com.melrilin.punch.wifimaster.widget.SpeedTestView;
import com.speed.speedwifilibrary.api.SpeedWiFiAccessPointInfo;
import com.wifi.welfare.v.R;

import unnamed.AdConfigProvider;
import unnamed.AdManager;
import unnamed.AdRewardManager;
import unnamed.AdViewFactory;
import unnamed.AnalyticsManager;
import unnamed.AnimationHelper;
import unnamed.ConnectionManager;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.ModuleLoader;
import unnamed.NetworkInfoUtils;
import unnamed.NetworkStatus;
import unnamed.SdkUtils;
import unnamed.WifiCheckListener;

/**
 * Acts as the listener for every NetworkInfoUtils check it starts, so each callback only needs to
 * post a message carrying its result. Several interface methods further down are left empty.
 */
public class NetWorkCheckSceneActivity extends BaseActivity implements NetworkInfoUtils.SpeedTestListener,
        NetworkInfoUtils.SecurityCheckListener,
        NetworkInfoUtils.ConnectionListener,
        WifiCheckListener {

    /**
     * Starts true and is only ever set to false, never reset. After one failed stage, every later
     * summary for this screen is the unsafe variant.
     */
    private boolean allChecksSafe = true;

    /** 安全问题 */
    private LinearLayout wifiLayout;
    /**
     * Each check row pairs a loading icon, which spins while its check runs and is hidden when the
     * result arrives, with a status icon that is switched to the finish or the failed drawable.
     */
    private ImageView wifiLoadingIcon;
    private ImageView wifiStatusIcon;

    private LinearLayout dnsLayout;
    private ImageView dnsLoadingIcon;
    private ImageView dnsStatusIcon;

    private LinearLayout sslLayout;
    private ImageView sslStatusIcon;
    private ImageView sslLoadingIcon;

    private LinearLayout arpLayout;
    private ImageView arpStatusIcon;
    private ImageView arpLoadingIcon;

    /** 速度问题 */
    private LinearLayout downloadLayout;
    private ImageView downloadLoadingIcon;
    private ImageView downloadStatusIcon;

    private LinearLayout uploadLayout;
    private ImageView uploadLoadingIcon;
    private ImageView uploadStatusIcon;

    /** 网络问题 */
    private LinearLayout internetLayout;
    private ImageView internetLoadingIcon;
    private ImageView internetStatusIcon;

    /** 切换连接 */
    private LinearLayout bottomConnectedLayout;
    private ImageView bottomConnectedLoadingIcon;
    private ImageView bottomConnectedStatusIcon;
    private TextView bottomConnectedText;

    /** 安全查杀 */
    private LinearLayout bottomSecurityLayout;
    private ImageView bottomSecurityLoadingIcon;
    private ImageView bottomSecurityStatusIcon;
    private TextView bottomSecurityText;

    /** 信号翻倍 */
    private LinearLayout bottomSpeedLayout;
    private ImageView bottomSpeedLoadingIcon;
    private ImageView bottomSpeedStatusIcon;
    private TextView bottomSpeedText;

    /**
     * middleContainer holds the check rows and is faded out by showResultAnimation. topContainer
     * is moved and scaled onto the result image in the same animation.
     */
    private RelativeLayout middleContainer;

    private RelativeLayout topContainer;
    private ScanningView scanningView;
    private ProgressView progressView;
    private SpeedTestView speedTestView;

    /**
     * Slides by bottomOffset in showResultAnimation. The ad card moves the opposite way.
     */
    private FrameLayout bottomLayout;

    /** 网络连接检测结果：1 已连接，2 无网络，3 网络不可用 */
    private int internetResultCode;

    /**
     * Colour for passing rows. Failing rows use the literal 0xFFFFBD49 instead.
     */
    public static final int WHITE_COLOR = Color.argb(255, 255, 255, 255);

    /**
     * The Handler is built without a Looper, so it binds to the thread that creates the activity,
     * and all view updates run there. The happy path runs 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, then
     * any number of 15 and one 11, then 14. Every even stage message starts a check, and the odd
     * message that follows delivers its result.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            DebugLog.log("msg.what: " + msg.what + ", msg.obj: " + msg.obj);
            // Delayed messages and late check callbacks can still arrive while the activity is
            // finishing, so they are dropped before they touch views.
            if (isFinishing()) {
                DebugLog.log("finished...");
                return;
            }
            switch (msg.what) {
                // 开始检测网络连接
                case 0:
                    // The first stage sets the scanner's backgrounds and starts its sweep. The
                    // progress view stays visible until the speed stage hides it.
                    scanningView.setBgResource(R.drawable.bg_signalstrength);
                    scanningView.setMidBgResource(R.drawable.network_check_connected);
                    scanningView.setShowPoint(false);
                    scanningView.startScan();
                    progressView.setVisibility(View.VISIBLE);
                    animateViewIn(internetLoadingIcon);
                    fadeInView(internetLayout);
                    animateViewIn(bottomConnectedLoadingIcon);
                    // The result comes back through onInternetChecked, which posts message 1.
                    NetworkInfoUtils.checkConnection(NetWorkCheckSceneActivity.this, NetWorkCheckSceneActivity.this);
                    break;
                // 返回是否联网
                case 1:
                    // msg.obj is the Integer boxed by onInternetChecked, so the cast only holds
                    // for messages posted there.
                    showInternetResult((int) msg.obj);
                    break;
                // 开始检测加密问题
                case 2:
                    scanningView.setMidBgResource(R.drawable.network_check_safe);

                    animateViewIn(wifiLoadingIcon);
                    fadeInView(wifiLayout);
                    animateViewIn(bottomSecurityLoadingIcon);
                    // Encryption is read synchronously. The result is still posted with an 800 ms
                    // delay, so the row's loading icon spins for that long, like the asynchronous
                    // stages.
                    handler.sendMessageDelayed(Message.obtain(handler, 3, NetworkInfoUtils.isWifiEncrypted()), 800);
                    break;
                // 返回是否加密
                case 3:
                    showWifiResult((boolean) msg.obj);
                    break;
                // 开始检查DNS问题
                case 4:
                    animateViewIn(dnsLoadingIcon);
                    fadeInView(dnsLayout);
                    // The DNS result comes back through onDnsChecked, which posts message 5.
                    NetworkInfoUtils.checkDns(NetWorkCheckSceneActivity.this, NetWorkCheckSceneActivity.this);
                    break;
                // 返回是否DNS被劫持
                case 5:
                    showDnsResult((boolean) msg.obj);
                    break;
                // 开始检查SSL问题
                case 6:
                    animateViewIn(sslLoadingIcon);
                    fadeInView(sslLayout);
                    // The SSL result arrives through onSslChecked, which posts message 7.
                    NetworkInfoUtils.checkSsl(NetWorkCheckSceneActivity.this);
                    break;
                // 返回是否SSL被劫持
                case 7:
                    showSslResult((boolean) msg.obj);
                    break;
                // 开始检测ARP问题
                case 8:
                    animateViewIn(arpLoadingIcon);
                    fadeInView(arpLayout);
                    // The ARP result arrives through onArpChecked as message 9.
                    NetworkInfoUtils.checkArp(NetWorkCheckSceneActivity.this);
                    break;
                // 返回是否ARP被劫持
                case 9:
                    showArpResult((boolean)msg.obj);
                    break;
                // 开始检测下载速度
                case 10:
                    // From here the speedometer replaces the scanner in the top area, and the
                    // progress view is removed.
                    AnimationHelper.fadeIn(speedTestView);
                    AnimationHelper.fadeOut(scanningView, 100);
                    progressView.setVisibility(View.GONE);
                    animateViewIn(downloadLoadingIcon);
                    fadeInView(downloadLayout);
                    animateViewIn(bottomSpeedLoadingIcon);
                    // Live readings arrive through onSpeedChanged as message 15, and the final
                    // value through onSpeedTestFinished as message 11.
                    NetworkInfoUtils.startSpeedTest(NetWorkCheckSceneActivity.this);
                    break;
                // 返回下载速度检测结果
                case 11:
                    showDownloadResult((long) msg.obj);
                    break;
                // 展示检测结果
                case 14:
                    // Posted by showCheckFinished 600 ms after its 500 ms finish animation starts.
                    showResultAd();
                    break;
                // 实时速度
                case 15:
                    // Repeated for each live reading during the speed test. It does not change
                    // stage state.
                    showSpeedText((long) msg.obj);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    public NetWorkCheckSceneActivity() {
        // Hands the layout to BaseActivity, which is assumed to inflate it before initView runs.
        super(R.layout.wfsdk_scene_activity_network_check);
    }

    @Override
    public void onBackPressed() {
        // Back only proceeds if an interstitial was already shown or none is ready. When one is
        // shown, its close callback finishes the activity instead, and a second back press passes
        // straight through.
        if (interstitialShown || tryShowInterstitial()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session starts before the start event so the event is recorded under it.
        EventTracker.getInstance().startSession();
        String action = getIntent().getAction();
        EventTracker.getInstance().trackEvent("start", action);
        NetworkStatus.register(this);

        // Must run before the first message, because every handler stage uses the views found
        // here.
        initView();

        Intent intent = getIntent();
        // Only an intent carrying the notification_entry extra records a notification entry.
        if (intent != null && intent.hasExtra("notification_entry")) {
            EventTracker.getInstance().trackNotificationEntry("security");
        }
        //检查网络连接
        handler.sendEmptyMessage(0);
        AnalyticsManager.getInstance().trackEvent("network_check_scene_activity_show");
        // Both ads are preloaded here, because showResultAd and tryShowInterstitial only show an
        // ad that is already ready.
        preloadFullscreenAd();
        AdRewardManager.preload(this, AdConfigProvider.instance.getInterstitialAdUnit(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops every pending stage message, so no delayed step runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }

        // Pairs with the register call in onCreate.
        NetworkStatus.unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether gained or lost, and resizes the container to the
        // visible frame. When the frame's top is 0, the close button's top offset is subtracted.
        // For example, a 1920 px frame with close at top 60 gives a container height of 1860.
        final Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        // The cast requires the container's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) findViewById(R.id.container).getLayoutParams();

        if (outRect.top == 0) {
            containerParams.height = outRect.height() - findViewById(R.id.close).getTop();
        } else {
            containerParams.height = outRect.height();
        }

        findViewById(R.id.container).setLayoutParams(containerParams);
    }

    private void initView(){
        // Same rule as back: finish only when no interstitial is ready or one was already shown.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsManager.getInstance().trackEvent("net_check_scene_show");
                if (interstitialShown || tryShowInterstitial()) {
                    finish();
                }
            }
        });

        topContainer = findViewById(R.id.wfsdk_network_top);
        scanningView = findViewById(R.id.scan_view);
        // Hides the scanner's foreground layer for this screen.
        scanningView.getFg().setVisibility(View.GONE);
        progressView = findViewById(R.id.progress_view);
        speedTestView = findViewById(R.id.speed_test_view);

        middleContainer = findViewById(R.id.wfsdk_network_middle);
        /** 网络连接 */
        internetLayout = findViewById(R.id.wfsdk_network_internet_connection);
        // Each row finds its parts by shared tag strings, so every row layout needs one view per
        // tag, of the type assigned here.
        internetStatusIcon = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        internetLoadingIcon = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** 加密情况 */
        wifiLayout = findViewById(R.id.wfsdk_network_wifi_encrypted);
        // The wifi, DNS, SSL, ARP, download and upload rows repeat the internet row's tag lookup.
        // A missing tag yields null and fails at first use.
        wifiStatusIcon = wifiLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        wifiLoadingIcon = wifiLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** DNS */
        dnsLayout = findViewById(R.id.wfsdk_network_dns_security);
        dnsStatusIcon = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        dnsLoadingIcon = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** SSL */
        sslLayout = findViewById(R.id.wfsdk_network_ssl_security);
        sslStatusIcon = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        sslLoadingIcon = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** ARP */
        arpLayout = findViewById(R.id.wfsdk_network_arp_security);
        arpStatusIcon = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        arpLoadingIcon = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** 下载测试 */
        downloadLayout = findViewById(R.id.wfsdk_network_download_test);
        downloadStatusIcon = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        downloadLoadingIcon = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        /** 上传测试 */
        uploadLayout = findViewById(R.id.wfsdk_network_upload_test);
        uploadStatusIcon = uploadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        uploadLoadingIcon = uploadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));

        bottomLayout = findViewById(R.id.wfsdk_network_bottom);
        /** 切换链接 */
        bottomConnectedLayout = findViewById(R.id.wfsdk_network_bottom_connected);
        // The bottom items also need a text-tagged view, which the result methods recolour and
        // rewrite.
        bottomConnectedLoadingIcon = bottomConnectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        bottomConnectedStatusIcon = bottomConnectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        bottomConnectedText = bottomConnectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        /** 安全查杀 */
        bottomSecurityLayout = findViewById(R.id.wfsdk_network_bottom_security);
        bottomSecurityLoadingIcon = bottomSecurityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        bottomSecurityStatusIcon = bottomSecurityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        bottomSecurityText = bottomSecurityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        /** 信号翻倍 */
        bottomSpeedLayout = findViewById(R.id.wfsdk_network_bottom_speed);
        bottomSpeedLoadingIcon = bottomSpeedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        bottomSpeedStatusIcon = bottomSpeedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        bottomSpeedText = bottomSpeedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        // The cast requires signalBg's background to be a GradientDrawable, such as a shape
        // drawable.
        GradientDrawable gd = (GradientDrawable) findViewById(R.id.signalBg).getBackground();
        gd.setColor(getResources().getColor(R.color.card_cyan_light));
    }

    /** 更新当前链接的wifi */
    private void markSelectedApChecked() {
        // Called only after a download speed above zero. The access point is flagged as checked
        // and written back through ConnectionManager, and a missing one is only logged.
        SpeedWiFiAccessPointInfo info = ConnectionManager.getInstance().getSelectedAccessPoint();
        if (info != null) {
            info.setChecked(true);
            ConnectionManager.getInstance().updateAccessPoint(NetWorkCheckSceneActivity.this, info);
        } else {
            EventTracker.getInstance().trackEvent("exception", "update null MapAPInfo");
        }
    }

    private void showResultAd() {
        // Both branches end in showResultAnimation. When the ad is shown, the result appears only
        // from the ad's close callback.
        if (AdRewardManager.isReady(AdConfigProvider.instance.getFullscreenAdUnit())) {
            AdRewardManager.showSceneAd(this, AdConfigProvider.instance.getFullscreenAdUnit(), ADScene.UNKNOWN, new AdRewardManager.RewardCloseCallback() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    AnalyticsManager.getInstance().trackEvent("wifi_security_fullscreen_scene_show");
                    showResultAnimation();
                }
            });
        } else {
            AnalyticsManager.getInstance().trackEvent("wifi_security_fullscreen_scene_fail_show");
            showResultAnimation();
        }
    }

    private void showInternetResult(int result) {
        /** 网络连接检测结果 */
        internetResultCode = result;
        internetLoadingIcon.clearAnimation();
        internetLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        bottomConnectedLoadingIcon.clearAnimation();
        bottomConnectedLoadingIcon.setVisibility(View.INVISIBLE);
        bottomConnectedText.setAlpha(1.0f);
        bottomConnectedStatusIcon.setAlpha(1.0f);
        // Only code 1 continues to the encryption stage. Any other code skips security and speed
        // entirely and ends the check at once.
        if (result == 1) {
            statusText.setTextColor(WHITE_COLOR);
            internetStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            internetLayout.clearAnimation();
            // Rows already on screen move down another 40 dp with each later result. The internet
            // row, for example, shifts here and in the next three result methods, ending 160 dp
            // down. Each shift starts from the current translation, and more than 800 ms separate
            // them.
            shiftViewDown(internetLayout);
            showLeftCircleAnimation();
            handler.sendEmptyMessageDelayed(2, 500);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            internetStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            bottomConnectedText.setText(R.string.wfsdk_network_disconnect);
            bottomConnectedText.setTextColor(0xFFFFBD49);
            ImageView image = new ImageView(this);
            image.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) bottomConnectedStatusIcon.getParent()).addView(image);
            allChecksSafe = false;
            showCheckFinished();
        }
    }

    @Override
    public void onSslChecked(boolean isSafe) {
        // Posting moves the result onto the handler's thread and holds the SSL row's spinner at
        // least 800 ms longer.
        handler.sendMessageDelayed(Message.obtain(handler, 7, isSafe), 800);
    }

    /**
     * True is a pass. The value was read by isWifiEncrypted in stage 2.
     */
    private void showWifiResult(boolean isEncrypted) {
        /** 加密情况 */
        wifiLoadingIcon.clearAnimation();
        wifiLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = wifiLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isEncrypted) {
            wifiStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            statusText.setTextColor(WHITE_COLOR);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            wifiStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allChecksSafe = false;
        }

        shiftViewDown(internetLayout);
        shiftViewDown(wifiLayout);
        // Starts the DNS stage after 500 ms, while the 800 ms shifts are still running.
        handler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void onDnsChecked(boolean isSafe) {
        // Same pattern as onSslChecked, delivered as message 5.
        handler.sendMessageDelayed(Message.obtain(handler, 5, isSafe), 800);
    }

    private void showDnsResult(boolean isSafe) {
        /** DNS */
        dnsLoadingIcon.clearAnimation();
        dnsLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        // True is a pass. The value comes straight from onDnsChecked's isSafe.
        if (isSafe) {
            dnsStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            statusText.setTextColor(WHITE_COLOR);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            dnsStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allChecksSafe = false;
        }

        shiftViewDown(internetLayout);
        shiftViewDown(wifiLayout);
        shiftViewDown(dnsLayout);
        handler.sendEmptyMessageDelayed(6, 500);
    }

    private void showSslResult(boolean isSafe) {
        sslLoadingIcon.clearAnimation();
        sslLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        // True is a pass, taken from onSslChecked's isSafe.
        if (isSafe) {
            sslStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            statusText.setTextColor(WHITE_COLOR);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            sslStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allChecksSafe = false;
        }

        // The oldest row fades out as the list grows. Its shift still runs, so it keeps moving
        // while it disappears.
        fadeOutView(internetLayout);
        shiftViewDown(internetLayout);
        shiftViewDown(wifiLayout);
        shiftViewDown(dnsLayout);
        shiftViewDown(sslLayout);
        handler.sendEmptyMessageDelayed(8, 500);
    }

    @Override
    public void onArpChecked(boolean isSafe) {
        // Delivered as message 9 after 800 ms.
        handler.sendMessageDelayed(Message.obtain(handler, 9, isSafe), 800);
    }

    private void showArpResult(boolean isSafe) {
        arpLoadingIcon.clearAnimation();
        arpLoadingIcon.setVisibility(View.INVISIBLE);
        // ARP is the last security stage, so the bottom security spinner stops here.
        bottomSecurityLoadingIcon.clearAnimation();
        bottomSecurityLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isSafe) {
            arpStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            statusText.setTextColor(WHITE_COLOR);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            arpStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allChecksSafe = false;
        }
        /** 安全查杀 */
        bottomSecurityStatusIcon.setAlpha(1.0f);
        bottomSecurityText.setAlpha(1.0f);
        // Encryption is read again here rather than reused from stage 3. The summary is safe only
        // if that reading, the accumulated flag and this ARP result all pass.
        if (NetworkInfoUtils.isWifiEncrypted() && allChecksSafe && isSafe) {
            // 如果当前网络安全，替换文字为“网络安全”
            bottomSecurityText.setText(R.string.wfsdk_network_security_res_safe);
        } else {
            // 如果当前网络不安全，添加叉号
            bottomSecurityText.setText(R.string.wfsdk_network_security_res_unsafe);
            bottomSecurityText.setTextColor(0xFFFFBD49);
            ImageView image = new ImageView(this);
            image.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) bottomSecurityStatusIcon.getParent()).addView(image);
        }

        // Same fade-and-shift step as in showSslResult, now dropping the wifi row.
        fadeOutView(wifiLayout);
        shiftViewDown(wifiLayout);
        shiftViewDown(dnsLayout);
        shiftViewDown(sslLayout);
        shiftViewDown(arpLayout);
        // The speed stage starts 500 ms later. The right connector dots are laid out between the
        // security and speed icons at the same time.
        handler.sendEmptyMessageDelayed(10, 500);
        showRightCircleAnimation();
    }

    private void preloadFullscreenAd() {
        // The unit fetched here is the one showResultAd later checks with isReady.
        AdRewardManager.preload(this, AdConfigProvider.instance.getFullscreenAdUnit(), null);
    }

    private void showResultAnimation() {
        // Records the completed check before the result animation is built.
        SdkUtils.markCheckFinished();
        ImageView resultBase = findViewById(R.id.wfsdk_network_res_base);
        // Pivot values are in pixels, so 0.5 scales about a point half a pixel from the top-left
        // corner. The offsets below are differences of top-left window locations.
        resultBase.setPivotX(0.5f);
        resultBase.setPivotY(0.5f);
        int[] resultLocation = new int[2];
        resultBase.getLocationInWindow(resultLocation);
        int[] bottomLocation = new int[2];
        bottomLayout.getLocationInWindow(bottomLocation);
        topContainer.setPivotX(0.5f);
        topContainer.setPivotY(0.5f);
        int[] topLocation = new int[2];
        topContainer.getLocationInWindow(topLocation);
        // The bottom layout travels from its own top to the result image's top, plus 1.2 of the
        // image height in integer math. For example, result y 900, bottom y 1500 and height 205
        // give 900 - 1500 + 246 = -354, which moves it 354 px up.
        int bottomOffset = resultLocation[1] - bottomLocation[1] + resultBase.getHeight() * 12 / 10;
        ObjectAnimator middleFadeOut = ObjectAnimator.ofFloat(middleContainer, "alpha", 1.0f, 0.0f);
        ObjectAnimator bottomMove = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0.0f, bottomOffset);
        float topOffsetY = resultLocation[1] - topLocation[1];
        float topOffsetX = resultLocation[0] - topLocation[0];
        // The top container shrinks to the result image's size. For example, a 300 px wide image
        // over a 1080 px container gives a scaleX of about 0.278.
        float topScaleX = resultBase.getWidth() * 1.0f / topContainer.getWidth();
        float topScaleY = resultBase.getHeight() * 1.0f / topContainer.getHeight();
        ObjectAnimator topMoveY = ObjectAnimator.ofFloat(topContainer, "translationY", 0.0f, topOffsetY);
        ObjectAnimator topMoveX = ObjectAnimator.ofFloat(topContainer, "translationX", 0.0f, topOffsetX);
        ObjectAnimator topScaleYAnimator = ObjectAnimator.ofFloat(topContainer, "scaleY", 1.0f, topScaleY);
        ObjectAnimator topScaleXAnimator = ObjectAnimator.ofFloat(topContainer, "scaleX", 1.0f, topScaleX);
        TextView resultText = findViewById(R.id.wfsdk_network_res_text);
        // Code 2 shows the no-network text and lets a tap close the screen. Code 3 shows the
        // invalid-network text. Only the remaining codes record the network and pick the unsafe or
        // the finished text.
        if (internetResultCode == 2) {
            resultText.setText(R.string.no_network);
            resultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (internetResultCode == 3) {
            resultText.setText(R.string.invalid_network);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only a Wi-Fi active network is saved to the wifi_saved preferences, keyed by its
            // extra info string and set to true.
            if (connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                String extraInfo = connectivityManager.getActiveNetworkInfo().getExtraInfo();
                getSharedPreferences("wifi_saved", MODE_PRIVATE).edit().putBoolean(extraInfo, true).apply();
            }
            if (!allChecksSafe) {
                resultText.setText(R.string.unsafe_network);
            } else {
                resultText.setText(R.string.network_check_finish);
            }
        }
        ObjectAnimator resultTextFadeIn = ObjectAnimator.ofFloat(resultText, "alpha", 0.0f, 1.0f);
        ModuleLoader.getInstance().load();
        View adCard = findViewById(R.id.ad_cardview);
        adCard.setVisibility(View.VISIBLE);
        // The ad card starts at the negation of the bottom layout's offset and settles at its
        // laid-out position as the bottom layout moves away.
        ObjectAnimator adCardMove = ObjectAnimator.ofFloat(adCard, "translationY", -bottomOffset, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // All eight animators run together for 500 ms.
        animatorSet.play(middleFadeOut).with(bottomMove).with(topMoveY).with(topMoveX).with(topScaleYAnimator)
                .with(topScaleXAnimator).with(resultTextFadeIn).with(adCardMove);
        animatorSet.setDuration(500);
        animatorSet.start();
        EventTracker.getInstance().trackEvent("onShowAllResult", null);
        RelativeLayout adContainer = findViewById(R.id.ad_container);
        String adUnit = AdConfigProvider.instance.getNativeAdUnit();
        // The native ad is requested at the end and shown in ad_container with the big card
        // layout.
        AdManager.getInstance().showNativeAd(this, adUnit, adContainer, ADScene.UNKNOWN,
                AdViewFactory.create(this, R.layout.ad_fl_layout_for_big_card_alert, adUnit));
    }

    /** 顶部扫描结束，展示完成图标 */
    private void showCheckFinished() {
        // Reached from a failed connection check or after the download result. It stops the
        // scanner whichever view is showing.
        scanningView.stopScan();
        ImageView topFinish = findViewById(R.id.wfsdk_network_top_finish);
        ImageView topFinish2 = findViewById(R.id.wfsdk_network_top_finish2);
        // Any failure swaps the first finish icon for the warning image. The second finish icon
        // only grows in when every stage passed.
        if (!allChecksSafe) {
            topFinish.setImageResource(R.drawable.warn_white_big);
        }
        ObjectAnimator speedFadeOut = ObjectAnimator.ofFloat(speedTestView, "alpha", 1.0f, 0.0f);
        ObjectAnimator finishScaleY = ObjectAnimator.ofFloat(topFinish, "scaleY", 0.0f, 1.0f);
        ObjectAnimator finishScaleX = ObjectAnimator.ofFloat(topFinish, "scaleX", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        if (allChecksSafe) {
            ObjectAnimator finish2ScaleY = ObjectAnimator.ofFloat(topFinish2, "scaleY", 0.0f, 1.0f);
            ObjectAnimator finish2ScaleX = ObjectAnimator.ofFloat(topFinish2, "scaleX", 0.0f, 1.0f);
            animatorSet.play(speedFadeOut).with(finishScaleY).with(finishScaleX).with(finish2ScaleY).with(finish2ScaleX);
        } else {
            animatorSet.play(speedFadeOut).with(finishScaleY).with(finishScaleX);
        }
        animatorSet.setDuration(500);
        animatorSet.start();
        // The 600 ms delay lets the 500 ms finish animation complete before the result ad or card
        // appears.
        handler.sendEmptyMessageDelayed(14, 600);
    }

    /**
     * Once set, back and close no longer try another interstitial.
     */
    private boolean interstitialShown = false;

    /** 插屏广告可用时展示广告并返回 false，否则返回 true */
    private boolean tryShowInterstitial() {
        // When the ad is ready, the caller gets false and does not finish. The ad's close callback
        // finishes the activity instead.
        if (AdRewardManager.isReady(AdConfigProvider.instance.getInterstitialAdUnit())) {
            AnalyticsManager.getInstance().trackEvent("wifi_interstitial_scene_show_in");
            AdRewardManager.showSceneAd(this, AdConfigProvider.instance.getInterstitialAdUnit(), ADScene.UNKNOWN, new AdRewardManager.RewardCloseCallback() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    finish();
                }
            });
            interstitialShown = true;
            return false;
        }
        // No ready interstitial is only logged, and the caller then finishes at once.
        AnalyticsManager.getInstance().trackEvent("wifi_interstitial_scene_fail_show_security_in");
        return true;
    }

    /**
     * This callback and the scan, security and poll callbacks below are left empty, so those
     * events do not affect the check.
     */
    @Override
    public void onConnectionStateChanged(NetworkInfo.DetailedState state) {

    }

    public void onWifiEnabledChanged(boolean enabled) {

    }

    @Override
    public void onScanStarted() {

    }

    public void onScanProgress() {

    }

    @Override
    public void onScanFinished() {

    }

    public void onSecurityStart() {

    }

    public void onSecurityEnd() {

    }

    public void onPoll() {

    }

    @Override
    public void onInternetChecked(int status, float progress) {
        // progress is ignored. The status is boxed as an Integer for message 1, and the 1500 ms
        // delay keeps the first stage's scan running at least that long.
        handler.sendMessageDelayed(Message.obtain(handler, 1, status), 1500);
    }

    @Override
    public void onSpeedChanged(long speed) {
        // Live readings are posted with no delay so the speedometer follows the test.
        handler.sendMessage(handler.obtainMessage(15, speed));
    }

    private void showSpeedText(long speed) {
        // The needle angle comes from the view's own speedToAngle conversion. The text appends
        // "/s" to Formatter.formatFileSize of the bytes value.
        speedTestView.setSpeed(speed);
        speedTestView.setAngle(speedTestView.speedToAngle(speed));
        bottomSpeedText.setText(Formatter.formatFileSize(getApplicationContext(), speed) + "/s");
        bottomSpeedText.setAlpha(1.0f);
        // A zero reading colours the bottom speed text with the failure colour.
        if (speed == 0) {
            bottomSpeedText.setTextColor(0xFFFFBD49);
        }
    }

    @Override
    public void onWifiDisconnected() {
        // A Wi-Fi disconnect is only logged and does not stop the running stages.
        EventTracker.getInstance().trackStatus("NetworkCheck", "onWiFiDisConnected");
    }

    @Override
    public void onSpeedTestFinished(long speed) {
        // The final reading arrives as message 11 and ends the check.
        handler.sendMessage(handler.obtainMessage(11, speed));
    }

    private void showDownloadResult(long speed) {
        downloadLoadingIcon.clearAnimation();
        downloadLoadingIcon.setVisibility(View.INVISIBLE);
        TextView statusText = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        bottomSpeedLoadingIcon.clearAnimation();
        bottomSpeedLoadingIcon.setVisibility(View.INVISIBLE);
        bottomSpeedStatusIcon.setAlpha(1.0f);
        // Only a speed above zero passes and marks the selected access point. Zero or a negative
        // value fails and adds the failure image over the speed icon.
        if (speed > 0) {
            markSelectedApChecked();
            downloadStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            statusText.setTextColor(WHITE_COLOR);
        } else {
            statusText.setTextColor(0xFFFFBD49);
            downloadStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            ImageView image = new ImageView(this);
            image.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) bottomSpeedStatusIcon.getParent()).addView(image);
            allChecksSafe = false;
        }
        // The final value is shown the same way as a live reading before the finish animation
        // starts.
        showSpeedText(speed);
        showCheckFinished();
    }

    private void showLeftCircleAnimation() {
        // Stretches the left row of dots between the connected and security icons. For example,
        // with security x 500, connected x 100 and icon width 80, the width is 320 and the row
        // starts at x 180. The security icon's width is used for both icons.
        LinearLayout circleLayout = findViewById(R.id.wfsdk_network_circle_l);
        circleLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = circleLayout.getLayoutParams();
        int[] securityLocation = new int[2];
        bottomSecurityStatusIcon.getLocationInWindow(securityLocation);
        int[] connectedLocation = new int[2];
        bottomConnectedStatusIcon.getLocationInWindow(connectedLocation);
        layoutParams.width = securityLocation[0] - connectedLocation[0] - bottomSecurityStatusIcon.getWidth();
        circleLayout.setLayoutParams(layoutParams);
        circleLayout.setX(connectedLocation[0] + bottomSecurityStatusIcon.getWidth());
        // Every dot gets the same 100 ms delay, so they fade in together.
        for (int i = 0; i < circleLayout.getChildCount(); i++) {
            fadeInViewDelayed(circleLayout.getChildAt(i), 100);
        }
    }

    private void showRightCircleAnimation() {
        // Same layout as the left row, spanning from the security icon to the speed icon.
        LinearLayout circleLayout = findViewById(R.id.wfsdk_network_circle_r);
        circleLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = circleLayout.getLayoutParams();
        int[] securityLocation = new int[2];
        bottomSecurityStatusIcon.getLocationInWindow(securityLocation);
        int[] speedLocation = new int[2];
        bottomSpeedStatusIcon.getLocationInWindow(speedLocation);
        layoutParams.width = speedLocation[0] - securityLocation[0] - bottomSecurityStatusIcon.getWidth();
        circleLayout.setLayoutParams(layoutParams);
        circleLayout.setX(securityLocation[0] + bottomSecurityStatusIcon.getWidth());
        for (int i = 0; i < circleLayout.getChildCount(); i++) {
            fadeInViewDelayed(circleLayout.getChildAt(i), 100);
        }
    }

    //========================== animation ============================//

    @SuppressLint("ObjectAnimatorBinding")
    private void shiftViewDown(Object view) {
        // The parameter is an Object cast to View. The animation adds 40 dp, converted by
        // SdkUtils.dip2px, to the current translationY over 800 ms, so repeated calls add up.
        float currTranslationY = ((View) view).getTranslationY();
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(view, "translationY", currTranslationY, currTranslationY + SdkUtils.dip2px(this, 40.0f));
        transYAnimator.setDuration(800);
        transYAnimator.start();
    }

    private void fadeInViewDelayed(View view, int delay) {
        animateViewAlpha(view, true, delay);
    }

    private void fadeInView(View view) {
        animateViewAlpha(view, true, 0);
    }

    private void fadeOutView(View view) {
        animateViewAlpha(view, false, 0);
    }

    /**
     * Alpha always starts at a fixed 0 or 1, not the view's current value, so a faded view can
     * jump before it animates. Each fade lasts 500 ms after the given delay.
     */
    private void animateViewAlpha(View view, boolean isShow, int delay) {
        ObjectAnimator animator;
        if (isShow) {
            animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(500);
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(500);
        }
        animator.setStartDelay(delay);
        animator.start();
    }

    protected void animateViewIn(View view) {
        // Spins a loading icon through AnimationHelper.rotate. Each result method then calls
        // clearAnimation and hides the icon.
        AnimationHelper.rotate(view, 900);
    }

}
