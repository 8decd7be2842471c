// Shell for androidx.browser's TrustedWebActivityDisplayMode under a made-up name.
package browser;

public interface DisplayMode {
    android.os.Bundle toBundle();
}
