// Shell for Glide's DiskCacheWriteLocker.WriteLockPool (minified; library inner work).
package z2;

public class d_2 {
    public d_2(int kind) {
    }

    public void x(Object lock) {
    }
}
