/*
 * Handles impression callbacks for a NathVideoAd. When the ad has been visible, it notifies the
 * owner's listener and reports the ad's impression trackers together with the impression URLs from
 * the parsed ad data.
 */
package unnamed;

import com.nath.ads.core.ImpressionListener;

public final class ImpressionHandler implements ImpressionListener {

  public final NathVideoAd owner;
  public final AdData adData;

  public ImpressionHandler(NathVideoAd owner, AdData adData) {
    this.owner = owner;
    this.adData = adData;
  }

  @Override public final void onImpression(boolean hasBeenVisible) {
    if (hasBeenVisible) {
      if (owner.adListener != null) {
        owner.adListener.onAdShown();
      }
      // owner.impressionTrackers refers to the ad's own list, so the URLs added on the next line
      // land in that list as well.
      owner.impressionTrackers = owner.ad.impressionTrackers;
      owner.impressionTrackers.addAll(adData.impressionUrls);
      owner.reportUrls(owner.impressionTrackers);
    }
  }

  @Override public final void onHide() {

  }
}
