/*
 * Runs each asynchronous check on a new thread named netcheck and posts its answer through
 * ThreadUtil.MAIN. Every such check calls runInBackground, which first fills each still-null
 * target field from string resources, so values set in code before the first check take precedence
 * and are never reread. The blocking helpers (probe, resolves, handshakes, arpSafe, readArpTable)
 * are what the wrappers run off the main thread, and checkSecurity chains four of them in one
 * thread. All HTTP goes through open, which applies timeoutMs.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.wifi.welfare.v.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The network checks of the check screens and the tool tab: connection, Wi-Fi encryption, DNS, SSL,
 * ARP and download speed. Each check runs on its own thread and answers on the main thread.
 * Where the checks go is set by the fields below; those left null are read from the app's settings
 * (strings_netcheck.xml), which point at this machine's stand-in server.
 */
public class NetworkInfoUtils {
    /** Answers 204 when the network reaches it. */
    public static String probeUrl;
    /**
     * Host name the DNS check resolves; null until loadSettings fills it.
     */
    public static String dnsHost;
    /**
     * HTTPS URL of the SSL check; open's connection is cast to HttpsURLConnection, so a URL of
     * another scheme makes handshakes throw, which is caught as a failed check.
     */
    public static String sslUrl;
    /** Base64 DER certificate that the SSL check trusts instead of the system's; empty: the system's. */
    public static String sslCert;
    /**
     * File the speed test reads to its end, so its size sets how long the test runs.
     */
    public static String downloadUrl;
    /** The neighbour table: IP address, HW type, flags, HW address, mask, device. */
    public static String arpTable = "/proc/net/arp";
    /**
     * open applies this value to both connect and read, so a single stalled read ends a check
     * after 10000 ms.
     */
    public static int timeoutMs = 10000;
    /** Least time between two live speed readings. */
    public static long speedIntervalMs = 200;

    /**
     * checkConnection reports once, so its progress is always 1.
     */
    public interface ConnectionListener {
        /** state: 1 online, 2 no network, 3 connected but the network does not answer. */
        void onInternetChecked(int state, float progress);
    }

    /**
     * Results of the security checks; a listener overrides those it asks for (the check screens
     * the single checks, the tool tab checkSecurity).
     */
    public interface SecurityCheckListener {
        /**
         * Every callback has an empty default, so a listener overrides only the ones its check
         * fires.
         */
        default void onDnsChecked(boolean isOk) {
        }

        default void onSslChecked(boolean isOk) {
        }

        default void onArpChecked(boolean isOk) {
        }

        default void onCheckStarted(boolean isSuccess) {
        }

        default void onSecurityResult(boolean isSecurity) {
        }

        default void onCheckFinished(boolean isSuccess) {
        }
    }

    public interface SpeedTestListener {
        /**
         * Both speeds are in bytes per second, the live value being the average since the start.
         */
        void onSpeedChanged(long bytesPerSecond);

        void onSpeedTestFinished(long bytesPerSecond);
    }

    /**
     * Fills only null fields, so a value set in code wins even when it is empty; an empty sslCert
     * means handshakes keeps the system trust.
     */
    public static void loadSettings() {
        Context context = NetworkStatus.getContext();
        if (probeUrl == null) {
            probeUrl = context.getString(R.string.netcheck_probe_url);
        }
        if (dnsHost == null) {
            dnsHost = context.getString(R.string.netcheck_dns_host);
        }
        if (sslUrl == null) {
            sslUrl = context.getString(R.string.netcheck_ssl_url);
        }
        if (sslCert == null) {
            sslCert = context.getString(R.string.netcheck_ssl_cert);
        }
        if (downloadUrl == null) {
            downloadUrl = context.getString(R.string.netcheck_download_url);
        }
    }

    public static void runInBackground(Runnable runnable) {
        // Runs on the caller's thread before start, so the new thread sees the filled fields
        // through the happens-before that Thread.start gives.
        loadSettings();
        new Thread(runnable, "netcheck").start();
    }

    public static void checkConnection(final ConnectionListener listener, Context context) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                NetworkInfo info = NetworkStatus.getActiveNetworkInfo();
                // No active network or one not connected gives 2; connected with a 204 from the
                // probe gives 1; connected with any other code or an IO error gives 3.
                final int state = info == null || !info.isConnected() ? 2 : probe() ? 1 : 3;
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInternetChecked(state, 1f);
                    }
                });
            }
        });
    }

    public static boolean probe() {
        try {
            HttpURLConnection connection = open(probeUrl);
            // Redirects are not followed, so a portal answering 302 counts as no internet instead
            // of reporting its final page's code.
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the connected Wi-Fi uses WEP, WPA, WPA2, WPA3 or EAP: from the connection itself
     * on API 31+, else from the scan result of the connected access point.
     */
    public static boolean isWifiEncrypted() {
        WifiManager wifiManager = NetworkStatus.getWifiManager();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }
        // On API 31 and later, a known type decides directly; an unknown type falls back to the
        // scan results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && wifiInfo.getCurrentSecurityType() != WifiInfo.SECURITY_TYPE_UNKNOWN) {
            return wifiInfo.getCurrentSecurityType() != WifiInfo.SECURITY_TYPE_OPEN;
        }
        List<ScanResult> results = wifiManager.getScanResults();
        // getScanResults can be null, which is treated as an empty list; the connected BSSID is
        // compared ignoring case.
        for (ScanResult result : results == null ? Collections.<ScanResult>emptyList() : results) {
            if (result.BSSID != null && result.BSSID.equalsIgnoreCase(wifiInfo.getBSSID())) {
                String caps = String.valueOf(result.capabilities);
                // RSN and SAE catch WPA2 and WPA3 entries; an open network's capabilities, such as
                // just [ESS], match none and give false.
                return caps.contains("WEP") || caps.contains("WPA") || caps.contains("RSN") || caps.contains("EAP")
                        || caps.contains("SAE") || caps.contains("PSK");
            }
        }
        // An access point missing from the last scan, as before any scan has finished, is reported
        // as not encrypted.
        return false;
    }

    /** Resolves the DNS host: it passes when the name has an address. */
    public static void checkDns(final SecurityCheckListener listener, Context context) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final boolean ok = resolves(dnsHost);
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDnsChecked(ok);
                    }
                });
            }
        });
    }

    public static boolean resolves(String host) {
        try {
            // Any address counts; UnknownHostException is an IOException, so an unresolvable name
            // gives false.
            return InetAddress.getAllByName(host).length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** A TLS handshake with the SSL host, its certificate and host name checked. */
    public static void checkSsl(final SecurityCheckListener listener) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final boolean ok = handshakes();
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSslChecked(ok);
                    }
                });
            }
        });
    }

    public static boolean handshakes() {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) open(sslUrl);
            // With a certificate set, a server chain is accepted only if it leads to that
            // certificate, while host name verification stays the default one.
            if (!TextUtils.isEmpty(sslCert)) {
                connection.setSSLSocketFactory(trusting(sslCert));
            }
            // connect performs the TCP and TLS handshake without sending a request, and that is
            // all the check needs.
            connection.connect();
            connection.disconnect();
            return true;
        } catch (Exception e) {
            LogUtil.log("SSL check: " + e);
            return false;
        }
    }

    /**
     * Builds an in-memory KeyStore holding only the decoded certificate under one alias, then a
     * TLS socket factory whose trust managers come from that store; load(null, null) creates the
     * empty store that setCertificateEntry needs.
     */
    public static SSLSocketFactory trusting(String cert) throws Exception {
        Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(cert, Base64.DEFAULT)));
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setCertificateEntry("netcheck", certificate);
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, factory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    /** Fails when another IP address in the neighbour table has the gateway's hardware address. */
    public static void checkArp(final SecurityCheckListener listener) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final boolean ok = arpSafe();
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onArpChecked(ok);
                    }
                });
            }
        });
    }

    public static boolean arpSafe() {
        // With no gateway, or one absent from the table, gatewayMac is null, nothing equals it,
        // and the check passes.
        String gateway = getGatewayAddress();
        Map<String, String> macs;
        try {
            macs = readArpTable();
        } catch (IOException e) {
            LogUtil.log("ARP check: " + e);
            return false;
        }
        String gatewayMac = macs.get(gateway);
        for (Map.Entry<String, String> entry : macs.entrySet()) {
            // The gateway's own row is skipped; if host A and the gateway share a hardware address
            // the check fails, but two other hosts sharing one do not matter.
            if (!entry.getKey().equals(gateway) && entry.getValue().equals(gatewayMac)) {
                return false;
            }
        }
        return true;
    }

    /** The Wi-Fi's gateway, as a dotted address; null when there is none (no DHCP info, as on cellular). */
    public static String getGatewayAddress() {
        DhcpInfo dhcp = NetworkStatus.getWifiManager().getDhcpInfo();
        if (dhcp == null || dhcp.gateway == 0) {
            return null;
        }
        int ip = dhcp.gateway;
        // DhcpInfo holds the address with its first byte lowest.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    /** The complete entries of the neighbour table, in its order: IP address to hardware address. */
    public static Map<String, String> readArpTable() throws IOException {
        Map<String, String> macs = new LinkedHashMap<String, String>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            // Skips the header row.
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Columns split on runs of spaces: 0 is the IP address, 2 the flags and 3 the
                // hardware address.
                String[] parts = line.trim().split("\\s+");
                // Flags 0x0: an incomplete entry, with no hardware address yet.
                if (parts.length >= 4 && !parts[2].equals("0x0")) {
                    // Lowercased so that hardware addresses compare regardless of case; a repeated
                    // IP address keeps its later row.
                    macs.put(parts[0], parts[3].toLowerCase());
                }
            }
        }
        return macs;
    }

    /**
     * The other devices on the LAN, as the neighbour table knows them (IP address to hardware
     * address); none when the table cannot be read.
     */
    public static Map<String, String> getLanDevices() {
        try {
            return readArpTable();
        } catch (IOException e) {
            LogUtil.log("LAN devices: " + e);
            return new LinkedHashMap<String, String>();
        }
    }

    /** Downloads the test file: live readings, then the average in bytes per second (0 when it fails). */
    public static void startSpeedTest(final SpeedTestListener listener) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when opening or reading fails, and that 0 is what onSpeedTestFinished
                // then reports.
                long speed = 0;
                try {
                    HttpURLConnection connection = open(downloadUrl);
                    long start = System.nanoTime();
                    long last = start;
                    long total = 0;
                    byte[] buffer = new byte[16384];
                    try (InputStream in = connection.getInputStream()) {
                        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                            total += n;
                            long now = System.nanoTime();
                            // Throttled by time since the last posted reading, so with 200 ms a
                            // reading is posted at most every 200 ms, however fast the reads come.
                            if (now - last >= speedIntervalMs * 1000000L) {
                                last = now;
                                // Average since start, not since the last reading: 5,000,000 bytes
                                // after 2 s gives 2,500,000 B/s; the product stays within a long
                                // for totals under about 9.2 GB.
                                final long live = total * 1000000000L / (now - start);
                                ThreadUtil.MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSpeedChanged(live);
                                    }
                                });
                            }
                        }
                    }
                    // max(1, ...) keeps the divisor positive even for an empty download that ends
                    // at once.
                    speed = total * 1000000000L / Math.max(1, System.nanoTime() - start);
                } catch (IOException e) {
                    LogUtil.log("speed test: " + e);
                }
                // A final copy, because the anonymous Runnable can capture only effectively final
                // locals and speed is reassigned.
                final long result = speed;
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSpeedTestFinished(result);
                    }
                });
            }
        });
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are read per call, so a change to timeoutMs affects only connections
        // opened later.
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        return connection;
    }

    /**
     * The tool tab's check: Wi-Fi encryption, DNS, SSL and ARP in a row; secure when all pass.
     */
    public static void checkSecurity(final SecurityCheckListener listener, Context context) {
        // Called at once on the caller's thread, before any work, unlike the other callbacks,
        // which are posted.
        listener.onCheckStarted(true);
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Short-circuits: the first failure skips the rest, so an open network never runs
                // DNS, SSL or ARP, and only the combined result is reported, not the step that
                // failed.
                final boolean ok = isWifiEncrypted() && resolves(dnsHost) && handshakes() && arpSafe();
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSecurityResult(ok);
                        // onCheckFinished always gets true, even when the network is found
                        // insecure.
                        listener.onCheckFinished(true);
                    }
                });
            }
        });
    }

    /** The connected Wi-Fi's name, without the quotes WifiInfo puts around it. */
    public static String getNetworkName() {
        WifiInfo info = NetworkStatus.getWifiInfo();
        // Without WifiInfo the name is empty; every double quote is removed, not only the
        // surrounding pair.
        return info == null ? "" : String.valueOf(info.getSSID()).replace("\"", "");
    }

    public static String getNetworkType() {
        NetworkInfo info = NetworkStatus.getActiveNetworkInfo();
        // The active network's type name, such as WIFI or MOBILE; empty when there is no active
        // network.
        return info == null ? "" : info.getTypeName();
    }
}
