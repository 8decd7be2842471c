// Shell for Glide's DiskCacheStrategy (minified; library inner work).
package D1;

public abstract class n_2 {
    public abstract boolean c(B1.a_2 dataSource);
}
