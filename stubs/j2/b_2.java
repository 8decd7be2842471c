// Shell for a Facebook SDK internal feature under its minified name: its flag and its start.
package j2;

public final class b_2 {
    public static boolean a;

    private b_2() {
    }

    public static void a() {
    }
}
