// Shell for AppCompat's ActionMode.Callback (minified; library inner work).
package m;

public interface a_2 {
    void b(b_2 mode);

    boolean d(b_2 mode, android.view.Menu menu);

    boolean i(b_2 mode, androidx.appcompat.view.menu.MenuBuilder menu);

    boolean l(b_2 mode, android.view.MenuItem item);
}
