// Shell for AppCompat's WindowDecorActionBar under a minified name.
package androidx.appcompat.app;

public class T_2 {
    public android.view.View d;
}
