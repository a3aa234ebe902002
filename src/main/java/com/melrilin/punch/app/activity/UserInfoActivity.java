/*
 * Shows the signed-in user's avatar and nickname, refreshing them each time the screen resumes;
 * the binding class wires the back and logout handlers.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wifi.welfare.v.R;

import unnamed.AnalyticsManager;
import com.bumptech.glide.Glide;
import unnamed.LogoutDialog;
import unnamed.UserInfo;
import unnamed.UserManager;

public class UserInfoActivity extends _BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @BindView(R.id.info_avatar_img)
    public ImageView infoAvatarImg;
    @BindView(R.id.info_user_name_tv)
    public TextView infoUserNameTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here instead of in onCreate picks up profile changes made while the screen
        // was hidden.
        initView();
    }

    public final void initView() {
        UserInfo user = UserManager.getCurrentUser();

        // The avatar loads only with a user, an account and a non-empty URL; otherwise the
        // layout's image stays.
        if (user != null && user.account != null && !TextUtils.isEmpty(user.avatarUrl)) {
            Glide.with(this)
                    .load(user.avatarUrl)
                    .into(infoAvatarImg);
        }

        // The nickname is set whenever a user exists, even if the avatar was skipped.
        if (user != null) {
            infoUserNameTv.setText(user.nickName);
        }
    }


    @OnClick
    public void onViewClicked() {
        finish();
    }

    @OnClick
    public void onLoginOutClicked() {
        AnalyticsManager.getInstance().trackEvent("unsubsribe_click");
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.show();
    }
}
