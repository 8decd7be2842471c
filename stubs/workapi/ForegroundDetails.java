// Shell for WorkManager's ForegroundInfo under a made-up name.
package workapi;

public class ForegroundDetails {
}
