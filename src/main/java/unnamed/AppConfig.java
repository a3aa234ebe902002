package unnamed;

import app.base.util.env.EnvInfo;

public class AppConfig {

    /**
     * Read once when the class initialises.
     */
    public static final String channel = EnvInfo.getChannel();
    public static boolean enabled = true;
}
