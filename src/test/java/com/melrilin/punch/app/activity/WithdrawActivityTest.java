/*
 * Walks a withdrawal from the satisfy tip to the over tip against the local welfare server. setUp
 * opens the main screen and keeps the server's record for the current user. Cases can therefore
 * set coins directly on the server and read them back after a request. The static helpers open the
 * withdraw screen, fill the form and submit, and each waits on LocalNetwork until the screen shows
 * the expected result, not for a fixed time.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrilin.punch.app.view.dialog.WithDrawOverTipDialog;
import com.melrilin.punch.app.view.dialog.WithdrawSatisfyDialog;
import com.melrilin.punch.xiaoman.XMActivity;
import com.wifi.welfare.v.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.LocalNetwork;
import unnamed.LocalWelfare;
import unnamed.WelfareApi;
import unnamed.WelfareServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @Rule
    public LocalWelfare local = new LocalWelfare();
    MainActivity main;
    WelfareServer.User user;

    @Before
    public void setUp() throws Exception {
        main = LocalWelfare.openMain();
        user = local.welfare.users.get(WelfareApi.getInstance().userId);
    }

    /**
     * Builds the screen from the given intent and pumps the network until the coin line starts
     * with the expected count followed by the full-width bracket, which shows the server balance
     * has loaded. The bracket makes the match exact, so 13000 cannot satisfy a wait for 1300.
     */
    static WithdrawActivity open(Intent intent, String coins) throws Exception {
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        LocalNetwork.runUntil(() -> screen.coinTv.getText().toString().startsWith("我的金币：" + coins + "（"));
        return screen;
    }

    /**
     * Checks the radio option and clicks submit. It then waits until the loading dialog is hidden
     * and, if a toast text is given, until that text is the latest toast. With null it waits only
     * for the loading dialog, which suits a refused request.
     */
    static void submit(WithdrawActivity screen, int option, String toast) throws Exception {
        screen.optionsRg.check(option);
        screen.findViewById(R.id.withdraw_submit_bt).performClick();
        LocalNetwork.runUntil(() -> !screen.loadingDialog.isShowing() && (toast == null || toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Puts a name, an 18-character ID card number and an 11-digit phone number into the form.
     */
    static void fill(WithdrawActivity screen) {
        screen.realNameEt.setText("张三");
        screen.idCardEt.setText("110101199001011234");
        screen.phoneEt.setText("13800000000");
    }

    @Test
    public void theSatisfyTipOpensTheWithdrawScreenWhichWithdrawsOnceADayThenTheOverTipOpensTheLotteries() throws Exception {
        // 13000 coins are shown as about 1.3 in the coin line. The daily tier takes 10000 of them,
        // leaving 3000.
        user.coin = 13000;
        WithdrawSatisfyDialog tip = new WithdrawSatisfyDialog(main);
        tip.show();
        tip.findViewById(R.id.withdraw_bt).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
        WithdrawActivity screen = open(shadowOf(main).getNextStartedActivity(), "13000");
        assertEquals("我的金币：13000（约1.3元）", screen.coinTv.getText().toString());
        fill(screen);
        submit(screen, R.id.withdraw_daily_rb, "提现申请已提交");
        // The balance refresh after the toast is asynchronous, so the code waits for the new count
        // before reading the server.
        LocalNetwork.runUntil(() -> screen.coinTv.getText().toString().startsWith("我的金币：3000（"));
        assertEquals(3000, user.coin);
        // The daily tier once a day: the server refuses, and the tip offers the Xiaoman games instead.
        user.coin = 13000;
        submit(screen, R.id.withdraw_daily_rb, null);
        assertEquals(13000, user.coin);
        // latestDialog finds the over tip shown after the refusal. Each of its two image buttons
        // starts XMActivity with its own PLACE extra and the user id, and the close button
        // dismisses it.
        WithDrawOverTipDialog over = LocalWelfare.latestDialog(WithDrawOverTipDialog.class);
        over.findViewById(R.id.hyssq_iv).performClick();
        ShadowLooper.idleMainLooper();
        Intent lottery = shadowOf(screen).getNextStartedActivity();
        assertEquals(XMActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals("xiaoman_lottery", lottery.getStringExtra(XMActivity.PLACE));
        assertEquals(user.userId, lottery.getStringExtra(XMActivity.USER_ID));
        over.findViewById(R.id.xymh_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("xiaoman_redpacket", shadowOf(screen).getNextStartedActivity().getStringExtra(XMActivity.PLACE));
        over.findViewById(R.id.close_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(over.isShowing());
    }
}
