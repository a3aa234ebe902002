/*
 * Refreshes one line of text on every resume, choosing by connection. On Wi-Fi it shows the
 * network name, SdkUtils' percent and the raw RSSI. On cellular it shows the network subtype and a
 * percent built from the signal level. With no connection it shows a no-signal text.
 */
package com.melrilin.punch.wifimaster.activity;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.wifi.welfare.v.R;

import unnamed.EventTracker;
import unnamed.NetworkInfoUtils;
import unnamed.NetworkStatus;
import unnamed.SdkUtils;

/**
 * Signal strength of the current connection, as the tool tab's card reads it: the Wi-Fi's, or the
 * cellular network's in five levels of 20%.
 */
public class SignalStrengthActivity extends BaseActivity {
    public TextView signalText;

    public SignalStrengthActivity() {
        super(R.layout.wfsdk_activity_signal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        signalText = findViewById(R.id.signal_text);
    }

    @Override
    public void onResume() {
        super.onResume();
        showSignal();
    }

    public void showSignal() {
        if (NetworkStatus.isWifiConnected()) {
            // The RSSI is in dBm, as WifiInfo reports it.
            signalText.setText(getString(R.string.wfsdk_signal_wifi, NetworkInfoUtils.getNetworkName(),
                    SdkUtils.getSignalPercent(), NetworkStatus.getWifiInfo().getRssi()));
        } else if (NetworkStatus.isCellularConnected()) {
            TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getSignalStrength exists only from API 28 (P) on; earlier devices get null, and so
            // level 0.
            SignalStrength signal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? telephony.getSignalStrength() : null;
            // getLevel gives 0 to 4, which becomes 20 to 100% below: level 2 shows 60%, and no
            // reading at all shows 20%.
            int level = signal == null ? 0 : signal.getLevel();
            NetworkInfo info = NetworkStatus.getActiveNetworkInfo();
            signalText.setText(getString(R.string.wfsdk_signal_cell, info.getSubtypeName(), 20 * (level + 1)));
        } else {
            signalText.setText(R.string.wfsdk_signal_none);
        }
    }
}
