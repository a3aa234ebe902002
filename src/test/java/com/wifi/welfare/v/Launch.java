/*
 * Drives the app from its launcher to the screen the splash opens, saving a PNG of each screen.
 * Three local servers start on fixed ports, and what the emulated device lacks is filled in before
 * any activity is built. The splash's prompt is agreed to, and the activity the splash asked for
 * is built from its recorded intent. The servers are stopped in finally, even when a step throws.
 */
package com.wifi.welfare.v;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.LocalTraffic;
import unnamed.NetCheckServer;
import unnamed.VideoFeedServer;
import unnamed.WelfareServer;

/**
 * The app's start under Robolectric, its host here (README, "Start"): the local stand-in servers on
 * the ports the app's settings name, then the launcher; it agrees to the privacy prompt, waits out
 * the splash and opens the screen the launcher leads to, and on the welfare screen swipes to the
 * video page, writing a screenshot of each screen to target/screens. Surefire's default run leaves
 * it out; it is run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * The root must already be laid out, since a width or height of 0 makes createBitmap throw. An
     * existing file of the same name is overwritten.
     */
    static void screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }

    /** Three seconds for the screen's loads to come back. */
    static void settle() throws Exception {
        // Each round sleeps 100 ms of real time for worker threads, then runs 100 ms of the main
        // looper's clock for what those threads posted.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void start() throws Exception {
        // These ports are fixed, not 0 as in the rules, because nothing here points the app at the
        // servers.
        NetCheckServer netCheck = NetCheckServer.start(18480, 18443);
        WelfareServer welfare = WelfareServer.start(18482);
        VideoFeedServer feed = VideoFeedServer.start(18483);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before SplashActivity is built, so any permission check it makes during
            // setup already sees them.
            shadowOf(app).grantPermissions(
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The device's id, which every device has and Robolectric leaves unset (as LocalWelfare sets it).
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            // The install time that a fresh install has, which Robolectric leaves at 0.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                    System.currentTimeMillis();
            // Its network statistics service, which Robolectric does not have either; no traffic yet today.
            LocalTraffic.serveWifiSummary();
            // The prompt must be shown during setup(); otherwise getLatestDialog returns null and
            // the next line throws.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog prompt = ShadowDialog.getLatestDialog();
            screenshot(prompt.getWindow().getDecorView(), "1-consent");
            prompt.findViewById(R.id.agree_tv).performClick();
            // Runs what the agree tap posted with a delay of up to one second; a later start would
            // leave next null.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Robolectric only records the intent here and launches nothing, so the activity is
            // built explicitly below.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Built with the started intent itself, so whichever screen the splash chose also gets
            // its extras.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            screenshot(main.getWindow().getDecorView(), "2-" + main.getClass().getSimpleName());
            // Any other screen ends the run after the second screenshot.
            if (main instanceof MainActivity) {
                // A finger swipes from right to left across the pager's foot, to the video page.
                View pager = ((MainActivity) main).mainViewPager;
                int[] at = new int[2];
                pager.getLocationInWindow(at);
                // y sits 20 px above the pager's bottom edge in window coordinates, so the swipe
                // crosses the pager's foot.
                float y = at[1] + pager.getHeight() - 20;
                long t = SystemClock.uptimeMillis();
                main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
                // For a pager 1080 px wide: DOWN at x 1070, then 35 MOVEs from 1040 down by 30 to
                // 20, 10 ms apart, and UP at 10.
                for (int x = pager.getWidth() - 40; x > 10; x -= 30) {
                    main.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
                }
                main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, y, 0));
                settle();
                screenshot(main.getWindow().getDecorView(), "3-videos");
            }
        } finally {
            netCheck.stop();
            welfare.stop();
            feed.stop();
        }
    }
}
