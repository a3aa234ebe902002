package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;

import com.melrilin.punch.app.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers and state of the Wi-Fi tool.
 */
public class SdkUtils {
    public static boolean foreground;
    /** When the last network check run ended; 0 before the first. */
    public static long checkFinishedTime;

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void markCheckFinished() {
        checkFinishedTime = System.currentTimeMillis();
    }

    /** Packages of the other apps whose processes run in the background. */
    public static List<String> getBackgroundApps(Context context) {
        List<String> packages = new ArrayList<String>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return packages;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || process.pkgList == null) {
                continue;
            }
            for (String pkg : process.pkgList) {
                if (!pkg.equals(context.getPackageName()) && !packages.contains(pkg)) {
                    packages.add(pkg);
                }
            }
        }
        return packages;
    }

    public static int getBackgroundAppCount() {
        return getBackgroundApps(App.getInstance()).size();
    }

    /** The connected Wi-Fi's signal: -100 dBm or less is 0%, -50 dBm or more 100%. */
    public static int getSignalPercent() {
        WifiInfo info = NetworkStatus.getWifiInfo();
        return info == null ? 0 : Math.max(0, Math.min(100, 2 * (info.getRssi() + 100)));
    }
}
