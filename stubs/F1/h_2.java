// Shell for Glide's safe key digest holder under its minified name.
package F1;

import java.security.MessageDigest;

public class h_2 {
    public final MessageDigest digest;

    public h_2(MessageDigest digest) {
        this.digest = digest;
    }
}
