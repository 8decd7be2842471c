// Shell for androidx.browser's PackageIdentityUtils.SignaturesCompat under a made-up name: a package's signatures as bytes.
package bitmap;

import android.content.pm.PackageManager;

import java.util.ArrayList;

public interface SignatureSource {
    ArrayList getSignatureBytes(String packageName, PackageManager packageManager) throws PackageManager.NameNotFoundException;
}
