// Shell for the Facebook SDK's UserSettingsManager under a made-up name.
package sdk;

public final class UserSettings {
    public static final Setting autoLogAppEvents = new Setting();

    public static void initializeIfNeeded() {
    }

    public static class Setting {
        public boolean isEnabled() {
            return false;
        }
    }
}
