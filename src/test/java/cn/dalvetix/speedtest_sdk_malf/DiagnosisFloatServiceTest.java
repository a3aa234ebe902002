/*
 * Robolectric tests that run with the LocalNetwork rule. Two of them drive the floating diagnosis
 * button through synthetic touches and check a tap against a drag; the other two open the
 * diagnosis screen and wait for its list to fill. Every touch goes through the helper, so local
 * and raw coordinates differ as they do on a real screen.
 */
package cn.dalvetix.speedtest_sdk_malf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvetix.speedtest_sdk_malf.malfdiagnosis.diagnosis.MalfDiagnosisActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalNetwork;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisFloatServiceTest {

    @Rule
    public LocalNetwork network = new LocalNetwork();

    /** A touch at (x, y) in the button, (rawX, rawY) on the screen. */
    static void touch(View view, int action, float x, float y, float rawX, float rawY) {
        // obtain places the event at the raw point, and offsetLocation then shifts only the local
        // point, so getX/getY read x and y while getRawX/getRawY keep rawX and rawY; recycle
        // returns the event to the pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        event.offsetLocation(x - rawX, y - rawY);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapWithFingerJitterOpensTheDiagnosisScreen() {
        DiagnosisFloatService service = Robolectric.buildService(DiagnosisFloatService.class).create().get();
        touch(service.floatButton, MotionEvent.ACTION_DOWN, 20, 20, 300, 500);
        // A move of 2 px and 1 px still counts as a tap, so the screen opens.
        touch(service.floatButton, MotionEvent.ACTION_MOVE, 22, 21, 302, 501);
        touch(service.floatButton, MotionEvent.ACTION_UP, 22, 21, 302, 501);
        // Drains the main looper, so anything posted during the touches has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MalfDiagnosisActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The default of true makes this check fail unless the flag was really written as false.
        assertFalse(SpUtils.getBoolean("FLOAT_FLAG", true));
    }

    @Test
    public void dragMovesTheButtonAndSnapsItToTheNearSide() {
        DiagnosisFloatService service = Robolectric.buildService(DiagnosisFloatService.class).create().get();
        int width = service.floatButton.getMeasuredWidth();
        int height = service.floatButton.getMeasuredHeight();
        touch(service.floatButton, MotionEvent.ACTION_DOWN, 20, 20, 300, 500);
        // Moves 200 px left and 100 px down on the screen.
        touch(service.floatButton, MotionEvent.ACTION_MOVE, 20 - 200, 20 + 100, 100, 600);
        // While dragging, the layout params follow the raw point minus half of the button's size,
        // with y a further 75 less.
        assertEquals(100 - width / 2, service.layoutParams.x);
        assertEquals(600 - height / 2 - 75, service.layoutParams.y);
        touch(service.floatButton, MotionEvent.ACTION_UP, 20 - 200, 20 + 100, 100, 600);
        shadowOf(Looper.getMainLooper()).idle();

        // After release, an x of 0 shows that the button snapped to the left edge, the side nearer
        // to raw x 100.
        assertEquals(0, service.layoutParams.x);
        // A drag must not count as a tap, so no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void diagnosisScreenListsTheMeasuredItems() throws Exception {
        MalfDiagnosisActivity activity = Robolectric.buildActivity(MalfDiagnosisActivity.class).setup().get();
        final LinearLayout list = activity.findViewById(R.id.diagnosis_list);
        // Waits through the rule's helper until the first rows appear.
        LocalNetwork.runUntil(() -> list.getChildCount() > 0);

        // Two category headers and eleven items.
        assertEquals(13, list.getChildCount());
        // Row 3 is read as the DNS item: its title, the resolved host and the passed title, joined
        // as the assertion shows.
        String dns = ((TextView) list.getChildAt(3)).getText().toString();
        assertEquals(activity.getString(R.string.title_dns2) + ": localhost  " + activity.getString(R.string.title_passed), dns);
    }

    @Test
    public void diagnosisOnCellularWithoutWifiDetailsListsTheItems() throws Exception {
        // Switches the local network to cellular before the screen starts, so there are no Wi-Fi
        // details.
        LocalNetwork.onCellular();
        MalfDiagnosisActivity activity = Robolectric.buildActivity(MalfDiagnosisActivity.class).setup().get();
        final LinearLayout list = activity.findViewById(R.id.diagnosis_list);
        LocalNetwork.runUntil(() -> list.getChildCount() > 0);

        // The same 13 rows appear without Wi-Fi details.
        assertEquals(13, list.getChildCount());
    }
}
