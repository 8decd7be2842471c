// Shell for android-gif-drawable's GifTextureView (the library is not in the build).
package pl.droidsonroids.gif;

public class GifTextureView {
    public void updateTextureViewSize(Object gifInfoHandle) {
    }
}
