// Shell for DiffUtil's DiffResult under a minified name.
package androidx.recyclerview.widget;

public class r_2 {
    public java.util.List a;
    public int[] b;
    public int[] c;
    public Callback d;
    public int e;
    public int f;

    public interface Callback {
        void g(int oldPosition, int newPosition);
    }

    public static s_2 a(java.util.ArrayDeque updates, int position, boolean removal) {
        // Always null, whereas DiffUtil returns and removes a matching update.
        return null;
    }
}
