// Shell for AndroidX ViewCompat's API 20 insets helper (minified; library inner work).
package Q;

public final class J_2 {
    private J_2() {
    }

    public static void c(android.view.View view) {
        view.requestApplyInsets();
    }
}
