// Shell for Fetch2's Extras under its minified name: a string map.
package j4;

import java.util.Map;

public class g_2 {
    public final Map a;

    public g_2(Map map) {
        this.a = map;
    }
}
