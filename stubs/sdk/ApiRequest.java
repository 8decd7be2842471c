// Shell for the Facebook SDK's GraphRequest (library inner work).
package sdk;

import android.os.Bundle;

import com.tornevo.core.activity.RequestCallback;

public class ApiRequest {
    public Bundle parameters;
    public RequestCallback callback;
    public final String path;

    public ApiRequest(String path) {
        this.path = path;
    }

    /**
     * Token, object and callback are ignored here, unlike the SDK's.
     */
    public static ApiRequest newPostRequest(SessionToken token, String path, Object graphObject, Object callback) {
        return new ApiRequest(path);
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public ApiResponse executeAndWait() {
        return new ApiResponse();
    }
}
