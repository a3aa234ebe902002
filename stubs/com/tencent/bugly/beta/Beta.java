package com.tencent.bugly.beta;

import android.widget.Toast;

import com.melrilin.punch.app.App;

/**
 * Stand-in for the Bugly upgrade SDK. There is no upgrade server here, so no newer version is
 * known (null) unless one has been set as if the server had announced it; checkUpgrade tells the
 * user about the known version.
 */
public class Beta {
    public static UpgradeInfo upgradeInfo;

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Only toasts here; real Bugly asks its server for an upgrade.
     */
    public static void checkUpgrade() {
        if (upgradeInfo != null) {
            Toast.makeText(App.getInstance(), "New version " + upgradeInfo.versionName, Toast.LENGTH_SHORT).show();
        }
    }
}
