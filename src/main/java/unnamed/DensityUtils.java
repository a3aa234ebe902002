/*
 * Multiplies dp by the display density: 16 dp at density 2 gives 32 px.
 */
package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels on the device's screen.
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
