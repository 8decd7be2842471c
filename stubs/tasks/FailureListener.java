// Shell for Play services' OnFailureListener as a merged class holds it (library inner work).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
