package unnamed;

public class AppConfig {

    /**
     * Read once when the class initialises.
     */
    public static final String channel = PrivacyPolicyChecker.channel;
    public static boolean enabled = true;
    public static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /** A feed ad goes before every this-many-th row of the video grid. */
    public int getVideoAdInterval() {
        return 5;
    }
}
