/*
 * Dialog with a title, subtitle, content text and one cancel area. The caller sets the public
 * fields before showing; initViews copies them into the layout and forwards clicks on the cancel
 * area to the callback.
 */
package com.dalrevia.speedtest_widget_malf;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevia.baseapp_malf.SimpleDialogFragment;

public class ComboSdkDialogFragment extends SimpleDialogFragment {
    public TextView titleView;
    public TextView subtitleView;
    public TextView contentView;
    public RelativeLayout cancelLayout;
    public RelativeLayout panelLayout;

    public String title;
    public String subtitle;

    public String content;

    /**
     * A color int applied only to the title; left at its default of 0, a fully transparent color,
     * the title is invisible.
     */
    public int textColor;

    public Callback callback;

    public interface Callback {
        void onCancel(ComboSdkDialogFragment dialog);
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        subtitleView = rootView.findViewById(R.id.tv_sub_title);
        contentView = rootView.findViewById(R.id.tv_content);
        cancelLayout = rootView.findViewById(R.id.rl_cancel);
        panelLayout = rootView.findViewById(R.id.ll_panel);

        titleView.setText(title);
        subtitleView.setText(subtitle);
        contentView.setText(content);
        titleView.setTextColor(textColor);

        // With no callback set the click does nothing, and the dialog is not dismissed here, so
        // the callback must close it.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel(ComboSdkDialogFragment.this);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_combo_sdk_dialog;
    }
}
