// Shell for RecyclerView's AdapterListUpdateCallback under a minified name.
package androidx.recyclerview.widget;

public class c_2 implements N_2 {
}
