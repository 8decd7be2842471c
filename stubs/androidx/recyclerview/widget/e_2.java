// Shell for AsyncListDiffer's submitList result runnable under a minified name.
package androidx.recyclerview.widget;

public class e_2 {
    public java.util.List b;
    public int c;
    public Runnable d;
    public g_2 e;
}
