// Shell for the Facebook SDK's CrashShieldHandler under its minified name: the classes that failed
// once are skipped after.
package w2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<Object> a = Collections.synchronizedSet(new HashSet<>());

    public static void a(Object crashed, Throwable throwable) {
        a.add(crashed);
    }
}
