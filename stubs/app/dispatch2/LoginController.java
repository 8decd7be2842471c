// Shell for the Facebook SDK's LoginManager under a made-up name.
package app.dispatch2;

public class LoginController {
    public boolean onActivityResult(int resultCode, android.content.Intent data, events.ResultCallback callback) {
        // Always false here; LoginManager handles the result and returns true.
        return false;
    }
}
