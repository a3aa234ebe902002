/*
 * Dialog that dismisses itself when its close view is clicked; the click reaches viewClick through
 * BreakEggRuleDialog_ViewBinding.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.wifi.welfare.v.R;

public class BreakEggRuleDialog extends Dialog {

    @OnClick({R.id.close_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.dismiss();
                break;
        }
    }

    protected BreakEggRuleDialog() {
        super(null);
    }
}
