/*
 * Routes clicks on open_iv in an OpenRedpacketDialog to its viewClick method, and undoes that on
 * unbind. Build it on the UI thread with the dialog's inflated view; unbind works once, since a
 * second call finds target null and throws.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenRedpacketDialog_ViewBinding implements Unbinder {
  public OpenRedpacketDialog target;

  public View viewOpenIv;

  @UiThread
  public OpenRedpacketDialog_ViewBinding(OpenRedpacketDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no open_iv, so a layout change fails at bind time
    // and not on the first click.
    view = Utils.findRequiredView(source, R.id.open_iv, "method 'viewClick'");
    viewOpenIv = view;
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
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener lets the view drop the anonymous listener, which holds the captured
    // dialog.
    viewOpenIv.setOnClickListener(null);
    viewOpenIv = null;
  }
}
