/*
 * Screen that only inflates the wifi speed layout on top of the base activity, with no logic of
 * its own.
 */
package com.melrilin.punch.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wifi.welfare.v.R;

public class WifiSpeedActivity extends _BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wifi_spead_layout);
    }
}
