/*
 * Every method has an empty default body, so an implementation overrides only the events it needs
 * and ignores the rest; this relies on Java 8 default methods.
 */
package unnamed;

import android.net.NetworkInfo;

/**
 * Wi-Fi state listener handed to NetworkStatus.register. NetworkStatus calls the state changes it
 * sees (Wi-Fi switched on or off, connected or disconnected, connection state); a listener
 * overrides the ones it wants.
 */
public interface WifiCheckListener {

    default void onConnectFailed() {
    }

    default void onWifiEnabled() {
    }

    default void onWifiDisabled() {
    }

    default void onScanStarted() {
    }

    default void onScanFinished() {
    }

    default void onSecurityChecked(boolean isOk) {
    }

    default void onWifiConnected() {
    }

    default void onWifiDisconnected() {
    }

    /**
     * Receives the platform's finer connection state, such as CONNECTING or CONNECTED.
     */
    default void onConnectionStateChanged(NetworkInfo.DetailedState state) {
    }
}
