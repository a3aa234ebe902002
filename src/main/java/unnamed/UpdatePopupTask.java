package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

/**
 * Re-anchors a showing popup to the activity's root view at the current offsets, keeping its width
 * and height.
 */
public final class UpdatePopupTask implements Runnable {
    public final BannerAdPositioner positioner;

    public UpdatePopupTask(BannerAdPositioner positioner) {
        this.positioner = positioner;
    }

    @Override
    public final void run() {
        if (BannerAdPositioner.getPopupWindow(positioner) != null && BannerAdPositioner.getPopupWindow(positioner).isShowing()) {
            // The positioner's context must be an Activity, or this cast throws
            // ClassCastException.
            View view = ((Activity) BannerAdPositioner.getContext(positioner)).getWindow().getDecorView().getRootView();

            Point offset = BannerAdPositioner.getOffset(positioner, view);

            BannerAdPositioner.getPopupWindow(positioner).update(view, offset.x, offset.y, BannerAdPositioner.getPopupWindow(positioner).getWidth(), BannerAdPositioner.getPopupWindow(positioner).getHeight());
        }

    }
}
