/*
 * Static helpers that share the tool's own preference file for the device id and the last score,
 * and that read live system state on each call for the device count, the Wi-Fi signal and the
 * background apps; no results are cached in fields.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import com.melrilin.punch.app.App;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Helpers and state of the Wi-Fi tool.
 */
public class SdkUtils {
    /** The Wi-Fi tool's own store: device id, the checked score. */
    public static final String PREFS = "wfsdk";

    /** Starts the Wi-Fi tool for the host app's install channel; nothing here uses the channel. */
    public static void init(Context ctx, String channelId) {
    }

    public static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The device's id: its ANDROID_ID, or, where the system gives none, an id made once and kept.
     */
    public static String getDeviceId() {
        // The system id wins whenever it is non-empty; the stored fallback is used only when it is
        // null or empty.
        String id = DeviceUtils.getDeviceId(App.getInstance());
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = prefs().getString("device_id", null);
        if (id == null) {
            // Made once: a random UUID with its dashes removed, 32 hex characters, saved under
            // device_id so that later calls return the same value until the app's data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The tool's launch; nothing reads a count of them. */
    public static void onLaunched() {
    }

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the int cast rounds to the nearest whole pixel for positive sizes:
        // 10.4 px becomes 10 and 10.6 becomes 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The light face of the score's digits. */
    public static Typeface getTypeface(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /** The ad SDK's offer wall (stand-in): with no fill the user is told that there are no offers. */
    public static void openAppWall(Context context) {
        // A false result from showAppWall means nothing was shown, and only then does the toast
        // appear.
        if (!AdManager.getInstance().showAppWall(context, "appwall")) {
            Toast.makeText(context, R.string.wfsdk_appwall_no_fill, Toast.LENGTH_SHORT).show();
        }
    }

    /** The other devices on the LAN (the neighbour table). */
    public static int getDeviceCount() {
        // Counted afresh on each call from the LAN device list; the result is 0 when the list is
        // empty.
        return NetworkInfoUtils.getLanDevices().size();
    }

    /** The score CheckScoreActivity recorded last; -1 until a score check was done. */
    public static int getCheckedScore() {
        // -1 marks that no score was stored; a real score replaces it through setCheckedScore.
        return prefs().getInt("checked_score", -1);
    }

    public static void setCheckedScore(int score) {
        prefs().edit().putInt("checked_score", score).apply();
    }

    /** Nothing reads whether the tool is in the foreground. */
    public static void setForeground(boolean isForeground) {
    }

    public static int dip2px(Context context, float dp) {
        // Same rounding as spToPx but through density: 3 dp at density 2.625 is 7.875 px, which
        // gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The end of a network check run; nothing reads its time. */
    public static void markCheckFinished() {
    }

    /** Packages of the other apps whose processes run in the background. */
    public static List<String> getBackgroundApps(Context context) {
        List<String> packages = new ArrayList<String>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list from the system gives an empty result, not an error.
        if (processes == null) {
            return packages;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Importance values at or below IMPORTANCE_FOREGROUND mean foreground or more
            // important, so those processes are skipped; processes without a package list are
            // skipped too.
            if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || process.pkgList == null) {
                continue;
            }
            for (String pkg : process.pkgList) {
                // One process can hold several packages, and a package can appear in several
                // processes; the contains check keeps each package once, and this app's own
                // package is left out.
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
        // Maps RSSI linearly at 2% per dBm above -100, then clamps: -75 dBm gives 50, -40 gives
        // 120, which is clamped to 100; no Wi-Fi info gives 0.
        return info == null ? 0 : Math.max(0, Math.min(100, 2 * (info.getRssi() + 100)));
    }
}
