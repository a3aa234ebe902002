/*
 * Builds a fresh access point object for the connected network on each call and fills its checked
 * flag from preferences. updateAccessPoint writes that flag back under the BSSID. The two methods
 * meet only through that preference file.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.speed.speedwifilibrary.api.SpeedWiFiAccessPointInfo;

/**
 * The access points the Wi-Fi tool knows: the connected one, and whether a network check passed
 * on it (kept in the "wifi_access_points" preferences under its BSSID).
 */
public class ConnectionManager {
    public static final ConnectionManager instance = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return instance;
    }

    /** The connected access point, or null when Wi-Fi is not connected. */
    public SpeedWiFiAccessPointInfo getSelectedAccessPoint() {
        WifiInfo info = NetworkStatus.getWifiInfo();
        // No Wi-Fi connection, no info, or no BSSID all give null.
        if (!NetworkStatus.isWifiConnected() || info == null || info.getBSSID() == null) {
            return null;
        }
        SpeedWiFiAccessPointInfo ap = new SpeedWiFiAccessPointInfo(info.getBSSID());
        ap.setChecked(NetworkStatus.getContext().getSharedPreferences("wifi_access_points", Context.MODE_PRIVATE)
                .getBoolean(ap.getBssid(), false));
        return ap;
    }

    public void updateAccessPoint(Context context, SpeedWiFiAccessPointInfo ap) {
        // apply() writes to disk in the background, but the in-memory preferences update at once,
        // so getSelectedAccessPoint sees the new flag right away.
        context.getSharedPreferences("wifi_access_points", Context.MODE_PRIVATE).edit()
                .putBoolean(ap.getBssid(), ap.isChecked()).apply();
    }
}
