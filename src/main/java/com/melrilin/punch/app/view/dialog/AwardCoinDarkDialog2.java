/*
 * Dialog showing a task's coin award. showWithActivity shows the configured bonus, submits the
 * task to the welfare server under the given activity's loading dialog, then shows the server's
 * bonus and updates the local coin count. When the multiple exceeds 1 a double button appears; it
 * plays a reward video and, once rewarded, asks the server to multiply the award of the submitted
 * record. setAwardTask, and setRewardAdId for doubling, must be called before showing.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.wifi.welfare.v.R;

import unnamed.AdRewardManager;
import unnamed.ApiCallback;
import unnamed.CoinManager;
import unnamed.DoubleRewardResponse;
import unnamed.SubmitTaskResponse;
import unnamed.TipUtils;
import unnamed.WelfareApi;

/**
 * The award of a task: shown, the task is submitted to the welfare server and the coins it gives
 * are shown; a reward video doubles them (the award times the multiple).
 */
public class AwardCoinDarkDialog2 extends Dialog {
    /**
     * Used to load and show the reward video; the loading dialog belongs to the activity passed to
     * showWithActivity instead.
     */
    public final Activity activity;
    public final ADScene scene;
    public String rewardAdId;
    public String missionId;
    public int bonus;
    public int multiple;
    public String desc;
    public AwardCallback callback;
    /**
     * The server's answer to the submit; its record id and bonus are used when doubling.
     */
    public SubmitTaskResponse result;

    public TextView coinTv;
    public TextView descTv;
    public TextView doubleTv;

    /** Hears the outcome of the submitted task. */
    public static class AwardCallback {
        public void onAwardSuccess(AwardCoinDarkDialog2 dialog, SubmitTaskResponse result) {
        }

        public void onAwardFailed(AwardCoinDarkDialog2 dialog, int code, String msg) {
        }
    }

    public AwardCoinDarkDialog2(Activity activity, ADScene scene) {
        super(activity, R.style.dialogNoBg_dark_0_9);
        this.activity = activity;
        this.scene = scene;
        setContentView(R.layout.dialog_award_coin_dark_layout);
        coinTv = findViewById(R.id.award_coin_tv);
        descTv = findViewById(R.id.award_desc_tv);
        doubleTv = findViewById(R.id.award_double_tv);
        findViewById(R.id.award_close_iv).setOnClickListener(v -> dismiss());
        // The double button only becomes visible after a successful submit, so result is set
        // whenever it can be tapped.
        doubleTv.setOnClickListener(v -> playRewardVideo());
    }

    public void setRewardAdId(String rewardAdId) {
        this.rewardAdId = rewardAdId;
    }

    public void setAwardTask(String missionId, int bonus, int multiple, String desc, AwardCallback callback) {
        this.missionId = missionId;
        this.bonus = bonus;
        this.multiple = multiple;
        this.desc = desc;
        this.callback = callback;
    }

    public void showWithActivity(_BaseActivity activity) {
        // A missing or finishing activity means no dialog is shown and no task is submitted.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shows the requested bonus until the server's value replaces it.
        coinTv.setText("+" + bonus);
        descTv.setText(desc);
        // Hidden until the submit succeeds, so doubling cannot start without a record id.
        doubleTv.setVisibility(View.GONE);
        show();
        activity.showLoading("正在领取...");
        WelfareApi.getInstance().submitTask(activity, missionId, bonus, 0, new ApiCallback<SubmitTaskResponse>() {
            @Override
            public void onSuccess(SubmitTaskResponse response) {
                activity.hideLoading();
                result = response;
                CoinManager.setCoinCount(response.data.coin);
                // The server's bonus replaces the requested one.
                coinTv.setText("+" + response.data.bonus);
                // With a multiple of 1 or less, doubling would give nothing extra, so the button
                // stays hidden.
                if (multiple > 1) {
                    doubleTv.setText("看视频金币x" + multiple);
                    doubleTv.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onAwardSuccess(AwardCoinDarkDialog2.this, response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.hideLoading();
                coinTv.setText("领取失败");
                descTv.setText(msg);
                if (callback != null) {
                    callback.onAwardFailed(AwardCoinDarkDialog2.this, code, msg);
                }
            }
        });
    }

    /** The reward video, loaded then shown; on its reward the server multiplies the award of the submitted record. */
    public void playRewardVideo() {
        // Hidden while the video loads and plays so a second tap cannot start another one.
        doubleTv.setVisibility(View.GONE);
        AdRewardManager.loadRewardVideo(activity, rewardAdId, new AdRewardManager.LoadCallback() {
            @Override
            public void onLoadFailed() {
                TipUtils.show("播放视频失败...");
                // Shown again only on a load failure, so the user can retry.
                doubleTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoaded() {
                AdRewardManager.showRewardVideo(activity, rewardAdId, scene, new AdRewardManager.ShowCallback() {
                    @Override
                    public void onRewarded() {
                        WelfareApi.getInstance().doubleTaskReward(getContext(), missionId, result.data.recordId, multiple, new ApiCallback<DoubleRewardResponse>() {
                            @Override
                            public void onSuccess(DoubleRewardResponse response) {
                                CoinManager.setCoinCount(response.data.coin);
                                // Shows the multiplied award: a bonus of 100 with multiple 3 reads
                                // +300.
                                coinTv.setText("+" + result.data.bonus * multiple);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                TipUtils.show(msg);
                            }
                        });
                    }
                });
            }
        });
    }
}
