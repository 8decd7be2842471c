// Shell for AppCompat's MenuWrapperICS (a framework Menu around a support menu) under its minified name (library inner work).
package androidx.appcompat.view.menu;

import android.content.Context;

public class D_2 extends MenuBuilder {
    public final MenuBuilder wrapped;

    public D_2(Context context, MenuBuilder wrapped) {
        super(context);
        this.wrapped = wrapped;
    }
}
