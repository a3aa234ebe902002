/*
 * Builds one spannable string with a colour-and-size span over the whole text, and adds a style
 * span on top when a style is given.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Text in a colour (#RRGGBB), its size scaled by a factor (null keeps it) and in a Typeface style
 * such as Typeface.BOLD (null keeps it plain).
 */
public class StyledTextUtil {

    public static CharSequence styledText(String text, String color, Float textSize, Integer style) {
        SpannableString styled = new SpannableString(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so color
        // must be a valid colour string; a null textSize becomes the factor 1.
        styled.setSpan(new ColorSpanCompat(textSize == null ? 1f : textSize, Color.parseColor(color)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (style != null) {
            styled.setSpan(new StyleSpan(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }
}
