/*
 * Runs the splash screen through its consent and routing paths. Before building the activity, each
 * case prepares three inputs: granted permissions, the stored consent flag in SpUtils, and a cloud
 * config file whose path goes into the cloudmatch.config system property. It then clicks through
 * the prompt and advances the main looper clock to see where the splash goes next. The property is
 * process-wide, so tearDown clears it to keep one case's config from reaching the next.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.melrilin.punch.app.view.dialog.PrivacyDialog;
import com.melrilin.punch.wifimaster.activity.WifiMainActivity;
import com.wifi.welfare.v.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import unnamed.SdkInitializer;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("cloudmatch.config");
    }

    /**
     * Writes the JSON to a fresh file in the rule's temporary folder, which JUnit deletes
     * afterwards, then points the property at that file.
     */
    private void cloudConfig(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("cloudmatch.config", file.getPath());
    }

    /**
     * With both permissions granted up front, the agree click is followed directly by routing,
     * with no permission request in between.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void agreeingStoresConsentThenStartsTheSdksAndGoesToTheMainScreenAfterOneSecond() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No config file is set, so the latest dialog is the consent prompt shown during setup.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.agree_tv).performClick();

        assertTrue(SpUtils.getBoolean("sp_is_agree_privacy", false));
        assertFalse(prompt.isShowing());
        assertTrue(SdkInitializer.initialized);
        // The ad does not fill: the splash still shows for a second.
        ShadowLooper.idleMainLooper();
        // An idle at the current clock time must start nothing. Only after the clock moves on by
        // one second is MainActivity started and the splash finished.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingClosesTheTaskAndStoresNothing() throws Exception {
        // The channel config here sets privacyDialog true, and the prompt is cast to
        // PrivacyDialog.
        cloudConfig("{\"channel_config\":{\"privacyDialog\":true}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog prompt = (PrivacyDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.disagree_tv).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(prompt.isShowing());
        assertTrue(splash.isFinishing());
        // Disagreeing leaves the consent flag at its default of false.
        assertFalse(SpUtils.getBoolean("sp_is_agree_privacy", false));
    }

    @Test
    public void withConsentStoredItAsksForThePermissionsAndGoesOnWhateverTheAnswer() throws Exception {
        SpUtils.putBoolean("sp_is_agree_privacy", true);
        cloudConfig("{\"wifi_master_config\":{\"enabled\":true}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stored consent skips the prompt entirely. Since no permissions were granted, the splash
        // asks for them with request code 1024.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);

        // An answer with empty arrays grants nothing, yet the splash still moves on. With
        // wifi_master_config enabled, it routes to WifiMainActivity instead of MainActivity after
        // the one-second wait.
        splash.onRequestPermissionsResult(1024, new String[0], new int[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WifiMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
