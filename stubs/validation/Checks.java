// Shell for Apache HttpCore's Args checks (library inner work).
package validation;

public final class Checks {
    private Checks() {
    }

    public static Object notNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " may not be null");
        return value;
    }
}
