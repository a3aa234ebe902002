/*
 * Singleton that holds the banner popup's shared state, read by HideBannerTask and
 * UpdatePopupTask. Its calculateOffset method works out where the popup sits on the root view. The
 * offsets it returns are relative to the anchor's lower-left corner, as PopupWindow.update uses
 * them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.nath.ads.NathBannerAds;

public class BannerAdPositioner {

    public static BannerAdPositioner instance;
    /**
     * -1 selects the custom offsetX/offsetY placement. Values 0 to 6 select preset edge or center
     * spots.
     */
    public int position = -1;
    /**
     * Both offsets are in dp and are turned into pixels only when an offset is calculated.
     */
    public int offsetX;
    public int offsetY;
    public PopupWindow popupWindow;
    public Context context;
    public NathBannerAds bannerAd;
    public Handler handler;

    public static BannerAdPositioner getInstance() {
        if (instance == null) {
            synchronized (BannerAdPositioner.class) {
                if (instance == null) {
                    instance = new BannerAdPositioner();
                }
            }
        }
        return (instance);
    }

    public final Point calculateOffset(View rootView) {
        Point offset;
        // A custom y is measured from the top: offsetY of 100 px on a 2000 px root gives 100 -
        // 2000 = -1900.
        if (position == -1) {
            offset =
                    new Point(DisplayUtils.dpToPx(context, offsetX), DisplayUtils.dpToPx(context, offsetY) - rootView.getHeight());
        } else {
            // The ad's size is turned to pixels so it can be subtracted from the root view's pixel
            // size.
            int deviceWidth = DisplayUtils.dpToPx(context, bannerAd.getAdSize().getWidth());
            int deviceHeight = DisplayUtils.dpToPx(context, bannerAd.getAdSize().getHeight());
            int horizontal;
            switch (position) {
                case 0:
                case 1:
                case 6:
                    // Centers horizontally: a root 1080 px wide with an ad 960 px wide gives 60.
                    horizontal = (rootView.getWidth() - deviceWidth) / 2;
                    break;
                case 2:
                case 4:
                    horizontal = 0;
                    break;
                case 3:
                case 5:
                    // Aligns the ad to the right: 1080 - 960 = 120.
                    horizontal = rootView.getWidth() - deviceWidth;
                    break;
                default:
                    Log.w("AdsUnity", "Attempted to position ad with invalid ad position. Using default center horizontal position.");
                    horizontal = (rootView.getWidth() - deviceWidth) / 2;
            }
            int vertical;
            switch (position) {
                case 0:
                case 2:
                case 3:
                    // A y of minus the root height puts the popup at the top edge.
                    vertical = -rootView.getHeight();
                    break;
                // An invalid position logs a warning and then falls through into the bottom case.
                default:
                    Log.w("AdsUnity", "Attempted to position ad with invalid ad position. Using default bottom vertical position.");
                case 1:
                case 4:
                case 5:
                    vertical = -deviceHeight;
                    break;
                case 6:
                    // Centers vertically: a root 2000 px high with an ad 150 px high gives -1075,
                    // so the ad spans 925 to 1075 from the top.
                    vertical = (-rootView.getHeight() - deviceHeight) / 2;
            }
            offset = new Point(horizontal, vertical);
        }
        return offset;
    }
}
