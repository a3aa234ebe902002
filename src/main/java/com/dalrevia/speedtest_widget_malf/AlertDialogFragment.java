/*
 * Configurable alert dialog: the caller fills the public text, visibility, persistence and
 * callback fields before showing, and initViews copies them into the layout when the view is
 * built. Ok and cancel clicks only forward to the callback, and nothing here dismisses the dialog
 * on click.
 */
package com.dalrevia.speedtest_widget_malf;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrevia.baseapp_malf.SimpleDialogFragment;

public class AlertDialogFragment extends SimpleDialogFragment {
    public String title;
    public String content;
    public String cancelText;
    public String okText;

    public boolean showCancel;
    public boolean showOk;

    public Callback callback;

    public boolean persistent;

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView okView;

    public interface Callback {

        void onOk(AlertDialogFragment dialog);

        void onCancel(AlertDialogFragment dialog);
    }

    @Override
    public void initViews() {
        findViews();
        titleView.setText(title);
        contentView.setText(content);
        // A null or empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }

        if (showCancel) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        if (showOk) {
            okView.setVisibility(View.VISIBLE);
        } else {
            okView.setVisibility(View.GONE);
        }
        // Blocks dismissal by back key or outside touch; when false, the cancelable setting is
        // left as it was, not reset.
        if (persistent) {
            setCancelable(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alert_dialog;
    }

    /**
     * Has to run before any text is set, because it assigns the four view fields from rootView and
     * wires both click listeners.
     */
    public final void findViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        okView = rootView.findViewById(R.id.tv_ok);

        bindCancelListener();
        bindOkListener();
    }

    public void bindCancelListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so it can be set or replaced after the view
                // is built; a null callback makes the click do nothing.
                if (callback != null) {
                    callback.onCancel(AlertDialogFragment.this);
                }
            }
        });
    }

    public void bindOkListener() {
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onOk(AlertDialogFragment.this);
                }
            }
        });
    }
}
