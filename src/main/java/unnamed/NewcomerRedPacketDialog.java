/*
 * Shows a non-cancelable newcomer red-packet dialog whose open button plays a reward video and
 * then submits the newcomer welfare task. If the video fails, the claim runs at once with the
 * video-error flag set. If the video succeeds, a scene ad is shown first and the claim runs when
 * that ad completes. A successful claim posts a WelfareEvent, saves a local flag, sends the
 * welfare record and opens a withdraw dialog; the flag then picks the withdraw screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrilin.punch.app.activity.WithdrawActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.wifi.welfare.v.R;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NewcomerRedPacketDialog extends Dialog {

    /**
     * Kept because the claim flow casts it to _BaseActivity and starts activities from it.
     */
    public final Context context;

    public NewcomerRedPacketDialog(@NonNull Context context) {
        this(context, 0);
    }

    public NewcomerRedPacketDialog(@NonNull Context context, int theme) {
        super(context, R.style.dialogNoBg_dark);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_comer_layout);
        configureWindow();
        // Back presses and outside taps cannot close the dialog; the close button and the claim
        // result dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ((TextView) findViewById(R.id.new_welfare_count_tv)).setText(formatAmount(UserInfoProvider.getWelfareAmount() * 1f / 10000));
        findViewById(R.id.close).setOnClickListener(v -> {
            AnalyticsManager.getInstance().trackEvent("close_new_welfare_dialog");
            dismiss();
        });
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(getContext().getString(R.string.app_name) + "给您发了一个红包");
        findViewById(R.id.open_iv).setOnClickListener(v -> {
            claimRedPacket();
        });
    }

    public final void claimRedPacket() {
        AnalyticsManager.getInstance().trackEvent("click_open_welfare");
        ((_BaseActivity) context).showLoading("正在领取...");
        AdRewardManager.showRewardVideo((_BaseActivity) context, AdConfigProvider.instance.getNewcomerAdUnit(), new AdRewardManager.RewardCallback() {


            @Override
            public void onFail() {
                super.onFail();
                AnalyticsManager.getInstance().trackEvent("new_user_video_play_fail");
                ((_BaseActivity) context).hideLoading();
                // A failed video still submits the task. Passing true makes the withdraw dialog
                // later open the plain WithdrawActivity.
                claimNewcomerReward(true);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                ((_BaseActivity)context).hideLoading();
                // After the reward video, a scene ad for the same ad unit is shown, and the claim
                // waits for it to complete.
                AdRewardManager.showSceneAd(
                        (_BaseActivity) context, AdConfigProvider.instance.getNewcomerAdUnit(), ADScene.UNKNOWN, new AdRewardManager.RewardCloseCallback() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                claimNewcomerReward(false);
                            }
                        }
                );
            }
        });


    }


    @Override
    public void show() {
        super.show();
        AnalyticsManager.getInstance().trackEvent("new_welfare_dialog_show");
    }

    /**
     * Sends a record with received and viewed both true under the user_welfare key, after a
     * successful claim.
     */
    public final void requestWelfare() {
        WelfareRequest body = new WelfareRequest();
        body.received = true;
        body.viewed = true;
        WelfareApi.getInstance().saveUserData(getContext(), "user_welfare", JsonParser.toJson(body), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Keeps at most two decimals, rounding toward negative infinity, and a grouping size of zero
     * leaves out separators. For example, 1.2345 gives "1.23", 1.999 gives "1.99", and 12345.6
     * gives "12345.6".
     */
    public static String formatAmount(double amount) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setGroupingSize(0);
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(amount);
    }

    public final void configureWindow() {
        Window window = getWindow();
        // A transparent, full-width, wrap-height, centered window lets the layout define the
        // visible card.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public void claimNewcomerReward( boolean isVideoError) {
        AnalyticsManager.getInstance().trackEvent("fresher_withdrawal_click");
        if (context instanceof _BaseActivity) {
            // A context that is not a _BaseActivity skips submission and shows a failure tip,
            // leaving the dialog open.
            WelfareTaskApi.submitTask((_BaseActivity) context, "new_user_welfare_task", UserInfoProvider.getWelfareAmount(), 0, "领取新人福利",new ApiCallback<SubmitTaskResponse>() {
                @Override
                public void onSuccess(SubmitTaskResponse result) {
                    EventBus.getDefault().post(new WelfareEvent());
                    NewcomerRedPacketDialog.this.dismiss();
                    SpUtils.putBoolean("new_welfare_has_get", true);
                    requestWelfare();
                    AnalyticsManager.getInstance().trackEvent("new_welfare_click");
                    WithdrawDialog withdrawDialog = new WithdrawDialog(NewcomerRedPacketDialog.this.context, UserInfoProvider.getWelfareAmount());
                    withdrawDialog.setOnConfirmListener(() -> {
                        withdrawDialog.dismiss();
                        AnalyticsManager.getInstance().trackEvent("new_user_click_withdraw_bt_dialog");
                        // The flag from claimRedPacket picks the screen: plain start after a
                        // failed video, otherwise startWithOptions with both options false.
                        if (isVideoError)
                            WithdrawActivity.start(context);
                        else WithdrawActivity.startWithOptions(context, false, false);
                    });
                    withdrawDialog.show();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // 已领取的情况
                    if (code == -7 || code == -8) {
                        // These two codes set the event and local flag as on success but open no
                        // withdraw dialog. Every failure then shows the message and dismisses.
                        EventBus.getDefault().post(new WelfareEvent());
                        SpUtils.putBoolean("new_welfare_has_get", true);
                    }
                    TipUtils.show(msg);
                    dismiss();

                }
            });

        } else {
            TipUtils.show("新人红包领取失败...");
        }
    }
}
