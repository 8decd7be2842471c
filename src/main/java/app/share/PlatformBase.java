/*
 * Abstract subclass of a_2 whose class initialization calls AdapterSupport.prepare(4) once.
 */
package app.share;

import com.tornevo.core.adapter.AdapterSupport;
import com.facebook.internal.a_2;

public abstract class PlatformBase extends a_2 {

    public static final int FLAG_NONE = 0;
    static {
        AdapterSupport.prepare(4);
    }
}
