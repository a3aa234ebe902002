package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the ad SDK's native ad view builder: the template view that a filled native ad
 * would be drawn into.
 */
public class AdViewFactory {

    public static View create(Context context, int layoutRes, String unitId) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}
