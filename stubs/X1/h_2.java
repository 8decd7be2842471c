// Shell for Glide's Preconditions (minified; library inner work).
package X1;

public final class h_2 {
    private h_2() {
    }

    public static void c(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
