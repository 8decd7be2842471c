// Shell for Glide's DiskCacheWriteLocker.WriteLock (minified; library inner work).
package F1;

public class b_2 {
    public final java.util.concurrent.locks.Lock a = new java.util.concurrent.locks.ReentrantLock();
    public int b;
}
