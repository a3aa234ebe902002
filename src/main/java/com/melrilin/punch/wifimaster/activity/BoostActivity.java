/*
 * Lists the apps that SdkUtils.getBackgroundApps reports, under readable labels, with a count line
 * above them. The button ends those apps. packages holds the list that loadApps fetched last, and
 * endApps walks that same list and then calls loadApps, so the screen shows what is still running.
 */
package com.melrilin.punch.wifimaster.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.SdkUtils;

/**
 * Boost: lists the apps running in the background, the ones the tool tab's card counts, and ends
 * them.
 */
public class BoostActivity extends BaseActivity {
    public List<String> packages = new ArrayList<String>();
    public ListView appList;
    public TextView countText;

    public BoostActivity() {
        super(R.layout.wfsdk_activity_boost);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        appList = findViewById(R.id.boost_list);
        countText = findViewById(R.id.boost_count);
        findViewById(R.id.boost_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endApps();
            }
        });
        loadApps();
    }

    public void loadApps() {
        // Replaces packages first, so endApps acts on exactly the list on screen; labels stays
        // index-aligned with it.
        packages = SdkUtils.getBackgroundApps(this);
        List<String> labels = new ArrayList<String>();
        PackageManager pm = getPackageManager();
        for (String pkg : packages) {
            try {
                labels.add(String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0))));
            } catch (PackageManager.NameNotFoundException e) {
                // A package the PackageManager cannot find is listed under its package name, so no
                // row goes missing.
                labels.add(pkg);
            }
        }
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        countText.setText(packages.isEmpty() ? getString(R.string.wfsdk_boost_none)
                : getString(R.string.wfsdk_boost_count, packages.size()));
    }

    public void endApps() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (String pkg : packages) {
            // The system ends only that package's background processes; anything in the foreground
            // keeps running.
            am.killBackgroundProcesses(pkg);
        }
        loadApps();
    }
}
