// Shell for a Kotlin collections helper under its minified name: the map as a Java map.
package U4;

import java.util.Map;

public final class z_2 {
    private z_2() {
    }

    public static Map q(Map map) {
        return map;
    }
}
