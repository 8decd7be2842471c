// Shell for Kotlin's Result.failure under a made-up name.
package app.dispatch2;

public final class Results {
    public static Object failure(Throwable error) {
        return error;
    }
}
