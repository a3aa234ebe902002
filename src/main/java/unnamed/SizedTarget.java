package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * A base {@link Target} for loads that should only load resources for a given size.
 *
 * @param <Z> The type of resource this target will receive.
 */
@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {

    public final int width;
    public final int height;


    public SizedTarget() {
        // Passes Integer.MIN_VALUE for both sides, so getSize accepts this form only if
        // Util.isValidDimensions treats that value as valid.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Constructor that accepts the target width and height.
     *
     * @param width  The target width in pixels.
     * @param height The target height in pixels.
     */
    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }


    /**
     * Reports the fixed size at once; when the dimensions are invalid it throws and the callback
     * is never called.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Both dimensions must be valid before the callback can be notified.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }

        cb.onSizeReady(width, height);
    }
    /**
     * Nothing to remove: getSize never keeps the callback.
     */
    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }
}
