// Shell for AppCompat's MenuItemWrapperICS (a framework MenuItem around a support item) under its minified name (library inner work).
package androidx.appcompat.view.menu;

import android.content.Context;

import menusupport.CompatMenuItem;

public class u_2 extends ActionMenuItem {
    public final CompatMenuItem wrapped;

    public u_2(Context context, CompatMenuItem wrapped) {
        super(context, wrapped.getGroupId(), wrapped.getItemId(), 0, wrapped.getOrder(), wrapped.getTitle());
        this.wrapped = wrapped;
    }
}
