/*
 * Wires the earn screen's layout into an EarnFragment: the constructor looks up each required view
 * in the inflated source, stores it on the fragment, and attaches one shared click handler to
 * twelve entry views. Every one of those clicks ends in target.taskToClick(v), so the fragment
 * tells the entries apart by the clicked view. The binding keeps its own reference to each
 * clickable view because unbind() must later detach their listeners. unbind() runs once: it clears
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarnFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind(); a null value is what marks the
     * bindings as already cleared.
     */
    public EarnFragment target;
    /**
     * Each of these view fields exists only so unbind() can reach the view again to remove its
     * click listener; the fragment itself never receives them.
     */
    public View viewTaskJbxxl;
    public View viewTaskCqyjj;
    public View viewTaskFkccy;
    public View viewTaskLpttd;
    public View viewTaskXyggk;
    public View viewTaskCycdg;
    public View viewGameCard;
    public View viewWithdrawEntry;
    public View viewCoinRecord;
    public View viewWeather;
    public View viewTrash;
    public View viewSetting;

    /**
     * Must run on the UI thread, after the fragment's layout has been inflated into source,
     * because every lookup is against that view tree.
     */
    @UiThread
    public EarnFragment_ViewBinding(final EarnFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coin_num_tv, "field 'coinNumTv'", TextView.class);
        target.cashNumTv = Utils.findRequiredViewAsType(source, R.id.cash_num_tv, "field 'cashNumTv'", TextView.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
        target.visitorLoginTv = Utils.findRequiredViewAsType(source, R.id.visitor_login_tv, "field 'visitorLoginTv'", TextView.class);
        target.clickBindWx = Utils.findRequiredViewAsType(source, R.id.click_bind_wx, "field 'clickBindWx'", TextView.class);
        // Looked up as a plain View with no cast, so any view type in the layout under this id is
        // accepted.
        target.newVersionRedPoint = Utils.findRequiredView(source, R.id.new_version_redpoint, "field 'newVersionRedPoint'");
        target.idiomMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.idiom_max_coin_tv, "field 'idiomMaxCoinTv'", TextView.class);
        target.scratchMaxCoinTv = Utils.findRequiredViewAsType(source, R.id.scratch_max_coin_tv, "field 'scratchMaxCoinTv'", TextView.class);
        target.maxLotteryCoinTv = Utils.findRequiredViewAsType(source, R.id.max_lottery_coin_tv, "field 'maxLotteryCoinTv'", TextView.class);
        target.signDaysTv = Utils.findRequiredViewAsType(source, R.id.sign_days_tv, "field 'signDaysTv'", TextView.class);
        target.finalRedpacketIv = Utils.findRequiredViewAsType(source, R.id.final_redpacket_iv, "field 'finalRedpacketIv'", ImageView.class);
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", RelativeLayout.class);
        // The description names the handler method rather than a field, so a missing view is
        // reported against taskToClick.
        View view = Utils.findRequiredView(source, R.id.task_jbxxl, "method 'taskToClick'");
        this.viewTaskJbxxl = view;
        // A debouncing listener suppresses rapid repeat clicks, so a fast double tap runs
        // taskToClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View taskCqyjj = Utils.findRequiredView(source, R.id.task_cqyjj, "method 'taskToClick'");
        this.viewTaskCqyjj = taskCqyjj;
        taskCqyjj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View taskFkccy = Utils.findRequiredView(source, R.id.task_fkccy, "method 'taskToClick'");
        this.viewTaskFkccy = taskFkccy;
        taskFkccy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View taskLpttd = Utils.findRequiredView(source, R.id.task_lpttd, "method 'taskToClick'");
        this.viewTaskLpttd = taskLpttd;
        taskLpttd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View taskXyggk = Utils.findRequiredView(source, R.id.task_xyggk, "method 'taskToClick'");
        this.viewTaskXyggk = taskXyggk;
        taskXyggk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View taskCycdg = Utils.findRequiredView(source, R.id.task_cycdg, "method 'taskToClick'");
        this.viewTaskCycdg = taskCycdg;
        taskCycdg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        // The game card, withdraw entry, coin record, weather, trash and setting views below reuse
        // the same handler, so taskToClick must branch on the clicked view's id for all twelve
        // entries.
        View gameCard = Utils.findRequiredView(source, R.id.game_card_iv, "method 'taskToClick'");
        this.viewGameCard = gameCard;
        gameCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View withdrawEntry = Utils.findRequiredView(source, R.id.ll_withdraw_entry, "method 'taskToClick'");
        this.viewWithdrawEntry = withdrawEntry;
        withdrawEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View coinRecord = Utils.findRequiredView(source, R.id.ll_coinrecord, "method 'taskToClick'");
        this.viewCoinRecord = coinRecord;
        coinRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View weatherEntry = Utils.findRequiredView(source, R.id.weather_cl, "method 'taskToClick'");
        this.viewWeather = weatherEntry;
        weatherEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View trashEntry = Utils.findRequiredView(source, R.id.trash_cl, "method 'taskToClick'");
        this.viewTrash = trashEntry;
        trashEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        View settingEntry = Utils.findRequiredView(source, R.id.setting_cl, "method 'taskToClick'");
        this.viewSetting = settingEntry;
        settingEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskToClick(v);
            }
        });
        // Collects the seven sign-in day TextViews in order: index 0 is sign_1_tv and index 6 is
        // sign_7_tv. arrayFilteringNull drops null entries, but each entry comes from a required
        // lookup that throws instead of returning null, so the array holds all seven views.
        target.signDaysTvArray = Utils.arrayFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.sign_1_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_2_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_3_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_4_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_5_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_6_tv, "field 'signDaysTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sign_7_tv, "field 'signDaysTvArray'", TextView.class)});
    }

    /**
     * Annotated CallSuper, so any subclass that overrides unbind() must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        EarnFragment target = this.target;
        // Guards against a double unbind; the second call fails loudly rather than clearing fields
        // a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fragment fields, so the binding no longer holds a
        // reference to the fragment even though the local copy is still in use below.
        this.target = null;
        target.coinNumTv = null;
        target.cashNumTv = null;
        target.headerIv = null;
        target.visitorLoginTv = null;
        target.clickBindWx = null;
        target.newVersionRedPoint = null;
        target.idiomMaxCoinTv = null;
        target.scratchMaxCoinTv = null;
        target.maxLotteryCoinTv = null;
        target.signDaysTv = null;
        target.finalRedpacketIv = null;
        target.bottomAdContainer = null;
        target.signDaysTvArray = null;
        // Each listener is removed before its field is nulled; otherwise the view would keep the
        // anonymous listener, and through it the fragment.
        this.viewTaskJbxxl.setOnClickListener(null);
        this.viewTaskJbxxl = null;
        this.viewTaskCqyjj.setOnClickListener(null);
        this.viewTaskCqyjj = null;
        this.viewTaskFkccy.setOnClickListener(null);
        this.viewTaskFkccy = null;
        this.viewTaskLpttd.setOnClickListener(null);
        this.viewTaskLpttd = null;
        this.viewTaskXyggk.setOnClickListener(null);
        this.viewTaskXyggk = null;
        this.viewTaskCycdg.setOnClickListener(null);
        this.viewTaskCycdg = null;
        this.viewGameCard.setOnClickListener(null);
        this.viewGameCard = null;
        this.viewWithdrawEntry.setOnClickListener(null);
        this.viewWithdrawEntry = null;
        this.viewCoinRecord.setOnClickListener(null);
        this.viewCoinRecord = null;
        this.viewWeather.setOnClickListener(null);
        this.viewWeather = null;
        this.viewTrash.setOnClickListener(null);
        this.viewTrash = null;
        this.viewSetting.setOnClickListener(null);
        this.viewSetting = null;
    }
}
