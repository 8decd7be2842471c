// Shell for the Facebook SDK's publishInstallAndWaitForResponse under a made-up name.
package events;

public final class DebugFlags {
    public static void execute(android.content.Context context, String applicationId) {
    }
}
