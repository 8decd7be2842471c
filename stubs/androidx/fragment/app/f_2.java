// Shell for AndroidX fragment's SpecialEffectsInfo (completeSpecialEffect) under a minified name.
package androidx.fragment.app;

public class f_2 {
    public void e() {
    }
}
