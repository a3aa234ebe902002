/*
 * Holds one app's identity and byte counts. getTotalBytes adds received and sent bytes, the figure
 * the rows display.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app's traffic of a day: its uid, label and icon, and the bytes it received and
 * sent on Wi-Fi and cellular.
 */
public class DailyTrafficItem {
    public int uid;
    public CharSequence label;
    public Drawable icon;
    public long rxBytes;
    public long txBytes;

    public DailyTrafficItem(int uid, CharSequence label, Drawable icon) {
        this.uid = uid;
        this.label = label;
        this.icon = icon;
    }

    public long getTotalBytes() {
        return rxBytes + txBytes;
    }
}
