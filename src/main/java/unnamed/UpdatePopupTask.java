/*
 * Runnable that moves a showing banner popup to the position calculateOffset gives, using the
 * activity's root decor view as the anchor and keeping the popup's current size. It skips the
 * update when there is no popup or it is not showing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

public final class UpdatePopupTask implements Runnable {
    public final BannerAdPositioner positioner;

    public UpdatePopupTask(BannerAdPositioner positioner) {
        this.positioner = positioner;
    }

    @Override
    public final void run() {
        if (positioner.popupWindow != null && positioner.popupWindow.isShowing()) {
            // The positioner's context must be an Activity here, or the cast throws
            // ClassCastException.
            View view = ((Activity) positioner.context).getWindow().getDecorView().getRootView();

            Point offset = positioner.calculateOffset(view);

            positioner.popupWindow.update(view, offset.x, offset.y, positioner.popupWindow.getWidth(), positioner.popupWindow.getHeight());
        }

    }
}
