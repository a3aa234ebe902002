/*
 * ButterKnife binding that fills SplashAdActivity's ad container from the layout's container view
 * and sets it back to null on unbind.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.Utils;

public class SplashAdActivity_ViewBinding implements Unbinder {
  public SplashAdActivity target;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'splashAdContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
  }
}
