// Shell for AppCompat's WindowDecorActionBar animator update listener under a minified name.
package Z0;

public class k_2 {
    public Object b;
}
