// Shell for RecyclerView's ViewBoundsCheck.Callback (minified; library inner work).
package androidx.recyclerview.widget;

public interface e0_2 {
    android.view.View a(int index);

    int b(android.view.View view);

    int c(android.view.View view);

    int d();

    int e();
}
