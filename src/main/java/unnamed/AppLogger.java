/*
 * Abstract logging sink: subclasses handle throwables, leveled and tagged messages, info, debug
 * and raw bytes.
 */
package unnamed;

public abstract class AppLogger {

    public abstract void error(Throwable throwable);
    public abstract void log(int level, String msg);
    public abstract void info(String msg);
    public abstract void debug(String msg);
    public abstract void logTagged(int level, String msg);
    public abstract void writeBytes(byte[] data);
}
