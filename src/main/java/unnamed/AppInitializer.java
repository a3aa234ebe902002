/*
 * init keeps the application context in a static field. startWifiScan uses the caller's context,
 * or falls back to that field when the caller passes none. The scan builds one ScanResultItem per
 * background package and returns the list synchronously through the callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi tool's start (its application context) and its scan of the apps running in the
 * background, which the tool page's background card and score count.
 */
public class AppInitializer {
    public static Context context;

    public interface WifiScanCallback {
        void onBackgroundAppsCounted(List<ScanResultItem> items);
    }

    public static void init(Context ctx) {
        // The application context is stored, not the one given, so the static field never holds an
        // activity.
        context = ctx.getApplicationContext();
    }

    /** Lists the other apps running in the background (SdkUtils.getBackgroundApps) and calls back with them. */
    public static void startWifiScan(Context ctx, WifiScanCallback callback) {
        // A page already detached passes no context: the tool's own serves.
        if (ctx == null) {
            ctx = context;
        }
        if (ctx == null || callback == null) {
            // With no context or no callback the scan is skipped and nothing is called back.
            return;
        }
        List<ScanResultItem> items = new ArrayList<ScanResultItem>();
        for (String pkg : SdkUtils.getBackgroundApps(ctx)) {
            items.add(new ScanResultItem());
        }
        callback.onBackgroundAppsCounted(items);
    }
}
