// Shell for androidx.browser's TokenContents under a made-up name: a package name and its signatures.
package signing;

import java.util.List;

public class PackageSignature {
    public String packageName;
    public final List signatures;

    private PackageSignature(String packageName, List signatures) {
        this.packageName = packageName;
        this.signatures = signatures;
    }

    public static PackageSignature create(String packageName, List signatures) {
        return new PackageSignature(packageName, signatures);
    }

    public void load() {
    }
}
