/*
 * Binds rows of the app's RecyclerView adapters without a RecyclerView and checks what each row
 * shows. bind asks the adapter for the view type at a position, creates a holder under a bare
 * FrameLayout parent and binds it. Each case therefore sets the adapter's fields or data first and
 * reads the holder's views afterwards. Drawable checks compare the resource id a drawable was
 * created from, as Robolectric records it, not pixels.
 */
package com.melrilin.punch.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.acts.idioms.GuessIdiomViewAdapter;
import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.wifi.welfare.v.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.FriendInfo;
import unnamed.PunchRecord;
import unnamed.RecordEntry;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    @SuppressWarnings("unchecked")
    private <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView.Adapter adapter, int position) {
        VH holder = (VH) adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * ScanResult's public fields are set directly: SSID is what rows are grouped by, BSSID is
     * compared with the connected id, and level is the signal strength in dBm.
     */
    private static ScanResult scan(String ssid, String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        return result;
    }

    @Test
    public void winnerRowsShowNameAndAnAmountInTheCashColour() {
        WinnerListAdapter adapter = new WinnerListAdapter();
        adapter.names = Arrays.asList("A", "B");
        // A seeded Random gives the same amount on every run, but only the format is checked:
        // digits, a point, one digit and the currency suffix.
        adapter.random = new Random(7);
        adapter.cashColor = Color.RED;

        WinnerListAdapter.WinnerViewHolder holder = bind(adapter, 1);
        assertEquals(2, adapter.getItemCount());
        // Position 1 binds the second name, B, into the sentence.
        assertEquals("恭喜用户B喜提元宵红包", holder.nameView.getText().toString());
        assertTrue(holder.cashView.getText().toString().matches("\\d+\\.\\d元"));
        assertEquals(Color.RED, holder.cashView.getCurrentTextColor());
    }

    @Test
    public void idiomCellsShowTheCharacterOnTheBackgroundOfItsState() {
        // The second constructor argument is the character's state: 1 gives the yes background and
        // 0 gives the no background.
        List<GuessIdiomViewAdapter.IdiomChar> chars = Arrays.asList(
                new GuessIdiomViewAdapter.IdiomChar("一", 1), new GuessIdiomViewAdapter.IdiomChar("二", 0));
        GuessIdiomViewAdapter adapter = new GuessIdiomViewAdapter(activity, chars);

        GuessIdiomViewAdapter.MyViewHolder right = bind(adapter, 0);
        GuessIdiomViewAdapter.MyViewHolder other = bind(adapter, 1);
        assertEquals("一", right.charView.getText().toString());
        assertEquals(R.drawable.guessidiom_char_tv_bg_yes, shadowOf(right.charView.getBackground()));
        assertEquals(R.drawable.guessidiom_char_tv_bg_no, shadowOf(other.charView.getBackground()));
    }

    /**
     * Returns the resource id the drawable was created from, so backgrounds are compared by
     * resource rather than by pixels.
     */
    private static int shadowOf(android.graphics.drawable.Drawable drawable) {
        return org.robolectric.Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void runnerRowsWrapOverTheImagesThroughTheButterKnifeBinding() {
        InfiniteRunnerAdapter adapter = new InfiniteRunnerAdapter();
        adapter.imageResIds = new int[]{R.drawable.wifi_connect_big_icon, R.drawable.wifi_connect_small_icon};

        // Position 9 with two images wraps to index 9 mod 2 = 1, the small icon. So the adapter
        // must accept positions beyond the array length.
        InfiniteRunnerAdapter.ViewHolder holder = bind(adapter, 9);
        ImageView image = holder.imageView;
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.wifi_connect_small_icon, org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wifiListPinsTheConnectedNetworkAndCollapsesBehindACover() {
        WifiListAdapter adapter = new WifiListAdapter();
        // Five scans cover four SSIDs; home appears twice but gets only one row. c1 is the
        // connected BSSID, so cafe moves to the front even though its level of -85 is the weakest.
        // The rest keep first-seen order, not strength order, which would have put lib first.
        adapter.updateResults(Arrays.asList(
                scan("home", "b1", -30), scan("cafe", "c1", -85), scan("home", "b2", -40),
                scan("shop", "s1", -55), scan("lib", "l1", -20)), "c1");

        // One row per SSID, the connected one first; collapsed to three rows.
        assertEquals(Arrays.asList("cafe", "home", "shop", "lib"),
                Arrays.asList(adapter.results.get(0).SSID, adapter.results.get(1).SSID,
                        adapter.results.get(2).SSID, adapter.results.get(3).SSID));
        // There are four networks but three rows, because the list starts collapsed.
        assertEquals(3, adapter.getItemCount());

        WifiListAdapter.WifiViewHolder first = bind(adapter, 0);
        assertEquals("cafe", first.nameView.getText().toString());
        // Only the connected row shows its status view.
        assertEquals(View.VISIBLE, first.statusView.getVisibility());
        WifiListAdapter.WifiViewHolder last = bind(adapter, 2);
        assertEquals(View.GONE, last.statusView.getVisibility());
        // The cover sits on the last visible row. Clicking it expands the list to all four rows.
        assertEquals(View.VISIBLE, last.coverView.getVisibility());

        last.coverView.performClick();
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void wifiSignalIconFollowsTheLevel() {
        WifiListAdapter adapter = new WifiListAdapter();
        // -25 maps to the big icon, -60 to the middle one and -80 to the small one. The cut points
        // lie somewhere between these levels and are not pinned more tightly.
        assertEquals(R.drawable.wifi_connect_big_icon, adapter.getSignalIconRes(-25));
        assertEquals(R.drawable.wifi_connect_middle_icon, adapter.getSignalIconRes(-60));
        assertEquals(R.drawable.wifi_connect_small_icon, adapter.getSignalIconRes(-80));
    }

    /**
     * The title, type and status code come from the given type and PunchStatus. The type picks the
     * time window, and the status picks the row's action.
     */
    private static PunchRecord punch(int type, PunchStatus status) {
        PunchRecord record = new PunchRecord();
        record.title = "打卡" + type;
        record.type = type;
        record.status = status.getStatus();
        return record;
    }

    @Test
    public void punchRowsShowTheTimeWindowAndTheActionOfTheirStatusAndReportTaps() {
        List<PunchRecord> records = Arrays.asList(punch(0, PunchStatus.canPunch), punch(1, PunchStatus.completed),
                punch(2, PunchStatus.canMakeUpCard), punch(3, PunchStatus.Pending));
        PunchCardAdapter adapter = new PunchCardAdapter(activity, records);
        List<Integer> taps = new ArrayList<>();
        adapter.clickListener = taps::add;

        PunchCardAdapter.PunchViewHolder canPunch = bind(adapter, 0);
        // Type 0 gets the 06:00-08:00 window along with its classify label.
        assertEquals("06:00-08:00", canPunch.timeTv.getText().toString());
        assertEquals("上午", canPunch.classifyTv.getText().toString());
        assertEquals("立即打卡", canPunch.typeTv.getText().toString());
        assertEquals(R.drawable.punch_bg_enable, org.robolectric.Shadows.shadowOf(canPunch.bgIv.getDrawable()).getCreatedFromResId());
        // The click listener receives the bound position, 0 here.
        canPunch.bgIv.performClick();
        assertEquals(Arrays.asList(0), taps);

        PunchCardAdapter.PunchViewHolder done = bind(adapter, 1);
        // A completed record shows the success image and hides both the background and the sign
        // group.
        assertEquals(View.VISIBLE, done.succIv.getVisibility());
        assertEquals(View.GONE, done.bgIv.getVisibility());
        assertEquals(View.GONE, done.signGroup.getVisibility());
        // A canMakeUpCard record shows the makeup group, and a Pending record shows its own label
        // in typeTv instead of an action.
        assertEquals(View.VISIBLE, this.<PunchCardAdapter.PunchViewHolder>bind(adapter, 2).makeupGroup.getVisibility());
        assertEquals("未开启", this.<PunchCardAdapter.PunchViewHolder>bind(adapter, 3).typeTv.getText().toString());
    }

    private static RecordEntry record(String time, int amount) {
        RecordEntry entry = new RecordEntry();
        entry.time = time;
        entry.amount = amount;
        entry.source = "刮卡金币";
        return entry;
    }

    @Test
    public void recordRowsHeadEachNewDate() {
        RecordAdapter adapter = new RecordAdapter();
        // Records are given newest first. A head group shows on a row whose date differs from the
        // row above it, so rows 0 and 2 head a date and row 1 does not.
        adapter.setRecords(Arrays.asList(record("2026-12-16 09:00:00", 25), record("2026-12-16 08:00:00", 5),
                record("2026-12-15 20:00:00", 10)));

        RecordAdapter.RecordViewHolder first = bind(adapter, 0);
        assertEquals("今日", first.headTimeView.getText().toString());
        // The create time is the part after the date, with its leading space kept. The amount is
        // shown with a plus sign in front.
        assertEquals(" 09:00:00", first.createTimeView.getText().toString());
        assertEquals("+25", first.amountView.getText().toString());
        assertEquals(View.GONE, this.<RecordAdapter.RecordViewHolder>bind(adapter, 1).headGroup.getVisibility());
        RecordAdapter.RecordViewHolder third = bind(adapter, 2);
        assertEquals(View.VISIBLE, third.headGroup.getVisibility());
        assertEquals("2026-12-15", third.headTimeView.getText().toString());
    }

    @Test
    public void friendRowsShowTheFriendsOrOnePlaceholderRow() {
        FriendListAdapter adapter = new FriendListAdapter();
        // An empty adapter still reports one row, bound to EmptyViewHolder, so a placeholder row
        // is shown.
        assertEquals(1, adapter.getItemCount());
        assertTrue(bind(adapter, 0) instanceof FriendListAdapter.EmptyViewHolder);

        FriendInfo friend = new FriendInfo();
        friend.name = "Li";
        friend.coin = 300;
        // Setting one friend replaces the placeholder, so position 0 now binds a FriendViewHolder
        // showing the name and the coin count with a plus sign.
        adapter.setItems(Arrays.asList(friend));
        FriendListAdapter.FriendViewHolder row = bind(adapter, 0);
        assertEquals("Li", row.nameTv.getText().toString());
        assertEquals("+300", row.coinAwardTv.getText().toString());
    }
}
