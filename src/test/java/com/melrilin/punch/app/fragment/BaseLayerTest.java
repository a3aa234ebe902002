/*
 * Exercises the shared activity and fragment base layer under Robolectric. It covers four things:
 * the visibility callbacks pages get from a ViewPager and from pausing, the loading dialog, the
 * stored first-launch time read by the day-span helper, and the splash ad shown on return from the
 * background. Each test builds its own activity through an ActivityController and moves it through
 * the lifecycle step by step. The main looper is idled wherever a fragment transaction or posted
 * work has to finish before the next step.
 */
package com.melrilin.punch.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.activity.SplashAdActivity;
import com.melrilin.punch.app.activity.WifiSpeedActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.wifi.welfare.v.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtils;
import unnamed.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    /**
     * Each callback appends the page name plus "+" or "-" to one list shared by all pages, so a
     * single list holds the order across pages. Calling super first keeps the base fragment's own
     * handling in place.
     */
    public static class Page extends _BaseFragment {
        final List<String> log;
        final String name;

        Page(List<String> log, String name) {
            this.log = log;
            this.name = name;
        }

        @Override
        public void onVisible() {
            super.onVisible();
            log.add(name + "+");
        }

        @Override
        public void onInvisible() {
            super.onInvisible();
            log.add(name + "-");
        }
    }

    @Test
    public void pagesHearVisibleAndInvisibleInPairsAsThePagerMovesAndTheScreenPauses() {
        ActivityController<_BaseActivity> controller = Robolectric.buildActivity(_BaseActivity.class).setup();
        _BaseActivity activity = controller.get();
        List<String> log = new ArrayList<>();
        ViewPager pager = new ViewPager(activity);
        // The adapter adds its fragments into the view with the pager's id, so the pager needs an
        // id before the adapter is set.
        pager.setId(R.id.container);
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new Page(log, "p" + position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Lets the adapter's fragment transaction commit, so p0 is shown and logs "p0+" before the
        // page changes.
        ShadowLooper.idleMainLooper();
        // Without smooth scrolling the switch is immediate, and the expected log has p0 hidden
        // before p1 is shown.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // Pausing hides the current page, which gives the last entry "p1-". The expected list
        // shows that each page heard one "+" and one "-", in pairs.
        controller.pause();

        assertEquals(List.of("p0+", "p0-", "p1+", "p1-"), log);
    }

    @Test
    public void loadingShowsTheTextUntilHidden() {
        WifiSpeedActivity activity = Robolectric.buildActivity(WifiSpeedActivity.class).setup().get();
        // showLoading puts the given text into loading_tv and shows the dialog. hideLoading
        // dismisses that same dialog, which is why isShowing is checked on it twice.
        activity.showLoading("wait");
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals("wait", ((TextView) activity.loadingDialog.findViewById(R.id.loading_tv)).getText().toString());
        activity.hideLoading();
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void firstLaunchTimeIsStoredInTheFormatTheDayCountReads() {
        // Nothing in this test writes the key, so the value must have been stored during app
        // startup. It is read in the string form that getTimeSpan parses.
        String first = SpUtils.getString("sp_first_launched_time", "");
        // With unit 1, getTimeSpan returns the first time minus the second in milliseconds (see
        // the one-day check below). Dividing by 86400000 therefore gives whole days since the
        // epoch, which must exceed 19000.
        long days = TimeUtils.getTimeSpan(first, "1970-01-01 00:00:00", 1) / 86400000L;
        assertTrue(days > 19000);
        // Pins both the unit and the argument order: the later timestamp comes first, and two
        // times one day apart give +86400000.
        assertEquals(86400000L, TimeUtils.getTimeSpan("2026-03-02 10:00:00", "2026-03-01 10:00:00", 1));
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheOutSplashAdOverTheScreen() {
        ActivityController<WifiSpeedActivity> controller = Robolectric.buildActivity(WifiSpeedActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The background/foreground handling belongs to the app's own Application class, so the
        // test first checks that Robolectric created that class.
        assertTrue(app instanceof App);
        // A full pause and stop, then restart, start and resume, is how the app sees leaving for
        // the background and coming back.
        controller.pause().stop();
        controller.restart().start().resume();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        // The splash records the screen that was interrupted in the static nextClass, so it can
        // return there afterwards.
        assertEquals(WifiSpeedActivity.class, SplashAdActivity.nextClass);
    }
}
