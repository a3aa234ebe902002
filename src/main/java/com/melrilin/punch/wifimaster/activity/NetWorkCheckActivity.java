/*
 * Runs a staged network check and animates each stage as a row with a spinning loading icon that
 * turns into a pass or fail icon. Control passes through messageHandler: onCreate posts
 * INTERNET_CHECKING, each SHOW_* case starts a check through NetworkInfoUtils, and the listener
 * callbacks post a matching *_RESULT message after a short delay. Each apply*Result method updates
 * its row and the bottom summary columns, shifts the visible rows down, and posts the next SHOW_*
 * message. The allSafe flag is shared by all steps and picks the final icons and summary text. A
 * failed internet check or the speed result ends the chain in showFinishIcons, which posts
 * ANIMATE_RESULTS to shrink the top panel into the result card.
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
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.melrilin.punch.wifimaster.widget.CustomerListView;
import com.melrilin.punch.wifimaster.widget.ProgressView;
import com.melrilin.punch.wifimaster.widget.ScanningView;
import com.melrilin.punch.wifimaster.widget.SpeedTestView;
import com.speed.speedwifilibrary.api.SpeedWiFiAccessPointInfo;
import com.wifi.welfare.v.R;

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
 * Implements the check and speed listener interfaces so that NetworkInfoUtils can report straight
 * back to this activity, and WifiCheckListener for Wi-Fi state events, most of which are ignored.
 */
public class NetWorkCheckActivity extends BaseActivity implements WifiCheckListener,
    NetworkInfoUtils.SpeedTestListener, NetworkInfoUtils.SecurityCheckListener,
        NetworkInfoUtils.ConnectionListener {

    private ScanningView scanView;
    private ProgressView progressView;
    private SpeedTestView speedTestView;
    private RelativeLayout middleLayout;

    /**
     * One row per check step in the middle panel; each row has children tagged loading, status and
     * text, which initView and the apply methods look up by tag.
     */
    private LinearLayout internetLayout;
    private LinearLayout wifiEncryptedLayout;
    private LinearLayout dnsLayout;
    private LinearLayout sslLayout;
    private LinearLayout arpLayout;
    private LinearLayout downloadLayout;
    private LinearLayout uploadLayout;

    /**
     * Rotated by animateViewIn while a step runs; the step's apply method stops the animation with
     * clearAnimation and hides the icon.
     */
    private ImageView internetLoadingIcon;
    private ImageView wifiEncryptedLoadingIcon;
    private ImageView dnsLoadingIcon;
    private ImageView sslLoadingIcon;
    private ImageView arpLoadingIcon;
    private ImageView downloadLoadingIcon;
    private ImageView uploadLoadingIcon;

    /**
     * Set to the finish drawable on a pass or the failed drawable on a failure.
     */
    private ImageView internetStatusIcon;
    private ImageView wifiEncryptedStatusIcon;
    private ImageView dnsStatusIcon;
    private ImageView sslStatusIcon;
    private ImageView arpStatusIcon;
    private ImageView downloadStatusIcon;
    private ImageView uploadStatusIcon;

    /**
     * Holds the three summary columns (connected, security, speed); animateResults slides it by
     * shiftY.
     */
    private FrameLayout bottomFrame;

    private LinearLayout connectedLayout;
    private LinearLayout securityLayout;
    private LinearLayout speedLayout;

    private ImageView connectedLoadingIcon;
    private ImageView securityLoadingIcon;
    private ImageView speedLoadingIcon;

    /**
     * Each summary text is set to full alpha when its step's result arrives.
     */
    private TextView connectedText;
    private TextView securityText;
    private TextView speedText;

    private ImageView connectedStatusIcon;
    private ImageView securityStatusIcon;
    private ImageView speedStatusIcon;

    /**
     * Scaled and moved onto the result card image in animateResults.
     */
    private RelativeLayout topLayout;
    /**
     * Code from the internet check: 1 lets the chain continue, and animateResults gives codes 2
     * and 3 their own summary text.
     */
    private int internetResultCode;
    /**
     * Text color for a passed row; failed rows use the literal color that every failure branch in
     * this class shares.
     */
    private static final int WHITE = Color.argb(255, 255, 255, 255);
    /**
     * Starts true and is only ever set to false; a failed internet, encryption, DNS, SSL or ARP
     * step, or a speed of zero or less, clears it.
     */
    private boolean allSafe = true;

    /**
     * Hands the check screen's layout resource to BaseActivity.
     */
    public NetWorkCheckActivity() {
        super(R.layout.wfsdk_activity_network_check);
    }

    /**
     * Caches every view the handler steps touch. Rows are searched by the same three tag strings,
     * so each row in the layout must carry them; findViewWithTag returns null when a tag is
     * missing, and later calls on that field would throw.
     */
    private void initView() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topLayout = findViewById(R.id.wfsdk_network_top);

        scanView = findViewById(R.id.scan_view);
        // Hides the view returned by getFg so only the scan background and middle image show.
        scanView.getFg().setVisibility(View.GONE);
        progressView = findViewById(R.id.progress_view);

        speedTestView = findViewById(R.id.speed_test_view);

        middleLayout = findViewById(R.id.wfsdk_network_middle);

        internetLayout = findViewById(R.id.wfsdk_network_internet_connection);
        internetStatusIcon = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        internetLoadingIcon = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));

        wifiEncryptedLayout = findViewById(R.id.wfsdk_network_wifi_encrypted);
        wifiEncryptedStatusIcon = wifiEncryptedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        wifiEncryptedLoadingIcon = wifiEncryptedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));

        dnsLayout = findViewById(R.id.wfsdk_network_dns_security);
        dnsStatusIcon = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        dnsLoadingIcon = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        sslLayout = findViewById(R.id.wfsdk_network_ssl_security);
        sslStatusIcon = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        sslLoadingIcon = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        arpLayout = findViewById(R.id.wfsdk_network_arp_security);
        arpStatusIcon = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        arpLoadingIcon = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));

        downloadLayout = findViewById(R.id.wfsdk_network_download_test);
        downloadStatusIcon = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        downloadLoadingIcon = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        uploadLayout = findViewById(R.id.wfsdk_network_upload_test);
        uploadStatusIcon = uploadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        uploadLoadingIcon = uploadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));

        bottomFrame = findViewById(R.id.wfsdk_network_bottom);

        connectedLayout = findViewById(R.id.wfsdk_network_bottom_connected);
        connectedLoadingIcon = connectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        connectedStatusIcon = connectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        connectedText = connectedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        securityLayout = findViewById(R.id.wfsdk_network_bottom_security);
        securityLoadingIcon = securityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        securityStatusIcon = securityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        securityText = securityLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        speedLayout = findViewById(R.id.wfsdk_network_bottom_speed);
        speedLoadingIcon = speedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_loading));
        speedStatusIcon = speedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_status));
        speedText = speedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        // The cast requires the signalBg background to be a GradientDrawable; recoloring it
        // changes the fill but keeps its shape.
        GradientDrawable drawable = (GradientDrawable) findViewById(R.id.signalBg).getBackground();
        drawable.setColor(getResources().getColor(R.color.card_cyan_light));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().startSession();
        Intent intent = getIntent();
        String action = intent.getAction();
        EventTracker.getInstance().trackEvent("start", action);
        NetworkStatus.register(this);
        initView();

        // Records that the screen was opened from a notification when the launching intent carries
        // the notification_entry extra.
        if (intent != null && intent.hasExtra("notification_entry")) {
            EventTracker.getInstance().trackNotificationEntry("security");
        }
        // INTERNET_CHECKING starts the check chain.
        messageHandler.sendEmptyMessage(INTERNET_CHECKING);
    }

    @Override
    public void onDestroy() {
        // Delayed messages may still be queued at this point; handleMessage drops them because
        // isFinishing is then true.
        super.onDestroy();
        NetworkStatus.unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Rect rect = new Rect();
        Window window = getWindow();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.container).getLayoutParams();
        if (rect.top == 0) {
            params.height = rect.height() - findViewById(R.id.header).getTop();
        } else
            params.height = rect.height();
        findViewById(R.id.container).setLayoutParams(params);
    }

    private final void fadeOutView(final View v) {
        animateAlpha(v, false, 0);
    }

    /**
     * Always animates from the fixed start value (0 to 1 for fade in, 1 to 0 for fade out) over
     * 500 ms, so the view jumps to the start alpha even if it was part way through another fade;
     * startDelay is in milliseconds.
     */
    private final void animateAlpha(final View view, boolean fadeIn, int startDelay) {
        ObjectAnimator anim;
        if (fadeIn) {
            anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(500);
        } else {
            anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(500);
        }
        anim.setStartDelay(startDelay);
        anim.start();
    }

    private final void fadeInView(final View v) {
        animateAlpha(v, true, 0);
    }

    private final void fadeInDelayed(final View v, final int delay) {
        animateAlpha(v, true, delay);
    }

    /**
     * Codes are listed in the order they run: 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, then 15 repeatedly
     * while the speed test runs, then 11 and 14. Their values only need to stay distinct, since
     * they are the switch labels below.
     */
    private static final int INTERNET_RESULT = 1;
    private static final int INTERNET_CHECKING = 0;
    private static final int WFI_ENC_RESULT = 3;
    private static final int SHOW_SECURITY = 2;
    private static final int DNS_RESULT = 5;
    private static final int SHOW_DNS = 4;
    private static final int SSL_RESULT = 7;
    private static final int SHOW_SSL = 6;
    private static final int ARP_RESULT = 9;
    private static final int SHOW_ARP = 8;
    private static final int SHOW_SPEED = 10;
    private static final int SPEED_VALUE = 15;
    private static final int SPEED_RESULT = 11;
    private static final int ANIMATE_RESULTS = 14;
    /**
     * Created on the main thread with the activity, so view work happens on that thread. The
     * listener callbacks post here instead of touching views themselves.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            DebugLog.log("msg.what: " + msg.what + ", msg.obj: " + msg.obj);
            // Drops late messages, for example an SSL result delayed 800 ms that arrives after the
            // user pressed close.
            if (isFinishing()) {
                DebugLog.log("finished...");
                return;
            }
            switch (msg.what) {
                // Starts the scan animation, shows the progress view and the first row, then asks
                // NetworkInfoUtils to check the connection; the answer arrives through
                // onInternetChecked.
                case INTERNET_CHECKING:
                    scanView.setBgResource(R.drawable.bg_signalstrength);
                    scanView.setMidBgResource(R.drawable.network_check_connected);

                    scanView.setShowPoint(false);
                    scanView.startScan();
                    progressView.setVisibility(View.VISIBLE);
                    animateViewIn(internetLoadingIcon);
                    fadeInView(internetLayout);
                    animateViewIn(connectedLoadingIcon);
                    NetworkInfoUtils.checkConnection(NetWorkCheckActivity.this, NetWorkCheckActivity.this);
                    break;
                case INTERNET_RESULT:
                    // msg.obj is the Integer boxed by onInternetChecked.
                    applyInternetResult((int) msg.obj);
                    break;
                case SHOW_SECURITY:
                    scanView.setMidBgResource(R.drawable.network_check_safe);
                    animateViewIn(wifiEncryptedLoadingIcon);
                    fadeInView(wifiEncryptedLayout);
                    animateViewIn(securityLoadingIcon);
                    // Encryption is read synchronously here, but the result is delivered 800 ms
                    // later so the loading icon is visible for a moment.
                    messageHandler.sendMessageDelayed(Message.obtain(messageHandler, WFI_ENC_RESULT, NetworkInfoUtils.isWifiEncrypted()), 800);
                    break;
                case WFI_ENC_RESULT:
                    applyWifiEncryptedResult((boolean) msg.obj);
                    break;
                case SHOW_DNS:
                    animateViewIn(dnsLoadingIcon);
                    fadeInView(dnsLayout);
                    // The DNS check reports through onDnsChecked, the SSL check through
                    // onSslChecked and the ARP check through onArpChecked.
                    NetworkInfoUtils.checkDns(NetWorkCheckActivity.this, NetWorkCheckActivity.this);
                    break;
                case DNS_RESULT:
                    applyDnsResult((boolean) msg.obj);
                    break;
                case SHOW_SSL:
                    animateViewIn(sslLoadingIcon);
                    fadeInView(sslLayout);
                    NetworkInfoUtils.checkSsl(NetWorkCheckActivity.this);
                    break;
                case SSL_RESULT:
                    applySslResult((boolean) msg.obj);
                    break;
                case SHOW_ARP:
                    animateViewIn(arpLoadingIcon);
                    fadeInView(arpLayout);
                    NetworkInfoUtils.checkArp(NetWorkCheckActivity.this);
                    break;
                case ARP_RESULT:
                    applyArpResult((boolean) msg.obj);
                    break;
                case SHOW_SPEED:
                    // Swaps the scan view for the speed gauge and hides the progress view before
                    // the download test starts.
                    AnimationHelper.fadeIn(speedTestView);
                    AnimationHelper.fadeOut(scanView, 100);
                    progressView.setVisibility(View.GONE);
                    animateViewIn(downloadLoadingIcon);
                    fadeInView(downloadLayout);
                    animateViewIn(speedLoadingIcon);
                    NetworkInfoUtils.startSpeedTest(NetWorkCheckActivity.this);
                    break;
                case SPEED_VALUE:
                    // SPEED_VALUE updates the gauge while the test runs; SPEED_RESULT carries the
                    // final value and ends the chain.
                    showSpeed((long) msg.obj);
                    break;
                case SPEED_RESULT:
                    applySpeedResult((long) msg.obj);
                    break;
                case ANIMATE_RESULTS:
                    animateResults();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * The loading icons spin through AnimationHelper and are stopped with clearAnimation in the
     * apply methods.
     */
    private void animateViewIn(final View v) {
        AnimationHelper.rotate(v, 900);
    }

    /**
     * Only resultCode 1 continues to the security steps. Any other code marks the row and the
     * connected column as failed, clears allSafe and goes straight to showFinishIcons, so the
     * encryption, DNS, SSL, ARP and speed steps never run. With code 2, for example, the summary
     * later shows the no-network text, and tapping it closes the screen.
     */
    private void applyInternetResult(final int resultCode) {
        this.internetResultCode = resultCode;
        this.internetLoadingIcon.clearAnimation();
        this.internetLoadingIcon.setVisibility(View.INVISIBLE);
        TextView titleText = internetLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        connectedLoadingIcon.clearAnimation();
        connectedLoadingIcon.setVisibility(View.INVISIBLE);
        connectedText.setAlpha(1.0f);
        connectedStatusIcon.setAlpha(1.0f);

        if (resultCode == 1) {
            titleText.setTextColor(WHITE);
            internetStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            internetLayout.clearAnimation();
            // Pushes the row down 40 dp and draws the connector between the connected and security
            // columns before the security step starts 500 ms later.
            shiftDown(internetLayout);
            showLeftConnector();
            messageHandler.sendEmptyMessageDelayed(SHOW_SECURITY, 500);
        } else {
            titleText.setTextColor(0xffffbd49);
            internetStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            connectedText.setText(R.string.wfsdk_network_disconnect);
            connectedText.setTextColor(0xffffbd49);
            ImageView failImg = new ImageView(this);
            failImg.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) connectedStatusIcon.getParent()).addView(failImg);
            allSafe = false;
            showFinishIcons();
        }
    }

    /**
     * Continues to the DNS step whether or not the network is encrypted; a failure only marks the
     * row and clears allSafe.
     */
    private void applyWifiEncryptedResult(final boolean isEncrypted) {
        wifiEncryptedLoadingIcon.clearAnimation();
        wifiEncryptedLoadingIcon.setVisibility(View.INVISIBLE);
        TextView titleText = wifiEncryptedLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isEncrypted) {
            wifiEncryptedStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            titleText.setTextColor(WHITE);
        } else {
            titleText.setTextColor(0xffffbd49);
            wifiEncryptedStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }

        // Each result shifts every row shown so far by another 40 dp, because shiftDown adds to
        // the current translationY. The internet row, for example, ends at 40, 80, 120 and then
        // 160 dp before it fades out.
        shiftDown(internetLayout);
        shiftDown(wifiEncryptedLayout);
        messageHandler.sendEmptyMessageDelayed(SHOW_DNS, 500);
    }

    private void applyDnsResult(final boolean isSafe) {
        dnsLoadingIcon.clearAnimation();
        dnsLoadingIcon.setVisibility(View.INVISIBLE);
        TextView titleText = dnsLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isSafe) {
            dnsStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            titleText.setTextColor(WHITE);
        } else {
            titleText.setTextColor(0xffffbd49);
            dnsStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }

        shiftDown(internetLayout);
        shiftDown(wifiEncryptedLayout);
        shiftDown(dnsLayout);

        messageHandler.sendEmptyMessageDelayed(SHOW_SSL, 500);
    }

    private void applySslResult(final boolean isSafe) {
        sslLoadingIcon.clearAnimation();
        sslLoadingIcon.setVisibility(View.INVISIBLE);
        TextView titleText = sslLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isSafe) {
            sslStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            titleText.setTextColor(WHITE);
        } else {
            titleText.setTextColor(0xffffbd49);
            sslStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }

        // The oldest row fades out while it is pushed down, so about four rows stay visible; the
        // ARP step does the same for the encryption row.
        fadeOutView(internetLayout);
        shiftDown(internetLayout);
        shiftDown(wifiEncryptedLayout);
        shiftDown(dnsLayout);
        shiftDown(sslLayout);

        messageHandler.sendEmptyMessageDelayed(SHOW_ARP, 500);
    }

    /**
     * Ends the security part: it fills the security summary column as well as the ARP row, then
     * starts the speed step.
     */
    private void applyArpResult(final boolean isSafe) {
        arpLoadingIcon.clearAnimation();
        arpLoadingIcon.setVisibility(View.INVISIBLE);
        this.securityLoadingIcon.clearAnimation();
        this.securityLoadingIcon.setVisibility(View.INVISIBLE);
        TextView titleText = arpLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));
        if (isSafe) {
            arpStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            titleText.setTextColor(WHITE);
        } else {
            titleText.setTextColor(0xffffbd49);
            arpStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }

        securityStatusIcon.setAlpha(1.0f);
        securityText.setAlpha(1.0f);

        // Encryption is queried again here; the summary says safe only if that query, allSafe and
        // this ARP result are all true.
        if (NetworkInfoUtils.isWifiEncrypted() && allSafe && isSafe) {
            securityText.setText(R.string.wfsdk_network_security_res_safe);
        } else {
            securityText.setText(R.string.wfsdk_network_security_res_unsafe);
            securityText.setTextColor(0xffffbd49);
            ImageView failImg = new ImageView(this);
            failImg.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) securityStatusIcon.getParent()).addView(failImg);
        }

        fadeOutView(wifiEncryptedLayout);
        shiftDown(wifiEncryptedLayout);
        shiftDown(dnsLayout);
        shiftDown(sslLayout);
        shiftDown(arpLayout);

        // The speed step starts 500 ms later, and the connector between the security and speed
        // columns is drawn now.
        messageHandler.sendEmptyMessageDelayed(SHOW_SPEED, 500);
        showRightConnector();
    }

    /**
     * Of the callbacks from here to onConnectionStateChanged, only onWifiDisconnected does
     * anything, and it only records a status event.
     */
    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onWifiEnabled() {

    }

    @Override
    public void onWifiDisabled() {

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onSecurityChecked(boolean isOk) {

    }

    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onWifiDisconnected() {
        EventTracker.getInstance().trackStatus("NetworkCheck", "onWiFiDisConnected");
    }

    @Override
    public void onConnectionStateChanged(NetworkInfo.DetailedState wifiStateDetail) {

    }

    /**
     * Each check result is delayed 800 ms before its row updates, so the spinner stays visible
     * even when the check answers at once.
     */
    @Override
    public void onArpChecked(boolean isOk) {
        messageHandler.sendMessageDelayed(Message.obtain(messageHandler, ARP_RESULT, isOk), 800);
    }

    @Override
    public void onSslChecked(boolean isOk) {
        messageHandler.sendMessageDelayed(Message.obtain(messageHandler, SSL_RESULT, isOk), 800);
    }

    @Override
    public void onDnsChecked(boolean isOk) {
        messageHandler.sendMessageDelayed(Message.obtain(messageHandler, DNS_RESULT, isOk), 800);
    }

    @Override
    public void onInternetChecked(int state, float speed) {
        // Only state is forwarded; the speed argument is ignored. The longer 1500 ms delay keeps
        // the first spinner running a little longer.
        messageHandler.sendMessageDelayed(Message.obtain(messageHandler, INTERNET_RESULT, state), 1500);
    }

    @Override
    public void onSpeedChanged(long speed) {
        // Speed updates and the final value are posted without delay so the gauge follows the test
        // live.
        messageHandler.sendMessage(messageHandler.obtainMessage(SPEED_VALUE, speed));
    }

    @Override
    public void onSpeedTestFinished(long speed) {
        messageHandler.sendMessage(messageHandler.obtainMessage(SPEED_RESULT, speed));
    }

    /**
     * A speed above zero counts as a pass and marks the selected access point as checked. Zero or
     * a negative value marks the download row and the speed column as failed and clears allSafe.
     * Either way the final speed is shown and the finish animation starts.
     */
    private void applySpeedResult(long speed) {
        this.downloadLoadingIcon.clearAnimation();
        this.downloadLoadingIcon.setVisibility(View.INVISIBLE);
        TextView downloadTitleText = downloadLayout.findViewWithTag(getString(R.string.wfsdk_network_tag_text));

        this.speedLoadingIcon.clearAnimation();
        this.speedLoadingIcon.setVisibility(View.INVISIBLE);

        speedStatusIcon.setAlpha(1.0f);

        if (speed > 0) {
            markSelectedApChecked();
            downloadStatusIcon.setImageResource(R.drawable.wfsdk_finish);
            downloadTitleText.setTextColor(WHITE);
        } else {
            downloadTitleText.setTextColor(0xffffbd49);
            downloadStatusIcon.setImageResource(R.drawable.wfsdk_ic_failed);
            ImageView failImg = new ImageView(this);
            failImg.setImageResource(R.drawable.network_res_fail);
            ((RelativeLayout) speedStatusIcon.getParent()).addView(failImg);
            allSafe = false;
        }
        showSpeed(speed);
        showFinishIcons();
    }

    /**
     * 将当前热点标记为已检测
     */
    private void markSelectedApChecked() {
        // With no selected access point, nothing is marked and an exception event is recorded
        // instead.
        SpeedWiFiAccessPointInfo selectedMapAccessPointInfo = ConnectionManager.getInstance().getSelectedAccessPoint();
        if (selectedMapAccessPointInfo != null) {
            selectedMapAccessPointInfo.setChecked(true);
            ConnectionManager.getInstance().updateAccessPoint(this,
                    selectedMapAccessPointInfo);
        } else {
            EventTracker.getInstance().trackEvent("exception", "update null MapAPInfo");
        }
    }

    /**
     * Sizes the right connector to fill the gap between the security and speed status icons. With
     * the security icon at x=300 and 60 px wide and the speed icon at x=600, the width is 240 and
     * the connector starts at x=360. Its children all fade in after the same 100 ms delay.
     */
    private void showRightConnector() {
        LinearLayout linearLayout = findViewById(R.id.wfsdk_network_circle_r);
        linearLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams linearLayoutParams = linearLayout.getLayoutParams();

        int securityLocation[] = new int[2];
        securityStatusIcon.getLocationInWindow(securityLocation);
        int speedLocation[] = new int[2];
        speedStatusIcon.getLocationInWindow(speedLocation);

        linearLayoutParams.width = speedLocation[0] - securityLocation[0] - securityStatusIcon.getWidth();
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(securityLocation[0] + securityStatusIcon.getWidth());

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            fadeInDelayed(linearLayout.getChildAt(i), 100);
        }
    }

    private void showLeftConnector() {
        LinearLayout linearLayout = findViewById(R.id.wfsdk_network_circle_l);
        linearLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams linearLayoutParams = linearLayout.getLayoutParams();

        int securityLocation[] = new int[2];
        securityStatusIcon.getLocationInWindow(securityLocation);
        int connectedLocation[] = new int[2];
        connectedStatusIcon.getLocationInWindow(connectedLocation);

        // The security icon's width also stands in for the connected icon's width, so the two
        // icons are expected to be the same width.
        linearLayoutParams.width = securityLocation[0] - connectedLocation[0] - securityStatusIcon.getWidth();
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setX(connectedLocation[0] + securityStatusIcon.getWidth());

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            fadeInDelayed(linearLayout.getChildAt(i), 100);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void shiftDown(Object v) {
        float origin = ((View) v).getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", origin, origin + SdkUtils.dip2px(this, 40.0F));
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Stops the scan, fades out the speed gauge and scales in the finish image. When allSafe is
     * false, the first image shows the warning drawable and the second image stays hidden.
     * ANIMATE_RESULTS is posted 600 ms later, just after this 500 ms set ends.
     */
    private void showFinishIcons() {
        scanView.stopScan();
        ImageView finishImg1 = findViewById(R.id.wfsdk_network_top_finish);
        ImageView finishImg2 = findViewById(R.id.wfsdk_network_top_finish2);
        if (!allSafe) {
            finishImg1.setImageResource(R.drawable.warn_white_big);
        }
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(speedTestView, "alpha", 1f, 0f);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(finishImg1, "scaleY",
                0f, 1f);
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(finishImg1, "scaleX",
                0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        if (allSafe) {
            ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(finishImg2, "scaleY",
                    0f, 1f);
            ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(finishImg2, "scaleX",
                    0f, 1f);
            animatorSet.play(alphaAnimator1).with(scaleYAnimator1).with(scaleXAnimator1)
                    .with(scaleYAnimator2).with(scaleXAnimator2);
        } else {
            animatorSet.play(alphaAnimator1).with(scaleYAnimator1).with(scaleXAnimator1);
        }
        animatorSet.setDuration(500);
        animatorSet.start();
        messageHandler.sendEmptyMessageDelayed(ANIMATE_RESULTS, 600);
    }

    /**
     * Moves and scales topLayout onto the result card image, slides bottomFrame and the ad view
     * down, fades out the middle rows, and sets the summary text and the tap actions.
     */
    private void animateResults() {
        SdkUtils.markCheckFinished();
        ImageView resBase = findViewById(R.id.wfsdk_network_res_base);
        // Pivots are in pixels, so 0.5 puts them at the top-left corner. Scaling about that corner
        // is what lets a translation by the difference of the two top-left window positions line
        // the panel up with resBase.
        resBase.setPivotX(0.5f);
        resBase.setPivotY(0.5f);
        int baseLocation[] = new int[2];
        resBase.getLocationInWindow(baseLocation);
        int bottomLocation[] = new int[2];
        bottomFrame.getLocationInWindow(bottomLocation);


        topLayout.setPivotX(0.5f);
        topLayout.setPivotY(0.5f);
        int topLocation[] = new int[2];
        topLayout.getLocationInWindow(topLocation);

        // Vertical distance from bottomFrame to resBase plus 1.2 times resBase's height, using
        // integer math. With resBase at y=900 and 200 px tall and bottomFrame at y=1200, shiftY =
        // -300 + 240 = -60.
        int shiftY = baseLocation[1] - bottomLocation[1] + resBase.getHeight() * 12 / 10;
        ObjectAnimator middleAlphaAnimator = ObjectAnimator.ofFloat(middleLayout, "alpha", 1f, 0f);
        ObjectAnimator bottomFrameAnimator = ObjectAnimator.ofFloat(bottomFrame, "translationY", 0, shiftY);
        float transY = baseLocation[1] - topLocation[1];
        float transX = baseLocation[0] - topLocation[0];
        // Ratio of the card size to the panel size; a 200 px wide card and a 1000 px wide panel
        // give scaleX 0.2.
        float scaleX = resBase.getWidth() * 1f / topLayout.getWidth();
        float scaleY = resBase.getHeight() * 1f / topLayout.getHeight();
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(topLayout, "translationY", 0, transY);
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(topLayout, "translationX", 0, transX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(topLayout, "scaleY", 1f, scaleY);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(topLayout, "scaleX", 1f, scaleX);
        TextView textView = findViewById(R.id.wfsdk_network_res_text);
        if (internetResultCode == 2) {
            // 无网络连接
            textView.setText(R.string.no_network);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (internetResultCode == 3) {
            // 问题网络
            textView.setText(R.string.invalid_network);
        } else {
            // Every code other than 2 and 3 reaches this branch. When the active network is Wi-Fi,
            // its extra info is stored as a true flag in the wifi_saved preferences before the
            // safe or unsafe text is chosen.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                String ssid = cm.getActiveNetworkInfo().getExtraInfo();


                getSharedPreferences("wifi_saved", Context.MODE_PRIVATE)
                        .edit().putBoolean(ssid, true).apply();
            }
            if (!allSafe) {
                // 不安全
                textView.setText(R.string.unsafe_network);
            } else {
                // 安全
                textView.setText(R.string.network_check_finish);
            }
        }
        ObjectAnimator textAlphaAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0, 1f);
        // The boost and signal shortcuts only get their click handlers once the results are shown;
        // each opens its screen with the NetWorkCheck action.
        findViewById(R.id.boost_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetWorkCheckActivity.this, BoostActivity.class).setAction("NetWorkCheck"));
            }
        });
        findViewById(R.id.signal_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetWorkCheckActivity.this, SignalStrengthActivity.class).setAction("NetWorkCheck"));
            }
        });

        CustomerListView adList = findViewById(R.id.wfsdk_network_ad_list);
        ModuleLoader.getInstance().load();

        View apkInstallAdView = findViewById(R.id.wfsdk_network_ad);

        apkInstallAdView.setVisibility(View.VISIBLE);
        // The ad view moves from -shiftY to 0, the same distance and direction as bottomFrame's
        // move from 0 to shiftY.
        ObjectAnimator apkInstallTransAnimator = ObjectAnimator.ofFloat(apkInstallAdView, "translationY", -shiftY, 0);

        // All eight animators run together over 500 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(middleAlphaAnimator).with((bottomFrameAnimator))
                .with(transYAnimator).with(transXAnimator).with(scaleYAnimator)
                .with(scaleXAnimator).with(textAlphaAnimator).with(apkInstallTransAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        EventTracker.getInstance().trackEvent("onShowAllResult", null);
    }

    /**
     * Sets the gauge value and the needle angle from speedToAngle, and shows the value as a file
     * size from Formatter with "/s" appended. Only a speed of exactly zero switches the text to
     * the failure color.
     */
    private void showSpeed(long speed) {
        speedTestView.setSpeed(speed);
        speedTestView.setAngle(speedTestView.speedToAngle(speed));
        speedText.setText(Formatter.formatFileSize(getApplicationContext(), speed) + "/s");
        speedText.setAlpha(1.0f);
        if (speed == 0) {
            speedText.setTextColor(0xffffbd49);
        }
    }

}
