/*
 * Nested holder only; enabled defaults to false when it is not set.
 */
package unnamed;

/**
 * Parts of the server's cloud config.
 */
public class ServerConfig {

    public static class WifiMasterConfig {
        public boolean enabled;
    }
}
