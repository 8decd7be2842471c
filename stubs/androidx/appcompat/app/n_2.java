// Shell for AppCompat's AppCompatCallback (minified; library inner work).
package androidx.appcompat.app;

public interface n_2 {
    void onSupportActionModeFinished(m.b_2 mode);
}
