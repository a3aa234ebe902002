/*
 * Connects WifiMainActivity's mainViewPager field to the main_view_pager view inside source, typed
 * as a ViewPager. unbind nulls the field and drops the target, so a second unbind throws.
 */
package com.melrilin.punch.wifimaster.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.Utils;

public class WifiMainActivity_ViewBinding implements Unbinder {
  public WifiMainActivity target;

  @UiThread
  public WifiMainActivity_ViewBinding(WifiMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager, naming
    // the field in the message.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiMainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
  }
}
