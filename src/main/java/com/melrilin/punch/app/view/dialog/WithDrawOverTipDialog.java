/*
 * Dialog offering two promotional entries and a close button. Each entry logs analytics events and
 * launches XMActivity with the xiaoman_key string, a place id from AdConfigProvider and the
 * current user id. ButterKnife wires the three image views to viewClick. There are no bound
 * fields.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.xiaoman.XMActivity;
import com.wifi.welfare.v.R;

import unnamed.AdConfigProvider;
import unnamed.AnalyticsManager;
import unnamed.UserManager;

public class WithDrawOverTipDialog extends Dialog {

    public Context context;

    public WithDrawOverTipDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    /**
     * The show event is logged when the dialog is built, not when show() runs, so building it
     * without showing it still counts.
     */
    public WithDrawOverTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_withdraw_over_tip_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        this.context = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width but WRAP_CONTENT height, unlike the full-screen dialogs in this package.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AnalyticsManager.getInstance().trackEvent("withdraw_over_tip_show");
    }

    @OnClick({R.id.xymh_iv, R.id.hyssq_iv, R.id.close_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            // Launches only when a user id exists; otherwise the tap just logs its event.
            case R.id.hyssq_iv:
                AnalyticsManager.getInstance().trackEvent("withdraw_chouqian");
                if(!TextUtils.isEmpty(UserManager.getUserId())){
                    XMActivity.launch(context, getContext().getString(R.string.xiaoman_key), AdConfigProvider.instance.getXiaomanLotteryPlace(),UserManager.getUserId());
                }
                break;
            // No user-id check here, so UserManager.getUserId() is passed even if empty. Two
            // events are logged per tap.
            case R.id.xymh_iv:
                AnalyticsManager.getInstance().trackEvent("withdraw_chaihongbao");
                AnalyticsManager.getInstance().trackEvent("click_openredpacket_lottie_2");
                // Neither launch dismisses the dialog, so it is still there when the user returns.
                XMActivity.launch(context, context.getString(R.string.xiaoman_key), AdConfigProvider.instance.getXiaomanRedpacketPlace(), UserManager.getUserId());
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }
}
