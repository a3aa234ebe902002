/*
 * Fills the dialog's welfareCountTv and adContainer, and sends taps on open_iv and close to its
 * viewClick. The dialog's constructor reads both fields right after ButterKnife.bind, so they must
 * be set here first. unbind clears fields and listeners and throws on a second call.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignRedpacketDialog_ViewBinding implements Unbinder {
  public SignRedpacketDialog target;

  public View viewOpenIv;

  public View viewClose;

  @UiThread
  public SignRedpacketDialog_ViewBinding(SignRedpacketDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails while the dialog is being built.
    target.welfareCountTv = Utils.findRequiredViewAsType(source, R.id.new_welfare_count_tv, "field 'welfareCountTv'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_iv, "method 'viewClick'");
    viewOpenIv = view;
    // Debouncing keeps a double tap on open_iv from starting two video loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The same local view variable is reused; viewClose keeps the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.close, "method 'viewClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after this.target is set to null, which
    // makes a repeat unbind throw.
    SignRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareCountTv = null;
    target.adContainer = null;

    // Each listener is removed before its reference is dropped, so neither view keeps the dialog
    // alive.
    viewOpenIv.setOnClickListener(null);
    viewOpenIv = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
