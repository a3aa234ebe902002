/*
 * Tests the network check, scene check, boost and signal screens against the simulated network
 * from the LocalNetwork rule. Each check test starts its activity and waits with
 * LocalNetwork.runUntil until the result text is filled in. It then compares that text with a
 * string resource. The variants change the environment before the activity starts: a DNS host that
 * cannot resolve, no active network, or cellular only. Boost reads the process list set on
 * Robolectric's ActivityManager, and signal formats the Wi-Fi details the rule supplies.
 */
package com.melrilin.punch.wifimaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wifi.welfare.v.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.LocalNetwork;
import unnamed.NetworkInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class NetWorkCheckTest {

    @Rule
    public LocalNetwork network = new LocalNetwork();

    @Test
    public void checkRunsToASafeResultSavesTheNetworkAndLinksToBoost() throws Exception {
        NetWorkCheckActivity activity = Robolectric.buildActivity(NetWorkCheckActivity.class,
                new Intent().setAction("Card")).setup().get();
        final TextView result = activity.findViewById(R.id.wfsdk_network_res_text);
        // The result text stays empty until the check finishes, so a non-empty text marks the end.
        LocalNetwork.runUntil(() -> result.getText().length() > 0);

        assertEquals(activity.getString(R.string.network_check_finish), result.getText().toString());
        // After a safe result the current network is recorded in two preference files, keyed by
        // its SSID and by its BSSID.
        assertTrue(activity.getSharedPreferences("wifi_saved", 0).getBoolean(LocalNetwork.SSID, false));
        assertTrue(activity.getSharedPreferences("wifi_access_points", 0).getBoolean(LocalNetwork.BSSID, false));
        activity.findViewById(R.id.boost_container).performClick();
        assertEquals(BoostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sceneCheckFailsDnsForAnUnknownHostShowsNoAdAndCloses() throws Exception {
        // A name under the reserved .invalid domain never resolves, so the DNS step fails and the
        // result is unsafe.
        NetworkInfoUtils.dnsHost = "nothing.invalid";
        NetWorkCheckSceneActivity activity = Robolectric.buildActivity(NetWorkCheckSceneActivity.class).setup().get();
        final TextView result = activity.findViewById(R.id.wfsdk_network_res_text);
        LocalNetwork.runUntil(() -> result.getText().length() > 0);

        assertEquals(activity.getString(R.string.unsafe_network), result.getText().toString());
        LinearLayout dnsRow = activity.findViewById(R.id.wfsdk_network_dns_security);
        // The DNS row's tagged text is recolored to a fixed value when that step fails.
        assertEquals(0xFFFFBD49, ((TextView) dnsRow.findViewWithTag(activity.getString(R.string.wfsdk_network_tag_text))).getCurrentTextColor());
        // A failed scene check leaves the ad container empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkWithoutNetworkEndsAtNoNetwork() throws Exception {
        // A null active network makes the check end at the no-network result.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetWorkCheckActivity activity = Robolectric.buildActivity(NetWorkCheckActivity.class).setup().get();
        final TextView result = activity.findViewById(R.id.wfsdk_network_res_text);
        LocalNetwork.runUntil(() -> result.getText().length() > 0);

        assertEquals(activity.getString(R.string.no_network), result.getText().toString());
    }

    @Test
    public void boostListsTheBackgroundAppsAndEndsThem() {
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.other.app", 2, new String[]{"com.other.app"});
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo("com.wifi.welfare.v", 1, new String[]{"com.wifi.welfare.v"});
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Two processes, the app's own in the foreground and another cached one. The list of 1
        // shows the app's own process is left out.
        shadowOf(am).setProcesses(Arrays.asList(own, other));
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        assertEquals(1, ((ListView) activity.findViewById(R.id.boost_list)).getAdapter().getCount());
        activity.findViewById(R.id.boost_button).performClick();
        // getBackgroundPackage reports the package passed to killBackgroundProcesses, so the
        // button ended the listed app.
        assertEquals("com.other.app", shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void signalShowsTheWifiSignal() {
        SignalStrengthActivity activity = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();

        // The expected text is the resource formatted with the name and numbers the rule's Wi-Fi
        // reports, so the screen must fill in all three.
        assertEquals(activity.getString(R.string.wfsdk_signal_wifi, "HomeNet", 80, -60),
                ((TextView) activity.findViewById(R.id.signal_text)).getText().toString());
    }

    @Test
    public void checkOnCellularWithoutWifiDetailsReachesItsResult() throws Exception {
        // Switched before the activity starts, so the check runs on cellular with no Wi-Fi details
        // and ends at the unsafe result.
        LocalNetwork.onCellular();
        NetWorkCheckActivity activity = Robolectric.buildActivity(NetWorkCheckActivity.class).setup().get();
        final TextView result = activity.findViewById(R.id.wfsdk_network_res_text);
        LocalNetwork.runUntil(() -> result.getText().length() > 0);

        assertEquals(activity.getString(R.string.unsafe_network), result.getText().toString());
    }
}
