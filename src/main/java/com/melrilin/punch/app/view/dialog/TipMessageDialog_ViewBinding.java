/*
 * Fills four fields of a TipMessageDialog and sends taps on close_iv and sure_bt_tv to its
 * viewClick. Two of the views are both fields and click targets, so each is looked up once and
 * then cast. unbind nulls every field and listener, and it may run only once.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipMessageDialog_ViewBinding implements Unbinder {
  public TipMessageDialog target;

  public View viewCloseIv;

  public View viewSureBtTv;

  @UiThread
  public TipMessageDialog_ViewBinding(final TipMessageDialog target, View source) {
    this.target = target;

    View view;
    // Plain field bindings throw if the id is absent or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // One lookup serves both the closeIv field and the click wiring; its message names both uses,
    // so an error report says what needed the view.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'viewClick'");
    // castView throws if close_iv is not an ImageView, even though the click wiring alone would
    // accept any View.
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_bt_tv, "field 'sureBtTv' and method 'viewClick'");
    // sure_bt_tv must be a TextView, or the cast throws during binding.
    target.sureBtTv = Utils.castView(view, R.id.sure_bt_tv, "field 'sureBtTv'", TextView.class);
    viewSureBtTv = view;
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
    // A local copy is needed because this.target is cleared before the four dialog fields are
    // reset through it.
    TipMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.closeIv = null;
    target.sureBtTv = null;

    // Both click views also sit in dialog fields already cleared above; these copies are the ones
    // holding the listeners.
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewSureBtTv.setOnClickListener(null);
    viewSureBtTv = null;
  }
}
