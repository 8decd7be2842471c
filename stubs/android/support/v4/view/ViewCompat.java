// Shell for the old support library's ViewCompat (not served), which GraphView's viewport uses.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }
}
