/*
 * Measures network reachability (local IPv4 address, gateway, DNS lookup, app-server probe,
 * remote-server handshake, Wi-Fi signal) and phone state (cores, RAM use, battery, model, app
 * version and heap), then lists each result with its pass or fail mark. onCreate runs measure on a
 * background thread and posts the finished list back to the main thread. There, showItems rebuilds
 * the layout from it. The items field and the views are only written on the main thread, after
 * measuring has finished.
 */
package cn.dalvetix.speedtest_sdk_malf.malfdiagnosis.diagnosis;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvetix.speedtest_sdk_malf.R;
import cn.dalvetix.speedtest_sdk_malf.data.DiagnosisItemBean;
import cn.dalvetix.speedtest_sdk_malf.data.DiagnosisItemBean.Category;
import cn.dalvetix.speedtest_sdk_malf.data.DiagnosisItemBean.Reason;
import cn.dalvetix.speedtest_sdk_malf.data.DiagnosisItemBean.Section;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NetworkInfoUtils;
import unnamed.NetworkStatus;
import unnamed.SdkUtils;
import unnamed.ThreadUtil;

/**
 * Diagnosis screen: the network and phone items of DiagnosisItemBean, each measured on the device
 * and shown with its value and, when it fails, its reason. The network items are measured off the
 * main thread, then the list is shown.
 */
public class MalfDiagnosisActivity extends Activity {
    /**
     * Empty until the background measurement is posted back; it is replaced whole rather than
     * filled in place.
     */
    public List<DiagnosisItemBean> items = new ArrayList<DiagnosisItemBean>();
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malf_diagnosis);
        setTitle(R.string.title_diagnosis);
        listLayout = findViewById(R.id.diagnosis_list);
        // The checks below can block on network calls, so they run off the main thread; only the
        // view work is posted back.
        NetworkInfoUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                final List<DiagnosisItemBean> measured = measure();
                ThreadUtil.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned inside the posted runnable, so showItems never sees a
                        // half-built list.
                        items = measured;
                        showItems();
                    }
                });
            }
        });
    }

    /**
     * Builds one result row: the section gives its category and localized title, and the reason
     * gives the localized text shown on failure.
     */
    public DiagnosisItemBean item(Section section, String value, String maxValue, Reason reason, boolean passed) {
        return new DiagnosisItemBean(section.category, section, getString(section.name), getString(reason.name),
                value, maxValue, null, reason, passed);
    }

    public List<DiagnosisItemBean> measure() {
        List<DiagnosisItemBean> list = new ArrayList<DiagnosisItemBean>();
        // Null when no non-loopback interface that is up has an IPv4 address, so the IP item then
        // fails.
        String ip = localAddress();
        list.add(item(Section.IP, ip, null, Reason.NETWORK, ip != null));
        String gateway = NetworkInfoUtils.getGatewayAddress();
        list.add(item(Section.GATEWAY, gateway, null, Reason.GATEWAY, gateway != null));
        // Passes only if the DNS host name resolves; the host itself is shown as the value.
        list.add(item(Section.DNS, NetworkInfoUtils.dnsHost, null, Reason.DNS, NetworkInfoUtils.resolves(NetworkInfoUtils.dnsHost)));
        list.add(item(Section.APP_SERVER, NetworkInfoUtils.probeUrl, null, Reason.APP_SERVER, NetworkInfoUtils.probe()));
        list.add(item(Section.REMOTE_SERVER, NetworkInfoUtils.sslUrl, null, Reason.REMOTE_SERVER, NetworkInfoUtils.handshakes()));
        // The Wi-Fi signal in percent; under 40 it is weak.
        int signal = NetworkStatus.isWifiConnected() ? SdkUtils.getSignalPercent() : 0;
        // When Wi-Fi is not connected the signal is taken as 0, so this item fails, for example
        // showing "0%".
        list.add(item(Section.SIGNAL, signal + "%", null, Reason.NETWORK, signal >= 40));

        // The core count is only reported; this item always passes.
        list.add(item(Section.CPU, String.valueOf(Runtime.getRuntime().availableProcessors()), null, Reason.CPU_USAGE, true));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // RAM in use, in percent; the item fails above 90.
        DiagnosisItemBean ram = item(Section.MEMORY, null, "90", Reason.MEMORY_RAM_USAGE, false);
        // Used share of RAM as an integer percent, computed in long arithmetic. For example, total
        // 4000 MB with 1000 MB available gives 100 - 25 = 75. A zero or negative total shows 0 and
        // avoids dividing by zero.
        ram.updateValue(String.valueOf(memory.totalMem <= 0 ? 0 : (int) (100 - memory.availMem * 100 / memory.totalMem)));
        list.add(ram);
        // Battery charge in percent; the item passes at 20 or more, so 19 fails.
        int battery = ((BatteryManager) getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        list.add(item(Section.BATTERY, battery + "%", null, Reason.BATTERY_VALUE, battery >= 20));
        list.add(item(Section.PHONE_INFO, Build.MODEL + ", Android " + Build.VERSION.RELEASE, null, Reason.PHONE_VERSION, true));
        // Falls back to null if the package lookup fails.
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // Heap in use by this process (total minus free), shifted right by 20 to turn bytes into
        // whole megabytes, for example 52,428,800 bytes to 50.
        long usedMb = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) >> 20;
        list.add(item(Section.APP_INFO, version + ", " + usedMb + " MB", null, Reason.APP_RAM, true));
        return list;
    }

    /** The first IPv4 address of an interface that is up, other than loopback. */
    public static String localAddress() {
        try {
            // Any exception, such as a socket error while listing interfaces, ends in the catch
            // below and yields null.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                // IPv6 addresses are passed over; the first IPv4 address found wins, in the order
                // the system lists them.
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void showItems() {
        // Clears earlier rows so a second call does not duplicate the list.
        listLayout.removeAllViews();
        Category category = null;
        for (DiagnosisItemBean bean : items) {
            // A header is added whenever the category differs from the previous item's. This
            // relies on items of one category being adjacent, as measure adds all network items
            // before the phone items.
            if (bean.getCategory() != category) {
                category = bean.getCategory();
                TextView header = new TextView(this);
                header.setText(category.name);
                header.setTextSize(18);
                listLayout.addView(header);
            }
            TextView row = new TextView(this);
            String text = bean.getTitle() + ": " + bean.getValue() + "  "
                    + getString(bean.isPassed() ? R.string.title_passed : R.string.title_failed);
            // Failed items get a second line with the bean's detail text; passed items show only
            // title, value and mark.
            row.setText(bean.isPassed() ? text : text + "\n" + bean.getDetail());
            listLayout.addView(row);
        }
    }
}
