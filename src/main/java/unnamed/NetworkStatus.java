/*
 * Every query goes through the application context from App, and one broadcast receiver is shared
 * by all WifiCheckListeners. The receiver is registered with the first register call and dropped
 * when the last listener leaves, so register and unregister must be paired; dispatch fans each
 * broadcast out to every listener on the receiver's thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.melrilin.punch.app.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Wi-Fi tool's view of the device's network: the check of the configuration the host app gives
 * at start, the Wi-Fi and cellular state queries, and the listeners told of Wi-Fi state changes.
 */
public class NetworkStatus {
    /**
     * Copy-on-write, so dispatch can iterate while callbacks register or unregister; a listener
     * added twice is stored twice, hears each event twice, and needs two unregister calls.
     */
    public static final List<WifiCheckListener> listeners = new CopyOnWriteArrayList<WifiCheckListener>();
    /**
     * Non-null exactly while the receiver is registered with the context.
     */
    public static BroadcastReceiver receiver;

    public static Context getContext() {
        return App.getInstance();
    }

    /**
     * The configuration passes when it names a device id and a channel. The event listener hears
     * the outcome; debug also logs it.
     */
    public static boolean verify(Context context, SdkConfig sdkConfig, EventListener listener, boolean debug) {
        // Null and empty strings both fail, and a missing context or configuration fails before
        // any getter is called.
        boolean ok = context != null && sdkConfig != null
                && !TextUtils.isEmpty(sdkConfig.getDeviceId()) && !TextUtils.isEmpty(sdkConfig.getChannel());
        if (listener != null) {
            listener.onEvent("verify", ok ? "ok" : "failed");
        }
        if (debug) {
            LogUtil.log("NetworkStatus.verify: " + ok);
        }
        return ok;
    }

    public static void register(WifiCheckListener listener) {
        listeners.add(listener);
        // Only the first listener creates and registers the receiver; later ones just join the
        // list.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dispatch(intent);
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        getContext().registerReceiver(receiver, filter);
    }

    public static void unregister(WifiCheckListener listener) {
        listeners.remove(listener);
        // The receiver goes only with the last listener, so unregistering an unknown listener
        // while others remain changes nothing.
        if (listeners.isEmpty() && receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void dispatch(Intent intent) {
        // valueOf turns a null action into the text null, which matches no branch, so such an
        // intent is ignored.
        String action = String.valueOf(intent.getAction());
        for (WifiCheckListener listener : listeners) {
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    listener.onWifiEnabled();
                } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                    listener.onWifiDisabled();
                }
            } else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                listener.onScanFinished();
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) {
                    // A broadcast without network info reaches no listener, since every pass of
                    // the loop skips on the same null.
                    continue;
                }
                // Each listener hears the detailed state first, then connected or disconnected;
                // states in between, such as connecting, give only the detailed state.
                listener.onConnectionStateChanged(info.getDetailedState());
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    listener.onWifiConnected();
                } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
                    listener.onWifiDisconnected();
                }
            }
        }
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // True only when the active network is a connected Wi-Fi; a Wi-Fi that is up but not the
        // active network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isCellularConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static WifiInfo getWifiInfo() {
        return getWifiManager().getConnectionInfo();
    }
}
