/*
 * Settings page of the main pager. Creating the view inflates the layout, binds it, and sets the
 * new-version red dot from Bugly's upgrade info. One click handler routes each row by view id.
 * Privacy and user agreement open either a web page or a dialog, as PrivacyPolicyChecker decides.
 * Check-update compares versions, feedback reads its parameters from cloud config, and FAQ and
 * About open activities.
 */
package com.melrilin.punch.wifimaster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.QaActivity;
import com.melrilin.punch.app.activity.UdeskFeedbackActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.cyriria.cloudmatch.CloudMatch;
import com.wifi.welfare.v.R;

import com.melrilin.punch.app.fragment._BaseFragment;
import unnamed.JsonParser;
import unnamed.PrivacyDialog2;
import unnamed.PrivacyPolicyChecker;
import unnamed.TipUtils;
import unnamed.UdeskConfig2;

public class SettingFragment extends _BaseFragment {
    /**
     * Bound in onCreateView; only updateNewVersionBadge changes its visibility.
     */
    @BindView(R.id.new_version_redpoint)
    public View newVersionRedPoint;

    /**
     * With no upgrade info the dot is hidden; a versionCode of 10026 shows it, while 10025 or
     * lower hides it.
     */
    public final void updateNewVersionBadge() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // 10025 为当前安装版本的版本号
        if (upgradeInfo != null && upgradeInfo.versionCode > 10025){
            newVersionRedPoint.setVisibility(View.VISIBLE);
        } else {
            newVersionRedPoint.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting_wifi_layout, container, false);
        // Must run before updateNewVersionBadge, which dereferences the bound red dot.
        ButterKnife.bind(this, view);
        updateNewVersionBadge();
        return view;
    }

    @OnClick({R.id.ll_faq, R.id.ll_feedback, R.id.ll_privacy, R.id.ll_user_agreement,
            R.id.ll_check_update, R.id.ll_logout, R.id.ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_privacy:
                // The same check decides both the privacy and the user-agreement rows, so they
                // always open the same way.
                if (PrivacyPolicyChecker.shouldShowWebPage()){
                    CommonWebActivity.launch(getActivity(), "隐私政策",
                            "http://docs.example/remoteconf_files/D414/privacy/privacy_policy.html", -1);
                } else {
                    new PrivacyDialog2.DialogBuilder(getActivity()).build().showPrivacyPolicy();
                }
                break;
            case R.id.ll_user_agreement:
                if (PrivacyPolicyChecker.shouldShowWebPage()){
                    CommonWebActivity.launch(getActivity(), "用户协议",
                            "http://docs.example/remoteconf_files/D414/privacy/user_agreement.html", -1);
                } else {
                    new PrivacyDialog2.DialogBuilder(getActivity()).build().showUserAgreement();
                }
                break;
            case R.id.ll_about:
                AboutActivity.launch(getActivity());
                break;
            case R.id.ll_check_update:
                // Same comparison as the badge, so the dot and this button agree; checkUpgrade is
                // called only when a newer versionCode is already known.
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                if (upgradeInfo != null && upgradeInfo.versionCode > 10025){
                    Beta.checkUpgrade();
                } else {
                    TipUtils.show("已经是最新版了");
                }
                break;
            case R.id.ll_feedback:
                // The cloud config string is parsed into UdeskConfig2.
                UdeskConfig2 config = JsonParser.fromJson(CloudMatch.get().getCloudConfig("feedback_cloud_key", ""), UdeskConfig2.class);
                // A null parse or an empty domain, appKey or appId shows a tip instead of opening
                // feedback.
                if (config == null || TextUtils.isEmpty(config.domain) || TextUtils.isEmpty(config.appKey) || TextUtils.isEmpty(config.appId)) {
                    TipUtils.show("Udesk 参数错误, 无法展示反馈界面");
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                }
                UdeskFeedbackActivity.launch(getActivity(), config.domain, config.appId, config.appKey);
                break;
            case R.id.ll_faq:
                startActivity(new Intent(getActivity(), QaActivity.class));
                break;
            default:
                break;
        }
    }
}
