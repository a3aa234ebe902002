/*
 * Fills PunchRuleDialog.contentTv and sends taps on close_iv to the dialog's viewClick. The wiring
 * lasts until unbind. unbind clears the field and the listener and may be called only once.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PunchRuleDialog_ViewBinding implements Unbinder {
  public PunchRuleDialog target;

  public View viewCloseIv;

  @UiThread
  public PunchRuleDialog_ViewBinding(PunchRuleDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if content_tv is absent or is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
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
    // A local copy is kept so target.contentTv can still be cleared after the field is nulled.
    PunchRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Removing the listener releases the dialog that the anonymous listener captured.
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
