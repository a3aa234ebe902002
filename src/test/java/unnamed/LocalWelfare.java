/*
 * Points the welfare API and the video loader at two local servers started on port 0, and resets
 * the static state they keep, before each test; after stops both servers. The static helpers open
 * MainActivity, scratch across a view and find shown dialogs.
 */
package unnamed;

import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.melrilin.punch.app.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test set-up, as a rule around each test: the welfare side pointed at the local stand-ins of the
 * welfare server and the video feed.
 */
public class LocalWelfare extends ExternalResource {
    public WelfareServer welfare;
    public VideoFeedServer feed;

    @Override
    protected void before() throws Throwable {
        welfare = WelfareServer.start(0);
        feed = VideoFeedServer.start(0);
        // Cleared so the feed holds only these twelve hotsoon_video items, 视频1 to 视频12.
        feed.catalogue.clear();
        for (int i = 1; i <= 12; i++) {
            feed.add("hotsoon_video", "视频" + i);
        }
        // These targets are static and stay set after the rule ends, until the next before
        // overwrites them.
        ApiUrls.base = welfare.url();
        VideoLoader.feedUrl = feed.url() + "/feed";
        VideoLoader.offsets.clear();
        WelfareApi.instance = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Override
    protected void after() {
        welfare.stop();
        feed.stop();
    }

    /** The welfare screen, once its visitor login has come back. */
    public static MainActivity openMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once the visitor login has set a user id, or fails when runUntil's 20 s run out.
        LocalNetwork.runUntil(() -> WelfareApi.getInstance().userId != null);
        return activity;
    }

    /** Finger strokes across the whole view, row by row. */
    public static void scratchAll(View view) {
        // Event times rise 1 ms per event from 0, with 40 px steps along each row and between
        // rows, edges included where the size divides by 40: a 120 by 80 view gets 12 moves, then
        // UP at (120, 80).
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= view.getHeight(); y += 40) {
            for (int x = 0; x <= view.getWidth(); x += 40) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, ++t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, ++t, MotionEvent.ACTION_UP, view.getWidth(), view.getHeight(), 0));
    }

    public static <T> T latestDialog(Class<T> type) {
        // Searched newest first, so the latest dialog of the type wins; returns null if none
        // matches.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            if (type.isInstance(ShadowDialog.getShownDialogs().get(i))) {
                return type.cast(ShadowDialog.getShownDialogs().get(i));
            }
        }
        return null;
    }
}
