/*
 * Robolectric tests of the tool page, the first fragment of the main activity's pager, on a
 * shadowed Wi-Fi connection, and of the screens its cards open. setUp turns Wi-Fi on and sets
 * usage access to its default mode, so each test starts with neither traffic permission granted
 * and changes that state itself when it needs to. The helpers reach the fragment and its text
 * views. idle advances the main looper for timed work such as the score gauge and the speed poll,
 * while LocalNetwork.runUntil waits until a condition holds. Fake apps and per-app Wi-Fi byte
 * counts come from LocalTraffic.
 */
package com.melrilin.punch.wifimaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wifi.welfare.v.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import unnamed.LocalNetwork;
import unnamed.LocalTraffic;
import unnamed.NetworkStatus;
import unnamed.SdkUtils;
import unnamed.WifiToolFragment;

/** The tool page (in WifiMainActivity) on a shadowed Wi-Fi, its cards and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class WifiToolTest {
    /**
     * Set to the test application in setUp; used to reach the system services and their shadows.
     */
    Context app;

    @Rule
    public LocalNetwork network = new LocalNetwork();

    @Before
    public void setUp() throws Exception {
        // Robolectric builds a fresh application for every test, so this baseline is applied again
        // before each one.
        app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // usage access as on a device where the user has not turned it on
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /**
     * Item 0 of the pager adapter is the tool fragment. The cast relies on getItem returning the
     * attached instance, which WifiMainActivityTest checks.
     */
    WifiToolFragment toolOf(WifiMainActivity activity) {
        return (WifiToolFragment) ((WifiMainActivity.FragmentListAdapter) activity.mainViewPager.getAdapter()).getItem(0);
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and a NullPointerException if the
     * view is missing from `root`.
     */
    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward by `ms` and runs every task that falls due in that
     * span.
     */
    void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void showsEveryCardOnTheWifi() {
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        View root = toolOf(activity).rootView;

        assertEquals(NetworkStatus.getWifiInfo().getSSID(), text(root, R.id.ap_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.network_container).getVisibility());
        // The network card text is the wfsdk_network_info format filled with "HomeNet" and the
        // type reported by NetworkInfoUtils.
        assertEquals(activity.getString(R.string.wfsdk_network_info, "HomeNet", unnamed.NetworkInfoUtils.getNetworkType()), text(root, R.id.network_text));
        // -60 dBm: 80%, weak, enhance by (100 - 80) / 3 + 2
        assertEquals(View.VISIBLE, root.findViewById(R.id.signal_container).getVisibility());
        assertEquals("80%", text(root, R.id.signal_percent));
        assertEquals(activity.getString(R.string.wfsdk_signal_weak), text(root, R.id.signal_text));
        // The division is integer division: 20 / 3 is 6, and 6 + 2 gives the +8% on the button.
        assertEquals(activity.getString(R.string.wfsdk_enhance) + " +8%", text(root, R.id.signal_btn));
        // never checked: the security card asks for a check
        assertEquals(View.VISIBLE, root.findViewById(R.id.security_container).getVisibility());
        assertEquals(activity.getString(R.string.wfsdk_network_security_check), text(root, R.id.check_btn));
        // two entries in the neighbour table
        assertEquals(View.VISIBLE, root.findViewById(R.id.device_container).getVisibility());
        assertEquals("2", text(root, R.id.device_count));
        assertEquals(activity.getString(R.string.wfsdk_background_app_good), text(root, R.id.background_app));
        // Only the prefix is checked, because the number of days that follows depends on when the
        // app was installed.
        assertTrue(text(root, R.id.install_days).startsWith(activity.getString(R.string.app_name) + " "));
        // permission steps while neither is given
        assertEquals(View.VISIBLE, root.findViewById(R.id.wfsdk_tool_daily_traffic_no_permission).getVisibility());

        // the gauge at 1.5 s: 40 + 20 (no background apps) + 0 (signal under 96%) + 0 (unchecked)
        idle(4000);
        // idle(4000) runs well past the 1.5 s mark, so the gauge has settled on 40 + 20 = 60.
        assertEquals("60", text(root, R.id.score_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.check_item).getVisibility());
        // The check item uses the wfsdk_uncheck format with 2 as its argument.
        assertEquals(activity.getString(R.string.wfsdk_uncheck, 2), text(root, R.id.check_item));
    }

    @Test
    public void liveSpeedCardShowsBytesPerSecond() {
        // Both totals are set before the activity exists, so the first poll takes 1000 as its
        // baseline and the first reading is zero.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        View root = toolOf(activity).rootView;
        // After 2.1 s of looper time the poll has run with no change in bytes, so the download
        // speed reads 0KB/S.
        idle(2100);
        assertEquals("0KB/S", text(root, R.id.download_speed));
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048000);
        idle(1000);
        // 2,048,000 bytes more since the last poll (timed on the wall clock, not the looper's)
        assertNotEquals("0KB/S", text(root, R.id.download_speed));
        // Only received bytes changed, so the upload speed must still read zero.
        assertEquals("0KB/S", text(root, R.id.upload_speed));
    }

    @Test
    public void withTwoBackgroundAppsTheGaugeShowsTheCheckedScoreAfterAReturn() {
        // The arguments are process name, pid (2 and 3) and package list. Both processes are
        // marked IMPORTANCE_CACHED below, which is how they count as background apps.
        ActivityManager.RunningAppProcessInfo one = new ActivityManager.RunningAppProcessInfo("com.one.app", 2, new String[]{"com.one.app"});
        ActivityManager.RunningAppProcessInfo two = new ActivityManager.RunningAppProcessInfo("com.two.app", 3, new String[]{"com.two.app"});
        one.importance = two.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(one, two));
        // The controller is kept so that the activity can be paused and resumed later in the test.
        ActivityController<WifiMainActivity> controller = Robolectric.buildActivity(WifiMainActivity.class).setup();
        View root = toolOf(controller.get()).rootView;
        // 40 + 18 (two background apps) + 0 (80% signal) + 0 (unchecked)
        assertEquals(58, Robolectric.buildActivity(CheckScoreActivity.class).setup().get().score);
        idle(4000);
        assertEquals("58", text(root, R.id.score_text));
        // A pause and resume replays the page's resume path, and the gauge must come back to the
        // same 58 rather than another value.
        controller.pause().resume();
        idle(4000);
        assertEquals("58", text(root, R.id.score_text));
    }

    @Test
    public void aPausedPageLeavesTheAppWallStillAndAClosedOneHearsNoSignal() {
        ActivityController<WifiMainActivity> controller = Robolectric.buildActivity(WifiMainActivity.class).setup();
        WifiToolFragment tool = toolOf(controller.get());
        // The activity is paused before the entry is swapped, so any timer that would wiggle the
        // app wall runs while the page is paused.
        controller.pause();
        int[] wiggles = {0};
        // The replacement view counts startAnimation calls instead of animating. This works only
        // because the fragment reads appwallEntry when it animates.
        tool.appwallEntry = new ImageView(app) {
            @Override
            public void startAnimation(Animation animation) {
                wiggles[0]++;
            }
        };
        idle(4000);
        // No animation may start during 4 s of looper time while the page is paused.
        assertEquals(0, wiggles[0]);

        controller.stop().destroy();
        // A SignalStrength built with its no-argument constructor is pushed through the shadowed
        // TelephonyManager after the activity is destroyed.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(ReflectionHelpers.callConstructor(SignalStrength.class));
        // The report must not reach the destroyed fragment's signalStrength field.
        assertNull(tool.signalStrength);
    }

    @Test
    public void eachCardOpensItsScreen() {
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        View root = toolOf(activity).rootView;
        ShadowActivity shadow = shadowOf(activity);
        // Each row holds a view id, the activity its click must start, and the intent action
        // expected (null means no action is set).
        Object[][] taps = {
                {R.id.check_score_btn, CheckScoreActivity.class, null},
                {R.id.score_text, CheckScoreActivity.class, null},
                {R.id.signal_container, SignalStrengthActivity.class, "Card"},
                {R.id.signal_toolbox, SignalStrengthActivity.class, "ToolBox"},
                {R.id.security_container, NetWorkCheckActivity.class, "Card"},
                {R.id.security_toolbox, NetWorkCheckActivity.class, "ToolBox"},
                {R.id.speed_container, SpeedTestActivity.class, "Card"},
                {R.id.speed_toolbox, SpeedTestActivity.class, "ToolBox"},
                {R.id.device_container, DeviceListActivity.class, "Card"},
                {R.id.background_container, BoostActivity.class, "Card"},
                {R.id.boost_toolbox, BoostActivity.class, "ToolBox"},
                {R.id.wfsdk_daily_traffic_list_header, DailyTrafficActivity.class, "ToolFragment"},
        };
        // getNextStartedActivity pops one intent per call. Each click must therefore start exactly
        // one activity: none gives a null intent, and two shift every later row onto the wrong
        // intent.
        for (Object[] tap : taps) {
            root.findViewById((Integer) tap[0]).performClick();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) tap[1]).getName(), next.getComponent().getClassName());
            assertEquals(tap[2], next.getAction());
        }
        // the app wall: the ad stand-in has no fill
        root.findViewById(R.id.appwall_entry).performClick();
        assertEquals(activity.getString(R.string.wfsdk_appwall_no_fill), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signalCardWithWifiOffToastsInsteadOfOpening() {
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        toolOf(activity).rootView.findViewById(R.id.signal_toolbox).performClick();
        // A null intent means the click started no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wfsdk_signal_toast_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkScoreRecordsTheScoreTheToolPageThenShows() throws Exception {
        // Marks the test SSID as saved in the "wifi_saved" preferences. commit writes
        // synchronously, so the value is stored before CheckScoreActivity is built.
        app.getSharedPreferences("wifi_saved", 0).edit().putBoolean(LocalNetwork.SSID, true).commit();
        final CheckScoreActivity check = Robolectric.buildActivity(CheckScoreActivity.class).setup().get();
        // The score stays below zero until the check has finished, so this waits for the final
        // result.
        LocalNetwork.runUntil(() -> check.score >= 0);
        // 40 + 20 (no background apps) + 0 (80% signal) + 20 (the saved network's check passes)
        assertEquals(80, check.score);
        // SdkUtils keeps the checked score, and the tool page built later in this test reads it
        // back.
        assertEquals(80, SdkUtils.getCheckedScore());
        assertEquals(check.getString(R.string.wfsdk_score_total, 80), ((TextView) check.findViewById(R.id.check_score_total)).getText().toString());
        // The score breakdown lists four items.
        assertEquals(4, ((ListView) check.findViewById(R.id.check_score_items)).getAdapter().getCount());
        // The item at position 1 opens BoostActivity.
        check.itemList.performItemClick(null, 1, 1);
        assertEquals(BoostActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());

        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        final View root = toolOf(activity).rootView;
        // This waits until the security card reports the SSID as checked and good.
        LocalNetwork.runUntil(() -> text(root, R.id.security_status).equals(activity.getString(R.string.wfsdk_security_check_good, NetworkStatus.getWifiInfo().getSSID())));
        assertEquals(activity.getString(R.string.wfsdk_check_again), text(root, R.id.check_btn));
        LocalNetwork.runUntil(() -> text(root, R.id.score_text).equals("80"));
        // Three more seconds of looper time must leave the gauge at 80 without a further change.
        idle(3000);
        assertEquals("80", text(root, R.id.score_text));
        // Once a check has been recorded, the check item is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.check_item).getVisibility());
    }

    @Test
    public void dailyTrafficStepsThenTodaysList() throws Exception {
        // Each app is installed with a package name, a uid and a label.
        LocalTraffic.installApp("com.video.app", 10124, "Video App");
        LocalTraffic.installApp("com.other.app", 10123, "Other App");
        // Each row holds a uid followed by two byte counts. The Video App's counts add up to
        // 1,000,000 and the Other App's to 4,000.
        LocalTraffic.serveWifiSummary(new long[]{10123, 3000, 1000}, new long[]{10124, 900000, 100000});
        ActivityController<WifiMainActivity> controller = Robolectric.buildActivity(WifiMainActivity.class).setup();
        WifiMainActivity activity = controller.get();
        final WifiToolFragment tool = toolOf(activity);

        // step 1: the phone state, asked through the fragment (request code 11)
        tool.trafficLayout1.performClick();
        // The click on step 1 must have requested READ_PHONE_STATE first.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // The permission is granted before the result is delivered, so any check the fragment
        // makes after the callback sees it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The result is delivered to the activity with the request code it was asked with, and
        // from there it must reach the fragment.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Only the basic flag is set, because usage access is still at its default mode.
        assertEquals(WifiToolFragment.FLAG_BASIC_PERMISSION, tool.permissionFlags);
        assertEquals(activity.getString(R.string.wfsdk_tool_daily_traffic_permission11), tool.trafficText1.getText().toString());

        // step 2: usage access, in the system's settings, checked again on resume
        tool.trafficLayout2.performClick();
        // Step 2 leaves the app for the system's usage access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A pause and resume stands in for coming back from the settings screen, and the fragment
        // re-reads the app-op mode on resume.
        controller.pause().resume();
        assertEquals(WifiToolFragment.FLAG_ALL_PERMISSIONS, tool.permissionFlags);
        LocalNetwork.runUntil(() -> tool.dailyTrafficList.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, tool.noPermissionLayout.getVisibility());
        // With 1,000,000 bytes against 4,000, the Video App comes first.
        assertEquals(2, tool.trafficAdapter.getCount());
        assertEquals("Video App", tool.trafficAdapter.getItem(0).label.toString());
        tool.dailyTrafficList.performItemClick(null, 0, 0);
        assertEquals(DailyTrafficActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyTrafficListsTodaysAppsHeaviestFirst() throws Exception {
        LocalTraffic.installApp("com.other.app", 10123, "Other App");
        LocalTraffic.installApp("com.video.app", 10124, "Video App");
        LocalTraffic.installApp("com.mail.app", 10125, "Mail App");
        LocalTraffic.serveWifiSummary(new long[]{10123, 3000, 1000}, new long[]{10124, 900000, 100000},
                new long[]{10125, 20000, 5000}, new long[]{10126, 0, 0});
        // Both permissions are granted before the activity is built, so it loads the list without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        final DailyTrafficActivity activity = Robolectric.buildActivity(DailyTrafficActivity.class).setup().get();
        LocalNetwork.runUntil(() -> activity.adapter.getCount() > 0);

        // the app with no traffic is left out
        assertEquals(3, activity.trafficList.getAdapter().getCount());
        // Ordered by total bytes: Video 1,000,000, then Mail 25,000, then Other 4,000.
        assertEquals("Video App", activity.adapter.getItem(0).label.toString());
        assertEquals("Mail App", activity.adapter.getItem(1).label.toString());
        assertEquals("Other App", activity.adapter.getItem(2).label.toString());
        // The total is the sum of every row: 4,000 + 1,000,000 + 25,000 + 0 = 1,029,000 bytes.
        assertEquals(activity.getString(R.string.wfsdk_daily_traffic_total, Formatter.formatFileSize(activity, 1029000)),
                activity.totalText.getText().toString());
    }

    @Test
    public void dailyTrafficWithoutPermissionAsksForIt() {
        // Neither permission is held here, because setUp leaves usage access at its default and
        // READ_PHONE_STATE is never granted.
        DailyTrafficActivity activity = Robolectric.buildActivity(DailyTrafficActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.grantButton.getVisibility());
        assertEquals(activity.getString(R.string.wfsdk_daily_traffic_no_permission), activity.totalText.getText().toString());
        activity.grantButton.performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void speedTestMeasuresTheDownloadFromTheLocalServer() throws Exception {
        // The test starts the speed test screen with the "Card" action, as the card on the tool
        // page does.
        final SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class, new Intent().setAction("Card")).setup().get();
        // The again button is enabled once the measurement has ended.
        LocalNetwork.runUntil(() -> activity.againButton.isEnabled());

        assertTrue(activity.gauge.speed > 0);
        assertEquals(activity.getString(R.string.wfsdk_speed_result, Formatter.formatFileSize(activity, activity.gauge.speed)),
                ((TextView) activity.findViewById(R.id.speed_result)).getText().toString());
    }

    @Test
    public void deviceListShowsTheArpEntries() {
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // The count text uses the wfsdk_device_count format, filled with 2 devices and "HomeNet".
        assertEquals(activity.getString(R.string.wfsdk_device_count, 2, "HomeNet"), activity.countText.getText().toString());
        assertEquals(2, activity.deviceList.getAdapter().getCount());
        // Each item is a label, two spaces, the IP, two spaces and the MAC. The first entry is
        // labelled as the router and the rest as other devices.
        assertEquals(activity.getString(R.string.wfsdk_device_router) + "  192.168.1.1  aa:bb:cc:dd:ee:01", activity.deviceList.getAdapter().getItem(0));
        assertEquals(activity.getString(R.string.wfsdk_device_other) + "  192.168.1.20  aa:bb:cc:dd:ee:20", activity.deviceList.getAdapter().getItem(1));
    }

    @Test
    public void onCellularTheSignalCardShowsTheCellularSignalAndFullPoints() {
        // The network type is TYPE_MOBILE with subtype 13, the value of
        // TelephonyManager.NETWORK_TYPE_LTE, and it is marked available and connected.
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 13, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        WifiToolFragment tool = toolOf(activity);
        View root = tool.rootView;

        assertEquals(View.VISIBLE, root.findViewById(R.id.signal_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.network_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.device_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.security_container).getVisibility());
        // no signal report yet: counted as full
        assertEquals("100%", text(root, R.id.signal_percent));
        assertEquals(activity.getString(R.string.wfsdk_signal_strong), text(root, R.id.signal_text));
        // The icon's background must come from the strong cellular signal drawable.
        assertEquals(R.drawable.wfsdk_cell_signal_strong, shadowOf(root.findViewById(R.id.level_icon_sub).getBackground()).getCreatedFromResId());
        // 40 + 20 + 15 + 20
        idle(4000);
        // The score breaks down as 40 base, 20 for no background apps, 15 for full signal and 20
        // for the check share.
        assertEquals("95", text(root, R.id.score_text));
        assertEquals(View.GONE, root.findViewById(R.id.check_item).getVisibility());
    }

    @Test
    public void withoutAConnectionTheCardsSayNotConnected() {
        // No active network at all, so the page takes its not-connected path.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        View root = toolOf(activity).rootView;
        assertEquals(activity.getString(R.string.wfsdk_no_connected), text(root, R.id.ap_name));
        assertEquals(View.GONE, root.findViewById(R.id.signal_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.device_container).getVisibility());
    }
}
