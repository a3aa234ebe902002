/*
 * Links TimedRedpacketDialog to its views: the constructor sets timeTv and attaches a click
 * listener to bg_iv, and unbind clears both, so it must run after the constructor and only once.
 */
package com.melrilin.punch.timeredpacket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimedRedpacketDialog_ViewBinding implements Unbinder {
  public TimedRedpacketDialog target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View bgView;

  /**
   * Binds time_tv into the dialog and routes bg_iv clicks to viewClick through a
   * DebouncingOnClickListener.
   */
  @UiThread public TimedRedpacketDialog_ViewBinding(TimedRedpacketDialog target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bg_iv, "method 'viewClick'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.viewClick(view);
      }
    });
  }
    /**
     * Clears target first, so a second call throws IllegalStateException instead of touching views
     * that are already cleared.
     */
    @Override
  @CallSuper public void unbind() {
    TimedRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
