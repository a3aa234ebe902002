/*
 * Dialog telling the user a withdrawal is possible. Its button opens WithdrawActivity and closes
 * the dialog; the close icon only closes it.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.activity.WithdrawActivity;
import com.wifi.welfare.v.R;

public class WithdrawSatisfyDialog extends Dialog {
    public WithdrawSatisfyDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public WithdrawSatisfyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.withdraw_satisfy_layout, null);
        // Binding sets no fields here; it only wires the two click handlers.
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.withdraw_bt, R.id.close_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_bt:
                // The activity is started from the dialog's own context before dismiss, so the
                // launch does not depend on the dialog staying open.
                WithdrawActivity.start(getContext());
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }
}
