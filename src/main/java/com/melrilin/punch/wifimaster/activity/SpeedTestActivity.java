/*
 * Runs a speed test through NetworkInfoUtils, which reports back through this activity's two
 * listener callbacks. startTest sets testing and disables the button, so no second run starts
 * until onSpeedTestFinished clears both. While the test runs, onSpeedChanged moves the gauge. At
 * the end the finish callback shows the final figure or a failure text.
 */
package com.melrilin.punch.wifimaster.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.melrilin.punch.wifimaster.widget.SpeedTestView;
import com.wifi.welfare.v.R;

import unnamed.EventTracker;
import unnamed.NetworkInfoUtils;

/**
 * Speed test: downloads the test file (NetworkInfoUtils.startSpeedTest, from the speed test URL of
 * the settings) as soon as the screen opens, with the live speed on the gauge, then shows the
 * average download speed; the button tests again.
 */
public class SpeedTestActivity extends BaseActivity implements NetworkInfoUtils.SpeedTestListener {
    public SpeedTestView gauge;
    public TextView resultText;
    public View againButton;
    /**
     * True from startTest until onSpeedTestFinished; while it is set, repeat taps and calls do
     * nothing.
     */
    public boolean testing;

    public SpeedTestActivity() {
        super(R.layout.wfsdk_activity_speed_test);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        gauge = findViewById(R.id.speed_gauge);
        resultText = findViewById(R.id.speed_result);
        againButton = findViewById(R.id.speed_again);
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        startTest();
    }

    public void startTest() {
        if (testing) {
            return;
        }
        testing = true;
        againButton.setEnabled(false);
        // Puts the gauge back at zero before the new run.
        showSpeed(0);
        resultText.setText(R.string.wfsdk_speed_testing);
        NetworkInfoUtils.startSpeedTest(this);
    }

    public void showSpeed(long bytesPerSecond) {
        gauge.setSpeed(bytesPerSecond);
        // The gauge's own speedToAngle turns the speed into a needle angle, so the number and the
        // needle stay in step.
        gauge.setAngle(gauge.speedToAngle(bytesPerSecond));
    }

    @Override
    public void onSpeedChanged(long bytesPerSecond) {
        if (!isDestroyed()) {
            showSpeed(bytesPerSecond);
        }
    }

    @Override
    public void onSpeedTestFinished(long bytesPerSecond) {
        // Callbacks may come after the activity is destroyed; its views are then left untouched.
        if (isDestroyed()) {
            return;
        }
        testing = false;
        showSpeed(bytesPerSecond);
        againButton.setEnabled(true);
        // A speed of zero or less is treated as a failed test.
        if (bytesPerSecond > 0) {
            resultText.setText(getString(R.string.wfsdk_speed_result, Formatter.formatFileSize(this, bytesPerSecond)));
        } else {
            resultText.setText(R.string.wfsdk_speed_failed);
        }
    }
}
