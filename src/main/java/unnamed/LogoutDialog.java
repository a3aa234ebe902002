/*
 * Two-button confirmation dialog: cancel only dismisses it, while confirm clears the current user
 * through UserManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.wifi.welfare.v.R;

/**
 * Asks before signing the current user out; signing out also leaves the screen that asked.
 */
public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context) {
        super(context, R.style.dialogNoBg_dark_0_9);
        setContentView(R.layout.dialog_logout_layout);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            UserManager.setCurrentUser(null);
            dismiss();
            // Only an Activity context can be finished; with any other context the user is still
            // signed out, but the screen stays.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }
}
