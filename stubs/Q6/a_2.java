// Shell for a minified library helper that DisplayUtils.setCourseDescription calls first; it has no effect the app sees.
package Q6;

public final class a_2 {
    public static void c() {
    }
}
