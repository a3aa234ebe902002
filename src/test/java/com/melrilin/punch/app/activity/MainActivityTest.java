/*
 * Opens the main screen against the local welfare server held by the LocalWelfare rule. It checks
 * the two pager pages, the account registered for the device and the touch listener list. After
 * openMain, the server's user record is looked up by WelfareApi's current user id.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentPagerAdapter;

import com.melrilin.punch.app.fragment.ScratchCardFragment;
import com.melrilin.punch.news.fragment.VideosFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalWelfare;
import unnamed.WelfareApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public LocalWelfare local = new LocalWelfare();

    @Test
    public void hostsTheScratchCardAndVideoPagesLogsInAndPassesTouchesToListeners() throws Exception {
        MainActivity activity = LocalWelfare.openMain();
        // The pager adapter must report two pages, and both fragments must already be added by the
        // time openMain returns.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.mainViewPager.getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ScratchCardFragment && pages.getItem(0).isAdded());
        assertTrue(pages.getItem(1) instanceof VideosFragment && pages.getItem(1).isAdded());
        // The device's visitor account on the welfare server.
        assertEquals("device-1", local.welfare.users.get(WelfareApi.getInstance().userId).deviceId);

        List<Integer> heard = new ArrayList<>();
        MainActivity.TouchListener listener = ev -> heard.add(ev.getAction());
        activity.addTouchListener(listener);
        // The listener is removed between DOWN and UP, so only the DOWN action should reach it. An
        // UP in the list would mean the removal did not take effect.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.removeTouchListener(listener);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(List.of(MotionEvent.ACTION_DOWN), heard);
    }

}
