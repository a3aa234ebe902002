/*
 * A dialog with a time TextView, bound from time_tv, whose bg_iv clicks ButterKnife sends to
 * viewClick.
 */
package com.melrilin.punch.timeredpacket;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wifi.welfare.v.R;

public class TimedRedpacketDialog extends Dialog {

    @BindView(R.id.time_tv)
    public TextView timeTv;

    protected TimedRedpacketDialog() {
        super(null);
    }

    @OnClick({R.id.bg_iv})
    public void viewClick(View view) {
        throw null;
    }
}
