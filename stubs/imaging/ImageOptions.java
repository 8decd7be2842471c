// Shell for Glide's Options under a made-up name.
package imaging;

public class ImageOptions {
}
