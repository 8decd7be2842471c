// Shell for androidx.collection's LongSparseArray as androidx.transition keeps it (library inner work).
package arraymaps;

public class IndexStore extends androidx.collection.LongSparseArray<Object> {
}
