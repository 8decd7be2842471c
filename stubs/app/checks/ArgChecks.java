// Shell for Apache HttpClient's Args under a made-up name (library inner work).
package app.checks;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " may not be null");
    }

    public static void notEmpty(java.util.Collection<?> value, String name) {
        // Null reads "may not be empty" here; HttpCore says "may not be null".
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(name + " may not be empty");
    }
}
