// Shell for Retrofit's Retrofit.Builder under its minified name.
package h2;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List d = new ArrayList();
    public String baseUrl;

    public h_2(int kind) {
    }

    public void b(String url) {
        baseUrl = url;
    }

    public K6.Q_2 g() {
        return new K6.Q_2();
    }
}
