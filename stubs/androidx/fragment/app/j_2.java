// Shell for AndroidX fragment's special-effects listener holding the container, under a minified name.
package androidx.fragment.app;

public class j_2 {
    public android.view.ViewGroup a;
}
