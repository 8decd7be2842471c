// Shell for Apache HttpClient's SchemeRegistry under a minified name.
package app.scheme;

public final class SchemeTable {
    public static final class Scheme {
        public boolean secure;
    }

    public Scheme getScheme(String name) {
        // Always throws here; SchemeRegistry returns registered schemes.
        throw new IllegalStateException("Scheme '" + name + "' not registered.");
    }
}
