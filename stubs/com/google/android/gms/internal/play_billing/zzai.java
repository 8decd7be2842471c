// Shell for Play Billing's internal immutable list under a minified name.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class zzai<E> extends ArrayList<E> {
    public static <E> zzai<E> zzk() {
        return new zzai<>();
    }

    public static <E> zzai<E> zzj(Collection<? extends E> items) {
        zzai<E> list = new zzai<>();
        list.addAll(items);
        return list;
    }
}
