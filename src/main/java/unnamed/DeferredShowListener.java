/*
 * Reacts to an ActionDispatcher result by calling FeedbackSubmitter.show with the same view,
 * options and tags on both paths; only the timing differs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class DeferredShowListener implements ActionDispatcher.ResultListener {
    public final FeedbackSubmitter owner;
    public final View view;
    public final ShareDialogHost.ShareDialogOptions callbackConfig;
    public final String sourceTag;
    public final String fallbackTag;

    public DeferredShowListener(FeedbackSubmitter owner, View view,
                                ShareDialogHost.ShareDialogOptions callbackConfig,
                                String sourceTag, String fallbackTag) {
        this.owner = owner;
        this.view = view;
        this.callbackConfig = callbackConfig;
        this.sourceTag = sourceTag;
        this.fallbackTag = fallbackTag;
    }

    @Override
    public void onResult(ActionResult result) {
        // A released owner turns the result into a no-op.
        if (FeedbackSubmitter.isReleased(owner)) return;
        // Success needs both the flag and non-empty content, so a successful result with empty
        // content takes the deferred path.
        boolean isSuccess = result.success && !TextUtils.isEmpty(result.content);
        if (isSuccess) {
            FeedbackSubmitter.show(owner, view, callbackConfig, sourceTag, fallbackTag);
        } else {
            // On failure the show call is handed to the owner's runLater instead of running now.
            FeedbackSubmitter.runLater(owner, new Runnable() {
                @Override
                public void run() {
                    FeedbackSubmitter.show(owner, view, callbackConfig, sourceTag, fallbackTag);
                }
            });
        }
    }
}
