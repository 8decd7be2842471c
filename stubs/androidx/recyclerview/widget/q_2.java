// Shell for DiffUtil's Diagonal under a minified name.
package androidx.recyclerview.widget;

public class q_2 {
    public int a;
    public int b;
    public int c;
}
