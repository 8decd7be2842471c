// Shell for a Facebook SDK debug flag under a made-up name.
package settings;

public final class AppPreferences {
    public static boolean debugMode;

    private AppPreferences() {
    }
}
