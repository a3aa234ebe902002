/*
 * Runnable that hides the banner ad view and stops its popup from taking touches. It does nothing
 * while no banner ad is set.
 */
package unnamed;

import android.view.View;

public final class HideBannerTask implements Runnable {
    public final BannerAdPositioner positioner;

    public HideBannerTask(BannerAdPositioner positioner) {
        this.positioner = positioner;
    }

    @Override
    public final void run() {
        if (positioner.bannerAd != null) {
            positioner.bannerAd.getAdView().setVisibility(View.GONE);
            // Calling update is needed for the touchable change to reach a popup that is already
            // showing.
            positioner.popupWindow.setTouchable(false);
            positioner.popupWindow.update();
        }

    }
}
