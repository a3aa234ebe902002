/*
 * Runnable that builds a banner image view for one view id. run reads the banner image URL from
 * the shared MoreGameHub config. If the URL is empty it reports an "error" result with an errMsg
 * through the callback and stops. Otherwise it creates an ImageView that stretches to its bounds
 * and starts an image load into it. The load's BannerImageListener receives the host, id, view,
 * arguments and callback, so any later result is reported from there rather than from run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public final class BannerViewCreator implements Runnable {
    public BannerViewCreator(final ApiInvokeCallback cb, final ApiHost host, final int viewId, final JSONObject arguments) {
        this.cb = cb;
        this.host = host;
        this.viewId = viewId;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        AppBrandLogger.d("_MG_O.api", "realCreateBannerView: id = " + viewId + ", arg=" + arguments);

        if (TextUtils.isEmpty(MoreGameHub.getInstance().getConfig().bannerImage)) {
            ResultData moreResultData = new ResultData();
            moreResultData.put("errMsg", "no banner image");
            cb.onResult(viewId, "error", moreResultData);
            return;
        }

        // The view is built on the MoreGameManager context, and the loader below gets that same
        // context back from the view.
        ImageView image = new ImageView(MoreGameManager.inst().getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setAdjustViewBounds(true);

        // This listener, not run, owns the rest of the flow once the image request is handed to
        // the loader.
        BannerImageListener requestListener = new  BannerImageListener(host, viewId, image, arguments, cb);

        ImageLoader loader = ImageLoader.getInstance();
        Context context = image.getContext();
        ImageRequest request = new ImageRequest(MoreGameHub.getInstance().getConfig().bannerImage);
        request.setListener(requestListener);
        request.setTarget(image);
        loader.load(context, request);
    }

    public final ApiInvokeCallback cb;
    public final ApiHost host;
    public final int viewId;
    public final JSONObject arguments;
}
