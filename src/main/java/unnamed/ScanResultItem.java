package unnamed;

/**
 * One app found running in the background by AppInitializer.startWifiScan: its package and label.
 */
public class ScanResultItem {
    public final String packageName;
    public final CharSequence label;

    public ScanResultItem(String packageName, CharSequence label) {
        this.packageName = packageName;
        this.label = label;
    }
}
