// Shell for android-browser-helper's launch completion callback under a made-up name.
package launcher;

public interface LauncherCallback extends Runnable {
}
