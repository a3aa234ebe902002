/*
 * Plain data holder; time is kept as text and is not parsed here.
 */
package unnamed;

/**
 * One coin record: when ("yyyy-MM-dd HH:mm:ss"), how many and from what.
 */
public class RecordEntry {
    public String time;
    public int amount;
    public String source;
}
