// Shell for DataStore's CorruptionException (DataStore is not in the build).
package androidx.datastore.core;

public class CorruptionException extends java.io.IOException {
}
