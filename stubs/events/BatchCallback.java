// Shell for the Facebook SDK's GraphRequestBatch.Callback under a made-up name.
package events;

public interface BatchCallback {
    void onBatchCompleted();
}
