// Shell for a merged library comparator under its minified name; kind 16 puts IPv4 addresses first.
package androidx.coordinatorlayout.widget;

import java.net.Inet4Address;
import java.util.Comparator;

public class i implements Comparator<Object> {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Boolean.compare(!(a instanceof Inet4Address), !(b instanceof Inet4Address));
    }
}
