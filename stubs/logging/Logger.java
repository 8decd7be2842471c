// Shell for ReLinker's logger under a made-up name: where the library search logs.
package logging;

public class Logger {
    public static void debug(String format, Object... args) {
    }
}
