/*
 * Base activity for the app's screens: a lazily built, non-cancelable loading dialog that
 * subclasses show and hide around server calls, and analytics page tracking paired between
 * onResume and onPause.
 */
package com.melrilin.punch.app.activity;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wifi.welfare.v.R;

import unnamed.AnalyticsManager;

/**
 * Base of the app's screens: a modal loading indicator, and page tracking while the screen is in
 * front.
 */
public class _BaseActivity extends AppCompatActivity {
    /**
     * Built on the first showLoading and reused afterwards; only the text changes between shows.
     */
    public Dialog loadingDialog;

    /**
     * Whether the screen closes with a swipe from the edge; off unless a screen turns it on.
     */
    public boolean enableSwipeBack() {
        return false;
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialogNoBg_dark_0_9);
            loadingDialog.setContentView(R.layout.dialog_loading_layout);
            // Back presses and outside taps cannot dismiss it, so the loading dialog stays until
            // hideLoading is called.
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.loading_tv)).setText(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Does nothing if the dialog was never created.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with trackActivity in onResume, so tracking covers only the time the screen is in
        // front.
        AnalyticsManager.getInstance().untrackActivity(this);
    }

    @Override
    public void onDestroy() {
        // Dismissed before the activity is torn down so the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
