// Shell for RecyclerView's ViewBoundsCheck.BoundFlags (minified; library inner work).
package androidx.recyclerview.widget;

public class H0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public boolean a() {
        return false;
    }
}
