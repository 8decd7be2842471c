// Shell for Retrofit's Response under a made-up name.
package app.dispatch;

public class ApiResponse {
    public Object raw;
    public Object body;
}
