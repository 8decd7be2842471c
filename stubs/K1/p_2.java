// Shell for Glide's Downsampler.DecodeCallbacks (minified; library inner work).
package K1;

public interface p_2 {
    void h();

    void j(E1.a_2 bitmapPool, android.graphics.Bitmap bitmap) throws java.io.IOException;
}
