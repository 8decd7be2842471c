// Shell for a Facebook SDK internal flag under its minified name.
package e2;

public final class i {
    public static boolean m;

    private i() {
    }
}
