// Shell for androidx.browser's PackageIdentityUtils signature conversion under a made-up name.
package security;

import android.content.pm.Signature;

public final class SignatureUtil {
    private SignatureUtil() {
    }

    public static byte[] toBytes(Signature signature) {
        return signature.toByteArray();
    }
}
