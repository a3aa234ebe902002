/*
 * On every call, fetches the config string under its key from CloudMatch and parses it into a
 * WifiMasterConfig with JsonParser. Nothing is cached.
 */
package unnamed;

import com.cyriria.cloudmatch.CloudMatch;

/**
 * Reads the server config out of the cloud config.
 */
public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * The WifiMaster entry (cloud config key "wifi_master_config"), or null when none is set.
     */
    public ServerConfig.WifiMasterConfig getWifiMasterConfig() {
        return JsonParser.fromJson(CloudMatch.get().getCloudConfig("wifi_master_config", ""), ServerConfig.WifiMasterConfig.class);
    }
}
