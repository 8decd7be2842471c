// Shell for android-gif-drawable's RenderThread under a minified name.
package pl.droidsonroids.gif;

public class d_2 {
    public Object b;
}
