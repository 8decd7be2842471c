// Shell for ViewPager's PageTransformer under its minified name.
package androidx.viewpager.widget;

import android.view.View;

public interface l_2 {
    void d(View page, float position);
}
