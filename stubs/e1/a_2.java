// Shell for Apache HttpClient's Args under its minified name.
package e1;

public final class a_2 {
    private a_2() {
    }

    public static void m(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " may not be null");
    }
}
