// Shell for ReLinker's ZipFileInZipEntry under a made-up name: an APK and the library entry in it.
package binding;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ListHeaderBinding {
    public final int kind;
    public ZipFile zipFile;
    public ZipEntry entry;

    public ListHeaderBinding(int kind, boolean unused) {
        this.kind = kind;
    }
}
