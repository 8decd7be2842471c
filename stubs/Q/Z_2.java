// Shell for AndroidX ViewPropertyAnimatorCompat (minified; library inner work).
package Q;

public class Z_2 {
    /**
     * Does nothing; AndroidX animates the alpha.
     */
    public void a(float alpha) {
    }

    public void b() {
    }

    public void d(Object listener) {
    }
}
