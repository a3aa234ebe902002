/*
 * Binds the scratch-card layout's views into a ScratchCardFragment. The constructor looks up each
 * required view by id and stores it on the fragment, and unbind() nulls those fields again. No
 * click listeners are attached here, so unbind() has only fields to clear.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.melrilin.punch.app.view.ScratchView;
import com.wifi.welfare.v.R;

import butterknife.internal.Utils;

public class ScratchCardFragment_ViewBinding implements Unbinder {
    public ScratchCardFragment target;

    @UiThread
    public ScratchCardFragment_ViewBinding(final ScratchCardFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or has the wrong type, so the fragment code can
        // use these fields without null checks while bound.
        target.scratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'scratchView'", ScratchView.class);
        target.awardTypeTv = Utils.findRequiredViewAsType(source, R.id.award_type_tv, "field 'awardTypeTv'", TextView.class);
        target.maxAwardTv = Utils.findRequiredViewAsType(source, R.id.max_award_tv, "field 'maxAwardTv'", TextView.class);
        // The coin_num_tv id is bound to currCoinNum, which the fragment refreshes with the user's
        // coin total.
        target.currCoinNum = Utils.findRequiredViewAsType(source, R.id.coin_num_tv, "field 'currCoinNum'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.cashSignTv = Utils.findRequiredViewAsType(source, R.id.cash_sign_tv, "field 'cashSignTv'", TextView.class);
        target.coinSignTv = Utils.findRequiredViewAsType(source, R.id.coin_sign__tv, "field 'coinSignTv'", TextView.class);
        target.coinSignIv = Utils.findRequiredViewAsType(source, R.id.coin_sign_iv, "field 'coinSignIv'", ImageView.class);
        target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'cardNumTv'", TextView.class);
        target.cardOverIv = Utils.findRequiredViewAsType(source, R.id.card_over_iv, "field 'cardOverIv'", ImageView.class);
        // Five TextViews are stored in descending id order: index 0 is coin_6_tv and index 4 is
        // coin_2_tv.
        target.coinArray = Utils.arrayFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.coin_6_tv, "field 'coinArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.coin_5_tv, "field 'coinArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.coin_4_tv, "field 'coinArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.coin_3_tv, "field 'coinArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.coin_2_tv, "field 'coinArray'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        ScratchCardFragment target = this.target;
        // A second unbind() throws rather than clearing fields twice; nulling target first marks
        // the bindings as cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.scratchView = null;
        target.awardTypeTv = null;
        target.maxAwardTv = null;
        target.currCoinNum = null;
        target.gridView = null;
        target.scrollView = null;
        target.cashSignTv = null;
        target.coinSignTv = null;
        target.coinSignIv = null;
        target.cardNumTv = null;
        target.cardOverIv = null;
        target.coinArray = null;
    }
}
