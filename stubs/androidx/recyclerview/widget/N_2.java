// Shell for RecyclerView's ListUpdateCallback under a minified name.
package androidx.recyclerview.widget;

public interface N_2 {
}
