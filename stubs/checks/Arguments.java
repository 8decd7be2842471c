// Shell for Apache HttpClient's Args under a made-up name.
package checks;

public final class Arguments {
    /**
     * No null check here, unlike HttpClient's Args, which throws IllegalArgumentException.
     */
    public static Object notNull(Object value, String name) {
        return value;
    }
}
