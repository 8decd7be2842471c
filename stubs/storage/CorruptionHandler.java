// Shell for DataStore's CorruptionHandler under a made-up name.
package storage;

public interface CorruptionHandler {
    Object handleCorruption(androidx.datastore.core.CorruptionException e);
}
