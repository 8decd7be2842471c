// Shell for Glide's RecyclableBufferedInputStream (minified; library inner work).
package K1;

public class z_2 {
    public byte[] a = new byte[0];
    public int c;
}
