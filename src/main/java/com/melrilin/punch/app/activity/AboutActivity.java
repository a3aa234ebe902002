/*
 * Shows the app's version name, read from the package manager, in the about layout.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wifi.welfare.v.R;

/**
 * The app's name and version.
 */
public class AboutActivity extends _BaseActivity {

    public static void launch(Context context) {
        // The intent carries no new-task flag, so callers pass an Activity context.
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_layout);
        // Stays an empty string if the package lookup fails, so the version text is still filled
        // in.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.about_version, version));
    }
}
