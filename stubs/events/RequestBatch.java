// Shell for the Facebook SDK's GraphRequestBatch under a made-up name.
package events;

public class RequestBatch {
    public final java.util.List<BatchCallback> callbacks = new java.util.ArrayList<>();
}
