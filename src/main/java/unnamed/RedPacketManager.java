/*
 * One eagerly made instance owns the one RedPacketConfig, so every caller of getConfig shares the
 * same timer state.
 */
package unnamed;

/**
 * Holds the news red packet's timer.
 */
public class RedPacketManager {
    public static final RedPacketManager instance = new RedPacketManager();
    public final RedPacketConfig config = new RedPacketConfig();

    public static RedPacketManager getInstance() {
        return instance;
    }

    public RedPacketConfig getConfig() {
        return config;
    }
}
