/*
 * Being metric-affecting, the scaled size counts when text is measured and laid out, not only when
 * it is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Colours its text and scales its size by a factor.
 */
public class ColorSpanCompat extends MetricAffectingSpan {
    public final float textSize;
    public final int color;

    public ColorSpanCompat(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // textSize is a factor, not a size: 1.5 turns 14 px text into 21 px.
        paint.setTextSize(paint.getTextSize() * textSize);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        updateMeasureState(ds);
        ds.setColor(color);
    }
}
