/*
 * Dialog showing a remaining-count text, six light images and six box images, all filled in by
 * BreakEggSixDialog_ViewBinding. Clicks on the six boxes and on the close view all arrive at
 * viewClick, which has a case only for the close id, where it dismisses.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.wifi.welfare.v.R;

public class BreakEggSixDialog extends Dialog {

    @BindView(R.id.box_left_times)
    public TextView boxLeftTv;
    /**
     * Both arrays keep the id order 1 to 6, so index 0 is light_1_iv or box_1_iv.
     */
    @BindViews({R.id.light_1_iv, R.id.light_2_iv, R.id.light_3_iv, R.id.light_4_iv,
            R.id.light_5_iv, R.id.light_6_iv})
    public ImageView[] lightIvList;
    @BindViews({R.id.box_1_iv, R.id.box_2_iv, R.id.box_3_iv, R.id.box_4_iv,
            R.id.box_5_iv, R.id.box_6_iv})
    public ImageView[] boxIvList;

    @OnClick({R.id.box_1_iv, R.id.box_2_iv, R.id.box_3_iv, R.id.box_4_iv, R.id.box_5_iv,
            R.id.box_6_iv, R.id.close_iv})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                this.dismiss();
                break;
        }
    }

    protected BreakEggSixDialog() {
        super(null);
    }
}
