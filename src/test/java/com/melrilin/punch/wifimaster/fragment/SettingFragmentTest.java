/*
 * Robolectric tests of SettingFragment hosted in a plain FragmentActivity. show adds a new
 * fragment each time, and tap clicks a row, drains the main looper and pops the activity the click
 * started, or null when the click showed a dialog or toast instead. Cloud settings are supplied by
 * writing JSON to a temporary file and pointing the cloudmatch.config system property at it.
 * tearDown clears that property and Beta.upgradeInfo, because both are static JVM state that would
 * otherwise carry over into the next test.
 */
package com.melrilin.punch.wifimaster.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.QaActivity;
import com.melrilin.punch.app.activity.UdeskFeedbackActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.wifi.welfare.v.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.udesk.UdeskSDKManager;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * TemporaryFolder deletes the config files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FragmentActivity activity;
    private SettingFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("cloudmatch.config");
        Beta.upgradeInfo = null;
    }

    /**
     * This can be called after show, because the tests expect the config to take effect on the
     * next tap.
     */
    private void cloudConfig(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("cloudmatch.config", file.getPath());
    }

    private void show() {
        fragment = new SettingFragment();
        // commitNow adds the fragment synchronously, so getView returns a view as soon as this
        // method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private Intent tap(int id) {
        fragment.getView().findViewById(id).performClick();
        // Draining the main looper runs any work the click posted before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        show();
        Intent about = tap(R.id.ll_about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Building AboutActivity with the intent the click produced checks the version text that
        // screen shows.
        TextView version = Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(R.id.version_tv);
        assertEquals("版本 1.0.25", version.getText().toString());
        assertEquals(QaActivity.class.getName(), tap(R.id.ll_faq).getComponent().getClassName());
    }

    @Test
    public void policyRowsShowTheLocalTextUnlessAWebPageIsConfigured() throws Exception {
        show();
        // A null intent here means no web page was opened. The row shows a dialog with the local
        // policy text instead.
        assertNull(tap(R.id.ll_privacy));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title_tv);
        assertEquals(activity.getString(R.string.privacy_policy_title), title.getText().toString());

        // With webPage set to true, the user agreement row opens CommonWebActivity and passes its
        // title as an extra.
        cloudConfig("{\"channel_config\":{\"webPage\":true}}");
        Intent web = tap(R.id.ll_user_agreement);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    @Test
    public void feedbackOpensCustomerServiceWithTheConfiguredAccount() throws Exception {
        show();
        // Without feedback keys, the click starts no activity and shows an error toast instead.
        assertNull(tap(R.id.ll_feedback));
        assertEquals("Udesk 参数错误, 无法展示反馈界面", ShadowToast.getTextOfLatestToast());

        cloudConfig("{\"feedback_cloud_key\":{\"domain\":\"help.example\",\"appKey\":\"key-9\",\"appId\":\"id-9\"}}");
        // The static flag is reset so that the SDK is set up again with the keys from the new
        // config.
        UdeskFeedbackActivity.udeskInited = false;
        assertEquals(UdeskFeedbackActivity.class.getName(), tap(R.id.ll_feedback).getComponent().getClassName());
        assertEquals("key-9", UdeskSDKManager.getInstance().appKey);
        assertEquals("id-9", UdeskSDKManager.getInstance().appId);
    }

    @Test
    public void aNewerVersionShowsTheRedDotAndTheUpdateCheck() {
        show();
        // With no upgrade info available, the red dot stays hidden and the update check reports
        // the current version as the latest.
        assertEquals(View.GONE, fragment.newVersionRedPoint.getVisibility());
        tap(R.id.ll_check_update);
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());

        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = 10026;
        info.versionName = "1.0.26";
        Beta.upgradeInfo = info;
        // A new fragment is shown after Beta.upgradeInfo is set, because only a fragment built
        // after that point shows the red dot.
        show();
        assertEquals(View.VISIBLE, fragment.newVersionRedPoint.getVisibility());
    }
}
