// Shell for Room's RoomSQLiteQuery (minified; library inner work).
package A0;

public class r_2 {
    public static r_2 d(int argCount, String query) {
        // Discards the SQL; Room's query keeps it.
        return new r_2();
    }

    public void T0(int index) {
    }

    public void x(int index, String value) {
    }

    public void e() {
    }
}
