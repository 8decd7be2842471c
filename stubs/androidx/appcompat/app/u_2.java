// Shell for AppCompat's merged animator listener (minified; library inner work).
package androidx.appcompat.app;

public class u_2 {
    public final Object owner;
    public final int kind;

    public u_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
