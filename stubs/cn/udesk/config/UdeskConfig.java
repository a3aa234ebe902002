package cn.udesk.config;

import java.util.Map;

/**
 * Stand-in for the Udesk SDK's chat options: the user's details and whether voice and camera
 * input are offered.
 */
public class UdeskConfig {
    public Map<String, String> defaultUserInfo;
    public boolean useVoice;
    public boolean useCamera;

    public static class Builder {
        public final UdeskConfig config = new UdeskConfig();

        public Builder setDefaultUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public Builder setUseVoice(boolean useVoice) {
            config.useVoice = useVoice;
            return this;
        }

        public Builder setUsecamera(boolean useCamera) {
            config.useCamera = useCamera;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
