// Shell for androidx.browser's PackageIdentityUtils.Api28Implementation under a made-up name.
package app.signature;

import android.content.pm.PackageManager;

import java.util.ArrayList;

import bitmap.SignatureSource;

public class SignatureResolverV28 implements SignatureSource {
    @Override
    public ArrayList getSignatureBytes(String packageName, PackageManager packageManager) {
        // Always null here; androidx.browser returns signature bytes.
        return null;
    }
}
