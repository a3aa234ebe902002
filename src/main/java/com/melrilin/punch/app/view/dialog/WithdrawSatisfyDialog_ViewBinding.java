/*
 * Sends taps on withdraw_bt and close_iv of a WithdrawSatisfyDialog to its viewClick. The view
 * references are kept only for unbind, which detaches both listeners. unbind refuses a second
 * call.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawSatisfyDialog_ViewBinding implements Unbinder {
  public WithdrawSatisfyDialog target;

  public View viewWithdrawBt;

  public View viewCloseIv;

  @UiThread
  public WithdrawSatisfyDialog_ViewBinding(WithdrawSatisfyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if withdraw_bt is missing from the layout, so a renamed id fails when the dialog is
    // built.
    view = Utils.findRequiredView(source, R.id.withdraw_bt, "method 'viewClick'");
    viewWithdrawBt = view;
    // Debouncing keeps a quick double tap from starting WithdrawActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    viewCloseIv = view;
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
    // The null check makes unbind single-use; any later call throws IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener first lets the views release the dialog captured by the anonymous
    // listeners.
    viewWithdrawBt.setOnClickListener(null);
    viewWithdrawBt = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
