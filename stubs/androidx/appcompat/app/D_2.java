// Shell for AppCompat's AppCompatDelegateImpl (minified; library inner work).
package androidx.appcompat.app;

public abstract class D_2 {
    public Object J;
    public android.view.Window l;
    public Runnable K;
    public android.view.View I;
    public Q.Z_2 L_2;
    public n_2 A;
    public m.b_2 H;
    public android.view.ViewGroup N;

    public abstract void I();
}
