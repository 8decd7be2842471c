// Shell for androidx.browser's PackageIdentityUtils.SignaturesCompat check under a made-up name.
package signing;

import android.content.pm.PackageManager;

public interface SignatureVerifier {
    boolean verifySignature(String packageName, PackageManager packageManager, PackageSignature signature);
}
