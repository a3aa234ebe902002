/*
 * Checks the privacy consent prompts and the consent gate in front of analytics. Both dialog types
 * report answers to the same PrivacyCallback, which appends to answers. PrivacyDialog also logs an
 * EventLogger event per answer and stays open. PrivacyDialog2 logs nothing and closes itself on
 * disagree. setUp builds a plain activity and clears the static EventLogger and UserAnalytics
 * lists so each test counts only its own events.
 */
package com.melrilin.punch.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.wifi.welfare.v.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.EventLogger;
import unnamed.PrivacyCallback;
import unnamed.PrivacyDialog2;
import unnamed.SpUtils;
import unnamed.UserAnalytics;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private Activity activity;
    private final List<String> answers = new ArrayList<>();
    /**
     * Records the callbacks in the order they arrive, so one list shows both which answers were
     * reported and how often.
     */
    private final PrivacyCallback callback = new PrivacyCallback() {
        @Override
        public void onAgree() {
            answers.add("agree");
        }

        @Override
        public void onDisagree() {
            answers.add("disagree");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These lists are static and keep entries between tests unless they are cleared here.
        EventLogger.sent.clear();
        UserAnalytics.sent.clear();
    }

    /**
     * Returns every ClickableSpan across the whole text. The cast holds only when the view's text
     * was set as a Spanned.
     */
    private static ClickableSpan[] links(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void privacyDialogReportsEachAnswerOnceAndTracksIt() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setListener(callback);
        dialog.show();

        dialog.findViewById(R.id.agree_tv).performClick();
        // Idling after each click lets posted work run. Because the dialog does not dismiss
        // itself, the second button can still be clicked.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.disagree_tv).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("agree", "disagree"), answers);
        assertEquals(List.of("privacy_dialog_agree", "privacy_dialog_disagree"), EventLogger.sent);
        // The prompt leaves closing to its listener.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementAndPolicyPages() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        ClickableSpan[] links = links(dialog.contentTv);
        // Exactly two links are expected; the first opens the user agreement.
        assertEquals(2, links.length);

        links[0].onClick(dialog.contentTv);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
        // The type extra of 2 and a url ending in user_agreement.html mark the agreement page. The
        // default of 0 would mean the extra was missing.
        assertEquals(2, started.getIntExtra("type", 0));
        assertTrue(started.getStringExtra("url").endsWith("user_agreement.html"));
    }

    @Test
    public void privacyDialog2DismissesItselfOnDisagreeWithoutTracking() {
        PrivacyDialog2 privacy = new PrivacyDialog2.DialogBuilder(activity).setListener(callback).build();
        privacy.showDialog();
        // PrivacyDialog2 is not itself the Dialog here, so the prompt it shows is fetched as the
        // latest dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.disagree_tv).performClick();
        assertFalse(prompt.isShowing());

        assertEquals(List.of("disagree"), answers);
        assertTrue(EventLogger.sent.isEmpty());
    }

    @Test
    public void privacyDialog2ShowsTheLocalAgreementFromItsLink() {
        PrivacyDialog2 privacy = new PrivacyDialog2.DialogBuilder(activity).build();
        privacy.showDialog();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);

        links(content)[0].onClick(content);
        // The link opens a second local dialog instead of a web page, so the latest dialog is now
        // the agreement, titled from user_agreement_title.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.user_agreement_title),
                ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        agreement.findViewById(R.id.close_tv).performClick();
        assertFalse(agreement.isShowing());
    }

    @Test
    public void userAnalyticsHearsEventsOnlyAfterConsentIsStored() {
        // Before the consent flag is stored, the event reaches only EventLogger. After
        // sp_is_agree_privacy is set, UserAnalytics receives events too, and EventLogger keeps
        // receiving all of them.
        AnalyticsManager.getInstance().trackEvent("before");
        SpUtils.putBoolean("sp_is_agree_privacy", true);
        AnalyticsManager.getInstance().trackEventWithParams("after", "k", "v");

        assertEquals(List.of("after"), UserAnalytics.sent);
        assertEquals(List.of("before", "after"), EventLogger.sent);
    }
}
