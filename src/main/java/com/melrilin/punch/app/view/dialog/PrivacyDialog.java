/*
 * Full-screen consent dialog that shows the policy text with two tappable titles and reports the
 * user's choice to a PolicyListener. The constructor inflates the layout, lets ButterKnife fill
 * contentTv and wire the two buttons, then builds the spanned text. Tapping a title opens an
 * in-app web page. Tapping agree or disagree logs an analytics event and calls the listener.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.wifi.welfare.v.R;

import unnamed.AnalyticsManager;
import unnamed.ClickableSpanCompat;
import unnamed.PrivacyPolicyChecker;

public class PrivacyDialog extends Dialog {

    /**
     * May stay null; the buttons then only log their event and nothing else happens.
     */
    public PolicyListener listener;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    /**
     * Kept for reading resources in setupPolicyText, which runs from the constructor.
     */
    public Context context;

    public PrivacyDialog(Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }


    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind must come before setupPolicyText, because that method writes into
     * contentTv, which bind fills.
     */
    public PrivacyDialog(Context context, int resStyle) {
        super(context, resStyle);
        this.context = context;
        View view = View.inflate(context, R.layout.privacy_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // A transparent window background and MATCH_PARENT on both sides let the layout draw its
        // own dimmed backdrop over the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupPolicyText();
    }

    /**
     * Both bracketed titles must appear in policy_content; indexOf gives -1 for a missing one, and
     * setSpan rejects a negative start. For example, a title found at index 12 gets a span over 12
     * to 18, brackets included.
     */
    public final void setupPolicyText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        Resources res = context.getResources();
        String contentStr = res.getString(R.string.policy_content);
        int xieyiIndexStart = contentStr.indexOf("《用户协议》");
        int yinsiIndexStart = contentStr.indexOf("《隐私政策》");

        spannableString.append(contentStr);

        // Both spans share one link colour. The target address depends on
        // PrivacyPolicyChecker.isVivoChannel(), so each channel reaches its own copy of the
        // document.
        ClickableSpanCompat xyClick = new ClickableSpanCompat(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                String url = PrivacyPolicyChecker.isVivoChannel() ? "http://www.docs-host.example/app/remoteconf_files/D414/vivo_privacy/user_agreement.html" : "https://privacy-policy.docs-host.example/com.wifi.welfare.v/user_agreement.html";
                CommonWebActivity.launch(getContext(), "服务协议", url, 2);
            }
        };
        ClickableSpanCompat yinsiClick = new ClickableSpanCompat(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                String url = PrivacyPolicyChecker.isVivoChannel() ? "http://www.docs-host.example/app/remoteconf_files/D414/vivo_privacy/privacy_policy.html" : "https://privacy-policy.docs-host.example/com.wifi.welfare.v/privacy_policy.html";
                CommonWebActivity.launch(getContext(), "隐私协议", url, 1);
            }
        };
        // each bracketed title is six characters long
        spannableString.setSpan(xyClick, xieyiIndexStart, xieyiIndexStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yinsiClick, yinsiIndexStart, yinsiIndexStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the spans would show in colour, but taps would never reach
        // their onClick.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spannableString);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Neither branch dismisses the dialog; closing it, or not, is up to the listener.
     */
    @OnClick({R.id.disagree_tv, R.id.agree_tv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                AnalyticsManager.getInstance().trackEvent("privacy_dialog_disagree");
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
            case R.id.agree_tv:
                AnalyticsManager.getInstance().trackEvent("privacy_dialog_agree");
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    public interface PolicyListener {

        void onDisagree();

        void onAgree();
    }
}
