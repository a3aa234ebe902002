/*
 * Builds the view for a video ad and handles its clicks. createView parses the ad into AdData,
 * creates the video view, registers it for impression tracking through ImpressionHandler and
 * attaches it. onClick merges the click trackers and reports them. It then opens a deep link or a
 * browser, or starts an app download, depending on the interaction type. onClick reads adData, so
 * it depends on createView having produced it first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nath.ads.core.InteractionChecker;
import com.nath.ads.data.model.ad.AdBean;
import com.nath.ads.widget.NathCustomVideoView;

import java.util.ArrayList;

public final class NathVideoAd extends BaseAdView {

  public AdData adData;
  public NathCustomVideoView videoView;
  public InteractionChecker interactionChecker;
  public ArrayList<String> impressionTrackers;
  public ArrayList<String> clickTrackers;

  public NathVideoAd(Context context, AdBean metaData) {
    super(context, metaData);
  }

  @Override public final View createView(String s) {
    // A null result means the ad can't be shown. In that case no listener call is made, no view is
    // built, and null is returned.
    adData = AdFactory.create(context, ad);
    if (adData != null) {
      if (adListener != null) {
        adListener.onAdLoaded();
      }
      videoView = new NathCustomVideoView(context);

      videoView.setAd(ad);

      // The checker is created once and reused if createView runs again.
      if (interactionChecker == null) {
        interactionChecker = new InteractionChecker(context);
      }
      interactionChecker.registerForImpression(videoView, new ImpressionHandler(this, adData));

      attachView(videoView);

      return videoView;
    }
    return null;
  }

  @Override public final void onClick(ClickEvent clickEvent) {
    // A copy of the ad's own list, so the click URLs are not appended to it again on each click.
    clickTrackers = new ArrayList<>(ad.clickTrackers);
    clickTrackers.addAll(adData.clickUrls);
    if (adListener != null) {
      adListener.onAdClicked();
    }

    reportClick(clickTrackers, clickEvent);

    // Interaction type 2 opens the ad's deep link when one is present and otherwise falls back to
    // the browser. Type 1 downloads the app. Any other value only reports the click.
    if(adData.interactionType == 2){
      if (!TextUtils.isEmpty(ad.deepLink)){
        DeepLinkOpener.openDeepLink(context, ad);
      }else{
        DeepLinkOpener.openBrowser(context, ad);
      }
    }else if(adData.interactionType == 1){
      AppInstaller.download(context, ad);
    }
  }
}
