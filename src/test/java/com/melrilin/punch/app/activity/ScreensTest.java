/*
 * Drives four secondary screens through Robolectric and checks what each leaves behind: logged
 * events, the current user, chat SDK settings and whether the screen finishes. Static state is set
 * before each activity is built, because the screens read it during setup. The splash reads
 * nextClass, the user screens read the current user from UserManager, and the feedback screen
 * reads udeskInited.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.wifi.welfare.v.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.udesk.UdeskSDKManager;
import unnamed.DeviceUtils;
import unnamed.EventLogger;
import unnamed.UserInfo;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void outSplashTracksItsSourceAndLeavesWhenNoAdFills() {
        // EventLogger.sent is static and shared, so it is cleared first. The enter event name ends
        // with the simple name of nextClass.
        EventLogger.sent.clear();
        SplashAdActivity.nextClass = WifiSpeedActivity.class;
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertTrue(EventLogger.sent.contains("out_splash_ad_enter_WifiSpeedActivity"));

        // Idling the looper lets the ad request fail. After that the splash logs the failure and
        // finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(EventLogger.sent.contains("out_splash_ad_show_fail"));
    }

    @Test
    public void userInfoShowsTheUserAndLogsOutThroughItsDialog() {
        UserInfo user = new UserInfo();
        user.nickName = "Mia";
        UserManager.setCurrentUser(user);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Mia", activity.infoUserNameTv.getText().toString());

        activity.findViewById(R.id.login_out_tv).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog clears the current user to null and closes the screen.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertNull(UserManager.getCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOpensTheCustomerServiceChatForTheUser() {
        UserInfo user = new UserInfo();
        user.userId = "u7";
        UserManager.setCurrentUser(user);
        // udeskInited is reset so that launch runs the SDK setup here, even if an earlier case
        // already set it true.
        UdeskFeedbackActivity.udeskInited = false;
        UdeskFeedbackActivity.launch(Robolectric.setupActivity(WifiSpeedActivity.class), "help.example", "id-1", "key-1");
        UdeskSDKManager udesk = UdeskSDKManager.getInstance();

        UdeskFeedbackActivity activity = Robolectric.buildActivity(UdeskFeedbackActivity.class).setup().get();
        activity.findViewById(R.id.tv_online_service).performClick();
        String deviceId = DeviceUtils.getDeviceId(activity);
        // The chat token is the device id. The default nick name is the app name and the user id
        // joined by an underscore, so here it ends in _u7.
        assertEquals(deviceId, udesk.chatToken);
        assertEquals(activity.getString(R.string.app_name) + "_u7", udesk.chatConfig.defaultUserInfo.get("nick_name"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiSpeedScreenShowsItsLayout() {
        WifiSpeedActivity activity = Robolectric.buildActivity(WifiSpeedActivity.class).setup().get();
        // The title is expected to be the first child of the content frame. A layout whose first
        // child is not a TextView would fail this cast.
        TextView title = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.wifi_speed), title.getText().toString());
    }
}
