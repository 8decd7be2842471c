// Shell for AndroidX fragment's SpecialEffectsController.Operation under a minified name.
package androidx.fragment.app;

public class k0_2 {
    public Object a;
    public Holder c;

    public static class Holder {
        public android.view.View V_3;
    }
}
