// Shell for androidx.collection's SimpleArrayMap as AppCompat's action-mode wrapper keeps it (library inner work).
package arraymaps;

public class SimpleMap extends androidx.collection.SimpleArrayMap<Object, Object> {
}
