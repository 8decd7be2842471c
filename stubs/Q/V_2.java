// Shell for AndroidX ViewCompat (minified; library inner work).
package Q;

public final class V_2 {
    public static java.util.WeakHashMap a = new java.util.WeakHashMap();

    private V_2() {
    }

    public static Z_2 a(android.view.View view) {
        // New each call; AndroidX reuses one per view.
        return new Z_2();
    }
}
