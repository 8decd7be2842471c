// Shell for the Facebook SDK's GraphResponse under a made-up name.
package events;

public class RequestResponse {
}
