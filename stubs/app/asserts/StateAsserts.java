// Shell for Apache HttpClient's Asserts under a made-up name (library inner work).
package app.asserts;

public final class StateAsserts {
    private StateAsserts() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) throw new IllegalStateException(name + " is null");
    }
}
