/*
 * Subclasses supply onClick. This class only fixes the look, replacing the paint's link colour
 * with its own and turning the underline off.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable span drawn in its own colour, without the underline.
 */
public abstract class ClickableSpanCompat extends ClickableSpan {
    public final int color;

    public ClickableSpanCompat(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
