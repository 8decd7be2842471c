// Shell for Glide's BitmapPool (minified; library inner work).
package E1;

public interface a_2 {
    void c(android.graphics.Bitmap bitmap);
}
