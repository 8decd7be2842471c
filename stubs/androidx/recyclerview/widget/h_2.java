// Shell for RecyclerView's BatchingListUpdateCallback under a minified name.
package androidx.recyclerview.widget;

/**
 * Every method is empty here; BatchingListUpdateCallback batches and forwards updates.
 */
public class h_2 implements N_2 {
    public h_2(c_2 callback) {
    }

    public void a(int from, int to) {
    }

    public void b(int position, int count) {
    }

    public void c(int position, int count) {
    }

    public void d(int position, int count) {
    }

    public void e() {
    }
}
