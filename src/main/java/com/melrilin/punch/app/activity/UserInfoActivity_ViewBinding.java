/*
 * ButterKnife binding for UserInfoActivity: it fills the avatar and name fields and hooks the back
 * and logout views to their handlers through debouncing listeners. The two clickable views are
 * kept in fields so unbind can detach their listeners.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View backView;

  public View loginOutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.infoAvatarImg = Utils.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
    target.infoUserNameTv = Utils.findRequiredViewAsType(source, R.id.info_user_name_tv, "field 'infoUserNameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "method 'onLoginOutClicked'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAvatarImg = null;
    target.infoUserNameTv = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
