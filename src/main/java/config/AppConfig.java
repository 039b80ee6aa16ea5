package config;

/**
 * An app-wide debug switch; BusFinderApplication turns it off at start-up.
 */
public class AppConfig {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }
}
