// Shell for Apache HttpClient's HttpConnectionParams under its minified name: the socket timeout.
package m2;

public final class e_2 {
    private e_2() {
    }

    public static int j(D6.c_2 params) {
        return ((D6.a_2) params).e(0, "http.socket.timeout");
    }
}
