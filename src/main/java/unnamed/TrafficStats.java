/*
 * An immutable pair of byte totals fixed at construction; the getters return the same values as
 * the public final fields.
 */
package unnamed;

/**
 * The device's bytes received and sent on every network since boot, as TrafficManager.getStats
 * read them (android.net.TrafficStats underneath; this is the Wi-Fi tool's own type of the same
 * simple name).
 */
public class TrafficStats {
    public final long downloadBytes;
    public final long uploadBytes;

    /**
     * Nothing checks the values; any long, negative ones included, is kept as given.
     */
    public TrafficStats(long downloadBytes, long uploadBytes) {
        this.downloadBytes = downloadBytes;
        this.uploadBytes = uploadBytes;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }
}
