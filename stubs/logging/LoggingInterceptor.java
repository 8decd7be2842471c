// Shell for OkHttp's HttpLoggingInterceptor under a made-up name.
package logging;

public class LoggingInterceptor {
    public int level;

    public LoggingInterceptor(int kind) {
    }
}
