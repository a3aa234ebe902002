/*
 * Tests the video page of the main screen against the local feed provided through LocalWelfare.
 * The grid loads ten items, loads ten more at the end, opens the player on a tap, refreshes by
 * replacing the list, and keeps the list when a load fails. A finger lift restarts the red-packet
 * timer only while this page is shown. setUp waits until the first ten items have arrived, so
 * every test starts with a full first batch.
 */
package com.melrilin.punch.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.news.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LocalNetwork;
import unnamed.LocalWelfare;
import unnamed.RedPacketConfig;
import unnamed.RedPacketManager;
import unnamed.VideoLoader;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {
    @Rule
    public LocalWelfare local = new LocalWelfare();
    MainActivity activity;
    VideosFragment page;

    @Before
    public void setUp() throws Exception {
        activity = LocalWelfare.openMain();
        // Position 1 of the main pager's adapter is taken as the videos page.
        page = (VideosFragment) ((FragmentPagerAdapter) activity.mainViewPager.getAdapter()).getItem(1);
        LocalNetwork.runUntil(() -> page.items.size() == 10);
    }

    String title(int position) {
        return page.items.get(position).getVideo().title;
    }

    @Test
    public void theGridLoadsFromTheFeedLoadsMoreAtTheEndAndATapOpensThePlayer() throws Exception {
        assertEquals("视频1", title(0));
        assertEquals(View.GONE, page.loadingHint.getVisibility());

        // Scrolling to the last position triggers the next load, and the second batch continues
        // the numbering, so index 10 holds item 11.
        page.recyclerView.scrollToPosition(page.adapter.getItemCount() - 1);
        LocalNetwork.runUntil(() -> page.items.size() == 20);
        assertEquals("视频11", title(10));

        page.recyclerView.scrollToPosition(0);
        // Scrolling back and idling lays out the holder at position 2; otherwise
        // findViewHolderForAdapterPosition could return null.
        ShadowLooper.idleMainLooper();
        page.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The player built from the started intent shows what the intent carries: the tapped item
        // (the third title) and all 20 loaded videos.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        assertEquals("视频3", player.titleTv.getText().toString());
        assertEquals(20, player.videos.size());
    }

    @Test
    public void refreshReplacesTheListAndAFailedLoadTellsTheUserAndKeepsIt() throws Exception {
        // The pull's end: the layout calls its refresh listener (its animation does not run here).
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(page.refreshLayout, "mListener").onRefresh();
        assertTrue(page.refreshLayout.isRefreshing());
        LocalNetwork.runUntil(() -> title(0).equals("视频11"));
        // Refresh replaces the list: the first title becomes item 11 and the size stays at 10, not
        // 20.
        assertEquals(10, page.items.size());
        assertFalse(page.refreshLayout.isRefreshing());

        // Points the feed at a local port where the request fails. The non-refresh load then shows
        // the toast and leaves the ten items in place.
        VideoLoader.feedUrl = "http://127.0.0.1:1/feed";
        page.loadVideos(false);
        LocalNetwork.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络异常，视频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(10, page.items.size());
    }

    @Test
    public void aFingerLiftOnTheShownVideoPageRestartsTheStoppedRedPacketTimer() {
        RedPacketConfig timer = RedPacketManager.getInstance().getConfig();
        timer.running = false;
        MotionEvent lift = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0);
        activity.dispatchTouchEvent(lift);
        // The lift has no effect while the pager is on page 0, so the stopped timer stays stopped.
        assertFalse(timer.running);

        activity.mainViewPager.setCurrentItem(1, false);
        // Idling lets the page change settle, so the activity sees the videos page as current
        // before the second lift.
        ShadowLooper.idleMainLooper();
        activity.dispatchTouchEvent(lift);
        assertTrue(timer.running);
    }
}
