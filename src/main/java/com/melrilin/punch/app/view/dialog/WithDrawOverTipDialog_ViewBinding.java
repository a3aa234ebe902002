/*
 * Sends taps on hyssq_iv, xymh_iv and close_iv of a WithDrawOverTipDialog to its viewClick.
 * viewClick tells them apart by id. No dialog fields are set. The three view references exist only
 * so unbind can detach the listeners; unbind throws if called again.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithDrawOverTipDialog_ViewBinding implements Unbinder {
  public WithDrawOverTipDialog target;

  public View viewHyssqIv;

  public View viewXymhIv;

  public View viewCloseIv;

  @UiThread
  public WithDrawOverTipDialog_ViewBinding(WithDrawOverTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time when the layout lacks the id, for each of the three
    // views.
    view = Utils.findRequiredView(source, R.id.hyssq_iv, "method 'viewClick'");
    viewHyssqIv = view;
    // Debouncing stops a fast double tap from launching the target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xymh_iv, "method 'viewClick'");
    viewXymhIv = view;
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
    // With no fields to clear on the dialog, there is no need for a local copy of target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped; reversing the order would leave the
    // views holding the captured dialog.
    viewHyssqIv.setOnClickListener(null);
    viewHyssqIv = null;
    viewXymhIv.setOnClickListener(null);
    viewXymhIv = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
