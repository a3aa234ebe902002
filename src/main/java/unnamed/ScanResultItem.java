package unnamed;

/**
 * One app found running in the background by AppInitializer.startWifiScan; the tool page counts them.
 */
public class ScanResultItem {
}
