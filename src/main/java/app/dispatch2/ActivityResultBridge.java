/*
 * Passes each activity result code and intent to the login controller, along with the callback
 * fixed at construction, and always reports the result as handled by returning true.
 */
package app.dispatch2;

import android.content.Intent;

import events.ResultCallback;

public final class ActivityResultBridge implements com.facebook.internal.h_2 {
    public final ResultCallback callback;
    public final LoginController host;

    public ActivityResultBridge(LoginController host, ResultCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final boolean a(int resultCode, Intent intent) {
        host.onActivityResult(resultCode, intent, callback);
        return true;
    }
}
