// Shell for the Facebook SDK's GraphRequest.Callback under a made-up name.
package events;

public interface RequestCallback {
    void onCompleted(RequestResponse response);
}
