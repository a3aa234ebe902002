/*
 * Robolectric tests that drive the main activity through a full setup. The first checks that the
 * view pager's adapter holds the tool fragment and the setting fragment, both attached, and that
 * clicking each tab button moves the pager and flips the selected state of that tab's button, icon
 * and label. The second takes the service intent the activity started during setup, runs that
 * service through create and startCommand, and checks that it entered the foreground with the
 * expected notification id and text. Each test runs under the LocalNetwork rule.
 */
package com.melrilin.punch.wifimaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.melrilin.punch.wifimaster.fragment.SettingFragment;
import com.melrilin.punch.wifimaster.startUp.StartUpService;
import com.wifi.welfare.v.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalNetwork;
import unnamed.WifiToolFragment;

@RunWith(RobolectricTestRunner.class)
public class WifiMainActivityTest {

    @Rule
    public LocalNetwork network = new LocalNetwork();

    @Test
    public void opensWithBothTabsAndSwitchesTheSelectedState() {
        // verify passes on the config the screen builds, else the process would end here
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();

        // The isAdded checks below only pass if getItem hands back the same fragment instances the
        // pager attached, not new ones built per call.
        WifiMainActivity.FragmentListAdapter adapter = (WifiMainActivity.FragmentListAdapter) activity.mainViewPager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof WifiToolFragment);
        assertTrue(adapter.getItem(1) instanceof SettingFragment);
        assertTrue(adapter.getItem(0).isAdded());
        assertTrue(adapter.getItem(1).isAdded());

        // Right after setup the first tab must already be selected, before any click.
        assertSelected(activity, 0);
        activity.findViewById(R.id.main_tab_btn_2).performClick();
        assertEquals(1, activity.mainViewPager.getCurrentItem());
        assertSelected(activity, 1);
        activity.findViewById(R.id.main_tab_btn_1).performClick();
        assertEquals(0, activity.mainViewPager.getCurrentItem());
        assertSelected(activity, 0);
    }

    /**
     * Each row groups one tab's button, icon and label ids. Every view in row `tab` must be
     * selected and every view in the other row must not be. For example, with tab = 1,
     * main_tab_btn_1 must report false and main_tab_btn_2 true, so a switch that leaves the old
     * tab selected fails.
     */
    void assertSelected(WifiMainActivity activity, int tab) {
        int[][] ids = {{R.id.main_tab_btn_1, R.id.iv_wifi, R.id.tv_wifi}, {R.id.main_tab_btn_2, R.id.iv_chongdian, R.id.tv_chongdian}};
        for (int i = 0; i < ids.length; i++) {
            for (int id : ids[i]) {
                assertEquals(i == tab, activity.findViewById(id).isSelected());
            }
        }
    }

    @Test
    public void startsTheStartUpServiceWhichGoesToTheForeground() {
        WifiMainActivity activity = Robolectric.buildActivity(WifiMainActivity.class).setup().get();
        // This pops the first service intent started since the application was created. If the
        // activity started none, `started` is null and the next line throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StartUpService.class.getName(), started.getComponent().getClassName());

        // The service must be created before startCommand. The arguments are flags 0 and start id
        // 1.
        StartUpService service = Robolectric.buildService(StartUpService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(StartUpService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        // This rules out a service that entered the foreground and then left it again during
        // startCommand.
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(activity.getString(R.string.wifi_startup_text), shadowOf(notification).getContentText().toString());
    }
}
