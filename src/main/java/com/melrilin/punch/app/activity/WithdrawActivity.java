/*
 * Loads the coin balance from the welfare server on entry and after each successful request,
 * keeping the local coin count in step. Submitting sends the chosen mission id and the typed
 * real-name details, with a loading dialog held until the server answers. Limit codes -7 and -8
 * open the ended tip dialog; other failures show the server's message.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.view.dialog.WithDrawOverTipDialog;
import com.wifi.welfare.v.R;

import unnamed.ApiCallback;
import unnamed.BalanceResponse;
import unnamed.CoinManager;
import unnamed.TipUtils;
import unnamed.WelfareApi;
import unnamed.WithdrawResponse;

/**
 * Coin withdrawal: the coin count comes from the welfare server; the user picks an amount, fills in
 * the real-name details and asks the server to withdraw. The server decides whether it may (enough
 * coins, the details, how often); when no withdrawal is left, the ended tip shows.
 */
public class WithdrawActivity extends _BaseActivity {
    public TextView coinTv;
    public RadioGroup optionsRg;
    public EditText realNameEt;
    public EditText idCardEt;
    public EditText phoneEt;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    /** This screen has nothing that the two options could switch. */
    public static void startWithOptions(Context context, boolean option1, boolean option2) {
        start(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_layout);
        coinTv = findViewById(R.id.withdraw_coin_tv);
        optionsRg = findViewById(R.id.withdraw_options_rg);
        realNameEt = findViewById(R.id.real_name_et);
        idCardEt = findViewById(R.id.id_card_et);
        phoneEt = findViewById(R.id.phone_et);
        findViewById(R.id.withdraw_submit_bt).setOnClickListener(v -> withdraw());
        // The balance shown here is the server's, which also overwrites the local coin count.
        loadBalance();
    }

    public final void loadBalance() {
        WelfareApi.getInstance().getUserBalance(this, new ApiCallback<BalanceResponse>() {
            @Override
            public void onSuccess(BalanceResponse result) {
                CoinManager.setCoinCount(result.data.coin);
                // Shows the coin balance and its money value at 10,000 coins per yuan, so 25000
                // coins read as 2.5.
                coinTv.setText("我的金币：" + result.data.coin + "（约" + result.data.coin / 10000f + "元）");
            }

            @Override
            public void onFailure(int code, String msg) {
                TipUtils.show(msg);
            }
        });
    }

    public final void withdraw() {
        // Only the daily radio button selects the daily mission; any other choice, including none
        // checked, sends the new-user one.
        String missionId = optionsRg.getCheckedRadioButtonId() == R.id.withdraw_daily_rb ? "withdraw_daily" : "withdraw_new_user";
        // Both callbacks hide this dialog, so it never stays up after the server has answered.
        showLoading("正在提现...");
        WelfareApi.getInstance().withdraw(this, missionId, realNameEt.getText().toString(), idCardEt.getText().toString(),
                phoneEt.getText().toString(), "wechat", new ApiCallback<WithdrawResponse>() {
                    @Override
                    public void onSuccess(WithdrawResponse result) {
                        hideLoading();
                        TipUtils.show("提现申请已提交");
                        // Reloaded after success so the shown and local counts reflect the coins
                        // spent.
                        loadBalance();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoading();
                        // 次数用完（-7 仅限一次，-8 今日已提现）
                        if (code == -7 || code == -8) {
                            new WithDrawOverTipDialog(WithdrawActivity.this).show();
                        } else {
                            TipUtils.show(msg);
                        }
                    }
                });
    }
}
