/*
 * Shows the two dialog fragments in a FragmentActivity, then checks that fields set before show
 * reach their views and that clicks reach the callbacks. Fields are assigned straight on the
 * fragment, and show queues a fragment transaction. Idling the main looper commits that
 * transaction, so the view fields are non-null before any assertion reads them.
 */
package com.dalrevia.speedtest_widget_malf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogsTest {

    /**
     * setup() drives the activity all the way to resumed, so its fragment manager accepts show
     * before any saved state exists.
     */
    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return activity;
    }

    @Test
    public void alertDialogShowsCallerTextsAndReportsOkAndCancel() {
        FragmentActivity activity = host();
        final List<String> calls = new ArrayList<>();
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = "Title";
        dialog.content = "Content";
        dialog.okText = "Sure";
        dialog.showOk = true;
        dialog.showCancel = true;
        dialog.persistent = true;
        dialog.callback = new AlertDialogFragment.Callback() {
            @Override
            public void onOk(AlertDialogFragment d) {
                calls.add("ok");
            }

            @Override
            public void onCancel(AlertDialogFragment d) {
                calls.add("cancel");
            }
        };
        // The looper idle after show is required: the transaction runs asynchronously, and
        // titleView and the other view fields stay null until it has run.
        dialog.show(activity.getSupportFragmentManager(), "alert");
        ShadowLooper.idleMainLooper();

        assertEquals("Title", dialog.titleView.getText().toString());
        assertEquals("Content", dialog.contentView.getText().toString());
        assertEquals("Sure", dialog.okView.getText().toString());
        // No cancel text given: the layout's own word stays.
        assertEquals("Cancel", dialog.cancelView.getText().toString());
        // persistent true is the field that turns cancelability off, so back presses and outside
        // taps cannot dismiss this dialog.
        assertFalse(dialog.isCancelable());

        // The list records callback calls in order, so the expected result is exactly one ok
        // followed by one cancel.
        dialog.okView.performClick();
        dialog.cancelView.performClick();
        assertEquals(List.of("ok", "cancel"), calls);
    }

    @Test
    public void alertDialogHidesButtonsNotAskedFor() {
        FragmentActivity activity = host();
        AlertDialogFragment dialog = new AlertDialogFragment();
        // Only showOk is set, so cancel stays false and title, content and callback stay null. The
        // layout must hold up with those defaults.
        dialog.showOk = true;
        dialog.show(activity.getSupportFragmentManager(), "alert");
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, dialog.okView.getVisibility());
        assertEquals(View.GONE, dialog.cancelView.getVisibility());
        // A click with no callback does nothing.
        dialog.okView.performClick();
    }

    @Test
    public void comboDialogShowsTextsInTitleColourAndReportsCancel() {
        FragmentActivity activity = host();
        final ComboSdkDialogFragment[] cancelled = new ComboSdkDialogFragment[1];
        ComboSdkDialogFragment dialog = new ComboSdkDialogFragment();
        dialog.title = "Combo";
        dialog.subtitle = "Sub";
        dialog.content = "Body";
        // textColor is a full ARGB value, and the title's current text colour must equal it
        // exactly, alpha byte included.
        dialog.textColor = 0xFF123456;
        // Callback has a single method, so a lambda can serve as the callback. It stores the
        // fragment it receives, so the check can confirm the dialog passes itself.
        dialog.callback = d -> cancelled[0] = d;
        dialog.show(activity.getSupportFragmentManager(), "combo");
        ShadowLooper.idleMainLooper();

        TextView title = dialog.titleView;
        assertEquals("Combo", title.getText().toString());
        assertEquals(0xFF123456, title.getCurrentTextColor());
        assertEquals("Sub", dialog.subtitleView.getText().toString());
        assertEquals("Body", dialog.contentView.getText().toString());

        // Cancel is wired to the cancelLayout container, not to a text view, so the click goes to
        // that container.
        dialog.cancelLayout.performClick();
        assertSame(dialog, cancelled[0]);
    }
}
