/*
 * Reads the channel config from the cloud config and exposes its switches as static checks, next
 * to the install channel string that the channel check compares against.
 */
package unnamed;

import com.cyriria.cloudmatch.CloudMatch;

/**
 * Holds the install channel and the channel's config: which consent dialog shows, whether the
 * policy texts are web pages, and the GDT user-action ids. The config comes from the cloud config
 * key "channel_config"; without one, every switch is off.
 */
public class PrivacyPolicyChecker {
    public static String channel = "";

    public static class Config {
        public boolean gdtEnabled;
        public String gdtUserActionSetId;
        public String gdtAppSecretKey;
        public boolean privacyDialog;
        public boolean webPage;
    }

    public static Config getConfig() {
        // Parsed afresh on every call, so a changed cloud value applies at once; a null parse
        // result falls back to a Config whose booleans are false and whose strings are null.
        Config config = JsonParser.fromJson(CloudMatch.get().getCloudConfig("channel_config", ""), Config.class);
        return config == null ? new Config() : config;
    }

    public static boolean usePrivacyDialog() {
        return getConfig().privacyDialog;
    }

    public static boolean shouldShowWebPage() {
        return getConfig().webPage;
    }

    public static boolean isVivoChannel() {
        return "vivo".equals(channel);
    }
}
