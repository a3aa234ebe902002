/*
 * Opens a customer-service screen whose back button closes it and whose online-service entry
 * starts a Udesk chat. launch sets up the Udesk SDK once per process before starting the screen.
 * The chat opens with the device id as the customer token and a nickname built from the app label
 * and the current user id.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.melrilin.punch.app.App;
import com.wifi.welfare.v.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceUtils;
import unnamed.TipUtils;
import unnamed.UserInfo;
import unnamed.UserManager;

public class UdeskFeedbackActivity extends _BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public LinearLayout onlineServiceLayout;

    /**
     * Static, so the SDK is set up at most once while the process lives, however many times launch
     * runs.
     */
    public static boolean udeskInited = false;

    public static void launch(Context context, String udeskDomain,
                              String udeskAppId, String udeskAppKey) {
        if (!udeskInited) {
            TipUtils.show("初始化 Udesk");
            udeskInited = true;
            UdeskSDKManager.getInstance().initApiKey(App.getInstance(), udeskDomain,
                    udeskAppKey, udeskAppId);
        }
        context.startActivity(new Intent(context, UdeskFeedbackActivity.class));
    }

    public final void initView() {
        backButton = findViewById(R.id.iv_back);
        onlineServiceLayout = findViewById(R.id.tv_online_service);
        backButton.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing view ids with the two views found in initView.
        if (v.getId() == backButton.getId()) {
            finish();
        } else if (v.getId() == onlineServiceLayout.getId()) {
            startOnlineChat();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.udeskfeedback_activity_layout);
        // initView must run after setContentView, because it looks the views up in that layout.
        initView();
    }

    /**
     * 应用程序名称
     */
    public String getAppName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public final void startOnlineChat() {
        // A placeholder id is used when no user is signed in.
        String userId = "未知";
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            userId = userInfo.userId;
        }
        String sdkToken = DeviceUtils.getDeviceId(this);
        String appName = getAppName();
        // e.g. app label Foo and user id 42 give the nickname Foo_42.
        String nickName = appName + "_" + userId;

        Map<String, String> info = new HashMap<String, String>();
        // 唯一标识ID
        info.put("sdk_token", sdkToken);
        // 昵称
        info.put("nick_name", nickName);

        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setDefaultUserInfo(info);
        // Voice and camera input are turned off in the chat.
        builder.setUseVoice(false);
        builder.setUsecamera(false);

        // The device id serves both as the sdk_token user field and as the chat's customer token.
        UdeskSDKManager.getInstance().entryChat(getApplicationContext(),
                builder.build(), sdkToken);
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }
}
