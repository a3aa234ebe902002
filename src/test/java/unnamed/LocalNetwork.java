/*
 * Makes Robolectric's device look connected to a secured home Wi-Fi and sends the app's network
 * checks to a local NetCheckServer. As a rule, before creates the folder first, because
 * pointChecksAt writes an ARP file into it. It then starts the server with both ports 0, changes
 * the static check targets and sets the Wi-Fi shadows. after stops the server and deletes the
 * folder but leaves the static fields, which the next before overwrites. onCellular and runUntil
 * serve tests that switch networks or wait on the checks' threads.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test set-up: a Wi-Fi connection on the shadows, and the checks pointed at the local stand-in server.
 * As a rule, it does both around each test, with the server and a folder for its files.
 */
public class LocalNetwork extends ExternalResource {
    /**
     * Quoted, because Android reports a UTF-8 SSID in quotes; the same string goes into both the
     * NetworkInfo extra and the WifiInfo.
     */
    public static final String SSID = "\"HomeNet\"";
    public static final String BSSID = "02:00:00:00:00:01";

    /**
     * before and after create and delete it, so it is not a rule of its own; tests write extra ARP
     * files into it.
     */
    public final TemporaryFolder folder = new TemporaryFolder();
    public NetCheckServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = NetCheckServer.start(0, 0);
        pointChecksAt(server, folder.getRoot());
        connectWifi();
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    /**
     * The targets are static fields, so they hold for the whole JVM until changed. The default
     * table gives the gateway and one other host different hardware addresses.
     */
    public static void pointChecksAt(NetCheckServer server, File folder) throws IOException {
        NetworkInfoUtils.probeUrl = server.httpUrl("/generate_204");
        NetworkInfoUtils.downloadUrl = server.httpUrl("/download");
        NetworkInfoUtils.sslUrl = server.httpsUrl();
        NetworkInfoUtils.sslCert = null;
        NetworkInfoUtils.dnsHost = "localhost";
        NetworkInfoUtils.arpTable = arpTable(folder, "192.168.1.1 0x1 0x2 aa:bb:cc:dd:ee:01 * wlan0",
                "192.168.1.20 0x1 0x2 aa:bb:cc:dd:ee:20 * wlan0").getPath();
    }

    /**
     * Rows follow the /proc/net/arp header. With no rows the table has only the header, and each
     * call makes a new file.
     */
    public static File arpTable(File folder, String... rows) throws IOException {
        File file = File.createTempFile("arp", ".txt", folder);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("IP address       HW type     Flags       HW address            Mask     Device\n");
            for (String row : rows) {
                writer.write(row + "\n");
            }
        }
        return file;
    }

    /** Connected to a WPA2 Wi-Fi, gateway 192.168.1.1, signal -60 dBm; no listener left from an earlier test's app. */
    public static void connectWifi() {
        // These are static in NetworkStatus, so they outlive the application Robolectric replaces
        // for each test; clearing them stops an earlier test's registrations from hearing this
        // one.
        NetworkStatus.listeners.clear();
        NetworkStatus.receiver = null;
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo(SSID);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(SSID);
        shadowOf(wifiInfo).setBSSID(BSSID);
        shadowOf(wifiInfo).setRssi(-60);
        wifiInfo.setCurrentSecurityType(WifiInfo.SECURITY_TYPE_PSK);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        // Stored lowest byte first: 0xC0 | 0xA8<<8 | 0x01<<16 | 0x01<<24 is 0x0101A8C0, which
        // reads back as 192.168.1.1.
        dhcp.gateway = 192 | 168 << 8 | 1 << 16 | 1 << 24;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /** As on Robolectric's default device: on cellular, with no Wi-Fi details (no scan results, no DHCP info). */
    public static void onCellular() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(null);
        shadowOf(wifi).setDhcpInfo(null);
    }

    /** Runs the main looper (its clock in 100 ms steps) while the checks' threads work, until done. */
    public static void runUntil(Callable<Boolean> done) throws Exception {
        // done is checked before each round, so a condition already true returns at once.
        // Otherwise each round moves the looper's clock 100 ms and sleeps 5 ms of real time, until
        // 20 s of wall time pass.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
