/*
 * Builds a four-row score list and a total, and the total can wait on an asynchronous security
 * check. check fills rows 0 to 2 at once and always appends a fourth row as a placeholder. That
 * lets finishCheck overwrite index 3 whether it runs at once or later from the check's callback.
 * finishCheck sums the parts into score and stores it, and tapping a row goes through openItem.
 */
package com.melrilin.punch.wifimaster.activity;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionManager;
import unnamed.EventTracker;
import unnamed.NetworkInfoUtils;
import unnamed.NetworkStatus;
import unnamed.SdkUtils;

/**
 * The network score, item by item, on the tool page's figures and rules: a base of 40; background
 * apps 20 less one per app; signal 15 above 95% (or on cellular), else 0; security 20 when the
 * saved network's check passes (and on cellular), 10 when it finds risks, 0 when the network was
 * never checked. When the check ends the score is recorded (SdkUtils.getCheckedScore), and the
 * tool page stops asking for a check. Each item opens the screen that improves it.
 */
public class CheckScoreActivity extends BaseActivity {
    public static final int BASE_SCORE = 40;

    public TextView totalText;
    public ListView itemList;
    public final List<String> items = new ArrayList<String>();
    public int backgroundPoints;
    public int signalPoints;
    /** -1 while the security check runs. */
    public int securityPoints = -1;
    /**
     * -1 until finishCheck runs; after that it is the sum, which ranges from 40 to 95.
     */
    public int score = -1;

    public CheckScoreActivity() {
        super(R.layout.wfsdk_activity_check_score);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        totalText = findViewById(R.id.check_score_total);
        itemList = findViewById(R.id.check_score_items);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(position);
            }
        });
        check();
    }

    public void check() {
        int backgroundApps = SdkUtils.getBackgroundAppCount();
        // Clamped at zero: 3 apps give 17 points, and 25 apps give 0 rather than -5.
        backgroundPoints = Math.max(0, 20 - backgroundApps);

        String signalItem;
        NetworkInfo info = NetworkStatus.getActiveNetworkInfo();
        boolean wifi = NetworkStatus.isWifiConnected() && info != null;
        if (wifi) {
            // With no selected access point, the Wi-Fi signal is taken as 100%, which earns the
            // full 15 points.
            int percent = ConnectionManager.getInstance().getSelectedAccessPoint() != null ? SdkUtils.getSignalPercent() : 100;
            signalPoints = percent > 95 ? 15 : 0;
            signalItem = getString(R.string.wfsdk_score_signal, percent);
        } else if (NetworkStatus.isCellularConnected()) {
            signalPoints = 15;
            signalItem = getString(R.string.wfsdk_signal_strong);
        } else {
            signalPoints = 0;
            signalItem = getString(R.string.wfsdk_no_connected);
        }

        items.clear();
        items.add(getString(R.string.wfsdk_score_item, getString(R.string.wfsdk_score_base), BASE_SCORE));
        items.add(getString(R.string.wfsdk_score_item, getString(R.string.wfsdk_score_background, backgroundApps), backgroundPoints));
        items.add(getString(R.string.wfsdk_score_item, signalItem, signalPoints));

        // The preferences key is the network's extra info. Only a stored true counts as a checked
        // network; every other network falls to the branches below.
        if (wifi && getSharedPreferences("wifi_saved", MODE_PRIVATE).getBoolean(info.getExtraInfo(), false)) {
            // Row 3 shows a checking text until the callback's finishCheck replaces it.
            items.add(getString(R.string.wfsdk_score_checking));
            showItems();
            NetworkInfoUtils.checkSecurity(new NetworkInfoUtils.SecurityCheckListener() {
                @Override
                public void onSecurityResult(boolean isSecurity) {
                    finishCheck(isSecurity ? 20 : 10, getString(isSecurity ? R.string.wfsdk_score_security_ok : R.string.wfsdk_score_security_bad));
                }
            }, this);
        } else if (wifi || !NetworkStatus.isCellularConnected()) {
            items.add("");
            finishCheck(0, getString(R.string.wfsdk_score_security_none));
        } else {
            items.add("");
            finishCheck(20, getString(R.string.wfsdk_score_security_ok));
        }
    }

    public void finishCheck(int points, String securityItem) {
        // The check's callback can arrive after the screen has closed; in that case no views are
        // touched and no score is recorded.
        if (isDestroyed()) {
            return;
        }
        securityPoints = points;
        items.set(3, getString(R.string.wfsdk_score_item, securityItem, points));
        // Example: 5 background apps (15 points), Wi-Fi at 97% (15) and a passed check (20) give
        // 40 + 15 + 15 + 20 = 90.
        score = BASE_SCORE + backgroundPoints + signalPoints + securityPoints;
        SdkUtils.setCheckedScore(score);
        totalText.setText(getString(R.string.wfsdk_score_total, score));
        showItems();
    }

    public void showItems() {
        itemList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
    }

    /** 1 background apps: Boost; 2 signal: SignalStrength; 3 security: NetWorkCheck. */
    public void openItem(int position) {
        // Positions follow the order in which check adds rows; row 0, the base, opens nothing.
        Class<?> screen = position == 1 ? BoostActivity.class : position == 2 ? SignalStrengthActivity.class
                : position == 3 ? NetWorkCheckActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen).setAction("CheckScore"));
        }
    }
}
