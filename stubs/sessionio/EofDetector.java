// Shell for Apache HttpCore's EofSensor (library inner work).
package sessionio;

public interface EofDetector {
    boolean isEof();
}
