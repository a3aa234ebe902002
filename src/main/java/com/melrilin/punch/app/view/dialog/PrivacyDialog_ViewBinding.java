/*
 * Fills PrivacyDialog.contentTv and sends taps on disagree_tv and agree_tv to the dialog's single
 * viewClick. viewClick tells the two apart by view id. unbind reverses both steps and throws if
 * called a second time.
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

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View viewDisagreeTv;

  public View viewAgreeTv;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if content_tv is missing or is not a TextView, so setupPolicyText never sees a null
    // or mistyped field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'viewClick'");
    viewDisagreeTv = view;
    // Each DebouncingOnClickListener drops rapid repeat taps, so one press of agree or disagree is
    // not reported twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'viewClick'");
    viewAgreeTv = view;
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
    // The local copy is needed because this.target is set to null before the dialog's field is
    // cleared through it.
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    viewDisagreeTv.setOnClickListener(null);
    viewDisagreeTv = null;
    viewAgreeTv.setOnClickListener(null);
    viewAgreeTv = null;
  }
}
