// Shell for androidx.collection's ArrayMap as androidx.transition keeps it (library inner work).
package arraymaps;

public class PairStore extends androidx.collection.ArrayMap<Object, Object> {
}
