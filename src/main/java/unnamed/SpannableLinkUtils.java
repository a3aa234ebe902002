/*
 * Builds text in which the given substrings each get a clickable span and a color span.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

public class SpannableLinkUtils {

    /**
     * @param fullText 完整文本
     * @param linkText 链接文本，必须是fullText的子串
     */
    public static SpannableStringBuilder buildLinkSpan(String fullText, int linkColor, String...linkText) {
        // This overload passes a size argument of 1f and no listener, so its links are colored but
        // clicks do nothing.
        return buildLinkSpan(fullText, linkColor, 1f, null, linkText);
    }
    /**
     * @param fullText 完整文本
     * @param linkText 链接文本，必须是fullText的子串
     */
    public static SpannableStringBuilder buildLinkSpan(String fullText, int linkColor, float textSize, View.OnClickListener listener, String... linkText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fullText);
        if (linkText == null) return builder;
        for (String s : linkText) {
            // Only the first occurrence of each link string is marked. Each string must occur in
            // fullText, as the parameter doc requires, because start is taken directly from
            // indexOf.
            int start = fullText.indexOf(s);
            int end = start + s.length();
            builder.setSpan(new ClickableSpanCompat(linkColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    // All links share one listener, which receives the widget rather than the link
                    // text.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ColorSpanCompat(textSize, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
