/*
 * Sign-in reward dialog that shows a banner ad and the reward amount, and lets the user watch a
 * rewarded video to claim coins. Opening loads the video. A granted reward leads to claimCoins,
 * which submits day_sign_task. After the server answers, the sign-in streak is saved and the
 * dialog closes. On success a WithdrawDialog follows. The context is cast to _BaseActivity
 * throughout, so it must be one.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.wifi.welfare.v.R;

import unnamed.AdConfigProvider;
import unnamed.AdLayoutConfig;
import unnamed.AdRewardManager;
import unnamed.AnalyticsManager;
import unnamed.ApiCallback;
import unnamed.BannerAdManager;
import unnamed.JsonParser;
import unnamed.SignData;
import unnamed.SignRewardConfig;
import unnamed.TimeUtils;
import unnamed.TipUtils;
import unnamed.WelfareApi;
import unnamed.SubmitTaskResponse;
import unnamed.WithdrawDialog;

public class SignRedpacketDialog extends Dialog {
    @BindView(R.id.ad_container)
    public RelativeLayout adContainer;
    /**
     * The previous sign-in record; null is treated as the first day of a streak.
     */
    public SignData signData;
    @BindView(R.id.new_welfare_count_tv)
    public TextView welfareCountTv;
    public Context context;

    public SignRedpacketDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    /**
     * ButterKnife.bind runs before welfareCountTv and adContainer are used below. Turning off
     * cancel-on-outside-touch leaves the close button, or back, as the ways out.
     */
    public SignRedpacketDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_sign_redpack_layout, null);
        ButterKnife.bind(this, view);
        this.context = context;
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(getContext().getString(R.string.app_name) + "给您发了一个红包");
        // Shows the raw reward amount; claimCoins later submits it rounded up.
        welfareCountTv.setText(String.valueOf(SignRewardConfig.getRewardAmount()));
        setupBannerAd();
    }

    /**
     * Returns this so it can be chained between construction and show(); it must be set before a
     * claim for the streak count to continue.
     */
    public SignRedpacketDialog setSignData(SignData signData) {
        this.signData = signData;
        return this;
    }

    public final void setupBannerAd() {
        String adUnitId = AdConfigProvider.instance.getBannerUnit();
        BannerAdManager.getInstance().showBanner(context, adUnitId, adContainer, ADScene.TIGER,
                AdLayoutConfig.create(context, R.layout.ad_fl_layout_for_banner_style, adUnitId));
    }

    /**
     * The loading indicator is hidden on both load outcomes. claimCoins is reached only from
     * onRewarded, so the video playing alone grants nothing.
     */
    public final void showRewardVideo() {
        ((_BaseActivity) context).showLoading("加载中...");
        AdRewardManager.loadRewardVideo((_BaseActivity) context, AdConfigProvider.instance.getRewardAdId(), new AdRewardManager.LoadCallback() {
            @Override
            public void onLoadFailed() {
                super.onLoadFailed();
                ((_BaseActivity) SignRedpacketDialog.this.context).hideLoading();
                TipUtils.show("播放视频失败...");
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                ((_BaseActivity) SignRedpacketDialog.this.context).hideLoading();
                AdRewardManager.showRewardVideo((_BaseActivity) SignRedpacketDialog.this.context, AdConfigProvider.instance.getRewardAdId(), ADScene.UNKNOWN, new AdRewardManager.ShowCallback() {
                    @Override
                    public void onRewarded() {
                        super.onRewarded();
                        claimCoins();
                    }
                });
            }
        });
    }


    @Override
    public void show() {
        super.show();
        AnalyticsManager.getInstance().trackEvent("sign_redpacket_show");
    }

    @OnClick({R.id.open_iv, R.id.close})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                AnalyticsManager.getInstance().trackEvent("sign_redpacket_close");
                dismiss();
                break;
            case R.id.open_iv:
                // The dialog stays open while the video loads and plays; claimCoins dismisses it
                // later.
                showRewardVideo();
                AnalyticsManager.getInstance().trackEvent("sign_redpacket_watch_video");
                break;
        }
    }

    /**
     * Records today's date and the streak length; for example, a previous record with days 3 saves
     * days 4, and no record saves 1. Both callbacks are empty, so a failed save goes unnoticed
     * here.
     */
    public final void uploadSignData() {
        SignData data = new SignData();
        data.date = TimeUtils.format(TimeUtils.DAY_FORMAT);
        if (signData == null) {
            data.days = 1;
        } else {
            data.days = signData.days + 1;
        }
        WelfareApi.getInstance().saveUserData(getContext(), "signData", JsonParser.toJson(data), new ApiCallback<Object>() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Math.ceil rounds a fractional reward up, so 2.3 becomes 3 coins. The same coinCount is shown
     * later in the WithdrawDialog.
     */
    public final void claimCoins() {
        ((_BaseActivity) context).showLoading("加载中...");
        int coinCount = (int) Math.ceil(SignRewardConfig.getRewardAmount());
        WelfareApi.getInstance().submitTask((_BaseActivity) context, "day_sign_task", coinCount, 0, new ApiCallback<SubmitTaskResponse>() {
            @Override
            public void onSuccess(SubmitTaskResponse result) {
                ((_BaseActivity) context).hideLoading();
                // The streak is saved before the dialog closes. The WithdrawDialog is built with
                // the activity context, so it does not depend on this dismissed dialog.
                uploadSignData();
                dismiss();
                WithdrawDialog withdrawDialog = new WithdrawDialog((_BaseActivity) context, coinCount);
                withdrawDialog.setMessage("送你一个大红包, 明日记得来提现");
                withdrawDialog.setButtonText("我知道了");
                withdrawDialog.setOnConfirmListener(() -> withdrawDialog.dismiss());
                withdrawDialog.show();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ((_BaseActivity) context).hideLoading();
                dismiss();
                // The sign-in is saved even when the coin claim fails, so the day still counts
                // toward the streak.
                uploadSignData();
                TipUtils.show("领取金币失败..." + errorCode);
            }
        });
    }
}
