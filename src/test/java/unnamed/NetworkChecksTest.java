/*
 * Tests NetworkInfoUtils' probes and NetworkStatus' verification and listeners on the device that
 * LocalNetwork sets up before each test. Each test changes one input, such as a probe URL, the ARP
 * file, the Wi-Fi security type or the device id, and then reads the check's answer. Checks that
 * answer on a callback are waited for with LocalNetwork.runUntil, which also runs the main looper.
 * The targets a test changes are static, and the rule's next before resets them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkChecksTest {
    Context app = RuntimeEnvironment.getApplication();

    @Rule
    public LocalNetwork network = new LocalNetwork();

    /**
     * Keeps only the first state reported and ignores progress; fails with "timed out" if none
     * arrives within 20 s.
     */
    int connectionState() throws Exception {
        final List<Integer> states = new ArrayList<Integer>();
        NetworkInfoUtils.checkConnection((state, progress) -> states.add(state), app);
        LocalNetwork.runUntil(() -> !states.isEmpty());
        return states.get(0);
    }

    @Test
    public void connectionIsUnusableWhenTheProbeFails() throws Exception {
        // Using /download in place of /generate_204 makes the probe fail, and the check must then
        // report state 3.
        NetworkInfoUtils.probeUrl = network.server.httpUrl("/download");
        assertEquals(3, connectionState());
    }

    @Test
    public void securityChecksFailOnBadEndpointsASpoofedGatewayAndAnOpenWifi() throws Exception {
        // The stand-in's certificate under the system's trust alone.
        NetworkInfoUtils.sslCert = "";
        assertFalse(NetworkInfoUtils.handshakes());
        // Another address answers with the gateway's hardware address; then no table at all.
        NetworkInfoUtils.arpTable = LocalNetwork.arpTable(network.folder.getRoot(), "192.168.1.1 0x1 0x2 aa:bb:cc:dd:ee:01 * wlan0",
                "192.168.1.66 0x1 0x2 AA:BB:CC:DD:EE:01 * wlan0").getPath();
        assertFalse(NetworkInfoUtils.arpSafe());
        // A path in the folder that is never created, so the table is missing.
        NetworkInfoUtils.arpTable = network.folder.getRoot() + "/none";
        assertFalse(NetworkInfoUtils.arpSafe());

        // Changes to this object must reach isWifiEncrypted, so it has to be the connection's own
        // WifiInfo.
        WifiInfo wifiInfo = NetworkStatus.getWifiInfo();
        wifiInfo.setCurrentSecurityType(WifiInfo.SECURITY_TYPE_OPEN);
        assertFalse(NetworkInfoUtils.isWifiEncrypted());
        // Security type unknown: the connected access point's scan result tells.
        wifiInfo.setCurrentSecurityType(WifiInfo.SECURITY_TYPE_UNKNOWN);
        // Tied to the connection by LocalNetwork.BSSID; "[ESS]" lists no encryption, while the
        // WPA2 string below does.
        ScanResult result = new ScanResult();
        result.BSSID = LocalNetwork.BSSID;
        result.capabilities = "[ESS]";
        shadowOf(NetworkStatus.getWifiManager()).setScanResults(Collections.singletonList(result));
        assertFalse(NetworkInfoUtils.isWifiEncrypted());
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        assertTrue(NetworkInfoUtils.isWifiEncrypted());
    }

    @Test
    public void speedTestReportsZeroWhenTheDownloadFails() throws Exception {
        // The download fails, so the finished speed must be 0; interim speeds are ignored.
        NetworkInfoUtils.downloadUrl = network.server.httpUrl("/missing");
        final List<Long> speeds = new ArrayList<Long>();
        NetworkInfoUtils.startSpeedTest(new NetworkInfoUtils.SpeedTestListener() {
            @Override
            public void onSpeedChanged(long bytesPerSecond) {
            }

            @Override
            public void onSpeedTestFinished(long bytesPerSecond) {
                speeds.add(bytesPerSecond);
            }
        });
        LocalNetwork.runUntil(() -> !speeds.isEmpty());
        assertEquals(0L, (long) speeds.get(0));
    }

    @Test
    public void verifyNeedsADeviceIdAndAChannel() {
        // The two calls differ only in the device id; location and user id are null in both.
        assertFalse(NetworkStatus.verify(app, config(""), null, false));
        assertTrue(NetworkStatus.verify(app, config("device-1"), null, false));
    }

    /**
     * Only the device id varies; the channel is always "11111".
     */
    static SdkConfig config(final String deviceId) {
        return new SdkConfig() {
            @Override
            public String getDeviceId() {
                return deviceId;
            }

            @Override
            public Location getLocation() {
                return null;
            }

            @Override
            public String getUserId() {
                return null;
            }

            @Override
            public String getChannel() {
                return "11111";
            }
        };
    }

    @Test
    public void registeredListenersHearTheWifiDropUntilUnregistered() {
        final List<String> heard = new ArrayList<String>();
        WifiCheckListener listener = new WifiCheckListener() {
            @Override
            public void onWifiDisconnected() {
                heard.add("disconnected");
            }
        };
        // A Wi-Fi state broadcast carrying a disconnected NetworkInfo, sent once while the
        // listener is registered and once after.
        Intent drop = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.DISCONNECTED));
        NetworkStatus.register(listener);
        app.sendBroadcast(drop);
        // Delivery waits on the main looper, so the looper is idled before unregistering;
        // otherwise the first drop would arrive too late to be heard.
        shadowOf(Looper.getMainLooper()).idle();
        NetworkStatus.unregister(listener);
        app.sendBroadcast(drop);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry, because the second broadcast reached no listener.
        assertEquals(Collections.singletonList("disconnected"), heard);
    }
}
