/*
 * Runs the sign-in and newcomer red-packet dialogs against the local welfare server. setUp turns
 * on the ad SDK flag so reward videos play, opens the main screen and keeps the server's record
 * for the current user. tearDown turns the flag off again, because it is static. Each test clicks
 * open and waits with LocalNetwork.runUntil on server state or a toast. It then checks coins, the
 * JSON saved in user.data, and the WithdrawDialog that follows. The reinstall cases clear
 * preferences to show that the server refuses repeat claims on its own.
 */
package com.melrilin.punch.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.WithdrawActivity;
import com.wifi.welfare.v.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import unnamed.CoinManager;
import unnamed.JsonParser;
import unnamed.LocalNetwork;
import unnamed.LocalWelfare;
import unnamed.NewcomerRedPacketDialog;
import unnamed.SdkInitializer;
import unnamed.SignData;
import unnamed.SpUtils;
import unnamed.WelfareApi;
import unnamed.WelfareServer;
import unnamed.WithdrawDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    @Rule
    public LocalWelfare local = new LocalWelfare();
    MainActivity activity;
    WelfareServer.User user;

    @Before
    public void setUp() throws Exception {
        SdkInitializer.initialized = true;
        activity = LocalWelfare.openMain();
        // This is the server's live record, so later reads of coin and data see each update
        // without fetching again.
        user = local.welfare.users.get(WelfareApi.getInstance().userId);
    }

    @After
    public void tearDown() {
        SdkInitializer.initialized = false;
    }

    /** A ButterKnife click, then the main looper so the next click counts. */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static SignData savedSignData(WelfareServer.User user) {
        // signData is stored on the server as a JSON string and parsed back into SignData to read
        // its date and days.
        return JsonParser.fromJson(user.data.get("signData"), SignData.class);
    }

    @Test
    public void signInPlaysTheVideoTheDaysCoinsArriveAndTheStreakIsSaved() throws Exception {
        SignRedpacketDialog dialog = new SignRedpacketDialog(activity);
        dialog.show();
        // The packet shows 100.0 before opening, and the server credits 100 coins once the claim
        // succeeds.
        assertEquals("100.0", dialog.welfareCountTv.getText().toString());
        click(dialog, R.id.open_iv);
        // Waits for both the withdraw dialog and the saved streak, because the assertions that
        // follow need each of them.
        LocalNetwork.runUntil(() -> LocalWelfare.latestDialog(WithdrawDialog.class) != null && user.data.containsKey("signData"));
        assertEquals(100, user.coin);
        // The saved date is today's local date in ISO form, and a first sign-in saves a streak of
        // 1.
        assertEquals(LocalDate.now().toString(), savedSignData(user).date);
        assertEquals(1, savedSignData(user).days);
        assertFalse(dialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
        WithdrawDialog withdraw = LocalWelfare.latestDialog(WithdrawDialog.class);
        assertEquals("送你一个大红包, 明日记得来提现", withdraw.messageTv.getText().toString());
        withdraw.confirmTv.performClick();
        assertFalse(withdraw.isShowing());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndAVideoThatFailsToLoadHidesTheSpinner() throws Exception {
        SignRedpacketDialog first = new SignRedpacketDialog(activity);
        first.show();
        click(first, R.id.open_iv);
        LocalNetwork.runUntil(() -> user.data.containsKey("signData"));

        // Handing the saved streak in lets this dialog claim as the same day's second sign-in.
        SignRedpacketDialog again = new SignRedpacketDialog(activity).setSignData(savedSignData(user));
        again.show();
        click(again, R.id.open_iv);
        // The toast ends with the server's refusal code -8, and the balance stays at 100.
        LocalNetwork.runUntil(() -> "领取金币失败...-8".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.coin);
        assertFalse(again.isShowing());
        // The streak is saved on a failed claim too, one day on from the one given.
        LocalNetwork.runUntil(() -> savedSignData(user).days == 2);

        // Before the ad SDK is started the video does not load: a tip, the spinner gone, the packet still there.
        SdkInitializer.initialized = false;
        SignRedpacketDialog third = new SignRedpacketDialog(activity);
        third.show();
        click(third, R.id.open_iv);
        // With the SDK flag off, the failure shows at once, with only the looper idled. The
        // spinner is hidden, and the dialog stays open for another try.
        assertEquals("播放视频失败...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(third.isShowing());
    }

    @Test
    public void theNewcomerRedPacketIsReceivedOnceEverAndLeadsToTheWithdrawScreen() throws Exception {
        NewcomerRedPacketDialog dialog = new NewcomerRedPacketDialog(activity);
        dialog.show();
        assertEquals("0.3", ((android.widget.TextView) dialog.findViewById(R.id.new_welfare_count_tv)).getText().toString());
        dialog.findViewById(R.id.open_iv).performClick();
        LocalNetwork.runUntil(() -> LocalWelfare.latestDialog(WithdrawDialog.class) != null && user.data.containsKey("user_welfare"));
        assertEquals(3000, user.coin);
        assertEquals(3000, CoinManager.getCoinCount());
        // The server keeps the newcomer state as JSON with both flags true, while
        // new_welfare_has_get marks the claim on the device.
        assertEquals("{\"received\":true,\"viewed\":true}", user.data.get("user_welfare"));
        assertTrue(SpUtils.getBoolean("new_welfare_has_get", false));
        assertFalse(dialog.isShowing());
        LocalWelfare.latestDialog(WithdrawDialog.class).confirmTv.performClick();
        // Confirming the withdraw dialog opens the withdraw screen.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Installed again: the local flag is gone, but the server has given it once already.
        SpUtils.prefs().edit().clear().commit();
        NewcomerRedPacketDialog again = new NewcomerRedPacketDialog(activity);
        again.show();
        again.findViewById(R.id.open_iv).performClick();
        LocalNetwork.runUntil(() -> "已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, user.coin);
        assertFalse(again.isShowing());
        assertTrue(SpUtils.getBoolean("new_welfare_has_get", false));
    }
}
