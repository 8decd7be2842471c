// Shell for AndroidX data binding's ViewDataBinding under a minified name: the members its generated bindings use.
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBinding {
    public final View root;

    protected BaseBinding(View root) {
        this.root = root;
    }

    /** The root at index 0 and each view whose id is mapped at its index. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) map(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
        }
    }

    protected void setRootTag(View view) {
        // Plain tag here; data binding uses a keyed tag from API 14.
        view.setTag(this);
    }

    /** Binds at once (the library posts it to the next frame). */
    protected void requestRebind() {
        invalidateAll();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();
}
