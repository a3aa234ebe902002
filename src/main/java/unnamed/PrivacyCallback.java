package unnamed;

import com.melrilin.punch.app.view.dialog.PrivacyDialog;

/**
 * The consent answer, as PrivacyDialog2 reports it; the same shape as PrivacyDialog's listener.
 */
public interface PrivacyCallback extends PrivacyDialog.PolicyListener {
}
