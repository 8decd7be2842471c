// Shell for Apache HttpClient's AbstractHttpParams under its minified name: typed parameters.
package D6;

import java.util.HashMap;
import java.util.Map;

public class a_2 implements c_2 {
    public final Map<String, Object> values = new HashMap<>();

    public boolean d(String name, boolean defaultValue) {
        Object value = values.get(name);
        return value == null ? defaultValue : (Boolean) value;
    }

    public int e(int defaultValue, String name) {
        Object value = values.get(name);
        return value == null ? defaultValue : (Integer) value;
    }
}
