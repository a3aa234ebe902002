/*
 * Builds full-screen transparent dialogs from layouts. showDialog shows a prompt that cannot be
 * cancelled, in which both bracketed titles in the policy text are tappable spans, and each span
 * opens showText with the matching title and body. DialogBuilder only collects the activity and an
 * optional listener for the constructor; with a null listener the answers just close the prompt.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wifi.welfare.v.R;

/**
 * The consent prompt whose policy links open the app's own texts, and those texts on their own.
 * Both answers dismiss the prompt before the listener hears of them.
 */
public class PrivacyDialog2 {
    public final Activity activity;
    public final PrivacyCallback listener;

    public PrivacyDialog2(Activity activity, PrivacyCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static class DialogBuilder {
        public final Activity activity;
        public PrivacyCallback listener;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setListener(PrivacyCallback listener) {
            this.listener = listener;
            return this;
        }

        public PrivacyDialog2 build() {
            return new PrivacyDialog2(activity, listener);
        }
    }

    /**
     * Each call makes a new Dialog; the transparent window background and MATCH_PARENT size let
     * the layout fill the whole screen.
     */
    public final Dialog createDialog(int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.dialogNoBg_dark_0_9);
        dialog.setContentView(layoutId);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public void showDialog() {
        final Dialog dialog = createDialog(R.layout.privacy_dialog_layout);
        // Back presses and taps outside do nothing, so the prompt closes only through agree or
        // disagree.
        dialog.setCancelable(false);
        String content = activity.getString(R.string.policy_content);
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        // Both titles must appear in policy_content: a missing one gives -1 from indexOf, and
        // setSpan rejects a negative start.
        int agreement = content.indexOf("《用户协议》");
        int policy = content.indexOf("《隐私政策》");
        // Each span covers six characters, the length of the title including its brackets, so a
        // title found at index 10 spans 10 to 16.
        text.setSpan(new ClickableSpanCompat(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                showUserAgreement();
            }
        }, agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpanCompat(Color.parseColor("#50D8A6")) {
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacyPolicy();
            }
        }, policy, policy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView contentTv = dialog.findViewById(R.id.content_tv);
        // LinkMovementMethod routes taps on the spans to their onClick; without it the titles
        // would only be coloured.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(text);
        dialog.findViewById(R.id.agree_tv).setOnClickListener(v -> {
            // The prompt is already gone when the listener runs, so a listener that finishes the
            // activity does not leave it showing.
            dialog.dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        dialog.findViewById(R.id.disagree_tv).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
        dialog.show();
    }

    public void showPrivacyPolicy() {
        showText(R.string.privacy_policy_title, R.string.privacy_policy_text);
    }

    public void showUserAgreement() {
        showText(R.string.user_agreement_title, R.string.user_agreement_text);
    }

    public final void showText(int title, int text) {
        // Opens above the consent prompt, which stays beneath it; close dismisses only this text
        // dialog.
        final Dialog dialog = createDialog(R.layout.privacy_text_dialog_layout);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(title);
        ((TextView) dialog.findViewById(R.id.text_tv)).setText(text);
        dialog.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
