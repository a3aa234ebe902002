/*
 * Stateless mappings from a signal reading to a drawable id; the main-page icon delegates to the
 * cellular mapping.
 */
package unnamed;

import android.telephony.SignalStrength;

import com.wifi.welfare.v.R;

/**
 * The icons of a signal's strength in three steps: the Wi-Fi icons by percent (70 and up strong, 30
 * and up middle), the cellular bars by SignalStrength's level (0..4). An unknown cellular signal
 * (null, before the first report) shows as strong, as the tool page counts it.
 */
public class SignalIconUtils {

    public static int getSignalIcon(int percent) {
        // The thresholds are inclusive: 70 gives the big icon, 69 the middle one and 29 the small
        // one; values outside 0..100 still fall into the end steps.
        if (percent >= 70) {
            return R.drawable.wifi_connect_big_icon;
        }
        if (percent >= 30) {
            return R.drawable.wifi_connect_middle_icon;
        }
        return R.drawable.wifi_connect_small_icon;
    }

    /** The page's connection icon while on cellular. */
    public static int getSignalIconMain(SignalStrength signal) {
        return getCellSignalIcon(signal);
    }

    public static int getCellSignalIcon(SignalStrength signal) {
        // Levels 3 and 4 map to strong, 2 maps to middle, and 0 and 1 map to weak.
        int level = signal == null ? 4 : signal.getLevel();
        if (level >= 3) {
            return R.drawable.wfsdk_cell_signal_strong;
        }
        if (level >= 2) {
            return R.drawable.wfsdk_cell_signal_middle;
        }
        return R.drawable.wfsdk_cell_signal_weak;
    }
}
