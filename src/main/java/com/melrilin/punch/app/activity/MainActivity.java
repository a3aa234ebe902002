/*
 * Hosts the scratch-card and video pages in a ViewPager and resets the stored scratch state on the
 * first open of a new day. It reports the launch scene once, then logs in to the welfare server as
 * a visitor and stores the returned coin count. Touches are fanned out to registered
 * TouchListeners before normal dispatch. The scratch page calls onScratchCardsFinished to move the
 * user to the videos page.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrilin.punch.app.fragment.ScratchCardFragment;
import com.melrilin.punch.news.fragment.VideosFragment;
import com.melrilin.punch.wifimaster.activity.WifiMainActivity;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.ApiCallback;
import unnamed.CoinManager;
import unnamed.LogUtil;
import unnamed.SpUtils;
import unnamed.TimeUtils;
import unnamed.UserAccount;
import unnamed.WelfareApi;

/**
 * The welfare main screen: the scratch card and video pages, swiped between. On entry it logs in to
 * the welfare server as a visitor and fetches the coin count.
 */
public class MainActivity extends _BaseActivity {
    /** Where the app was opened from (SplashActivity passes the launcher's "outScene"). */
    public static String outScene;

    /**
     * Page 0 is the scratch card and page 1 the videos, as added below; onScratchCardsFinished
     * relies on this order.
     */
    public ViewPager mainViewPager;
    /**
     * Listeners registered by pages; they are told of each touch but cannot consume it.
     */
    public final List<TouchListener> touchListeners = new ArrayList<>();

    /** Hears every touch of the screen before the views do. */
    public interface TouchListener {
        void onTouch(MotionEvent ev);
    }

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, MainActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_layout);
        mainViewPager = findViewById(R.id.welfare_view_pager);
        // On the first load of a new day the day's cards start afresh from card_json, the scratch count from 0.
        String today = TimeUtils.format(TimeUtils.DAY_FORMAT);
        // The null default makes the very first open count as a new day, so the reset below also
        // seeds the stored day.
        if (!today.equals(SpUtils.getString("scratch_day", null))) {
            SpUtils.prefs().edit().putString("scratch_day", today).remove("scratch_info").putInt("today_scratch_times", 0).apply();
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ScratchCardFragment());
        fragments.add(new VideosFragment());
        mainViewPager.setAdapter(new WifiMainActivity.FragmentListAdapter(getSupportFragmentManager(), fragments));
        // With two pages, a limit of 1 keeps the other page alive while this one is shown.
        mainViewPager.setOffscreenPageLimit(1);
        if (!TextUtils.isEmpty(outScene)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("scene", outScene);
            AnalyticsManager.getInstance().trackEventWithMap("main_out_scene", map);
            // Cleared after reporting so a later recreation of this screen does not report the
            // same scene again.
            outScene = null;
        }
        loginWelfare();
    }

    /** The visitor account of this device on the welfare server; its coins become the local count. */
    public final void loginWelfare() {
        // Skipped when a user id is already present, so reopening the screen does not log in
        // again.
        if (WelfareApi.getInstance().userId != null) {
            return;
        }
        // Current time is the fallback if the package's first install time cannot be read.
        long installTime = System.currentTimeMillis();
        try {
            installTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        WelfareApi.getInstance().loginVisitor(this, 0, installTime, false, new ApiCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount account) {
                // The server's coin count replaces the local one.
                CoinManager.setCoinCount(account.coin);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.log("welfare login failed: " + code + " " + msg);
            }
        });
    }

    /** The day's cards are all scratched: the videos page comes to the front. */
    public void onScratchCardsFinished() {
        // Posted to the pager's queue so the page switch runs after the current callback has
        // returned.
        mainViewPager.post(() -> mainViewPager.setCurrentItem(1));
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates over a copy so a listener may add or remove listeners during onTouch without
        // breaking the loop.
        for (TouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onTouch(ev);
        }
        // Listener results are ignored; the event always reaches the views as usual.
        return super.dispatchTouchEvent(ev);
    }
}
