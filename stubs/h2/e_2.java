// Shell for a Facebook SDK internal flag holder under its minified name.
package h2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e_2 {
    public static final m_2 a = new m_2();
    public static final AtomicBoolean e = new AtomicBoolean();

    private e_2() {
    }
}
