/*
 * Drives the scratch-card page of the main screen against the local welfare server from the
 * LocalWelfare rule. Scratching a card opens an award dialog, and the server credits the coins.
 * The x2 button plays a reward video and the server doubles the award. The daily card limit is
 * kept both by the page and by the server. The helpers find the page in the main pager and scratch
 * a whole card, then wait on LocalNetwork until the dialog holds the server's result or shows
 * failure text. The tests cover the daily limit across time zones, a reinstall, and a failed
 * request.
 */
package com.melrilin.punch.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog2;
import com.wifi.welfare.v.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import unnamed.ApiUrls;
import unnamed.CoinManager;
import unnamed.LocalNetwork;
import unnamed.LocalWelfare;
import unnamed.SdkInitializer;
import unnamed.SpUtils;
import unnamed.WelfareApi;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {
    /**
     * local.welfare holds the server-side users map; the tests read it to check balances
     * independently of what the UI shows.
     */
    @Rule
    public LocalWelfare local = new LocalWelfare();

    static ScratchCardFragment scratchPage(MainActivity activity) {
        // Position 0 of the main pager's adapter is taken as the scratch page; the cast assumes a
        // FragmentPagerAdapter.
        return (ScratchCardFragment) ((FragmentPagerAdapter) activity.mainViewPager.getAdapter()).getItem(0);
    }

    /** Scratches the whole card and waits for the server's answer to the award. */
    static AwardCoinDarkDialog2 scratchCard(ScratchCardFragment page) throws Exception {
        LocalWelfare.scratchAll(page.scratchView);
        AwardCoinDarkDialog2 dialog = LocalWelfare.latestDialog(AwardCoinDarkDialog2.class);
        // Stops on either outcome: a result from the server, or the failure text in coinTv. The
        // failure test depends on the second branch, because its request never succeeds.
        LocalNetwork.runUntil(() -> dialog.result != null || "领取失败".contentEquals(dialog.coinTv.getText()));
        return dialog;
    }

    @Test
    public void aScratchTo65PercentOpensTheAwardTheServerAddsItAndTheCoinCountShowsIt() throws Exception {
        MainActivity activity = LocalWelfare.openMain();
        ScratchCardFragment page = scratchPage(activity);
        // A fresh install starts with all ten of ten cards.
        assertEquals("今日剩余卡片:10/10", page.cardNumTv.getText().toString());
        // One stroke is not enough.
        page.scratchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A single stroke from x=10 to x=60 at y=10 leaves too little scratched, so no award
        // dialog appears yet.
        page.scratchView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 60, 10, 0));
        assertNull(LocalWelfare.latestDialog(AwardCoinDarkDialog2.class));

        AwardCoinDarkDialog2 dialog = scratchCard(page);
        assertTrue(dialog.isShowing());
        // The server-side balance and the page's coin header must agree at 100 after the first
        // award.
        assertEquals(100, local.welfare.users.get(WelfareApi.getInstance().userId).coin);
        assertEquals("已有金币数： 100", page.currCoinNum.getText().toString());

        // Before the ad SDK has started the video does not load: a tip, the single award, the x2 still there.
        SdkInitializer.initialized = false;
        // With the SDK flag off the video does not load. The click shows the toast, leaves the x2
        // button visible and changes no coins.
        dialog.doubleTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("播放视频失败...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.doubleTv.getVisibility());
        assertEquals(100, local.welfare.users.get(WelfareApi.getInstance().userId).coin);
        // Once it has started, the reward video plays and the server doubles the award.
        SdkInitializer.initialized = true;
        dialog.doubleTv.performClick();
        LocalNetwork.runUntil(() -> CoinManager.getCoinCount() == 200);
        // The flag is static, so it is turned off again straight away and does not reach later
        // steps or tests.
        SdkInitializer.initialized = false;
        assertEquals(200, local.welfare.users.get(WelfareApi.getInstance().userId).coin);
        // The card count drops from 10 to 9 only once the award dialog is closed, not when the
        // award arrives.
        dialog.findViewById(R.id.award_close_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("今日剩余卡片:9/10", page.cardNumTv.getText().toString());
        assertEquals("已有金币数： 200", page.currCoinNum.getText().toString());
    }

    @Test
    public void tenCardsADayThenTheVideosPageAReinstallIsRefusedWithMinus8AndTheNextDayTenAgain() throws Exception {
        // TimeZone.setDefault is JVM-wide, so the zone is saved here and restored in finally to
        // keep other tests on the original zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Etc/GMT+12 is twelve hours behind UTC, because the Etc names invert the sign.
            // Switching later to Etc/GMT-12 moves the local date a full day forward at the same
            // instant.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            MainActivity activity = LocalWelfare.openMain();
            ScratchCardFragment page = scratchPage(activity);
            for (int i = 0; i < 10; i++) {
                scratchCard(page).dismiss();
                // Idling after each dismiss lets the page update its count before the next card is
                // scratched.
                ShadowLooper.idleMainLooper();
            }
            assertEquals("今日剩余卡片:0/10", page.cardNumTv.getText().toString());
            assertEquals(View.VISIBLE, page.cardOverIv.getVisibility());
            // Once the cards run out, the main pager moves to page 1.
            assertEquals(1, activity.mainViewPager.getCurrentItem());

            // Installed again on the same device: ten fresh cards here, but the server has counted ten today.
            SpUtils.prefs().edit().clear().commit();
            // Clearing preferences and dropping the WelfareApi singleton imitates a reinstall: the
            // page again shows ten cards while the server keeps its own count for the day.
            WelfareApi.instance = null;
            ScratchCardFragment again = scratchPage(LocalWelfare.openMain());
            assertEquals("今日剩余卡片:10/10", again.cardNumTv.getText().toString());
            scratchCard(again);
            // The server's refusal sets the page to zero cards and shows the cards-over image,
            // even though the page had ten locally.
            assertEquals("今日剩余卡片:0/10", again.cardNumTv.getText().toString());
            assertEquals(View.VISIBLE, again.cardOverIv.getVisibility());

            // The next day (the same moment, 24 hours further east): ten cards again, and the server takes the next.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-12"));
            ScratchCardFragment nextDay = scratchPage(LocalWelfare.openMain());
            assertEquals("今日剩余卡片:10/10", nextDay.cardNumTv.getText().toString());
            // A non-null result means the server accepted a card on the new local date.
            assertNotNull(scratchCard(nextDay).result);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anyOtherFailureKeepsTheCard() throws Exception {
        ScratchCardFragment page = scratchPage(LocalWelfare.openMain());
        // Points the API at a local port where the request fails. scratchCard then returns through
        // the failure-text branch, and the card count and cards-over image stay as before.
        ApiUrls.base = "http://127.0.0.1:1/";
        scratchCard(page).dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("今日剩余卡片:10/10", page.cardNumTv.getText().toString());
        assertEquals(View.GONE, page.cardOverIv.getVisibility());
    }
}
