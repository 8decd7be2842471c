// Shell for AppCompat's MenuItemWrapperICS (a framework MenuItem around a support item) under its minified name (library inner work).
package androidx.appcompat.view.menu;

import android.content.Context;

import androidx.core.internal.view.SupportMenuItem;

public class u_2 extends ActionMenuItem {
    public final SupportMenuItem wrapped;

    public u_2(Context context, SupportMenuItem wrapped) {
        super(context, wrapped.getGroupId(), wrapped.getItemId(), 0, wrapped.getOrder(), wrapped.getTitle());
        this.wrapped = wrapped;
    }
}
