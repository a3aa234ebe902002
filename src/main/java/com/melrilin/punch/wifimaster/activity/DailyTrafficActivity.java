/*
 * Reloads on every resume, so coming back from the usage access setting refreshes the screen. load
 * checks both permissions, and if either is missing it shows the grant button and stops. Otherwise
 * it queries today's traffic on TrafficManager's worker thread and posts the result to the main
 * thread for show. grant asks for the phone state first, then for usage access.
 */
package com.melrilin.punch.wifimaster.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.melrilin.punch.wifimaster.traffic.TrafficManager;
import com.wifi.welfare.v.R;

import java.util.Date;
import java.util.List;

import unnamed.DailyTrafficAdapter;
import unnamed.DailyTrafficItem;
import unnamed.EventTracker;
import unnamed.ThreadUtil;

/**
 * Today's traffic of every app (TrafficManager), the heaviest first, under the day's total. Without
 * the phone state or usage access it says so, and its button asks for the missing one.
 */
public class DailyTrafficActivity extends BaseActivity {
    public TextView totalText;
    public Button grantButton;
    public ProgressBar loading;
    public ListView trafficList;
    public DailyTrafficAdapter adapter;

    public DailyTrafficActivity() {
        super(R.layout.wfsdk_activity_daily_traffic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        totalText = findViewById(R.id.daily_traffic_total);
        grantButton = findViewById(R.id.daily_traffic_grant);
        loading = findViewById(R.id.daily_traffic_loading);
        trafficList = findViewById(R.id.daily_traffic_list);
        adapter = new DailyTrafficAdapter(this, R.layout.wfsdk_daily_traffic_top_list_item, null);
        trafficList.setAdapter(adapter);
        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grant();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate lets a grant made in system settings take effect
        // when the user returns.
        load();
    }

    public void grant() {
        if (!TrafficManager.hasBasicPermission(this)) {
            // Uses TrafficManager's request code, which onRequestPermissionsResult matches in
            // order to reload.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, TrafficManager.REQUEST_CODE);
        } else {
            TrafficManager.requestUsageAccess(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TrafficManager.REQUEST_CODE) {
            // Reloads whether or not the user granted; load itself decides what to show.
            load();
        }
    }

    public void load() {
        if (!TrafficManager.hasBasicPermission(this) || !TrafficManager.hasFullPermission(this)) {
            grantButton.setVisibility(View.VISIBLE);
            totalText.setText(R.string.wfsdk_daily_traffic_no_permission);
            return;
        }
        grantButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        final TrafficManager manager = TrafficManager.getInstance(this);
        manager.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Runs on the manager's worker thread; only the finished list is posted to the
                // main thread, because views may be touched only there.
                final List<DailyTrafficItem> result = manager.queryTraffic(new Date());
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        show(result);
                    }
                });
            }
        });
    }

    public void show(List<DailyTrafficItem> result) {
        // The result can arrive after the activity is destroyed; its views are then left alone.
        if (isDestroyed()) {
            return;
        }
        loading.setVisibility(View.GONE);
        // The total sums only the listed apps, which leave out those with no traffic;
        // formatFileSize renders it in units such as kB or MB.
        totalText.setText(getString(R.string.wfsdk_daily_traffic_total, Formatter.formatFileSize(this, TrafficManager.sumTraffic(result))));
        adapter.setItems(result);
        adapter.notifyDataSetChanged();
    }
}
