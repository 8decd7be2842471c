// Shell for RecyclerView's AsyncListDiffer under a minified name.
package androidx.recyclerview.widget;

public class g_2 {
    public N_2 a;
    public java.util.List e;
    public java.util.List f;
    public int g;

    public void a(Runnable commitCallback) {
    }
}
