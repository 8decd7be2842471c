// Shell for AppCompat's MenuWrapperICS (a framework Menu around a support menu) under its minified name (library inner work).
package androidx.appcompat.view.menu;

import android.content.Context;

public class D_2 extends MenuBuilder {
    public final o_2 wrapped;

    public D_2(Context context, o_2 wrapped) {
        super(context);
        this.wrapped = wrapped;
    }
}
