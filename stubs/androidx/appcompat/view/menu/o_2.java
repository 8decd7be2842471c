// Shell for AppCompat's MenuBuilder under its minified name (library inner work).
package androidx.appcompat.view.menu;

import android.content.Context;

public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }
}
