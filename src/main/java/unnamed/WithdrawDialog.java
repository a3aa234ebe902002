/*
 * Builds its views in the constructor from a fixed layout, shows the coin amount at once, and
 * sends clicks on the one button to a listener that is set later.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.wifi.welfare.v.R;

/**
 * A red packet's coins arrived: the amount, a message and one button, whose listener is the
 * caller's (by default it withdraws).
 */
public class WithdrawDialog extends Dialog {
    public TextView coinTv;
    public TextView messageTv;
    public TextView confirmTv;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public WithdrawDialog(Context context, int coins) {
        super(context, R.style.dialogNoBg_dark);
        setContentView(R.layout.dialog_withdraw_layout);
        coinTv = findViewById(R.id.withdraw_coin_tv);
        messageTv = findViewById(R.id.withdraw_message_tv);
        confirmTv = findViewById(R.id.withdraw_confirm_tv);
        coinTv.setText(coins + "金币");
        // The click does nothing while no listener is set, and it never dismisses the dialog; the
        // listener must do that if it is wanted.
        confirmTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    /**
     * The views exist once the constructor ends, so the text setters can be called at any time
     * after that.
     */
    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setButtonText(String text) {
        confirmTv.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
